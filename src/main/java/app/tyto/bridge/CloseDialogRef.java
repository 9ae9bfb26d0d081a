/*
 * Bound reference for the transition dialog's close action. It calls exitModule on its view model
 * without logging any event, unlike the other references here that end in exitModule.
 */
package app.tyto.bridge;

import app.tyto.dialog.TytoBridgeActivityViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class CloseDialogRef extends FunctionReferenceImpl implements Function0 {
    public CloseDialogRef(Object obj) {
        super(0, obj, TytoBridgeActivityViewModel.class, "onTransitionToTytoDialogCloseButtonClicked", "onTransitionToTytoDialogCloseButtonClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        ((TytoBridgeActivityViewModel) this.receiver).exitModule();
        return Unit.INSTANCE;
    }
}
