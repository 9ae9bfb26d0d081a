package app.imageviewer.preview;

import android.graphics.Bitmap;
import android.os.Looper;

import com.squareup.picasso.p_2;

import java.io.IOException;
import java.util.Objects;

/**
 * Background step: loads the request's bitmap synchronously through Picasso and stores it in
 * target.x, where BitmapDisplayTask reads it on the main thread.
 */
public final class BitmapLoadTask implements ye0.a_2 {
    public final eg0.y_2 target;
    public final p_2 request;

    @Override
    public final void run() throws IOException {
        eg0.y_2 bitmap = target;
        p_2 request = this.request;
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        eg0.j_2.g(bitmap, "$bitmap");
        Objects.requireNonNull(request);
        long nanoTime = System.nanoTime();
        StringBuilder keyBuilder = qd0.k_2.a;
        // A blocking load would freeze the UI, so calls on the main thread are refused.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Method call should not happen from the main thread.");
        }
        if (request.c) {
            throw new IllegalStateException("Fit cannot be used with get.");
        }
        Bitmap loadedBitmap = null;
        if (request.b.a()) {
            com.squareup.picasso.o_2 finalRequest = request.a(nanoTime);
            String key = qd0.k_2.f(finalRequest, new StringBuilder());
            com.squareup.picasso.h_2 action = new com.squareup.picasso.h_2(request.a, finalRequest, key);
            com.squareup.picasso.m_2 picasso = request.a;
            loadedBitmap = com.squareup.picasso.c_2.e(picasso, picasso.e, picasso.f, picasso.g, action).f();
        }
        // x stays null when request.b.a() is false, and BitmapDisplayTask reports that as a load
        // failure.
        bitmap.x = loadedBitmap;
    }

    public BitmapLoadTask(eg0.y_2 target, p_2 request) {
        this.target = target;
        this.request = request;
    }
}
