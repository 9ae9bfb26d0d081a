/*
 * Loaders built on this class turn a Request into either a decoded Bitmap or a raw InputStream,
 * wrapped in Result2 with its source and EXIF rotation. Subclasses say what they accept in
 * canHandleRequest and produce output in load. By default they have no retries and no network
 * support. The static helpers size a decode in three steps. First, createBitmapOptions asks
 * BitmapFactory for bounds only when a target size is set. Then calculateSampleSizeFromOptions
 * reads the measured outWidth and outHeight and picks inSampleSize. Last, it clears the
 * bounds-only flag so the next decode returns pixels.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public abstract class RequestHandler {
    /**
     * Immutable load outcome; the two-argument constructors always record rotation 0.
     */
    public static final class Result2 {
        public final Bitmap bitmap;
        public final int exifRotation;
        public final Picasso.LoadedFrom loadedFrom;
        public final InputStream stream;

        /**
         * Giving both or neither of bitmap and stream throws AssertionError. A null loadedFrom
         * throws NullPointerException. The exifOrientation argument is stored as exifRotation.
         */
        public Result2(Bitmap bitmap, InputStream inputStream, Picasso.LoadedFrom loadedFrom, int exifOrientation) {
            // Exactly one of bitmap and stream must be given.
            if ((inputStream != null) ^ (bitmap != null)) {
                this.bitmap = bitmap;
                this.stream = inputStream;
                Objects.requireNonNull(loadedFrom, "loadedFrom == null");
                this.loadedFrom = loadedFrom;
                this.exifRotation = exifOrientation;
                return;
            }
            throw new AssertionError();
        }

        public Result2(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            this(Objects.requireNonNull(bitmap, "bitmap == null"), null, loadedFrom, 0);
        }

        public Result2(InputStream stream, Picasso.LoadedFrom loadedFrom) {
            this(null, Objects.requireNonNull(stream, "stream == null"), loadedFrom, 0);
        }
    }

    /**
     * Each side's ratio is the floor of source size over requested size. For 4000x3000 into
     * 1000x1000, the width ratio is 4 and the height ratio is 3. centerInside takes the larger, 4,
     * so both sides fit; otherwise it takes the smaller, 3, which keeps both sides at or above the
     * request. A zero request on one side uses only the other side's ratio, and an image already
     * within bounds keeps 1.
     */
    public static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, Request request) {
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (reqHeight == 0) {
                sampleSize = (int) Math.floor((double) (((float) width) / ((float) reqWidth)));
            } else if (reqWidth == 0) {
                sampleSize = (int) Math.floor((double) (((float) height) / ((float) reqHeight)));
            } else {
                int heightRatio = (int) Math.floor((double) (((float) height) / ((float) reqHeight)));
                int widthRatio = (int) Math.floor((double) (((float) width) / ((float) reqWidth)));
                if (request.centerInside) {
                    sampleSize = Math.max(heightRatio, widthRatio);
                } else {
                    sampleSize = Math.min(heightRatio, widthRatio);
                }
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }

    /**
     * Returns null when the request has neither a target size nor a config, so BitmapFactory uses
     * its defaults.
     */
    public static BitmapFactory.Options createBitmapOptions(Request data) {
        boolean justBounds = data.hasSize();
        boolean hasConfig = data.config != null;
        if (justBounds || hasConfig) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = justBounds;
            if (hasConfig) {
                options.inPreferredConfig = data.config;
            }
            return options;
        }
        return null;
    }

    public static void calculateSampleSizeFromOptions(int reqWidth, int reqHeight, BitmapFactory.Options options, Request request) {
        calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options, request);
    }

    public abstract boolean canHandleRequest(Request request);

    public int getRetryCount() {
        return 0;
    }

    public abstract Result2 load(Request request) throws IOException;

    public boolean supportsNetwork(NetworkInfo networkInfo) {
        return false;
    }
}
