/*
 * View holder that treats its binding as a ButtonsBinding and, on each bind, passes the item to it
 * as its ButtonsState.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import app.listing.ItemViewHolder;

import buttons.ButtonsState;

import databinding.ButtonsBinding;

public final class BindingViewHolder extends ItemViewHolder {
    public ButtonsBinding buttonsBinding;

    public BindingViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.buttonsBinding = (ButtonsBinding) viewDataBinding;
    }

    @Override
    public final void bind(Object obj) {
        // Items of any other type throw ClassCastException.
        ButtonsState buttonsState = (ButtonsState) obj;
        this.buttonsBinding.setButtonState(buttonsState);
    }
}
