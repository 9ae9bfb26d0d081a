/*
 * Rx Action that, when run, updates one LiveData holder of a CardViewModel, chosen by a kind fixed
 * at construction.
 */
package app.security;

import io.reactivex.functions.Action;

public final class ResetAction implements Action {
    public final int kind;
    public final CardViewModel owner;

    // Kind 0 resets visitNoCardLive to false; any other kind clears clearEvent.
    @Override
    public final void run() {
        int i = kind;
        CardViewModel viewModel = owner;
        switch (i) {
            case 0:
                // LiveData.setValue must be called on the main thread, so this Action has to run
                // there.
                viewModel.visitNoCardLive.setValue(Boolean.FALSE);
                return;

            default:
                viewModel.clearEvent.setValue(null);
                return;
        }
    }

    public ResetAction(CardViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }
}
