package app.imageviewer.preview;

import android.graphics.Bitmap;
import android.os.Looper;

import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.Objects;
import io.reactivex.functions.Action;

/**
 * Background step: loads the request's bitmap synchronously through Picasso and stores it in
 * target.element, where BitmapDisplayTask reads it on the main thread.
 */
public final class BitmapLoadTask implements Action {
    public final kotlin.jvm.internal.Ref.ObjectRef target;
    public final RequestCreator request;

    @Override
    public final void run() throws IOException {
        kotlin.jvm.internal.Ref.ObjectRef bitmap = target;
        RequestCreator request = this.request;
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
        Objects.requireNonNull(request);
        // A blocking load would freeze the UI, so calls on the main thread are refused.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Method call should not happen from the main thread.");
        }
        // get() refuses a fit request, and returns null when the request has no image, which
        // BitmapDisplayTask reports as a load failure.
        Bitmap loadedBitmap = request.get();
        bitmap.element = loadedBitmap;
    }

    public BitmapLoadTask(kotlin.jvm.internal.Ref.ObjectRef target, RequestCreator request) {
        this.target = target;
        this.request = request;
    }
}
