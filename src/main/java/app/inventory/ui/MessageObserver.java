package app.inventory.ui;

import android.view.View;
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
        int visibility = medicationName == null ? View.GONE : View.VISIBLE;
        nameView.setText(medicationName);
        nameView.setVisibility(visibility);
        fragment.additionalMedicationsView.setVisibility(visibility);
    }
}
