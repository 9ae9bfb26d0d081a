package app.ui.shadow;

import dg0.p_2;

import eg0.k_2;

import f0.h_2;
import f0.p_2$b;

import rf0.o_2;

/**
 * wraps a content lambda that takes a composer and change flags
 */
public final class ThemedContent extends k_2 implements p_2 {
    public final p_2<h_2, Integer, o_2> content;

    public ThemedContent(p_2<? super h_2, ? super Integer, o_2> content) {
        super(2);
        this.content = (p_2<h_2, Integer, o_2>) content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        p_2$b instance;
        h_2 composer = (h_2) composerObj;
        // content runs unless the masked bits equal 2 and composer.u() is true; e.g. changed 2
        // gives 2 & 11 = 2, changed 3 gives 3
        if ((((Number) changed).intValue() & 11) != 2 || !composer.u()) {
            instance = f0.p_2.a_5;
            // content always receives 0 as its change flags
            this.content.invoke(composer, 0);
        } else {
            composer.A();
        }
        return o_2.a;
    }
}
