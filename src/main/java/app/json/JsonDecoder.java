package app.json;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import kotlin.text.Charsets;

/**
 * Both methods close the stream before parsing, so the caller must not reuse it afterwards. The
 * bytes are always decoded as UTF-8.
 */
public final class JsonDecoder {
    private static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public final <T> T decodeClass(InputStream inputStream, Class<T> cls) throws IOException {
        byte[] bytes;
        try {
            bytes = readAll(inputStream);
        } finally {
            inputStream.close();
        }
        return new Gson().fromJson(new String(bytes, Charsets.UTF_8), cls);
    }

    public final <T> T decodeType(InputStream inputStream, Type type) throws IOException {
        byte[] bytes;
        try {
            bytes = readAll(inputStream);
        } finally {
            inputStream.close();
        }
        return new Gson().fromJson(new String(bytes, Charsets.UTF_8), type);
    }
}
