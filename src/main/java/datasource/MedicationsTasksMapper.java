package datasource;

import app.prescription.PrescriptionListEntity;

import com.renletix.obnetec.api.model.medications.ResponseDrugItem;
import com.renletix.obnetec.api.model.medications.ResponseMedicationsTasks;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 turns the member's prescriptions answer into the inventory check list: one unchecked,
 * selectable entry per prescribed drug, keyed by its largo code. An answer without prescription
 * drugs gives an empty list. The under-18 flag is kept as the caller hands it; nothing in the code
 * shows how it changes the list.
 */
public final class MedicationsTasksMapper implements Function {
    public final CheckInventoryRemoteDataSource dataSource;
    public final boolean isUnder18;
    public final int kind;

    public MedicationsTasksMapper(CheckInventoryRemoteDataSource dataSource, boolean isUnder18, int kind) {
        this.dataSource = dataSource;
        this.isUnder18 = isUnder18;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        ResponseMedicationsTasks tasks = (ResponseMedicationsTasks) value;
        List<PrescriptionListEntity> entries = new ArrayList<>();
        if (tasks.getResponsePrescriptionDrugs() != null) {
            for (ResponseDrugItem item : tasks.getResponsePrescriptionDrugs().getDrugs()) {
                entries.add(new PrescriptionListEntity(item.getLargoCode(), item.getName(), null, false, true));
            }
        }
        return entries;
    }
}
