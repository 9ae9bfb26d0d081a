// Stand-in for the video-call engine SDK (com.vc, not served by any registry): bitmap decoding helpers.
package com.vc.utils.graphics.bitmap;

import android.graphics.BitmapFactory;

public class BitmapUtils {
    /** The largest power of two that keeps the decoded image at least the requested size. */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
