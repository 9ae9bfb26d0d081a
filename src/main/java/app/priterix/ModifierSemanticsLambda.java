package app.priterix;

import o1.w_2;

/**
 * Applies the captured modifier to each receiver through i2.w_2.a.
 */
public final class ModifierSemanticsLambda extends eg0.k_2 implements dg0.l_2 {
    public final i2.u_2 $modifier;

    public ModifierSemanticsLambda(i2.u_2 modifier) {
        super(1);
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj) {
        w_2 receiver = (w_2) obj;
        i2.w_2.a(receiver, this.$modifier);
        return rf0.o_2.a;
    }
}
