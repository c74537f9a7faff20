/*
 * Wraps Retrofit's converter-scalars factory so each holder class below exposes one ready
 * converter in a static field, filled when that holder is first loaded. Request bodies come from
 * the String converter, and response converters are fetched per boxed type.
 */
package unnamed;

import java.lang.annotation.Annotation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The converters PrimitiveConverterFactory hands out, taken from Retrofit's converter-scalars
 * (whose own converter classes are package-private): each holds the library's converter for its
 * type.
 */
final class ScalarConverters {
  private static final ScalarsConverterFactory SCALARS = ScalarsConverterFactory.create();
  private static final Annotation[] NONE = new Annotation[0];

  static Converter<?, RequestBody> request() {
    // The scalars factory never reads its Retrofit argument, so null works here; String selects
    // its plain-text request converter.
    return SCALARS.requestBodyConverter(String.class, NONE, NONE, null);
  }

  static Converter<ResponseBody, ?> response(Class<?> type) {
    // For a class outside the library's scalar set this returns null, so a holder added for
    // another type would hold null.
    return SCALARS.responseBodyConverter(type, NONE, null);
  }

  private ScalarConverters() {
  }
}

/** Sends any scalar as its string form, as text/plain. */
final class ToStringRequestBodyConverter {
  static final Converter<?, RequestBody> instance = ScalarConverters.request();
}

final class StringResponseConverter {
  static final Converter<ResponseBody, ?> instance = ScalarConverters.response(String.class);
}

final class ByteResponseConverter {
  static final Converter<ResponseBody, ?> instance = ScalarConverters.response(Byte.class);
}

final class CharResponseConverter {
  /**
   * The library's character converter rejects a body that is not exactly one character long.
   */
  static final Converter<ResponseBody, ?> instance = ScalarConverters.response(Character.class);
}

final class DoubleResponseConverter {
  static final Converter<ResponseBody, ?> instance = ScalarConverters.response(Double.class);
}

final class FloatResponseConverter {
  static final Converter<ResponseBody, ?> instance = ScalarConverters.response(Float.class);
}

final class IntResponseConverter {
  static final Converter<ResponseBody, ?> instance = ScalarConverters.response(Integer.class);
}

final class ShortResponseConverter {
  static final Converter<ResponseBody, ?> instance = ScalarConverters.response(Short.class);
}
