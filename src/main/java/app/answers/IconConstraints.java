package app.answers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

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
     * reference (top and bottom), and its start to the parent's start, all with zero margin.
     */
    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainScope = (ConstrainScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        compose.ValueClassCalls.linkTo(constrainScope.getTop(), this.$end.getTop(), 0.0F, 0.0F);
        compose.ValueClassCalls.linkTo(constrainScope.getBottom(), this.$end.getBottom(), 0.0F, 0.0F);
        compose.ValueClassCalls.linkTo(constrainScope.getStart(), constrainScope.getParent().getStart(), 0.0F, 0.0F);
        return Unit.INSTANCE;
    }
}
