package color;

import kg0.k_2;

import animation.m_2;

import v0.v_2;
import v0.x_2;

import app.callback2.c_2;

public final class OklabToColor extends eg0.k_2 implements dg0.l_2 {
    public final c_2 colorSpace;

    public OklabToColor(c_2 colorSpace) {
        super(1);
        this.colorSpace = colorSpace;
    }

    @Override
    public final Object invoke(Object obj) {
        m_2 vector = (m_2) obj;
        eg0.j_2.g(vector, "it");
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
        float clampedAlpha = k_2.b(a, alpha, min);
        float maxR = (float) 2.0f;
        float minR = (float) -2.0f;
        float clampedR = k_2.b(red, minR, maxR);
        float clampedG = k_2.b(green, minR, maxR);
        float clampedB = k_2.b(blue, minR, maxR);
        // Built in w0.g_2.r, then converted into the color space given at construction.
        return new v_2(v_2.a(x_2.a(clampedR, clampedG, clampedB, clampedAlpha, w0.g_2.r), colorSpace));
    }
}
