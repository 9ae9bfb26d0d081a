/*
 * Reads the whole body as text and parses it with Boolean.valueOf: only "true", in any case, gives
 * true; anything else gives false, never an error.
 */
package app.http.converters;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class BooleanResponseBodyConverter implements Converter {
    public static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

    @Override
    public final Object convert(Object obj) throws IOException {
        return Boolean.valueOf(((ResponseBody) obj).string());
    }
}
