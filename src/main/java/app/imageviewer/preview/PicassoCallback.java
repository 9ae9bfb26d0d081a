/*
 * Connects the result of a Picasso load into a Target with the preview fragment's view and view
 * models. Both outcomes clear the loading flag first, so the loader is hidden whether the image
 * arrives or fails. Picasso calls these methods on the main thread and keeps only a weak reference
 * to a Target, so an instance must be held strongly elsewhere or its callbacks may never arrive.
 */
package app.imageviewer.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import app.errordialog.ErrorDialogAction;

/**
 * Picasso target for the preview: onBitmapLoaded hides the loader and shows the bitmap,
 * onBitmapFailed hides the loader and raises an exit error, onPrepareLoad does nothing.
 */
public final class PicassoCallback implements Target {
    public final PreviewImageFragment presenter;

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        PreviewImageFragment fragment = presenter;
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        fragment.getUriViewModel().setLoading(false);
        // imageContentView is read after the loading flag is cleared, so even when the view is
        // uninitialised the loader is hidden before the exception is thrown.
        ImageView view = presenter.imageContentView;
        if (view != null) {
            view.setImageBitmap(bitmap);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageContentView");
            throw null;
        }
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        PreviewImageFragment fragment = presenter;
        PreviewImageFragment.Companion companion = PreviewImageFragment.companion;
        fragment.getUriViewModel().setLoading(false);
        // The Picasso exception e is not passed on; the error carries only a fixed message and the
        // EXIT_ACTIVITY action.
        presenter.getBaseViewModel().handleError(new TechnicalException("Failed to load image uri using Picasso"), ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    public PicassoCallback(PreviewImageFragment presenter) {
        this.presenter = presenter;
    }
}
