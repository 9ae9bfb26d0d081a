package app.priterix;

import androidx.constraintlayout.compose.ConstrainScope;

/**
 * Stateless, so one shared INSTANCE serves all calls. It applies ConstraintEndLambda's links
 * except the one on start.
 */
public final class ConstraintStartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConstraintStartLambda INSTANCE = new ConstraintStartLambda();
    public ConstraintStartLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope scope = (ConstrainScope) obj;
        compose.ValueClassCalls.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0f, 0.0f);
        compose.ValueClassCalls.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0f, 0.0f);
        compose.ValueClassCalls.linkTo(scope.getEnd(), scope.getParent().getEnd(), 0.0f, 0.0f);
        return kotlin.Unit.INSTANCE;
    }
}
