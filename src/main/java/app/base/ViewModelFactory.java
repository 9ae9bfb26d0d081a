/*
 * Singleton provider that returns a new ScopedViewModel on every get call.
 */
package app.base;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public final Object get() {
        return new ScopedViewModel();
    }
}
