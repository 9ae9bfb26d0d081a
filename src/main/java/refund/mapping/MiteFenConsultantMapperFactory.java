/*
 * Supplies a new MiteFenConsultantMapper on every get() call through the shared INSTANCE.
 */
package refund.mapping;

import javax.inject.Provider;

public final class MiteFenConsultantMapperFactory implements Provider {
    public static final MiteFenConsultantMapperFactory INSTANCE = new MiteFenConsultantMapperFactory();

    @Override
    public final Object get() {
        return new MiteFenConsultantMapper();
    }
}
