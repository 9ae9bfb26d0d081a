package app.answers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import i2.s_2;
import i2.x_2;

import kotlin.Unit;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

public final class TitleConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference $ref;

    public TitleConstraints(ConstrainedLayoutReference ref) {
        super(1);
        this.$ref = ref;
    }

    /**
     * $ref is the icon's reference. Margins: 10 from anchor to parentAnchor, none on the middle
     * link, and 16 between constrainScope.d and $ref.d.
     */
    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainScope = (ConstrainScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        i2.g_2 anchor = constrainScope.e;
        i2.h_2.b_2 parentAnchor = constrainScope.c.c;
        Dp.Companion dpCompanion = Dp.Companion;
        s_2.a_2.a(anchor, parentAnchor, 10, 0.0F, 4, null);
        s_2.a_2.a(constrainScope.g, constrainScope.c.e, 0.0F, 0.0F, 6, null);
        x_2.a_2.a(constrainScope.d, this.$ref.d, 16, 0.0F, 4, null);
        return Unit.INSTANCE;
    }
}
