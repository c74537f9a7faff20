/*
 * Turns a whole HTTP response body into a Boolean: only the text "true", in any letter case, gives
 * true.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class BooleanResponseConverter implements Converter<ResponseBody, Boolean> {
    static final BooleanResponseConverter instance = new BooleanResponseConverter();

    @Override public Boolean convert(ResponseBody body) throws IOException {
        return Boolean.valueOf(body.string());
    }
}
