/*
 * Provider whose every get call creates a new SessionTimeoutHolder, so one holder is shared only
 * if the injector caches it.
 */
package app.juniper;

import javax.inject.Provider;

public final class SessionTimeoutHolderFactory implements Provider {

    public final static SessionTimeoutHolderFactory instance = new SessionTimeoutHolderFactory();

    @Override
    public final Object get() {
        return new SessionTimeoutHolder();
    }
}
