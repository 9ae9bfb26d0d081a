/*
 * Converts a raw provider response into its entity by delegating to the repository's
 * exchange-provider or preferred-edit-providers mapper. The mode is set at construction and picks
 * the mapper.
 */
package obligations.providers;

import com.renletix.obnetec.api.obligations.model.ExchangeProviderRaw;
import com.renletix.obnetec.api.obligations.model.PreferredEditProvidersRaw;

import io.reactivex.functions.Function;

public final class ProviderResponseMapper implements Function {
    /**
     * The repository creates this class with mode 0 in getExchangeProvider and with mode 1 in
     * getPreferredEditProviders.
     */
    public final int mode;
    public final ObligationsRepository repository;

    public ProviderResponseMapper(ObligationsRepository obligationsRepository, int mode) {
        this.repository = obligationsRepository;
        this.mode = mode;
    }

    @Override // ye0.h_2
    public final Object apply(Object obj) {
        // mode 0 maps an exchange provider response, any other mode a preferred edit providers response
        switch (this.mode) {
            case 0:
                ObligationsRepository obligationsRepository = this.repository;
                // The value emitted by the service must be an ExchangeProviderRaw; any other type
                // makes this cast throw, and the Single ends with that error.
                ExchangeProviderRaw exchangeProviderRaw = (ExchangeProviderRaw) obj;
                return obligationsRepository.exchangeProviderMapper.apply(exchangeProviderRaw);
            default:
                ObligationsRepository repository = this.repository;
                PreferredEditProvidersRaw preferredEditProvidersRaw = (PreferredEditProvidersRaw) obj;
                return repository.preferredEditProvidersEntityMapper.apply(preferredEditProvidersRaw);
        }
    }
}
