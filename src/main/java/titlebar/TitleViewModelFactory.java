/*
 * javax.inject Provider that builds a new TitleViewModel on each get(). It pulls the three
 * dependencies from their own providers at that moment, so whether instances share dependencies
 * depends on how those providers are scoped.
 */
package titlebar;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.common2.ResourceHelper;
import javax.inject.Provider;

public final class TitleViewModelFactory implements Provider {
    public final Provider<ResourceHelper> resourceProvider;
    public final Provider<ErrorManager> errorManager;
    public final Provider<ErrorMapper> errorMapper;

    public TitleViewModelFactory(Provider<ResourceHelper> resourceProvider, Provider<ErrorManager> errorManager, Provider<ErrorMapper> errorMapper) {
        this.resourceProvider = resourceProvider;
        this.errorManager = errorManager;
        this.errorMapper = errorMapper;
    }

    @Override
    public final Object get() {
        return new TitleViewModel(this.resourceProvider.get(), this.errorManager.get(), this.errorMapper.get());
    }
}
