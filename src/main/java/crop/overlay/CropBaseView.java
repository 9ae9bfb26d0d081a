/*
 * Fills the whole view with one paint and draws a crop shape, optional grid and border on top,
 * around a crop rectangle kept centered in the view at a configured aspect ratio and size
 * fraction. setup, run from the constructor, reads the EventQueue and adds the view to its
 * pendingListeners. onFinished re-reads the color, renderer and percent, recomputes the rect and
 * pushes it out. setCropRect stores new image bounds and follows the same recompute, notify and
 * invalidate order. notifyCropChanged copies cropRect into the listener view's allowedBounds and,
 * once that view has an image size, posts a CropUpdateTask.
 */
package crop.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.crop.shapes.CropShape;
import app.image.Callback;
import app.image.EventQueue;

import java.util.Objects;

@SuppressLint("ViewConstructor")
public class CropBaseView extends View implements Callback, CropRectListener {

    /**
     * Configuration object read again on every onFinished, and during drawing for the minimum
     * overlay size.
     */
    public EventQueue config;
    public Paint paint;
    public CropShape overlay;
    /**
     * Bounds of the displayed image as given to setCropRect; used only as the fallback aspect
     * ratio when the configured one is UNSET.
     */
    public RectF imageRect;
    /**
     * Crop rectangle in view coordinates; updateCropRect changes it in place and notifyCropChanged
     * hands out a copy.
     */
    public RectF cropRect;
    /**
     * Fraction of the view width or height that the crop rect spans, taken from config.progress; 1
     * spans that whole side.
     */
    public float cropPercent;
    /**
     * When set it must be a CropIwaImageView, because notifyCropChanged casts it; while null, no
     * notification happens.
     */
    public CropRectListener cropListener;

    /**
     * Gates drawing here and touch handling in CropOverlayView; changed through
     * setCroppingEnabled.
     */
    public boolean cropEnabled;

    public CropBaseView(Context context, EventQueue configuration) {
        super(context);
        setup(configuration);
    }

