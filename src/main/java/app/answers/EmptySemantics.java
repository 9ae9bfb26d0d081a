package app.answers;

import dg0.l_2;

import eg0.k_2;

import o1.w_2;

import rf0.o_2;

/**
 * Stateless, so the single INSTANCE is shared; invoke leaves the semantics receiver untouched.
 */
public final class EmptySemantics extends k_2 implements l_2 {
    public static final EmptySemantics INSTANCE = new EmptySemantics();

    public EmptySemantics() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        w_2 semanticsPropertyReceiver = (w_2) obj;
        eg0.j_2.g(semanticsPropertyReceiver, "$this$semantics");
        return o_2.a;
    }
}
