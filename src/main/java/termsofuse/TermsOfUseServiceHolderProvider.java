/*
 * An injection provider that wraps the service from its own provider in a new
 * TermsOfUseServiceHolder on each get() call.
 */
package termsofuse;

import javax.inject.Provider;

public final class TermsOfUseServiceHolderProvider implements Provider<TermsOfUseServiceHolder> {

    public final Provider<TermsOfUseService> provider;

    public TermsOfUseServiceHolderProvider(Provider<TermsOfUseService> provider) {
        this.provider = provider;
    }



    @Override
    public TermsOfUseServiceHolder get() {
        return new TermsOfUseServiceHolder(provider.get());
    }
}
