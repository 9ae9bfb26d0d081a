package app.answers;

import dg0.l_2;

import eg0.k_2;

import i2.s_2;
import i2.x_2;

import rf0.o_2;

public final class IconConstraints extends k_2 implements l_2 {
    public final i2.e_2 $end;

    public IconConstraints(i2.e_2 end) {
        super(1);
        this.$end = end;
    }

    /**
     * Links two anchors to the matching anchors of $end, which IconTitleItem passes as the title's
     * reference, and a third to constrainScope.c.b, all with zero margin.
     */
    @Override
    public final Object invoke(Object obj) {
        i2.d_2 constrainScope = (i2.d_2) obj;
        eg0.j_2.g(constrainScope, "$this$constrainAs");
        s_2.a_2.a(constrainScope.e, this.$end.c, 0.0F, 0.0F, 6, null);
        s_2.a_2.a(constrainScope.g, this.$end.e, 0.0F, 0.0F, 6, null);
        x_2.a_2.a(constrainScope.d, constrainScope.c.b, 0.0F, 0.0F, 6, null);
        return o_2.a;
    }
}
