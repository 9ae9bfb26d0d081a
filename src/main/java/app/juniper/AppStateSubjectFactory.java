/*
 * Singleton provider whose get builds a separate AppStateSubject on every call.
 */
package app.juniper;

import javax.inject.Provider;

public final class AppStateSubjectFactory implements Provider {
    public static final AppStateSubjectFactory INSTANCE = new AppStateSubjectFactory();

    @Override
    public final Object get() {
        return new AppStateSubject();
    }
}
