/*
 * View holder that binds MenuItem2 items through a data binding whose root view it holds. The
 * binding must be a SingleValueBinding and each item a MenuItem2, or the casts throw
 * ClassCastException.
 */
package datos.binding;

import androidx.databinding.ViewDataBinding;

import databinding.SingleValueBinding;
import app.listing.ItemViewHolder;
import app.datos.menu.MenuItem2;

public final class StateBindingObserver extends ItemViewHolder {
    public SingleValueBinding binding;

    public StateBindingObserver(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = (SingleValueBinding) viewDataBinding;
    }

    @Override
    public final void bind(Object obj) {
        MenuItem2 menuItem = (MenuItem2) obj;
        this.binding.setItem(menuItem);
    }
}
