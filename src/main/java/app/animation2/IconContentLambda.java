package app.animation2;

import dg0.p_2;

import app.textstyle.e_2;
import app.textstyle.j_2;

import eg0.Lambda;

import f0.Composer;
import f0.p_2$b;

import java.util.List;

import rf0.Unit;

import v0.u0_2;

/**
 * Draws pathNodes with the stored tint.
 */
public final class IconContentLambda extends Lambda implements p_2 {
    public final List<e_2> pathNodes;
    public final long tint;

    public IconContentLambda(List<? extends e_2> list, long color) {
        super(2);
        this.pathNodes = (List<e_2>) list;
        this.tint = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Mask 11 keeps bits 0, 1 and 3. The draw is skipped only when those bits equal exactly 2
        // and composer.u() is true.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.u()) {
            p_2$b marker = f0.p_2.a_5;
            j_2.b(this.pathNodes, 0, null, null, 0.0f, new u0_2(this.tint, null), 0.0f, 2.0f, 0, 0, 0.0f, 0.0f, 0.0f,
                    0.0f, composer, 12582920, 0, 16222);
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
