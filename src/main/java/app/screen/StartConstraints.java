/*
 * Places a ConstraintLayout child just before another reference: invoke links the child's end to
 * the anchor's start, and its top and bottom to the parent's top and bottom. Each link passes 0.0f
 * for both numeric arguments.
 */
package app.screen;

import compose.ValueClassCalls;

import kotlin.Unit;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

public final class StartConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        /**
         * Fixed at construction, which is why Footer remembers this lambda keyed on the text
         * reference and rebuilds it when that reference changes.
         */
        public final ConstrainedLayoutReference anchor;


public StartConstraints(ConstrainedLayoutReference anchor) {
            super(1);
                    this.anchor = anchor;
}

@Override
        public final Object invoke(Object p1) {
        ConstrainScope constrainAs = (ConstrainScope) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        ValueClassCalls.linkTo(constrainAs.getEnd(), this.anchor.getStart(), 0.0f, 0.0f);
        ValueClassCalls.linkTo(constrainAs.getTop(), constrainAs.getParent().getTop(), 0.0f, 0.0f);
        ValueClassCalls.linkTo(constrainAs.getBottom(), constrainAs.getParent().getBottom(), 0.0f, 0.0f);
        return Unit.INSTANCE;
        }
        }
