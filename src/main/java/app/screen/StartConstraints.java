package app.screen;

import i2.s_2;
import i2.x_2;

import kotlin.Unit;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

/**
 * Constraint block for the button image. It links to the text reference it is given, so ListScreen
 * rebuilds it only when that reference changes.
 */
public final class StartConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public final ConstrainedLayoutReference anchor;


public StartConstraints(ConstrainedLayoutReference anchor) {
            super(1);
                    this.anchor = anchor;
}

@Override
        public final Object invoke(Object p1) {
        ConstrainScope constrainAs = (ConstrainScope) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        s_2.a_2.a(constrainAs.g, this.anchor.c, 0.0f, 0.0f, 6, null);
        x_2.a_2.a(constrainAs.d, constrainAs.c.b, 0.0f, 0.0f, 6, null);
        x_2.a_2.a(constrainAs.f, constrainAs.c.d, 0.0f, 0.0f, 6, null);
        return Unit.INSTANCE;
        }
        }
