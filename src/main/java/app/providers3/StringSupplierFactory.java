/*
 * Shared provider whose get() builds a new StringSupplier on each call, so no two calls return the
 * same supplier.
 */
package app.providers3;

import javax.inject.Provider;

public final class StringSupplierFactory implements Provider {
    public static final StringSupplierFactory INSTANCE = new StringSupplierFactory();

    @Override
    public final Object get() {
        return new StringSupplier();
    }
}
