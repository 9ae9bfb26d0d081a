package app.priterix;

import o1.w_2;

public final class TitleSemanticsLambda extends eg0.k_2 implements dg0.l_2 {
    public final String $description;
    public final String $label;

    /**
     * The first argument is the label and the second the description; both are applied on each
     * invoke.
     */
    public TitleSemanticsLambda(String str, String str2) {
        super(1);
        this.$label = str;
        this.$description = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        w_2 receiver = (w_2) obj;
        o1.u_2.j(receiver, 0);
        o1.u_2.g(receiver, this.$label);
        o1.u_2.d(receiver, this.$description, null);
        return rf0.o_2.a;
    }
}
