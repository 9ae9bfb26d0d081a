/*
 * Runs on the main thread once BitmapLoadTask has stored a bitmap in the shared holder, and
 * decides how the same Picasso request is shown. A null bitmap becomes a technical error that
 * exits the activity. A bitmap wider or taller than the GlUtils.maxTextureSize() limit is loaded
 * straight into the fragment's image view, and the loading flag is cleared here. Any other bitmap
 * is handed to the fragment's Target, which then has to clear the flag.
 */
package app.imageviewer.preview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import app.common2.ImageUtils;
import app.errordialog.ErrorDialogAction;
import app.valvono.corners.GlUtils;
import io.reactivex.functions.Action;

public final class BitmapDisplayTask implements Action {
    public final PreviewImageFragment presenter;
    /**
     * Holder filled by BitmapLoadTask; its element is read once here and is null when the load
     * found no image.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef target;
    public final RequestCreator request;

    @Override
    public final void run() {
        PreviewImageFragment presenter = this.presenter;
        kotlin.jvm.internal.Ref.ObjectRef bitmap = this.target;
        RequestCreator requestCreator = this.request;
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
        Bitmap loadedBitmap = (Bitmap) bitmap.element;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestCreator, "requestCreator");
        if (loadedBitmap != null) {
            int size = GlUtils.maxTextureSize();
            Float scale = ImageUtils.ROTATE_90;
            boolean tooLarge = false;
            // The test is strictly greater: with a limit of 4096, a 5000 x 3000 bitmap counts as
            // too large, but a 4096 x 4096 one does not.
            if (loadedBitmap.getWidth() > size || loadedBitmap.getHeight() > size) {
                tooLarge = true;
            }
            if (tooLarge) {
                // fit makes Picasso scale the image to the view instead of the bitmap going to a
                // Target.
                requestCreator.fit();
                ImageView view = presenter.imageContentView;
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageContentView");
                    // throwUninitializedPropertyAccessException always throws; throw null only
                    // marks the branch as ending.
                    throw null;
                }
                // With a null callback nothing reports success or failure, so the loading flag is
                // cleared as soon as the request is queued.
                requestCreator.into(view, null);
                presenter.getUriViewModel().setLoading(false);
                return;
            }
            Target imageTarget = presenter.target;
            if (imageTarget == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("target");
                throw null;
            }
            // On a memory cache hit the target receives the bitmap at once and no new load is
            // queued.
            requestCreator.into(imageTarget);
            return;
        }
        presenter.getBaseViewModel().handleError(new TechnicalException("Failed to load image uri - Bitmap extracted is null"), ErrorDialogAction.EXIT_ACTIVITY);
    }

    public BitmapDisplayTask(PreviewImageFragment presenter, kotlin.jvm.internal.Ref.ObjectRef target, RequestCreator request) {
        this.presenter = presenter;
        this.target = target;
        this.request = request;
    }
}
