package zg0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class f_2 extends Lambda implements Function1 {

    public final static f_2 x = new f_2();

    public f_2() {
        super(1);
    }

    @Override
    public final Object invoke(Object itemObject) {
        sg0.b_2 item = (sg0.b_2) itemObject;
        Intrinsics.checkNotNullParameter(item, "it");
        boolean isStop;
        // Only r_2 items are tested; every other item yields false.
        if (item instanceof sg0.r_2) {
            // Reads the holder instance so its class is initialised
            e_2 holder = e_2.g;
            // Same test as e_2$c, so both agree for r_2 items.
            isStop = CollectionsKt.contains(e_2.f, androidx.appcompat.widget.n_2.F(item));
        } else {
            isStop = false;
        }
        // Returned boxed as a Boolean.
        return isStop;
    }
}
