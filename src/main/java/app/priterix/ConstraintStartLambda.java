package app.priterix;

import i2.x_2;
import androidx.constraintlayout.compose.ConstrainScope;

/**
 * Stateless, so one shared INSTANCE serves all calls. It applies ConstraintEndLambda's links
 * except the one on scope.d.
 */
public final class ConstraintStartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConstraintStartLambda INSTANCE = new ConstraintStartLambda();
    public ConstraintStartLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope scope = (ConstrainScope) obj;
        i2.s_2.a_2.a(scope.e, scope.c.c, 0.0f, 0.0f, 6, null);
        i2.s_2.a_2.a(scope.g, scope.c.e, 0.0f, 0.0f, 6, null);
        x_2.a_2.a(scope.f, scope.c.d, 0.0f, 0.0f, 6, null);
        return kotlin.Unit.INSTANCE;
    }
}
