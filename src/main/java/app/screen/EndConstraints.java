package app.screen;

import i2.s_2;
import i2.x_2;

import kotlin.Unit;
import androidx.constraintlayout.compose.ConstrainScope;

/**
 * Captures nothing, so one shared INSTANCE serves every pass. Unlike StartConstraints, it links
 * only to constrainAs.c and needs no other reference.
 */
public final class EndConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EndConstraints INSTANCE = new EndConstraints();

    public EndConstraints() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainAs = (ConstrainScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        s_2.a_2.a(constrainAs.e, constrainAs.c.c, 0.0f, 0.0f, 6, null);
        s_2.a_2.a(constrainAs.g, constrainAs.c.e, 0.0f, 0.0f, 6, null);
        x_2.a_2.a(constrainAs.d, constrainAs.c.b, 0.0f, 0.0f, 6, null);
        x_2.a_2.a(constrainAs.f, constrainAs.c.d, 0.0f, 0.0f, 6, null);
        return Unit.INSTANCE;
    }

}
