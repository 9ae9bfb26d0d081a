/*
 * Singleton modifier-local provider whose key is o0_2.b_4 and whose value is always true. Chaining
 * goes through ConvertUtils.combine, foldIn applies the operation to this element once, and all
 * returns what ViewUtils.anyMatch gives for this element and the predicate.
 */
package t;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class f0_2 implements androidx.compose.ui.modifier.ModifierLocalProvider<Boolean> {
    public static final f0_2 x = new f0_2();
    public static final androidx.compose.ui.modifier.ProvidableModifierLocal<Boolean> y = o0_2.b_4;
    public static final boolean z;

    static {
        // z is set only here, so getValue always returns a boxed true.
        z = true;
    }

    @Override
    public final Modifier then(Modifier other) {
        return app.parcel.ConvertUtils.combine(this, other);
    }

    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final androidx.compose.ui.modifier.ProvidableModifierLocal<Boolean> getKey() {
        return y;
    }

    @Override
    public final Boolean getValue() {
        return z;
    }

    @Override
    public final boolean all(Function1 predicate) {
        return app.parcel.ViewUtils.anyMatch(this, predicate);
    }
}
