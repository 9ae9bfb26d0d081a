/*
 * Binds a LinkItem into a data-bound button row of a list and wires the button's click listener.
 * Only the row at adapter position 0 gets a top compound drawable.
 */
package search;

import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.renletix.obnetec.R;

import databinding.ButtonBaseBinding;

import app.listing.ItemViewHolder;

import app.toolbar3.LinkItem;

public final class ActionButtonViewHolder extends ItemViewHolder {
    public static final int ITEM_TYPE = 0;
    public final ButtonBaseBinding binding;

    public ActionButtonViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        // The cast requires the binding passed in to be a ButtonBaseBinding; any other binding
        // throws ClassCastException here.
        this.binding = (ButtonBaseBinding) viewDataBinding;
    }

    @Override
    public final void bind(Object obj) {
        LinkItem linkItem = (LinkItem) obj;
        this.binding.setModel(linkItem);
        Button button = (Button) this.binding.getRoot().findViewById(R.id.bt_baseBtn);
        button.setOnClickListener(new com.google.android.material.textfield.c_2(this, 19));
        // Only the button at the first position shows the top icon
        if (getAdapterPosition() == 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_redo, 0, 0);
        } else {
            // The drawable is cleared explicitly because a recycled holder keeps whatever drawable
            // it was given while it sat at position 0.
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
