package zg0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class e_2$c extends Lambda implements Function1 {

    /**
     * Shared stateless instance.
     */
    public final static e_2$c x = new e_2$c();

    public e_2$c() {
        super(1);
    }

    @Override
    public final Object invoke(Object itemObject) {
        // The cast runs before the null check, so a wrong type throws ClassCastException and null
        // fails the check.
        sg0.b_2 item = (sg0.b_2) itemObject;
        Intrinsics.checkNotNullParameter(item, "it");
        // Reads the holder instance so its class is initialised
        e_2 holder = e_2.g;
        return CollectionsKt.contains(e_2.f, androidx.appcompat.widget.n_2.F(item));
    }
}
