/*
 * Rectangular crop shape. The shape and the border are both drawn as the plain crop rect, and the
 * base grid is used unchanged. Its transformer returns the bitmap untouched, because a rectangular
 * crop needs no mask.
 */
package app.crop.shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.image.EventQueue;

public final class RectCropShape extends CropShape {

    public static final class NoOpTransformer implements BitmapTransformer {
        @Override
        public final Bitmap transform(Bitmap bitmap) {
            // Returns the same instance, with no copy and no change.
            return bitmap;
        }
    }

    public RectCropShape(EventQueue eventQueue) {
        super(eventQueue);
    }

    @Override
    public final BitmapTransformer createTransformer() {
        return new NoOpTransformer();
    }

    @Override
    public final void drawBorder(Canvas canvas, RectF rectF, Paint paint) {
        canvas.drawRect(rectF, paint);
    }

    @Override
    public final void drawShape(Canvas canvas, RectF rectF, Paint paint) {
        canvas.drawRect(rectF, paint);
    }
}
