/*
 * Maps each medication to a list item with its name, code and text, turning the indication type
 * into two flags; input order is kept and an empty list maps to an empty list.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.requests.MedicationWithIndication;

import model.ListItem;

import io.reactivex.functions.Function;

public final class EntryMapper implements Function<List<MedicationWithIndication>, List<ListItem>> {
    @Override
    public final List<ListItem> apply(List<MedicationWithIndication> medications) {
        ArrayList<ListItem> result = new ArrayList<>();
        for (MedicationWithIndication medication : medications) {
            int indicationType = medication.getIndicationType();
            boolean isTypeTwo = false;
            boolean isTypeOne = true;
            // Type 1 gives (true, false), type 2 gives (false, true), any other value gives
            // (false, false).
            if (indicationType != 1) {
                if (indicationType != 2) {
                    isTypeOne = false;
                } else {
                    isTypeTwo = true;
                    isTypeOne = false;
                }
            }
            result.add(new ListItem(medication.getDrugName(), medication.getLargoCode(), isTypeOne, isTypeTwo, medication.getIndicationText()));
        }
        return result;
    }
}
