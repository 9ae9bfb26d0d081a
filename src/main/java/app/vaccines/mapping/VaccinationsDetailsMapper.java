/*
 * Maps raw vaccination records to VaccinationsDetails. A first pass rejects any record lacking a
 * vaccination date or age before anything is built; the second pass parses the date, turns the
 * integer flags into booleans and attaches document details only for linked documents. Other
 * fields pass through unchanged and may be null.
 */
package app.vaccines.mapping;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.vaccines.model.DocumentDetailsRaw;
import com.renletix.obnetec.api.vaccines.model.VaccinationsDetailsRaw;

import app.common2.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import vaccination2.DocumentDetails;
import vaccination2.VaccinationsDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import io.reactivex.functions.Function;

public final class VaccinationsDetailsMapper implements Function {
    @Override
    public final Object apply(Object o) {
        List<VaccinationsDetailsRaw> raw = (List<VaccinationsDetailsRaw>) o;
        Intrinsics.checkNotNullParameter(raw, "raw");
        for (VaccinationsDetailsRaw vaccinationsDetailsRaw : raw) {
            // A fresh list per record, so the message names only the gaps of the first failing
            // record.
            List arrayList = new ArrayList();
            if (vaccinationsDetailsRaw.getVaccinationDate() == null) {
                arrayList.add("vaccinationDate");
            }
            if (vaccinationsDetailsRaw.getAgeOnVaccination() == null) {
                arrayList.add("ageOnVaccination");
            }
            if (arrayList.size() > 0) {
                // Limit -1 means no truncation: with both values missing, the message is
                // "vaccinationDate, ageOnVaccination".
                throw new EssentialParamMissingException(CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null), vaccinationsDetailsRaw);
            }
        }
        List arrayList2 = new ArrayList();
        for (VaccinationsDetailsRaw vaccinationsDetail : raw) {
            String vaccinationDate = vaccinationsDetail.getVaccinationDate();
            Intrinsics.checkNotNull(vaccinationDate);
            Date iSODate = FormatUtils.parseIsoDate(vaccinationDate);
            // Each flag is true only for exactly 1; for isLinkDocument, 1 gives true while 0, 2 or
            // null give false.
            boolean isLinkDocument = true;
            boolean isRemark = vaccinationsDetail.isRemark() != null && vaccinationsDetail.isRemark().intValue() == 1;
            if (vaccinationsDetail.isLinkDocument() == null || vaccinationsDetail.isLinkDocument().intValue() != 1) {
                isLinkDocument = false;
            }
            boolean isReminder = vaccinationsDetail.isReminder() != null && vaccinationsDetail.isReminder().intValue() == 1;
            DocumentDetailsRaw documentDetails = vaccinationsDetail.getDocumentDetails();
            // Raw document details are dropped unless the link flag is 1, and a flag of 1 with no
            // details gives null.
            DocumentDetails documentDetails2 = (!isLinkDocument || documentDetails == null) ? null : new DocumentDetails(documentDetails.getDocumentName(), documentDetails.getDocumentSystemName(), documentDetails.getDocumentExtension());
            Integer recordId = vaccinationsDetail.getRecordId();
            String virtualKey = vaccinationsDetail.getVirtualKey();
            Intrinsics.checkNotNullExpressionValue(iSODate, "date");
            String vaccineName = vaccinationsDetail.getVaccineName();
            String vaccineCustomName = vaccinationsDetail.getVaccineCustomName();
            Float ageOnVaccination = vaccinationsDetail.getAgeOnVaccination();
            // Cannot fail here, since the first pass rejected records without an age.
            Intrinsics.checkNotNull(ageOnVaccination);
            // The remark text is passed along even when isRemark is false.
            arrayList2.add(new VaccinationsDetails(recordId, virtualKey, iSODate, vaccineName, vaccineCustomName, ageOnVaccination.floatValue(), vaccinationsDetail.getVaccinationPlace(), vaccinationsDetail.getVaccineCode(), vaccinationsDetail.getVaccineSerialCode(), vaccinationsDetail.getOperatorName(), vaccinationsDetail.getSource(), vaccinationsDetail.getModuleId(), vaccinationsDetail.getNotes(), Boolean.valueOf(isRemark), vaccinationsDetail.getRemark(), Boolean.valueOf(isLinkDocument), documentDetails2, Boolean.valueOf(isReminder)));
        }
        return arrayList2;
    }
}
