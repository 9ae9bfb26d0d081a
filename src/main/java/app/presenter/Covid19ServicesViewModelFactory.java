/*
 * Provider that creates a new Covid19ServicesViewModel on each get. At that call it resolves
 * ResourceHelper, ErrorManager and ErrorMapper from their providers, so the model receives
 * whatever each provider returns then.
 */
package app.presenter;

import app.common2.ResourceHelper;

import errordialog.ErrorManager;

import javax.inject.Provider;

import errormapping.ErrorMapper;
public final class Covid19ServicesViewModelFactory implements Provider {
    public final Provider<ResourceHelper> resourceProvider;
    public final Provider<ErrorManager> errorManager;
    public final Provider<ErrorMapper> errorMapper;

    public Covid19ServicesViewModelFactory(Provider<ResourceHelper> resourceProvider, Provider<ErrorManager> errorManager, Provider<ErrorMapper> errorMapper) {
        this.resourceProvider = resourceProvider;
        this.errorManager = errorManager;
        this.errorMapper = errorMapper;
    }

    @Override
    public final Object get(){
        return new Covid19ServicesViewModel(this.resourceProvider.get(), this.errorManager.get(), this.errorMapper.get());
    }
}
