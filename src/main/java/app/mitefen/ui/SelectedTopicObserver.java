/*
 * Mirrors each toolbar action into the advice view model's toolbar state. It builds a new
 * ToolbarEntity that keeps the previous title and underline color and swaps in the action, stores
 * it in viewState, then publishes it on screenState.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import app.refund2.FamilyMemberViewModel;
import refund.ToolbarAction;
import app.addfiles.model.ToolbarEntity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedTopicObserver implements Observer<ToolbarAction> {

    public final MiteFenFragment fragment;

    public SelectedTopicObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ToolbarAction toolbarAction) {
        ToolbarAction action = toolbarAction;
        MiteFenFragment miteFenFragment = this.fragment;
        MiteFenFragment.Companion companion = MiteFenFragment.Companion;
        FamilyMemberViewModel adviceViewModel = miteFenFragment.getAdviceViewModel();
        // A null action is rejected by this Kotlin null check.
        Intrinsics.checkNotNullExpressionValue(action, "it");
        Objects.requireNonNull(adviceViewModel);
        // Keep title and left-side flag, replace only the action.
        ToolbarEntity oldState = adviceViewModel.viewState;
        ToolbarEntity toolbarState = new ToolbarEntity(oldState.title, action, oldState.underlineColor);
        // viewState is updated before publishing, so the next action builds on this state and not
        // on an older one.
        adviceViewModel.viewState = toolbarState;
        adviceViewModel.screenState.setValue(toolbarState);
    }
}
