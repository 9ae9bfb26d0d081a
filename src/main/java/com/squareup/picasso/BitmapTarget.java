/*
 * Callbacks a loader calls when it is about to load, when it gets a bitmap, and when it fails.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

public interface BitmapTarget {
    void onBitmapFailed();

    void onBitmapLoaded(Bitmap bitmap);

    void onPrepareLoad();
}
