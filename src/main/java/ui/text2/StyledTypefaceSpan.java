/*
 * Span that puts a fixed Typeface on the paint for both drawing and measuring, so text is measured
 * with the same face it is drawn in. Style bits that the paint's previous typeface had but the new
 * one lacks are faked: bold through fake-bold text, italic through a horizontal skew.
 */
package ui.text2;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class StyledTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public StyledTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        int oldStyle;
        Typeface oldTypeface = paint.getTypeface();
        if (oldTypeface == null) {
            // With no previous typeface, the old style counts as normal, so nothing is faked.
            oldStyle = 0;
        } else {
            oldStyle = oldTypeface.getStyle();
        }
        // For example, old BOLD_ITALIC and new BOLD give ~BOLD & BOLD_ITALIC = ITALIC, so only the
        // skew is applied.
        int fakeStyle = (~typeface.getStyle()) & oldStyle;
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface);
    }
}
