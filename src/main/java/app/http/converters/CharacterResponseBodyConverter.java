/*
 * Reads the whole body as text and returns its single character; a body of any other length,
 * including empty, raises an IOException that reports the actual length.
 */
package app.http.converters;

import app.common.StringBuilders;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public final class CharacterResponseBodyConverter implements Converter {
    public static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override
    public final Object convert(Object obj) throws IOException {
        String body = ((ResponseBody) obj).string();
        if (body.length() == 1) {
            return Character.valueOf(body.charAt(0));
        }
        // Example: a body of "ab" gives a message ending in 2.
        StringBuilder message = StringBuilders.of("Expected body of length 1 for Character conversion but was ");
        message.append(body.length());
        throw new IOException(message.toString());
    }
}
