package doctorusecase;

import app.changedoctor.repository.ChangeDoctorRepository;

/**
 * Changes the member's doctor through the change-doctor repository.
 */
public final class ChangeDoctorUseCase {
    public final ChangeDoctorRepository repository;

    public ChangeDoctorUseCase(ChangeDoctorRepository repository) {
        this.repository = repository;
    }
}
