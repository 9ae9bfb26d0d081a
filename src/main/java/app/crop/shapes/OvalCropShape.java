/*
 * Oval crop shape. The overlay, border and grid all follow the oval inscribed in the crop rect.
 * Its transformer erases the bitmap's corners outside that oval, so the cropped image comes out
 * with transparent corners. The grid is clipped to the same oval through a Path that is reused on
 * each draw.
 */
package app.crop.shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import app.image.EventQueue;

public final class OvalCropShape extends CropShape {
    public Path clipPath;

    public static final class OvalMaskTransformer implements BitmapTransformer {
        @Override
        public final Bitmap transform(Bitmap bitmap) {
            bitmap.setHasAlpha(true);
            // Anti-aliasing softens the oval's edge.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            RectF rectF = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
            Path path = new Path();
            // The rect is added clockwise and the oval counter-clockwise. Under the path's default
            // winding fill, the oval becomes a hole, so the CLEAR paint erases only the area
            // outside the oval.
            path.addRect(rectF, Path.Direction.CW);
            path.addOval(rectF, Path.Direction.CCW);
            new Canvas(bitmap).drawPath(path, paint);
            // The input bitmap is changed in place and returned; it must be mutable for the Canvas
            // to draw on it.
            return bitmap;
        }
    }

    public OvalCropShape(EventQueue eventQueue) {
        super(eventQueue);
        this.clipPath = new Path();
    }

    @Override
    public final BitmapTransformer createTransformer() {
        return new OvalMaskTransformer();
    }

    @Override
    public final void drawBorder(Canvas canvas, RectF rectF, Paint paint) {
        canvas.drawOval(rectF, paint);
        // While the config's isRunning flag is set, the bounding rectangle is drawn on top of the
        // oval border.
        if (this.config.isRunning) {
            canvas.drawRect(rectF, paint);
        }
    }

    @Override
    public final void drawGrid(Canvas canvas, RectF rectF, Paint paint) {
        // Rewinding drops the previous oval so the path holds only this frame's rect.
        this.clipPath.rewind();
        this.clipPath.addOval(rectF, Path.Direction.CW);
        canvas.save(2);
        canvas.clipPath(this.clipPath);
        super.drawGrid(canvas, rectF, paint);
        // The restore undoes the clip, so later drawing on the canvas is not limited to the oval.
        canvas.restore();
    }

    @Override
    public final void drawShape(Canvas canvas, RectF rectF, Paint paint) {
        canvas.drawOval(rectF, paint);
    }
}
