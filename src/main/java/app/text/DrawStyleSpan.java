/*
 * Text span that applies a Compose draw style to an Android TextPaint. A fill style switches the
 * paint to FILL, and a stroke style copies its width, miter limit, join, cap and path effect onto
 * the paint. As an UpdateAppearance span, it changes how text is drawn without touching layout.
 */
package app.text;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;

import java.util.Objects;

public final class DrawStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final DrawStyle drawStyle;

    public DrawStyleSpan(DrawStyle drawStyle) {
        super();
        this.drawStyle = drawStyle;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // A null paint, or a style that is neither the fill instance nor a Stroke, leaves the
        // paint unchanged.
        if (paint != null) {
            DrawStyle style = this.drawStyle;
            if (Objects.equals(style, Fill.INSTANCE)) {
                paint.setStyle(Paint.Style.FILL);
            } else if (style instanceof Stroke) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(((Stroke) this.drawStyle).getWidth());
                paint.setStrokeMiter(((Stroke) this.drawStyle).getMiter());
                int join = ((Stroke) this.drawStyle).join;
                // A join value of 0, or any value matching neither constant, falls back to MITER.
                paint.setStrokeJoin(join == 0 ? Paint.Join.MITER
                        : join == StrokeJoin.ROUND ? Paint.Join.ROUND
                        : join == StrokeJoin.BEVEL ? Paint.Join.BEVEL : Paint.Join.MITER);
                int cap = ((Stroke) this.drawStyle).cap;
                // In the same way, a cap of 0 or an unmatched value becomes BUTT.
                paint.setStrokeCap(cap == 0 ? Paint.Cap.BUTT
                        : cap == StrokeCap.ROUND ? Paint.Cap.ROUND
                        : cap == StrokeCap.SQUARE ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
                PathEffect pathEffect = ((Stroke) this.drawStyle).getPathEffect();
                // Only an AndroidPathEffect can be unwrapped here; a null effect clears any path
                // effect the paint already had.
                paint.setPathEffect(pathEffect != null ? ((AndroidPathEffect) pathEffect).getNativePathEffect() : null);
            }
        }

    }
}
