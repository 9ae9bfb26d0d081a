/*
 * Converts a treatment lookup response by delegating to the repository's fields mapper or codes
 * mapper. The mode is set at construction and picks which mapper is used.
 */
package obligations.providers;

import retrofit2.Response;

import io.reactivex.functions.Function;

public final class TreatmentResponseMapper implements Function {
    /**
     * The repository creates this class with mode 0 in getTreatmentFields and with mode 1 in
     * getTreatmentCodes.
     */
    public final int mode;
    public final ObligationsRepository repository;

    public TreatmentResponseMapper(ObligationsRepository obligationsRepository, int mode) {
        this.repository = obligationsRepository;
        this.mode = mode;
    }

    @Override // ye0.h_2
    public final Object apply(Object obj) {
        // mode 0 maps the treatment fields response, any other mode the treatment codes response
        switch (this.mode) {
            case 0:
                ObligationsRepository obligationsRepository = this.repository;
                Response treatmentResponse = (Response) obj;
                return obligationsRepository.treatmentFieldsMapper.apply(treatmentResponse);
            default:
                ObligationsRepository repository = this.repository;
                // Both branches cast to Response; only the mapper differs, so a wrong mode still
                // casts successfully but feeds the response to the wrong mapper.
                Response treatmentResponse2 = (Response) obj;
                return repository.treatmentCodesMapper.apply(treatmentResponse2);
        }
    }
}
