/*
 * Reads the whole body as text and parses it as a decimal byte; text outside -128..127 or not a
 * number throws NumberFormatException.
 */
package app.http.converters;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class ByteResponseBodyConverter implements Converter {
    public static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override
    public final Object convert(Object obj) throws IOException {
        return Byte.valueOf(((ResponseBody) obj).string());
    }
}
