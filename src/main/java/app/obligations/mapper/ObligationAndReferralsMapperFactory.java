/*
 * Supplies ObligationAndReferralsMapper objects through the Provider interface, and the shared
 * INSTANCE creates a new mapper on each get call.
 */
package app.obligations.mapper;

import javax.inject.Provider;

public final class ObligationAndReferralsMapperFactory implements Provider {
    public static final ObligationAndReferralsMapperFactory INSTANCE = new ObligationAndReferralsMapperFactory();

    @Override
    public final Object get() {
        return new ObligationAndReferralsMapper();
    }
}
