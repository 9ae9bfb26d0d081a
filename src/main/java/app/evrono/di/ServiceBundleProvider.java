/*
 * Builds a new ServiceBundle on each get call by querying the three injected providers. Whether
 * repeated calls share instances depends on those providers, not on this class.
 */
package app.evrono.di;

import app.api.belnodor.BelnoDorApi;
import app.belnodor.CostBelnoDorValidator;
import app.belnodor.OrderBelnoDorResponseValidator;

import javax.inject.Provider;

public final class ServiceBundleProvider implements Provider {
    public final Provider<BelnoDorApi> primaryProvider;
    public final Provider<CostBelnoDorValidator> secondaryProvider;
    public final Provider<OrderBelnoDorResponseValidator> tertiaryProvider;

    public ServiceBundleProvider(Provider<BelnoDorApi> primaryProvider, Provider<CostBelnoDorValidator> secondaryProvider, Provider<OrderBelnoDorResponseValidator> tertiaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the API client provider is queried first, then
        // the cost validator, then the order validator.
        return new ServiceBundle(this.primaryProvider.get(), this.secondaryProvider.get(), this.tertiaryProvider.get());
    }
}
