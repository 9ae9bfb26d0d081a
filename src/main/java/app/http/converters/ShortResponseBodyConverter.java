package app.http.converters;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

/**
 * Reads the whole body as text and parses it as a decimal short; text outside -32768..32767 or not
 * a number throws NumberFormatException.
 */
public final class ShortResponseBodyConverter implements Converter {
    public static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

    @Override
    public final Object convert(Object obj) throws IOException {
        return Short.valueOf(((ResponseBody) obj).string());
    }
}
