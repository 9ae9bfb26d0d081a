/*
 * Reads a raw Android resource as UTF-8 text and turns it into an object of the given class with
 * Gson. The static method forwards to the companion singleton. The companion reads the whole
 * stream into a string, closes the reader and then parses. Any failure, including a checked I/O
 * exception, reaches the caller as the same Throwable without being declared.
 */
package com.obnetec.labssdk.sdk.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public final class JsonUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        public final <T> T createObjectFromJson(final Context context, final int jsonResourceId, final Class<T> cls) {
            try {
                InputStream openRawResource = context.getResources().openRawResource(jsonResourceId);
                Reader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, StandardCharsets.UTF_8), 8192);
                String json;
                try {
                    StringWriter buffer = new StringWriter();
                    char[] chars = new char[8192];
                    // Reads 8192-character chunks until read returns -1, so a resource longer than
                    // one chunk is still read in full.
                    for (int read = bufferedReader.read(chars); read >= 0; read = bufferedReader.read(chars)) {
                        buffer.write(chars, 0, read);
                    }
                    json = buffer.toString();
                } catch (Throwable readError) {
                    // close the reader without hiding the original failure
                    try {
                        bufferedReader.close();
                    } catch (Throwable closeError) {
                        readError.addSuppressed(closeError);
                    }
                    throw readError;
                }
                // This close runs only after a successful read; the catch above closes the reader
                // on the failure path.
                bufferedReader.close();
                Type type = TypeToken.getParameterized(cls).getType();
                return new Gson().fromJson(json, type);
            } catch (Throwable e) {
                // Wrapping the call in a throw satisfies the compiler, but rethrow always throws
                // and never returns a value.
                throw rethrow(e);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Because of erasure the cast to T is never checked, so the original Throwable
            // propagates as it is, checked or not.
            throw (T) thrown;
        }
    }

    public static final <T> T createObjectFromJson(Context context, int i, Class<T> cls) {
        return Companion.createObjectFromJson(context, i, cls);
    }
}
