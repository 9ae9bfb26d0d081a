/*
 * Provides SecurityDialogDataSources by pulling one CountedSource and one KeyedRequest from
 * injected providers.
 */
package security.dialog;

import app.api4.CountedSource;
import app.api4.KeyedRequest;
import javax.inject.Provider;

public final class SecurityDialogDataSourcesFactory implements Provider <SecurityDialogDataSources> {
    public final Provider<CountedSource> securityDialogCountDataSourceProvider;
    public final Provider<KeyedRequest> lastMemberIdDataSourceProvider;

    public SecurityDialogDataSourcesFactory(Provider <CountedSource>
            securityDialogCountDataSourceProvider, Provider <KeyedRequest> lastMemberIdDataSourceProvider) {
        this.securityDialogCountDataSourceProvider = securityDialogCountDataSourceProvider;
        this.lastMemberIdDataSourceProvider = lastMemberIdDataSourceProvider;
    }

/**
 * Builds a new instance on each call and asks both providers again; whether those return shared
 * objects depends on the providers, and a null from either fails the constructor's check.
 */
@Override
    public final SecurityDialogDataSources get() {
        return new SecurityDialogDataSources(
            securityDialogCountDataSourceProvider.get(),
            lastMemberIdDataSourceProvider.get()
        );
    }
}
