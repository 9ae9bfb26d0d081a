package app.tyto.viewmodel;

import app.common2.ResourceHelper;
import app.errormapper.ErrorMapper;
import bubbles2.BubblesTimeMessage;
import errordialog.ErrorManager;
import qf0.a_2;

/**
 * Builds a new TytoActivityViewModel on every get call. Each of the four dependencies is fetched
 * again each time, and nothing is cached here.
 */
public final class TytoActivityViewModelFactory implements a_2 {
    public final a_2<ErrorManager> errorManager;
    public final a_2<ErrorMapper> errorMapper;
    public final a_2<BubblesTimeMessage> tytoAlsaZaMessage;
    public final a_2<ResourceHelper> resourceProvider;

    @Override
    public final Object get() {
        ErrorManager errorManager = this.errorManager.get();
        ErrorMapper errorMapper = this.errorMapper.get();
        BubblesTimeMessage tytoAlsaZaMessage = this.tytoAlsaZaMessage.get();
        ResourceHelper resourceHelper = this.resourceProvider.get();
        // The argument order must match the TytoActivityViewModel constructor: error manager,
        // error mapper, message use case, resource helper.
        return new TytoActivityViewModel(errorManager, errorMapper, tytoAlsaZaMessage, resourceHelper);
    }

    public TytoActivityViewModelFactory(a_2<ErrorManager> errorManager, a_2<ErrorMapper> errorMapper, a_2<BubblesTimeMessage> tytoAlsaZaMessage, a_2<ResourceHelper> resourceProvider) {
        this.errorManager = errorManager;
        this.errorMapper = errorMapper;
        this.tytoAlsaZaMessage = tytoAlsaZaMessage;
        this.resourceProvider = resourceProvider;
    }
}
