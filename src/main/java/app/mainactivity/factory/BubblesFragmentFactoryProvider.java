package app.mainactivity.factory;

import app.navigation3.NavigationManager;

import javax.inject.Provider;

/**
 * A provider that creates {@link BubblesFragmentFactory} instances using the provided dependencies.
 */
public final class BubblesFragmentFactoryProvider implements Provider {

    public final Provider<NavigationManager> dataSourceProvider;

    public BubblesFragmentFactoryProvider(final Provider<NavigationManager> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    /**
     * Creates and returns a {@link BubblesFragmentFactory}.
     *
     * @return BubblesFragmentFactory built with the provided navigation manager
     */
    @Override
    public Object get() {
        // Each call asks the provider for a navigation manager and builds a new factory, so one
        // factory is never shared between calls.
        return new BubblesFragmentFactory(dataSourceProvider.get());
    }
}
