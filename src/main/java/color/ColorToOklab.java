/*
 * Converts a Compose Color into the four-component vector used by the Oklab animation converter.
 * Three channels read in linear sRGB are multiplied by LINEAR_SRGB_TO_LMS and cube-rooted. Slot
 * one takes a value from the original color that OklabToColor reads back as alpha.
 */
package color;

import androidx.compose.animation.core.AnimationVector4D;

import androidx.compose.ui.graphics.Color;

public final class ColorToOklab extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ColorToOklab INSTANCE = new ColorToOklab();

    public ColorToOklab() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        long v = ((Color) obj).a;
        long linearColor = Color.a(v, androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getLinearSrgb());
        float floatR = Color.h(linearColor);
        float floatG = Color.g(linearColor);
        float floatB = Color.e(linearColor);
        float[] divParam = OklabMatrices.LINEAR_SRGB_TO_LMS;
        // Math.cbrt accepts negative input, so out-of-gamut channels yield negative components
        // rather than NaN.
        float l_dc = (float) Math.cbrt(OklabMatrices.multiplyRow(0, floatR, floatG, floatB, divParam));
        float m_dc = (float) Math.cbrt(OklabMatrices.multiplyRow(1, floatR, floatG, floatB, divParam));
        float s_dc = (float) Math.cbrt(OklabMatrices.multiplyRow(2, floatR, floatG, floatB, divParam));
        return new AnimationVector4D(Color.d(v), l_dc, m_dc, s_dc);
    }
}
