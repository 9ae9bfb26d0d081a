/*
 * A stateless provider with one shared instance; every get() returns a new ProviderRegistry.
 */
package providers;

import javax.inject.Provider;

public final class ProviderFactory implements Provider<ProviderRegistry> {

    public static final ProviderFactory INSTANCE = new ProviderFactory();

    @Override
    public ProviderRegistry get() {
        return new ProviderRegistry();
    }
}
