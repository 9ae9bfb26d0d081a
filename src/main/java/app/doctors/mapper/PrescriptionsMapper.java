package app.doctors.mapper;

import app.requests.Prescription;
import app.requests.PrescriptionLists;

import com.renletix.obnetec.api.model.doctorrequest.PrescriptionsRaw;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the member's prescriptions answer into the permanent and the recent drug lists. A missing
 * "drugs" or "drug" level gives empty lists. The enabled flag is the caller's forced-update flag
 * for this one request; the lists do not depend on it.
 */
public final class PrescriptionsMapper implements Function<PrescriptionsRaw, PrescriptionLists> {
    public final boolean enabled;

    public PrescriptionsMapper(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public PrescriptionLists apply(PrescriptionsRaw raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        ArrayList<Prescription> permanent = new ArrayList<>();
        ArrayList<Prescription> recent = new ArrayList<>();
        PrescriptionsRaw.PrescriptionsListRaw drugs = raw.getPrescriptions();
        if (drugs != null && drugs.getPrescriptionsList() != null) {
            for (PrescriptionsRaw.PrescriptionsListRaw.PrescriptionRaw drug : drugs.getPrescriptionsList()) {
                Prescription prescription = new Prescription(drug.getDrugName(), drug.getLargoCode(), drug.isPermanentDrug(),
                        drug.isPrescriptionRequestAllowed(), drug.getValidPrescriptionAlert());
                if (drug.isPermanentDrug()) {
                    permanent.add(prescription);
                } else {
                    recent.add(prescription);
                }
            }
        }
        return new PrescriptionLists(permanent, recent);
    }
}
