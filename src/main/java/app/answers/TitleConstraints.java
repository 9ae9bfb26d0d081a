/*
 * Places the title column of IconTitleItem's ConstraintLayout: top and bottom linked to the
 * parent, start placed after the icon's end. IconTitleItem remembers one instance per icon
 * reference and builds a new one when that reference changes.
 */
package app.answers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.HorizontalAnchorable;

import kotlin.Unit;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

public final class TitleConstraints extends Lambda implements Function1 {
    /**
     * Set once at construction and read on every invoke.
     */
    public final ConstrainedLayoutReference $ref;

    public TitleConstraints(ConstrainedLayoutReference ref) {
        super(1);
        this.$ref = ref;
    }

    /**
     * $ref is the icon's reference. Margins: 10 from anchor to parentAnchor, none on the middle
     * link, and 16 between the title's start and $ref's end.
     */
    @Override
    public final Object invoke(Object obj) {
        ConstrainScope constrainScope = (ConstrainScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        HorizontalAnchorable anchor = constrainScope.getTop();
        ConstraintLayoutBaseScope.HorizontalAnchor parentAnchor = constrainScope.getParent().getTop();
        Dp.Companion dpCompanion = Dp.Companion;
        compose.ValueClassCalls.linkTo(anchor, parentAnchor, 10, 0.0F);
        // With top linked at margin 10 and bottom at 0, the title is centred in the band from 10
        // below the parent's top down to the parent's bottom.
        compose.ValueClassCalls.linkTo(constrainScope.getBottom(), constrainScope.getParent().getBottom(), 0.0F, 0.0F);
        compose.ValueClassCalls.linkTo(constrainScope.getStart(), this.$ref.getEnd(), 16, 0.0F);
        return Unit.INSTANCE;
    }
}
