package fileVault.compose;

import o1.w_2;

public final class EmptySemanticsLambda extends eg0.k_2 implements dg0.l_2 {
    /**
     * Shared stateless instance. invoke passes its argument to eg0.j_2.g and sets nothing else.
     */
    public static final EmptySemanticsLambda INSTANCE = new EmptySemanticsLambda();

    public EmptySemanticsLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        eg0.j_2.g((w_2) obj, "$this$semantics");
        return rf0.o_2.a;
    }
}
