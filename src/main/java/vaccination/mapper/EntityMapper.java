/*
 * Used as an RxJava Function: apply turns each fetched record into one VaccinationModel, keeping
 * the list's size and order.
 */
package vaccination.mapper;

import android.text.TextUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import vaccination.model.VaccinationModel;
import vaccination2.VaccinationsDetails;

/** Maps the fetched vaccination records to the rows of a group's dose history, in the same order. */
public final class EntityMapper implements Function<List<VaccinationsDetails>, List<VaccinationModel>> {

    public EntityMapper() {
    }

    @Override
    public final List<VaccinationModel> apply(List<VaccinationsDetails> details) {
        List<VaccinationModel> models = new ArrayList<>(details.size());
        for (VaccinationsDetails item : details) {
            // A null or empty custom name falls back to vaccineName, e.g. custom "" and name
            // "Polio" gives "Polio".
            String name = TextUtils.isEmpty(item.vaccineCustomName) ? item.vaccineName : item.vaccineCustomName;
            // Boolean.TRUE.equals treats a null hasRemark as false, so the remark is kept only
            // when hasRemark is true.
            String remark = Boolean.TRUE.equals(item.hasRemark) ? item.remark : null;
            models.add(new VaccinationModel(name, item.vaccinationDate, item.vaccinationPlace, item.ageOnVaccination, remark));
        }
        return models;
    }
}
