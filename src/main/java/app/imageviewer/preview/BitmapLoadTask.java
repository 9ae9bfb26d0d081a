package app.imageviewer.preview;

import android.graphics.Bitmap;
import android.os.Looper;

import com.squareup.picasso.p_2;

import java.io.IOException;
import java.util.Objects;
import io.reactivex.functions.Action;

/**
 * Background step: loads the request's bitmap synchronously through Picasso and stores it in
 * target.element, where BitmapDisplayTask reads it on the main thread.
 */
public final class BitmapLoadTask implements Action {
    public final kotlin.jvm.internal.Ref.ObjectRef target;
    public final p_2 request;

    @Override
    public final void run() throws IOException {
        kotlin.jvm.internal.Ref.ObjectRef bitmap = target;
        p_2 request = this.request;
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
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
        bitmap.element = loadedBitmap;
    }

    public BitmapLoadTask(kotlin.jvm.internal.Ref.ObjectRef target, p_2 request) {
        this.target = target;
        this.request = request;
    }
}
