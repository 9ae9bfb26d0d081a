/*
 * Holds the path, paints and colors used to draw a shadow. A base color yields three variants with
 * alpha 68, 20 and 0, and the main paint takes the strongest. Corner and edge paints are dithered
 * fills, and the static arrays give gradient stops with zero-filled color slots.
 */
package graphics.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

public final class ShadowPainter {
    @NotNull
    public final Path path;
    @NotNull
    public final Paint clearPaint;
    @NotNull
    public final Paint cornerPaint;
    @NotNull
    public final Paint edgePaint;
    @NotNull
    public final Paint paint;
    public int keyAlpha;
    public int penumbraAlpha;
    public int umbraAlpha;
    public static final float[] shadowPositions;
    public static final int[] shadowColors;
    public static final float[] shadowPositionsWithCenter;
    public static final int[] shadowColorsWithCenter;

    public ShadowPainter() {
        this(-16777216);
    }

    public final void setBaseColor(int baseColor) {
        // Each value is the whole base color with only its alpha replaced; for example, opaque
        // black 0xFF000000 with alpha 68 becomes 0x44000000.
        this.keyAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 68);
        this.penumbraAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 20);
        this.umbraAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 0);
        this.paint.setColor(this.keyAlpha);
    }

    public ShadowPainter(int baseColor) {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.paint = new Paint();

        // Must run after paint is created, because setBaseColor writes paint's color.
        this.setBaseColor(baseColor);
        this.clearPaint.setColor(0);
        this.cornerPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // Copied after the style is set, so the edge paint is also a dithered fill.
        this.edgePaint = new Paint(this.cornerPaint);
    }

    static {
        shadowPositions = new float[]{0.0F, 0.5F, 1.0F};
        shadowColors = new int[3];
        shadowPositionsWithCenter = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
        shadowColorsWithCenter = new int[4];
    }
}
