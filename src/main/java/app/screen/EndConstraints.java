/*
 * Constrains a ConstraintLayout child to its parent on all four sides: invoke links the child's
 * start, end, top and bottom anchors to the parent's matching anchors. Each link passes 0.0f for
 * both numeric arguments.
 */
package app.screen;

import compose.ValueClassCalls;

import kotlin.Unit;
import androidx.constraintlayout.compose.ConstrainScope;

public final class EndConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * One shared instance is enough because invoke reads nothing but its argument.
     */
    public static final EndConstraints INSTANCE = new EndConstraints();

    public EndConstraints() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainAs = (ConstrainScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        ValueClassCalls.linkTo(constrainAs.getStart(), constrainAs.getParent().getStart(), 0.0f, 0.0f);
        ValueClassCalls.linkTo(constrainAs.getEnd(), constrainAs.getParent().getEnd(), 0.0f, 0.0f);
        ValueClassCalls.linkTo(constrainAs.getTop(), constrainAs.getParent().getTop(), 0.0f, 0.0f);
        ValueClassCalls.linkTo(constrainAs.getBottom(), constrainAs.getParent().getBottom(), 0.0f, 0.0f);
        return Unit.INSTANCE;
    }

}
