/*
 * Retrofit converter that reads the whole response body as text and parses it as a Long, shared
 * through one instance.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class ResponseBodyToLongConverter implements Converter<ResponseBody, Long> {
  static final ResponseBodyToLongConverter INSTANCE = new ResponseBodyToLongConverter();

  @Override
  public Long convert(ResponseBody value) throws IOException {
    return Long.valueOf(value.string());
  }
}
