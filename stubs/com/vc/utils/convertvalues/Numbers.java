// Stand-in for the video-call engine SDK (com.vc, not served by any registry): byte conversions.
package com.vc.utils.convertvalues;

public class Numbers {
    /** Little-endian int from the first (up to) four bytes. */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }
}
