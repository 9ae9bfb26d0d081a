/*
 * Builds the view model on demand from four injected providers. Each get call asks every provider
 * for its dependency and constructs a new view model, so callers receive a fresh instance per
 * call. Whether the dependencies themselves are shared depends on the providers.
 */
package app.tyto.viewmodel;

import app.common2.ResourceHelper;
import errormapping.ErrorMapper;
import bubbles2.BubblesTimeMessage;
import errordialog.ErrorManager;
import javax.inject.Provider;

/**
 * Raw Provider type, so get returns Object and callers must cast the result to
 * TytoActivityViewModel.
 */
public final class TytoActivityViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManager;
    public final Provider<ErrorMapper> errorMapper;
    public final Provider<BubblesTimeMessage> tytoAlsaZaMessage;
    public final Provider<ResourceHelper> resourceProvider;

    @Override
    public final Object get() {
        ErrorManager errorManager = this.errorManager.get();
        ErrorMapper errorMapper = this.errorMapper.get();
        BubblesTimeMessage tytoAlsaZaMessage = this.tytoAlsaZaMessage.get();
        ResourceHelper resourceHelper = this.resourceProvider.get();
        return new TytoActivityViewModel(errorManager, errorMapper, tytoAlsaZaMessage, resourceHelper);
    }

    public TytoActivityViewModelFactory(Provider<ErrorManager> errorManager, Provider<ErrorMapper> errorMapper, Provider<BubblesTimeMessage> tytoAlsaZaMessage, Provider<ResourceHelper> resourceProvider) {
        this.errorManager = errorManager;
        this.errorMapper = errorMapper;
        this.tytoAlsaZaMessage = tytoAlsaZaMessage;
        this.resourceProvider = resourceProvider;
    }
}
