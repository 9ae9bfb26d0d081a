/*
 * Turns any value into a UTF-8 plain-text request body using its String.valueOf form, so a null
 * value is sent as the text "null".
 */
package app.http.converters;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import retrofit2.Converter;

public final class PlainTextRequestBodyConverter<T> implements Converter {
    /**
     * Content type attached to every request body this converter creates.
     */
    public static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");
    public static final PlainTextRequestBodyConverter<Object> INSTANCE = new PlainTextRequestBodyConverter<>();

    @Override
    public final Object convert(Object obj) throws IOException {
        return RequestBody.create(MEDIA_TYPE, String.valueOf(obj));
    }
}
