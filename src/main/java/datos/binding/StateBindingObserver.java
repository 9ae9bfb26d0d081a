package datos.binding;

import androidx.databinding.ViewDataBinding;

import databinding.SingleValueBinding;
import app.listing.ItemViewHolder;
import menu.MenuItem;

public final class StateBindingObserver extends ItemViewHolder {
    public SingleValueBinding binding;

    public StateBindingObserver(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        // Throws ClassCastException unless the binding is a SingleValueBinding; bind() likewise
        // accepts only a MenuItem.
        this.binding = (SingleValueBinding) viewDataBinding;
    }

    @Override
    public final void bind(Object obj) {
        MenuItem menuItem = (MenuItem) obj;
        this.binding.setItem(menuItem);
    }
}
