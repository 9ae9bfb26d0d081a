/*
 * Fetches one drug's prescription from the medications service, passing the member, prescription
 * counter, visit number and largo code through to the API.
 */
package medicationsdata;

import app.api.medications.MedicationsApi;

import com.renletix.obnetec.api.model.medications.ResponseMedication;

import io.reactivex.Single;

/**
 * The medications service calls the medications screens make.
 */
public final class MedicationsRemoteDataSource {
    public final MedicationsApi api;

    public MedicationsRemoteDataSource(MedicationsApi api) {
        this.api = api;
    }

    public final Single<ResponseMedication> getPrescription(int memberIdCode, String memberId, String prescriptionCounter, String clicksVisitNumber, String largoCode) {
        // Only the member id code changes: it is sent as its decimal string, e.g. 7 becomes "7".
        return this.api.getPrescription(String.valueOf(memberIdCode), memberId, prescriptionCounter, clicksVisitNumber, largoCode);
    }
}
