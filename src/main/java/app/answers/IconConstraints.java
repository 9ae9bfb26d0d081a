package app.answers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i2.s_2;
import i2.x_2;

import kotlin.Unit;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

public final class IconConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference $end;

    public IconConstraints(ConstrainedLayoutReference end) {
        super(1);
        this.$end = end;
    }

    /**
     * Links two anchors to the matching anchors of $end, which IconTitleItem passes as the title's
     * reference, and a third to constrainScope.c.b, all with zero margin.
     */
    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainScope = (ConstrainScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        s_2.a_2.a(constrainScope.e, this.$end.c, 0.0F, 0.0F, 6, null);
        s_2.a_2.a(constrainScope.g, this.$end.e, 0.0F, 0.0F, 6, null);
        x_2.a_2.a(constrainScope.d, constrainScope.c.b, 0.0F, 0.0F, 6, null);
        return Unit.INSTANCE;
    }
}
