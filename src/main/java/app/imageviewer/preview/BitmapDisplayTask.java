package app.imageviewer.preview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.squareup.picasso.p_2;
import com.squareup.picasso.s_2;

import app.common2.ImageUtils;
import app.errordialog.ErrorDialogAction;
import app.valvono.corners.GlUtils;
import io.reactivex.functions.Action;

/**
 * Main-thread step after BitmapLoadTask. It checks the loaded bitmap against the GL max texture
 * size. It then shows the bitmap fitted into imageContentView or through the fragment's Picasso
 * target.
 */
public final class BitmapDisplayTask implements Action {
    public final PreviewImageFragment presenter;
    public final kotlin.jvm.internal.Ref.ObjectRef target;
    public final p_2 request;

    @Override
    public final void run() {
        PreviewImageFragment presenter = this.presenter;
        kotlin.jvm.internal.Ref.ObjectRef bitmap = this.target;
        p_2 requestCreator = this.request;
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
        Bitmap loadedBitmap = (Bitmap) bitmap.element;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestCreator, "requestCreator");
        // A null bitmap means the background load produced nothing; the error at the end exits the
        // activity.
        if (loadedBitmap != null) {
            int size = GlUtils.maxTextureSize();
            Float scale = ImageUtils.ROTATE_90;
            boolean tooLarge = false;
            // A bitmap wider or taller than the texture limit cannot be drawn as is. For example,
            // 5000x3000 against a 4096 limit takes the fit route.
            if (loadedBitmap.getWidth() > size || loadedBitmap.getHeight() > size) {
                tooLarge = true;
            }
            if (tooLarge) {
                // c is the flag the checks call fit, so Picasso scales the image to the view
                // instead of the bitmap going to a Target.
                requestCreator.c = true;
                ImageView view = presenter.imageContentView;
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageContentView");
                    throw null;
                }
                requestCreator.b(view, null);
                // This path bypasses the Target callback, so the loader is hidden here.
                presenter.getUriViewModel().setLoading(false);
                return;
            }
            s_2 imageTarget = presenter.target;
            if (imageTarget == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("target");
                throw null;
            }
            long nanoTime = System.nanoTime();
            qd0.k_2.b();
            if (requestCreator.c) {
                throw new IllegalStateException("Fit cannot be used with a Target.");
            }
            if (!requestCreator.b.a()) {
                requestCreator.a.a(imageTarget);
                imageTarget.c();
                return;
            }
            com.squareup.picasso.o_2 finalRequest = requestCreator.a(nanoTime);
            String key = qd0.k_2.e(finalRequest);
            // On a cache hit the target receives the bitmap at once and no new load is queued.
            if (be0.t_2.b(0)) {
                Bitmap cached = requestCreator.a.e(key);
                if (cached != null) {
                    requestCreator.a.a(imageTarget);
                    imageTarget.a(cached);
                    return;
                }
            }
            imageTarget.c();
            com.squareup.picasso.t_2 targetAction = new com.squareup.picasso.t_2(requestCreator.a, imageTarget, finalRequest, key);
            requestCreator.a.c(targetAction);
            return;
        }
        presenter.getBaseViewModel().handleError(new TechnicalException("Failed to load image uri - Bitmap extracted is null"), ErrorDialogAction.EXIT_ACTIVITY);
    }

    public BitmapDisplayTask(PreviewImageFragment presenter, kotlin.jvm.internal.Ref.ObjectRef target, p_2 request) {
        this.presenter = presenter;
        this.target = target;
        this.request = request;
    }
}
