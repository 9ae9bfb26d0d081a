/*
 * Provider whose every get call returns a new JuniperSessionStoreImpl; only the factory itself is
 * shared, through instance.
 */
package app.juniper;

import javax.inject.Provider;

public final class JuniperSessionStoreFactory implements Provider {

    public final static JuniperSessionStoreFactory instance = new JuniperSessionStoreFactory();

    @Override
    public final Object get() {
        return new JuniperSessionStoreImpl();
    }
}
