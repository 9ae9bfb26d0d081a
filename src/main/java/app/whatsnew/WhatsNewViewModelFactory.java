/*
 * Creates a WhatsNewViewModel from three injected providers, reading each provider only when get
 * is called.
 */
package app.whatsnew;

import app.bubbles3.BubblesDataHolder;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class WhatsNewViewModelFactory implements Provider<WhatsNewViewModel> {

    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<BubblesDataHolder> bubblesDataProviderProvider;

    public WhatsNewViewModelFactory(
        Provider<ErrorManager> errorManagerProvider,
        Provider<ErrorMapper> errorMapperProvider,
        Provider<BubblesDataHolder> bubblesDataProviderProvider
    ) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.bubblesDataProviderProvider = bubblesDataProviderProvider;
    }

    @Override
    public final WhatsNewViewModel get() {
        // Each call returns a new model, with dependencies fetched in constructor order; a
        // provider that throws stops the model from being built.
        return new WhatsNewViewModel(
            errorManagerProvider.get(),
            errorMapperProvider.get(),
            bubblesDataProviderProvider.get()
        );
    }
}
