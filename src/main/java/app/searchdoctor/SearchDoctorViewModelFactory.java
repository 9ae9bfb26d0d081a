/*
 * Builds a new SearchDoctorViewModel on every get(), fetching the error manager and error mapper
 * from their providers at call time; the view model's constructor then rejects a null from either
 * one.
 */
package app.searchdoctor;

import errordialog.ErrorManager;

import javax.inject.Provider;

import errormapping.ErrorMapper;
public final class SearchDoctorViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public SearchDoctorViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public Object get() {
        return new SearchDoctorViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