    /**
     * Called from the constructor, so an override runs before the subclass constructor body and
     * before any subclass field initializers.
     */
    public void setup(EventQueue configuration) {
        config = configuration;
        // listen for changes in configuration
        Objects.requireNonNull(configuration);
        configuration.pendingListeners.add(this);
        imageRect = new RectF();
        cropPercent = config.progress;
        overlay = configuration.renderer;

        cropRect = new RectF();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // The fill color is taken from config.targetWidth, here and again in onFinished.
        paint.setColor(configuration.targetWidth);

        // draw this view in software
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onFinished() {

        // Order matters: the renderer and cropPercent must be refreshed before updateCropRect
        // reads them, and the rect must be final before notifyCropChanged copies it.
        paint.setColor(config.targetWidth);
        overlay = config.renderer;

        cropPercent = config.progress;
        overlay.applyPaintConfig();

        updateCropRect();
        notifyCropChanged();

        invalidate();
    }

    @Override
    public void setCropRect(final RectF newRect) {
        // RectF.set copies the values, so later changes to newRect do not reach this view.
        imageRect.set(newRect);
        updateCropRect();
        notifyCropChanged();
        invalidate();
    }

    public boolean isCornerDragging() {
        return false;
    }

    public boolean isDraggingRect() {
        return false;
    }

    /**
     * The listener's image bounds are refreshed and allowedBounds takes a copy of cropRect. Only
     * if the listener already has an image size is an animation to those bounds posted to its
     * queue and the view redrawn; otherwise allowedBounds is updated but nothing animates.
     */
    public final void notifyCropChanged() {
        if (cropListener != null) {
            final RectF newRectF = new RectF(cropRect);
            com.steelkiwi.cropiwa.CropIwaImageView cropView = (com.steelkiwi.cropiwa.CropIwaImageView) cropListener;
            cropView.updateImageBounds();
            cropView.allowedBounds.set(newRectF);
            if (cropView.hasImageSize()) {
                cropView.post(new CropUpdateTask(cropView));
                cropView.updateImageBounds();
                cropView.invalidate();
            }
        }
    }

    /**
     * Resize crop rect to match the aspect ratio, centered in the view.
     * Method does not check if crop rect is correct size.
     */
    public final void updateCropRect() {

        // Nothing is computed before the first measure pass; a zero width or height leaves
        // cropRect as it was.
        final float viewWidth = getMeasuredWidth();
        final float viewHeight = getMeasuredHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        AspectRatio aspectRatio = config.source;
        // UNSET is compared by identity, so only that shared instance triggers the image fallback;
        // a separate new AspectRatio(-1, -1) would not.
        if (aspectRatio == AspectRatio.UNSET) {
            // fall back to the aspect ratio of the image
            aspectRatio = imageRect.width() != 0 && imageRect.height() != 0
                    ? new AspectRatio(Math.round(imageRect.width()), Math.round(imageRect.height())) : null;
        }
        // With no ratio from either the config or the image, the current rect is kept.
        if (aspectRatio == null) {
            return;
        }

        // If the rect already has the target ratio within 0.001, it keeps its size and position,
        // so a panned rect is not recentered and a change of cropPercent alone does not resize it.
        if (cropRect.width() != 0 && cropRect.height() != 0) {
            final float cropRectExpectedAspectRatio = cropRect.width() / cropRect.height();
            if (Math.abs(cropRectExpectedAspectRatio - aspectRatio.getRatio()) < 0.001) {
                return;
            }
        }
        final float viewCenterX = viewWidth * 0.5f;
        final float viewCenterY = viewHeight * .5f;

        final float width, height;

        //determine whether height or width is the shortest side
        boolean isHorizontalSide = aspectRatio.height < aspectRatio.width
                || (aspectRatio.width == aspectRatio.height && viewWidth < viewHeight);

        // For a 1:1 ratio the width drives the size when the view is taller than wide, so the
        // square fits the narrower side.
        if (isHorizontalSide) {
            // width and height are half-extents. Example: a 1000x800 view, cropPercent 0.8 and
            // ratio 2:1 give half-width 400 and half-height 200, so cropRect becomes (100, 200,
            // 900, 600).
            width = (viewWidth) * cropPercent * 0.5f;
            height = width / aspectRatio.getRatio();
        } else {
            height = (viewHeight) * cropPercent * 0.5f;
            width = height * aspectRatio.getRatio();
        }

        cropRect.left = viewCenterX - width;
        cropRect.top = viewCenterY - height;
        cropRect.right = viewCenterX + width;
        cropRect.bottom = viewCenterY + height;
    }

    /**
     * Shows or hides the crop overlay.
     */
    public final void setCroppingEnabled(boolean enabled) {
        cropEnabled = enabled;
        invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (!cropEnabled) {
            return;
        }
        // The whole view is filled first; the shape, grid and border are then drawn over this
        // fill.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // ignore overlay if cropRect is too small
        final boolean showOverlay = cropRect.width() >= config.rotationDegrees && cropRect.height() >= config.maxSize;
        // The overlay needs a width of at least config.rotationDegrees and a height of at least
        // config.maxSize; below that only the fill is drawn.
        if (showOverlay) {
            overlay.drawShape(canvas, cropRect, overlay.fillPaint);
            // The grid is drawn only while the overlay's config.isCancelled is true.
            if (overlay.config.isCancelled) {
                overlay.drawGrid(canvas, cropRect, overlay.strokePaint);
            }
            overlay.drawBorder(canvas, cropRect, overlay.shadowPaint);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Takes the size each spec carries, whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(i), MeasureSpec.getSize(i2));
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Consumes every touch so events do not reach views beneath; CropOverlayView overrides
        // this for editing.
        return true;
    }

}
