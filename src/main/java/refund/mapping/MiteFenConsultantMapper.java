/*
 * Turns a list of raw consultant records into MiteFenConsultant objects in two passes. The first
 * pass keeps only records with a non-empty practitioner name. The second pass replaces each null
 * field in the kept records with a fixed fallback string and builds the result. Input order is
 * kept, and dropped records leave no trace and raise no error.
 */
package refund.mapping;

import com.renletix.obnetec.api.model.refundrequest.MiteFenConsultantRaw;

import app.eligibility2.MiteFenConsultant;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

import io.reactivex.functions.Function;

/**
 * Mapper to convert Medical Advice consultants raw model to medical advice consultant models
 */
public final class MiteFenConsultantMapper implements Function {

    @Override
    public final Object apply(Object o) {
        List<MiteFenConsultantRaw> input = (List<MiteFenConsultantRaw>) o;
        Intrinsics.checkNotNullParameter(input, "input");

        // if the list is empty there is no need to check for valid data.
        if (input.isEmpty()) {
            // Empty input returns EmptyList.INSTANCE instead of a new list.
            return EmptyList.INSTANCE;
        }
        // consultants without names are dropped, nulls will be replaced with defaults
        Collection<MiteFenConsultantRaw> relevantConsultants = new ArrayList<>();
        for (MiteFenConsultantRaw element : input) {
            String practitionerName = element.getPractitionerName();
            boolean isNameMissing = true;
            if (practitionerName != null && practitionerName.length() != 0) {
                isNameMissing = false;
            }
            // isNameMissing ^ true is the same as !isNameMissing; for names "A", "" and null, only
            // the first record is kept.
            if (isNameMissing ^ true) relevantConsultants.add(element);
        }

        Collection<MiteFenConsultant> consultants = new ArrayList<>();
        for (Object item : (List) relevantConsultants) {
            MiteFenConsultantRaw consultantRaw = (MiteFenConsultantRaw) item;
            String name = consultantRaw.getPractitionerName();
            if (name == null) {
                name = "";
            }
            String cptCode = consultantRaw.getCptCode();
            if (cptCode == null) {
                cptCode = "88888";
            }
            String servicetype = consultantRaw.getCptServiceNumber();
            if (servicetype == null) {
                servicetype = "88";
            }
            String caracteristic = consultantRaw.getCptServiceCharacteristic();
            if (caracteristic == null) {
                caracteristic = "88";
            }
            String providertype = consultantRaw.getSupplierType();
            if (providertype == null) {
                providertype = "88";
            }
            // The fallback applies only to the last constructor argument. The first argument takes
            // getPractitionerId() unchanged, so a null ID gives null first and the fallback string
            // last.
            String providerLicense = consultantRaw.getPractitionerId();
            if (providerLicense == null) {
                providerLicense = "888888888";
            }
            // cptDescription is passed through with no fallback and may be null.
            consultants.add(new MiteFenConsultant(consultantRaw.getPractitionerId(), name, cptCode, servicetype, caracteristic, consultantRaw.getCptDescription(), providertype, providerLicense));
        }
        // Unlike the empty-input path, this returns a new ArrayList, which is empty when every
        // record lacked a name.
        return (List) consultants;
    }

    static {
        new ConstructorMarker(null);
    }

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker marker) {
        }
    }

}
