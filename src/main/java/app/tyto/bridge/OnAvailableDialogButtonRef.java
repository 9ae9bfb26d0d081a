/*
 * Bound reference for the onAvailableFor18AndAboveDialogButtonClicked action. It logs one fixed
 * event, then calls exitModule on the view model.
 */
package app.tyto.bridge;

import app.landevex.BiLogger;
import app.tyto.dialog.TytoBridgeActivityViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Objects;

import kotlin.Unit;

public final class OnAvailableDialogButtonRef extends FunctionReferenceImpl implements Function0 {
    public OnAvailableDialogButtonRef(Object obj) {
        super(0, obj, TytoBridgeActivityViewModel.class, "onAvailableFor18AndAboveDialogButtonClicked", "onAvailableFor18AndAboveDialogButtonClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        TytoBridgeActivityViewModel tytoBridgeActivityViewModel = (TytoBridgeActivityViewModel) this.receiver;
        Objects.requireNonNull(tytoBridgeActivityViewModel);
        // Unlike the other handlers, this event does not depend on serviceActive and is not
        // wrapped in try, so an exception from logEvent stops exitModule from running.
        BiLogger.logEvent("8034:8120:8103:5443:1611");
        tytoBridgeActivityViewModel.exitModule();
        return Unit.INSTANCE;
    }
}
