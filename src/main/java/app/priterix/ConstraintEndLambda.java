package app.priterix;

import i2.x_2;
import androidx.constraintlayout.compose.ConstrainScope;

/**
 * Stateless shared INSTANCE. It makes ConstraintStartLambda's three links plus scope.d to
 * scope.c.b.
 */
public final class ConstraintEndLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConstraintEndLambda INSTANCE = new ConstraintEndLambda();
    public ConstraintEndLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope scope = (ConstrainScope) obj;
        x_2.a_2.a(scope.d, scope.c.b, 0.0f, 0.0f, 6, null);
        i2.s_2.a_2.a(scope.e, scope.c.c, 0.0f, 0.0f, 6, null);
        i2.s_2.a_2.a(scope.g, scope.c.e, 0.0f, 0.0f, 6, null);
        x_2.a_2.a(scope.f, scope.c.d, 0.0f, 0.0f, 6, null);
        return kotlin.Unit.INSTANCE;
    }
}
