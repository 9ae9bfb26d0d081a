package app.members2;

import o1.w_2;

// Semantics block that adds no properties.
public final class EmptySemanticsLambda extends eg0.Lambda implements dg0.Function1 {
    /**
     * One shared instance serves every caller, since the block captures no state.
     */
    public static final EmptySemanticsLambda INSTANCE = new EmptySemanticsLambda();

    public EmptySemanticsLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object semanticsObj) {
        w_2 semantics = (w_2) semanticsObj;
        eg0.Intrinsics.g(semantics, "$this$semantics");
        return rf0.Unit.a;
    }
}
