/*
 * Converts a response for the obligations or treatment places request by delegating to one
 * repository mapper, chosen by a mode fixed at construction.
 */
package obligations.providers;

import java.util.List;

import retrofit2.Response;

import io.reactivex.functions.Function;

public final class ObligationsResponseMapper implements Function {
    /**
     * The repository creates this class with mode 0 in getObligations and with mode 1 in
     * getTreatmentPlaces.
     */
    public final int mode;
    public final ObligationsRepository repository;

    public ObligationsResponseMapper(ObligationsRepository obligationsRepository, int mode) {
        this.repository = obligationsRepository;
        this.mode = mode;
    }

    @Override // ye0.h_2
    public final Object apply(Object obj) {
        // mode 0 maps the obligations list, any other mode the treatment places response
        switch (this.mode) {
            case 0:
                ObligationsRepository obligationsRepository = this.repository;
                // If the upstream value is not a List, this cast throws ClassCastException and the
                // Single ends with that error.
                List list = (List) obj;
                return obligationsRepository.referralsAndObligationsMapper.apply(list);
            default:
                ObligationsRepository repository = this.repository;
                Response treatmentResponse = (Response) obj;
                return repository.treatmentPlacesMapper.apply(treatmentResponse);
        }
    }
}
