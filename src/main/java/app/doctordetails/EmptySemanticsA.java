package app.doctordetails;

import dg0.l_2;

import eg0.k_2;

import rf0.o_2;

// Semantics block that sets no properties
public final class EmptySemanticsA extends k_2 implements l_2 {
    /**
     * Holds no state, so one shared INSTANCE serves every place using it.
     */
    public static final EmptySemanticsA INSTANCE = new EmptySemanticsA();

    public EmptySemanticsA() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        return o_2.a;
    }
}
