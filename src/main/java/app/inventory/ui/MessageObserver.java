package app.inventory.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Shows the requested medication's name above the other medications when the list was narrowed to
 * them; a null name hides both the name and the "additional medications" header.
 */
public final class MessageObserver implements Observer {

    public final CheckInventoryFragment fragment;

    public MessageObserver(CheckInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        String medicationName = (String) t;
        TextView nameView = fragment.medicationNameView;
        // 0 is View.VISIBLE and 8 is View.GONE.
        int visibility = medicationName == null ? 8 : 0;
        nameView.setText(medicationName);
        nameView.setVisibility(visibility);
        fragment.additionalMedicationsView.setVisibility(visibility);
    }
}
