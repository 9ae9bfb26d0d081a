/*
 * Pushes each new button list state into the fragment's button list view, passing the fragment as
 * the second argument to bindViewModel.
 */
package app.mitefen.ui;

import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;

import app.buttons.ButtonListState;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonListObserver implements Observer<ButtonListState> {

    public final MiteFenFragment fragment;

    public ButtonListObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ButtonListState buttonListState) {
        ButtonListState it = buttonListState;
        MiteFenFragment miteFenFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ButtonListMvvm buttonListMvvm = miteFenFragment.buttonList;
        if (buttonListMvvm != null) {
            buttonListMvvm.bindViewModel(it, miteFenFragment);
        } else {
            // An unset buttonList field is reported as an uninitialized property access; the throw
            // null after it is never reached, because that call throws.
            Intrinsics.throwUninitializedPropertyAccessException("buttonList");
            throw null;
        }
    }
}
