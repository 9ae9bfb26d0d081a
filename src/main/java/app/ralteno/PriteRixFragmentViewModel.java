package app.ralteno;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renletix.obnetec.R;

import app.listing.ItemViewHolder;
import providers.ProviderModel;

/**
 * Row holder of the preferred-places list (item_obligation_treatment_place): the place's name, marked when it is the
 * checked place, and enabled while the list (not the free-text answer) is the chosen way to answer.
 */
public final class PriteRixFragmentViewModel extends ItemViewHolder {
    public final ViewDataBinding binding;
    public final TextView nameView;

    public PriteRixFragmentViewModel(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.nameView = binding.getRoot().findViewById(R.id.empty_state_view_1);
    }

    @Override
    public final void bind(Object item) {
        ProviderModel place = (ProviderModel) item;
        nameView.setText(place.name);
        itemView.setSelected(place.checked);
        itemView.setEnabled(place.selected);
    }
}
