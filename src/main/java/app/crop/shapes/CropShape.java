/*
 * Base class for the crop overlay shapes. It builds four anti-aliased paints and sets their colors
 * and stroke widths from the shared EventQueue config. Subclasses draw the shape and its border
 * and supply the BitmapTransformer for the cropped result. The base class also draws a
 * rule-of-thirds grid. When the Callback's onFinished fires, the config values are applied to the
 * paints again, so later changes to the config reach the next draw.
 */
package app.crop.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.steelkiwi.cropiwa.CropIwaView;

import app.image.Callback;
import app.image.EventQueue;

public abstract class CropShape implements Callback {
    public EventQueue config;
    public Paint cornerPaint;
    public Paint fillPaint;
    public Paint shadowPaint;
    public Paint strokePaint;

    public CropShape(CropIwaView cropIwaView) {
        this(cropIwaView.overlayConfig);
    }

    public CropShape(EventQueue eventQueue) {
        this.config = eventQueue;
        Paint paint = new Paint(1);
        this.fillPaint = paint;
        // The CLEAR mode erases whatever this paint covers, so filling a shape with it punches a
        // transparent hole in the overlay.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Paint paint2 = new Paint(1);
        this.strokePaint = paint2;
        paint2.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        // The shadow paint is copied from strokePaint, so it takes on STROKE style and SQUARE cap.
        // It must come after those setters and before applyPaintConfig sets its own color and
        // width.
        this.shadowPaint = new Paint(this.strokePaint);
        Paint paint3 = new Paint(1);
        this.cornerPaint = paint3;
        paint3.setStyle(Paint.Style.STROKE);
        this.cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        // This runs last because every paint it configures has to exist by then.
        applyPaintConfig();
    }

    /**
     * The config fields are used as they stand: three become colors and three become stroke
     * widths, one pair each for corner, stroke and shadow.
     */
    public final void applyPaintConfig() {
        this.cornerPaint.setStrokeWidth(this.config.targetBottom);
        this.cornerPaint.setColor(this.config.targetLeft);
        this.strokePaint.setColor(this.config.targetTop);
        this.strokePaint.setStrokeWidth(this.config.sampleSize);
        this.shadowPaint.setColor(this.config.targetHeight);
        this.shadowPaint.setStrokeWidth(this.config.targetRight);
    }

    public abstract BitmapTransformer createTransformer();

    public abstract void drawBorder(Canvas canvas, RectF rectF, Paint paint);

    /**
     * Draws two vertical and two horizontal lines at the thirds. For a rect from left 0 with width
     * 300, fWidth is 99.9, so the vertical lines fall at 99.9 and 199.8. The factor 0.333 leaves
     * the last third slightly wider.
     */
    public void drawGrid(Canvas canvas, RectF rectF, Paint paint) {
        float fWidth = rectF.width() * 0.333f;
        float fHeight = rectF.height() * 0.333f;
        float f = rectF.left;
        float f2 = rectF.top;
        for (int i = 0; i < 2; i++) {
            f += fWidth;
            f2 += fHeight;
            canvas.drawLine(f, rectF.top, f, rectF.bottom, paint);
            canvas.drawLine(rectF.left, f2, rectF.right, f2, paint);
        }
    }

    public abstract void drawShape(Canvas canvas, RectF rectF, Paint paint);

    /**
     * Runs again when the config reports it has finished, so the paints pick up updated values.
     */
    @Override
    public final void onFinished() {
        applyPaintConfig();
    }
}
