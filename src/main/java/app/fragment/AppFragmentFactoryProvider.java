/*
 * Shared INSTANCE whose get() returns a new AppFragmentFactory on every call.
 */
package app.fragment;

import javax.inject.Provider;

public final class AppFragmentFactoryProvider implements Provider {
    public static final AppFragmentFactoryProvider INSTANCE = new AppFragmentFactoryProvider();

    @Override
    public final Object get() {
        return new AppFragmentFactory();
    }
}
