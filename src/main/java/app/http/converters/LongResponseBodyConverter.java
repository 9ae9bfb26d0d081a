/*
 * Reads the whole body as text and parses it as a decimal long; malformed or out-of-range text
 * throws NumberFormatException.
 */
package app.http.converters;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class LongResponseBodyConverter implements Converter {
    public static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

    @Override
    public final Object convert(Object obj) throws IOException {
        return Long.valueOf(((ResponseBody) obj).string());
    }
}
