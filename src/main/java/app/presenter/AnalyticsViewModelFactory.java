/*
 * Provider that builds a new AnalyticsViewModel on every get. It takes an ErrorManager and an
 * ErrorMapper from their own providers at each call.
 */
package app.presenter;

import errordialog.ErrorManager;

import javax.inject.Provider;

import errormapping.ErrorMapper;
public final class AnalyticsViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManager;
    public final Provider<ErrorMapper> errorMapper;

    public AnalyticsViewModelFactory(Provider<ErrorManager> errorManager, Provider<ErrorMapper> errorMapper) {
        this.errorManager = errorManager;
        this.errorMapper = errorMapper;
    }

    @Override
    public final Object get(){
        return new AnalyticsViewModel(this.errorManager.get(), this.errorMapper.get());
    }
}
