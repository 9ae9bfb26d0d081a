/*
 * Inverts ColorToOklab for the Oklab animation converter. The last three vector components are
 * cubed, mapped back to linear RGB by LMS_TO_LINEAR_SRGB and clamped. They are then combined with
 * the first component as alpha into a Color in the color space given at construction.
 */
package color;

import kotlin.ranges.RangesKt;

import androidx.compose.animation.core.AnimationVector4D;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

public final class OklabToColor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ColorSpace colorSpace;

    public OklabToColor(ColorSpace colorSpace) {
        super(1);
        this.colorSpace = colorSpace;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationVector4D vector = (AnimationVector4D) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vector, "it");
        // Cubing undoes the cube root taken in ColorToOklab; a negative component stays negative,
        // e.g. -0.3 gives -0.027.
        float l = (float) Math.pow(vector.getV2(), (double) 3.0f);
        float m = (float) Math.pow(vector.getV3(), (double) 3.0f);
        float s = (float) Math.pow(vector.getV4(), (double) 3.0f);
        float[] divParam = OklabMatrices.LMS_TO_LINEAR_SRGB;
        float red = OklabMatrices.multiplyRow(0, l, m, s, divParam);
        float green = OklabMatrices.multiplyRow(1, l, m, s, divParam);
        float blue = OklabMatrices.multiplyRow(2, l, m, s, divParam);
        float a = vector.getV1();
        float alpha = (float) 0.0f;
        float min = (float) 1.0f;
        // Interpolation can overshoot, so alpha is held to 0..1; e.g. 1.2 becomes 1.0.
        float clampedAlpha = RangesKt.coerceIn(a, alpha, min);
        float maxR = (float) 2.0f;
        float minR = (float) -2.0f;
        // Channels are kept within -2..2, wider than 0..1, so out-of-gamut values survive up to
        // that bound; e.g. 2.7 becomes 2.0 and -0.4 is unchanged.
        float clampedR = RangesKt.coerceIn(red, minR, maxR);
        float clampedG = RangesKt.coerceIn(green, minR, maxR);
        float clampedB = RangesKt.coerceIn(blue, minR, maxR);
        // Built in linear sRGB, then converted into the color space given at construction.
        return new Color(Color.a(ColorKt.Color(clampedR, clampedG, clampedB, clampedAlpha, androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getLinearExtendedSrgb()), colorSpace));
    }
}
