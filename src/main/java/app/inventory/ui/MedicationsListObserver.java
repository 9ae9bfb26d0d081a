/*
 * Rebuilds the fragment's medication list each time the prescriptions LiveData emits. It creates a
 * new PrescriptionListAdapter over the received entities, stores it in the fragment field that
 * onCheckInventoryClicked reads, and attaches it to the RecyclerView.
 */
package app.inventory.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.CallbackDispatcher;
import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;
import app.prescription.PrescriptionListAdapter;

import java.util.List;
import java.util.Objects;

public final class MedicationsListObserver implements Observer {

    public final CheckInventoryFragment fragment;

    public MedicationsListObserver(CheckInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        List entities = (List) t;
        CheckInventoryFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(entities, "entities");
        Objects.requireNonNull(fragment);
        // Passed as the adapter's third argument. For example, 1 entity gives false and 3 entities
        // give true.
        boolean hasSeveral = entities.size() > 1;
        PrescriptionListAdapter adapter = new PrescriptionListAdapter(fragment.getContext(), entities, hasSeveral, R.string.medications_list_adapter, new CallbackDispatcher(fragment, 5));
        // The field is replaced with the new adapter before it is attached, so check states held
        // by the previous adapter are dropped on each emission.
        fragment.medicationsListAdapter = adapter;
        adapter.accentColor = R.color.show_comment_input_click_context_compat;
        RecyclerView recyclerView = fragment.medicationsRecyclerView;
        // The RecyclerView is bound in onViewCreated. Observation uses the view lifecycle owner
        // and is registered after onViewCreated, so the list is normally present here.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicationsRecyclerView");
            throw null;
        }
        PrescriptionListAdapter medicationsListAdapter = fragment.medicationsListAdapter;
        if (medicationsListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicationsListAdapter");
            throw null;
        }
        recyclerView.setAdapter(medicationsListAdapter);
    }
}
