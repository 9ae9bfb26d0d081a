// Stand-in for the video-call engine SDK (com.vc, not served by any registry): stream reading helpers.
package com.vc.utils.stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamReader {
    public static byte[] streamToBytes(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The text of the stream, or null when there is no stream or it fails. */
    public static String stringFromStream(InputStream is) {
        if (is == null) {
            return null;
        }
        try {
            return new String(streamToBytes(is), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
