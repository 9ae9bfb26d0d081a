/*
 * A Provider whose get returns a new ObligationDetailsMapper on every call; INSTANCE is one shared
 * factory.
 */
package app.requests2;

import javax.inject.Provider;

public final class ObligationDetailsMapperFactory implements Provider {
    public static final ObligationDetailsMapperFactory INSTANCE = new ObligationDetailsMapperFactory();

    @Override
    public final Object get() {
        return new ObligationDetailsMapper();
    }
}
