/*
 * Reads the whole body as text and parses it with Double.valueOf; surrounding whitespace is
 * trimmed, and non-numeric text throws NumberFormatException.
 */
package app.http.converters;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class DoubleResponseBodyConverter implements Converter {
    public static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

    @Override
    public final Object convert(Object obj) throws IOException {
        return Double.valueOf(((ResponseBody) obj).string());
    }
}
