package color;

import animation.m_2;

import v0.v_2;

public final class ColorToOklab extends eg0.k_2 implements dg0.l_2 {
    public static final ColorToOklab INSTANCE = new ColorToOklab();

    public ColorToOklab() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        long v = ((v_2) obj).a;
        long linearColor = v_2.a(v, w0.g_2.r);
        float floatR = v_2.h(linearColor);
        float floatG = v_2.g(linearColor);
        float floatB = v_2.e(linearColor);
        float[] divParam = OklabMatrices.LINEAR_SRGB_TO_LMS;
        // Math.pow with exponent 1/3 yields NaN for a negative product, unlike Math.cbrt.
        float l_dc = (float) Math.pow(OklabMatrices.multiplyRow(0, floatR, floatG, floatB, divParam), (double) 0.3333333333f);
        float m_dc = (float) Math.pow(OklabMatrices.multiplyRow(1, floatR, floatG, floatB, divParam), (double) 0.3333333333f);
        float s_dc = (float) Math.pow(OklabMatrices.multiplyRow(2, floatR, floatG, floatB, divParam), (double) 0.3333333333f);
        // Field order must match OklabToColor: a is read back as alpha, b to d are cubed.
        return new m_2(v_2.d(v), l_dc, m_dc, s_dc);
    }
}
