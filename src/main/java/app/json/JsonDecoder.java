/*
 * Reads a whole input stream into bytes, closes it, and parses the UTF-8 text with a new Gson into
 * either a plain class or a generic Type.
 */
package app.json;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import kotlin.text.Charsets;

import org.apache.commons.io.IOUtils;

public final class JsonDecoder {
    public final <T> T decodeClass(InputStream inputStream, Class<T> cls) throws IOException {
        byte[] bytes;
        // The stream is closed in the finally step even when reading throws, so callers must not
        // reuse it after either decode call.
        try {
            bytes = IOUtils.toByteArray(inputStream);
        } finally {
            inputStream.close();
        }
        return new Gson().fromJson(new String(bytes, Charsets.UTF_8), cls);
    }

    public final <T> T decodeType(InputStream inputStream, Type type) throws IOException {
        byte[] bytes;
        try {
            bytes = IOUtils.toByteArray(inputStream);
        } finally {
            inputStream.close();
        }
        return new Gson().fromJson(new String(bytes, Charsets.UTF_8), type);
    }
}
