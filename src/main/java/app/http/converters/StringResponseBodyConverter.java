package app.http.converters;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

/**
 * Returns the entire response body as a string; ResponseBody.string() reads it fully into memory
 * and closes the body.
 */
public final class StringResponseBodyConverter implements Converter {
    public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override
    public final Object convert(Object obj) throws IOException {
        return ((ResponseBody) obj).string();
    }
}
