package obligations.providers;

import pj0.a0_2;

import ye0.h_2;

/**
 * Used with mode 0 by getTreatmentFields and mode 1 by getTreatmentCodes. Both branches cast to
 * the same type, so swapped modes raise no cast error and use the other mapper.
 */
public final class TreatmentResponseMapper implements h_2 {
    public final int mode;
    public final ObligationsRepository repository;

    public TreatmentResponseMapper(ObligationsRepository obligationsRepository, int i) {
        this.repository = obligationsRepository;
        this.mode = i;
    }

    @Override // ye0.h_2
    public final Object apply(Object obj) {
        // mode 0 maps the treatment fields response, any other mode the treatment codes response
        switch (this.mode) {
            case 0:
                ObligationsRepository obligationsRepository = this.repository;
                a0_2 treatmentResponse = (a0_2) obj;
                return obligationsRepository.treatmentFieldsMapper.apply(treatmentResponse);
            default:
                ObligationsRepository obligationsRepository2 = this.repository;
                a0_2 treatmentResponse2 = (a0_2) obj;
                return obligationsRepository2.treatmentCodesMapper.apply(treatmentResponse2);
        }
    }
}
