package t;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class f0_2 implements j1.h_2 {
    /**
     * A single shared instance whose key and value are constants.
     */
    public static final f0_2 x = new f0_2();
    public static final j1.j_2<Boolean> y = o0_2.b_4;
    public static final boolean z;

    static {
        z = true;
    }

    @Override
    public final Modifier N(Modifier other) {
        return app.parcel.ConvertUtils.combine(this, other);
    }

    @Override
    public final Object f0(Object initial, Function2 operation) {
        // The operation receives the initial value and this one element, once.
        return operation.invoke(initial, this);
    }

    @Override
    public final j1.j_2<Boolean> getKey() {
        return y;
    }

    @Override
    public final Object getValue() {
        // Always true, set once in the static block.
        return z;
    }

    @Override
    public final boolean s0(Function1 predicate) {
        return be0.t_2.a(this, predicate);
    }
}
