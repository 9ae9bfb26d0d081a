/*
 * Constraint block passed to constrainAs that links each of the ConstrainScope's four edges to the
 * parent's matching edge, with 0.0f for both trailing linkTo arguments. PriteRixScaffoldLambda
 * applies it to the title text.
 */
package app.priterix;

import androidx.constraintlayout.compose.ConstrainScope;

/**
 * Stateless shared INSTANCE. It makes ConstraintStartLambda's three links plus start to the
 * parent's start.
 */
public final class ConstraintEndLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConstraintEndLambda INSTANCE = new ConstraintEndLambda();
    public ConstraintEndLambda() {
        // super(1) gives the lambda an arity of one, matching the single ConstrainScope that
        // invoke casts its argument to.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope scope = (ConstrainScope) obj;
        compose.ValueClassCalls.linkTo(scope.getStart(), scope.getParent().getStart(), 0.0f, 0.0f);
        compose.ValueClassCalls.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0f, 0.0f);
        compose.ValueClassCalls.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0f, 0.0f);
        compose.ValueClassCalls.linkTo(scope.getEnd(), scope.getParent().getEnd(), 0.0f, 0.0f);
        return kotlin.Unit.INSTANCE;
    }
}
