/*
 * Reads the whole body as text and parses it with Float.valueOf; values beyond float range become
 * infinity instead of failing.
 */
package app.http.converters;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class FloatResponseBodyConverter implements Converter {
    public static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

    @Override
    public final Object convert(Object obj) throws IOException {
        return Float.valueOf(((ResponseBody) obj).string());
    }
}
