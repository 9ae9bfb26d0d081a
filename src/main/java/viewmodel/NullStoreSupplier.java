/*
 * A zero-argument function that always returns null. It serves as defaultStore's default, so an
 * unprovided local reads as null.
 */
package viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullStoreSupplier extends Lambda implements Function0 {
    public static final NullStoreSupplier INSTANCE = new NullStoreSupplier();

    public NullStoreSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return null;
    }
}
