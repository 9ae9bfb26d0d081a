package app.imageviewer.preview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.squareup.picasso.s_2;

import app.errordialog.ErrorDialogAction;

/**
 * Picasso target for the preview: a hides the loader and shows the bitmap, b hides the loader and
 * raises an exit error, c does nothing.
 */
public final class PicassoCallback implements s_2 {
    public final PreviewImageFragment presenter;

    @Override
    public final void a(Bitmap bitmap) {
        PreviewImageFragment fragment = presenter;
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        // The loader is hidden first, so a success or failure never leaves it spinning.
        fragment.getUriViewModel().setLoading(false);
        ImageView view = presenter.imageContentView;
        if (view != null) {
            view.setImageBitmap(bitmap);
        } else {
            // imageContentView must be bound before a bitmap arrives.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageContentView");
            throw null;
        }
    }

    @Override
    public final void b() {
        PreviewImageFragment fragment = presenter;
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        fragment.getUriViewModel().setLoading(false);
        presenter.getBaseViewModel().handleError(new TechnicalException("Failed to load image uri using Picasso"), ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override
    public final void c() {
    }

    public PicassoCallback(PreviewImageFragment presenter) {
        this.presenter = presenter;
    }
}
