/*
 * Reads the whole body as text and parses it as a decimal int; any whitespace, even a trailing
 * newline, or an out-of-range value throws NumberFormatException.
 */
package app.http.converters;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class IntegerResponseBodyConverter implements Converter {
    public static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

    @Override
    public final Object convert(Object obj) throws IOException {
        return Integer.valueOf(((ResponseBody) obj).string());
    }
}
