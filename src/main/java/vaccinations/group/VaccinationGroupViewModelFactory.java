/*
 * javax.inject Provider for VaccinationGroupViewModel: get reads each dependency provider at call
 * time, so each view model gets whatever those providers return then.
 */
package vaccinations.group;

import app.vaccines.VaccinationsRepository;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import javax.inject.Provider;

/**
 * Makes a new VaccinationGroupViewModel on every get().
 */
public final class VaccinationGroupViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManager;
    public final Provider<ErrorMapper> errorMapper;
    public final Provider<VaccinationsRepository> vaccinationRepository;

    public VaccinationGroupViewModelFactory(Provider<ErrorManager> errorManager, Provider<ErrorMapper> errorMapper, Provider<VaccinationsRepository> vaccinationRepository) {
        this.errorManager = errorManager;
        this.errorMapper = errorMapper;
        this.vaccinationRepository = vaccinationRepository;
    }

    @Override
    public final Object get() {
        // The raw Provider type makes get return Object, so whoever uses it has to cast the result
        // back to VaccinationGroupViewModel.
        return new VaccinationGroupViewModel(this.errorManager.get(), this.errorMapper.get(), this.vaccinationRepository.get());
    }
}
