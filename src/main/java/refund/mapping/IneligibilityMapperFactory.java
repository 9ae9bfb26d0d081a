/*
 * Supplies a new IneligibilityMapper on every get() call through the shared INSTANCE.
 */
package refund.mapping;

import javax.inject.Provider;

public final class IneligibilityMapperFactory implements Provider {
    public static final IneligibilityMapperFactory INSTANCE = new IneligibilityMapperFactory();

    @Override
    public final Object get() {
        return new IneligibilityMapper();
    }
}
