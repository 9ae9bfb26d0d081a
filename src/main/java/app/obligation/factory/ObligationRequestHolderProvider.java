/*
 * Injection provider that builds a new ObligationRequestHolder on every get call, asking its two
 * injected providers for the error manager and mapper at call time.
 */
package app.obligation.factory;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class ObligationRequestHolderProvider implements Provider
{
    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    public ObligationRequestHolderProvider(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * Implements the raw Provider, so callers receive Object and must cast it.
     */
    @Override
    public final Object get() {
        return new ObligationRequestHolder(errorManagerProvider.get(), errorMapperProvider.get());
    }
}
