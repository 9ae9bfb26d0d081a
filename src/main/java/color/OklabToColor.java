package color;

import kotlin.ranges.RangesKt;

import animation.m_2;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import app.callback2.c_2;

public final class OklabToColor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final c_2 colorSpace;

    public OklabToColor(c_2 colorSpace) {
        super(1);
        this.colorSpace = colorSpace;
    }

    @Override
    public final Object invoke(Object obj) {
        m_2 vector = (m_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vector, "it");
        // Cubing undoes the cube roots taken in ColorToOklab.
        float l = (float) Math.pow(vector.b, (double) 3.0f);
        float m = (float) Math.pow(vector.c, (double) 3.0f);
        float s = (float) Math.pow(vector.d, (double) 3.0f);
        float[] divParam = OklabMatrices.LMS_TO_LINEAR_SRGB;
        float red = OklabMatrices.multiplyRow(0, l, m, s, divParam);
        float green = OklabMatrices.multiplyRow(1, l, m, s, divParam);
        float blue = OklabMatrices.multiplyRow(2, l, m, s, divParam);
        float a = vector.a;
        float alpha = (float) 0.0f;
        float min = (float) 1.0f;
        // The bounds passed are 0 and 1 for alpha, and -2 and 2 for each channel.
        float clampedAlpha = RangesKt.coerceIn(a, alpha, min);
        float maxR = (float) 2.0f;
        float minR = (float) -2.0f;
        float clampedR = RangesKt.coerceIn(red, minR, maxR);
        float clampedG = RangesKt.coerceIn(green, minR, maxR);
        float clampedB = RangesKt.coerceIn(blue, minR, maxR);
        // Built in w0.g_2.r, then converted into the color space given at construction.
        return new Color(Color.a(ColorKt.a(clampedR, clampedG, clampedB, clampedAlpha, w0.g_2.r), colorSpace));
    }
}
