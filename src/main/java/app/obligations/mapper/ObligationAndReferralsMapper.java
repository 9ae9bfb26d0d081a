/*
 * Turns a list of raw obligation-and-referral records into ObligationData objects, one output item
 * per input record and in the same order. The practitioner, referral, obligation, branch and
 * clinical fields of each record are copied unchanged. Its treatments are parsed from a
 * '#'-separated description and kept only when complete. The typed apply does the work, and the
 * Object overload lets the class act as an untyped RxJava Function by casting its argument and
 * delegating.
 */
package app.obligations.mapper;

import com.renletix.obnetec.api.obligations.model.ObligationAndReferralsRaw;
import com.renletix.obnetec.api.obligations.model.TreatmentRaw;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import obligations.treatment.ObligationData;
import obligations.treatment.Treatment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

public final class ObligationAndReferralsMapper implements Function {
    /**
     * Builds a new list on each call and does not modify the input list.
     */
    public final List<ObligationData> apply(List<ObligationAndReferralsRaw> list) {
        Treatment treatment;
        Intrinsics.checkNotNullParameter(list, "listRaw");
        ArrayList arrayList = new ArrayList();
        for (ObligationAndReferralsRaw obligationAndReferralsRaw : list) {
            // A fresh treatment list is started for each record, so treatments never carry over
            // between records.
            ArrayList arrayList2 = new ArrayList();
            Collection treatments = obligationAndReferralsRaw.getTreatments();
            // A null or empty treatments collection skips parsing and leaves this record's
            // treatment list empty.
            if (!(treatments == null || treatments.isEmpty())) {
                Iterator<TreatmentRaw> iterator = obligationAndReferralsRaw.getTreatments().iterator();
                while (iterator.hasNext()) {
                    TreatmentRaw next = iterator.next();
                    String treatmentDescription = next.getTreatmentDescription();
                    boolean missingField = true;
                    // A missing or blank description yields no treatment, so that entry is dropped
                    // without logging.
                    if (treatmentDescription == null || StringsKt.isBlank(treatmentDescription)) {
                        treatment = null;
                    } else {
                        // Splits on every '#' with no limit. For example, 'A1 # x # Knee scan'
                        // gives three parts: the trimmed first part 'A1' becomes the MOH code, the
                        // trimmed third part 'Knee scan' becomes the text, and the middle part is
                        // ignored.
                        List<String> splitTreatmentDescription = StringsKt.split(next.getTreatmentDescription(), new String[]{"#"}, false, 0);
                        // Any other part count drops the treatment, for example 'A1#Knee' with two
                        // parts or a description containing three '#' characters.
                        if (splitTreatmentDescription.size() == 3) {
                            String mohCode = StringsKt.trim(splitTreatmentDescription.get(0)).toString();
                            String treatmentText = StringsKt.trim(splitTreatmentDescription.get(2)).toString();
                            String treatmentCode = next.getTreatmentCode();
                            // The treatment code, text and MOH code must all be non-blank. The
                            // treatment code comes from the raw item's own code field, not from
                            // the description.
                            if (((treatmentCode == null || StringsKt.isBlank(treatmentCode)) ? false : true) && !StringsKt.isBlank(treatmentText) && !StringsKt.isBlank(mohCode)) {
                                missingField = false;
                            }
                            treatment = !missingField ? new Treatment(next.getTreatmentCode(), treatmentText, mohCode) : null;
                        } else {
                            treatment = null;
                        }
                    }
                    if (treatment != null) {
                        arrayList2.add(treatment);
                    }
                }
            }
            // An empty treatment list is passed on as null rather than as an empty list. Consumers
            // therefore see null both when no treatments arrived and when every treatment was
            // dropped.
            List list2 = arrayList2.size() > 0 ? arrayList2 : null;
            arrayList.add(new ObligationData(obligationAndReferralsRaw.getPractitionerId(), obligationAndReferralsRaw.getPractitionerName(), obligationAndReferralsRaw.getPractitionerPhone(), obligationAndReferralsRaw.getPractitionerAddress(), obligationAndReferralsRaw.getSpecialization(), obligationAndReferralsRaw.getPractitionerLicense(), obligationAndReferralsRaw.getReferralDate(), obligationAndReferralsRaw.getReferralNumber(), obligationAndReferralsRaw.getObligationNumber(), obligationAndReferralsRaw.getObligationBranch(), obligationAndReferralsRaw.getBranchPhone(), obligationAndReferralsRaw.getServiceType(), obligationAndReferralsRaw.getDestination(), obligationAndReferralsRaw.getTreatmentInstruction(), obligationAndReferralsRaw.getTypeReferral(), obligationAndReferralsRaw.getUrgency(), obligationAndReferralsRaw.getMoked(), obligationAndReferralsRaw.getFindings(), obligationAndReferralsRaw.getComplaints(), obligationAndReferralsRaw.getGenericData(), list2));
        }
        return arrayList;
    }

    @Override
    public final Object apply(Object o) {
        // The cast is unchecked, so a non-List argument fails here with a ClassCastException.
        return apply((List) o);
    }
}
