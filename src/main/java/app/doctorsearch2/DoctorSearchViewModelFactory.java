package app.doctorsearch2;

import androidx.annotation.NonNull;

import javax.inject.Provider;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import app.doctorsearch.DoctorSearchResultMapper;

/**
 * A factory provider of {@link DoctorSearchViewModel} instances
 *
 */
public final class DoctorSearchViewModelFactory implements Provider<DoctorSearchViewModel> {

    /**
     * The error manager provider
     */
    public final Provider<ErrorManager> errorManagerProvider;

    /**
     * A provider of {@link ErrorMapper} function instances
     */
    public final Provider<ErrorMapper> errorMapperProvider;

    /**
     * A provider of {@link DoctorSearchResultMapper} mapper instances
     */
    public final Provider<DoctorSearchResultMapper> doctorMapperProvider;

    /**
     * Constructor
     *
     * @param errorManagerProvider Error manager provider
     * @param errorMapperProvider Provider of entity mapper
     * @param doctorMapperProvider Doctor search result mapper provider
     *
     */
    public DoctorSearchViewModelFactory(
            @NonNull final Provider<ErrorManager> errorManagerProvider,
            @NonNull final Provider<ErrorMapper> errorMapperProvider,
            @NonNull final Provider<DoctorSearchResultMapper> doctorMapperProvider) {

        // Only the providers are stored here; no dependency is resolved until get() is called.
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.doctorMapperProvider = doctorMapperProvider;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public final DoctorSearchViewModel get() {
        // Each call builds a new view model and asks each provider again, in the order error
        // manager, error mapper, doctor mapper.
        DoctorSearchViewModel viewModel = new DoctorSearchViewModel(
                this.errorManagerProvider.get(),
                this.errorMapperProvider.get(),
                this.doctorMapperProvider.get());
        return viewModel;
    }
}
