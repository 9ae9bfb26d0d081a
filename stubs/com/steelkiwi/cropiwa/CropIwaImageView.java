// Stand-in for the CropIwa library's image view (com.steelkiwi:cropiwa, served by no registry): shows the bitmap through a matrix and moves it to cover the crop rect that the overlay reports; no pinch or drag gestures.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import crop.overlay.CropRectListener;

public class CropIwaImageView extends ImageView implements CropRectListener {
    private final Matrix matrix = new Matrix();
    // The rect the image must cover (the overlay's crop rect) and where the image is drawn now.
    public final RectF allowedBounds = new RectF();
    public final RectF imageBounds = new RectF();
    // Told the image bounds whenever they change (the overlay).
    public CropRectListener imageBoundsListener;

    public CropIwaImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public final boolean hasImageSize() {
        Drawable drawable = getDrawable();
        return drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0;
    }

    public final void updateImageBounds() {
        if (hasImageSize()) {
            imageBounds.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            matrix.mapRect(imageBounds);
        } else {
            imageBounds.setEmpty();
        }
    }

    // Scales the image, keeping its proportions, to the smallest size that covers the allowed bounds, centred on them.
    public final void animateToAllowedBounds() {
        if (!hasImageSize() || allowedBounds.isEmpty()) {
            return;
        }
        float width = getDrawable().getIntrinsicWidth();
        float height = getDrawable().getIntrinsicHeight();
        float scale = Math.max(allowedBounds.width() / width, allowedBounds.height() / height);
        matrix.setScale(scale, scale);
        matrix.postTranslate(allowedBounds.centerX() - width * scale / 2, allowedBounds.centerY() - height * scale / 2);
        setImageMatrix(matrix);
        updateImageBounds();
        invalidate();
    }

    // A new crop rect from the overlay.
    @Override
    public void setCropRect(RectF bounds) {
        updateImageBounds();
        allowedBounds.set(bounds);
        if (hasImageSize()) {
            post(this::animateToAllowedBounds);
            updateImageBounds();
            invalidate();
        }
    }

    // A new image is fitted inside the view, centred, and the overlay hears of its bounds.
    public final void fitImage() {
        if (!hasImageSize() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = getDrawable().getIntrinsicWidth();
        float height = getDrawable().getIntrinsicHeight();
        float scale = Math.min(getWidth() / width, getHeight() / height);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        setImageMatrix(matrix);
        updateImageBounds();
        if (imageBoundsListener != null) {
            imageBoundsListener.setCropRect(new RectF(imageBounds));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }
}
