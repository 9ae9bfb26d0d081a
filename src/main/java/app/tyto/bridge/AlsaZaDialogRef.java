/*
 * Bound reference for the onAlsaZaDialogButtonClicked action. It logs one of two events chosen by
 * serviceActive, then calls exitModule on the view model.
 */
package app.tyto.bridge;

import app.landevex.BiLogger;
import app.tyto.dialog.TytoBridgeActivityViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import timber.log.Timber;

import kotlin.Unit;

public final class AlsaZaDialogRef extends FunctionReferenceImpl implements Function0 {
    public AlsaZaDialogRef(Object obj) {
        super(0, obj, TytoBridgeActivityViewModel.class, "onAlsaZaDialogButtonClicked", "onAlsaZaDialogButtonClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        TytoBridgeActivityViewModel tytoBridgeActivityViewModel = (TytoBridgeActivityViewModel) this.receiver;
        Objects.requireNonNull(tytoBridgeActivityViewModel);
        // Logging failures, including a null serviceActive, are caught and logged, so exitModule
        // still runs afterwards.
        try {
            Boolean bool = tytoBridgeActivityViewModel.serviceActive;
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                BiLogger.logEvent("8034:8115:8102:5443:1611");
            } else {
                BiLogger.logEvent("8034:8114:8102:5443:1611");
            }
        } catch (Exception e) {
            Timber.tag("TytoBridgeActivityViewM").log(40, e);
        }
        tytoBridgeActivityViewModel.exitModule();
        return Unit.INSTANCE;
    }
}
