/*
 * Supplies Retrofit with converters for String and for the primitive types, in both primitive and
 * boxed forms. For request bodies, every supported type maps to the one shared
 * ToStringRequestBodyConverter instance. For response bodies, each type family gets its own shared
 * instance. Any other type gets null, so Retrofit moves on to the next registered factory.
 * Instances come only from create(), because the constructor is private.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which supports all primitive data types.
 *
 */
public final class PrimitiveConverterFactory extends Converter.Factory {
  public static PrimitiveConverterFactory create() {
    return new PrimitiveConverterFactory();
  }

  private PrimitiveConverterFactory() {
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      Retrofit retrofit) {
    // Types are compared with ==, which works because each Class object is unique. A parameterized
    // Type such as List<String> never matches and falls through to null.
    if (type == String.class
        || type == boolean.class || type == Boolean.class
        || type == byte.class || type == Byte.class
        || type == char.class || type == Character.class
        || type == double.class || type == Double.class
        || type == float.class || type == Float.class
        || type == int.class || type == Integer.class
        || type == long.class || type == Long.class
        || type == short.class || type == Short.class) {
      return ToStringRequestBodyConverter.instance;
    }
    return null;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    // The boxed and primitive forms of each type share one converter, so an endpoint returning int
    // or Integer gets the same instance.
    if (type == String.class) {
      return StringResponseConverter.instance;
    }
    if (type == Boolean.class || type == boolean.class) {
      return BooleanResponseConverter.instance;
    }
    if (type == Byte.class || type == byte.class) {
      return ByteResponseConverter.instance;
    }
    if (type == Character.class || type == char.class) {
      return CharResponseConverter.instance;
    }
    if (type == Double.class || type == double.class) {
      return DoubleResponseConverter.instance;
    }
    if (type == Float.class || type == float.class) {
      return FloatResponseConverter.instance;
    }
    if (type == Integer.class || type == int.class) {
      return IntResponseConverter.instance;
    }
    if (type == Long.class || type == long.class) {
      return ResponseBodyToLongConverter.INSTANCE;
    }
    if (type == Short.class || type == short.class) {
      return ShortResponseConverter.instance;
    }
    return null;
  }
}
