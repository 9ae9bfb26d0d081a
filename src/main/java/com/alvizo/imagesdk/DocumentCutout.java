/*
 * Wraps a native object handle: the constructor allocates it through native_create with a zero
 * argument, finalize releases it, and a static helper asks native code whether a quadrilateral's
 * corners are valid, passing the point's x and y as the screen size.
 */
package com.alvizo.imagesdk;

import android.graphics.Point;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.scanning.ScanQuadrilateral;

public class DocumentCutout {

    public long nativeHandle;

    public DocumentCutout(){
        nativeHandle = native_create(0L);
    }

    public static boolean checkCorners(@NonNull ScanQuadrilateral quadrilateral,
                                       @NonNull Point point){
        return validateCorners(quadrilateral.corners, point.x, point.y);
    }

    @Override
    public final void finalize() throws Throwable {
        try{
            finalizer(nativeHandle);
            // Cleared after the native release so the field no longer holds the released handle.
            nativeHandle = 0L;
        }finally {
            super.finalize();
        }
    }

    @Keep
    public static native long native_create(final long nativeImgMaterializer);
    private static native void finalizer(long handle);
    private static native boolean validateCorners(final Point[] corners, final int screenSizeX, final int screenSizeY);
}
