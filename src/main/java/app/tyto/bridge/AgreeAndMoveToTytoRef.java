/*
 * Kotlin function reference bound to a TytoBridgeActivityViewModel. Invoking it logs one of two
 * events depending on serviceActive. It then puts the view model into the loading state, clears
 * its result and launches TytoAgreeAndMoveCoroutine in the view model's scope. The name and
 * signature given to the super constructor describe the referenced method, while invoke does the
 * work inline.
 */
package app.tyto.bridge;

import app.landevex.BiLogger;
import app.tyto.dialog.TytoAgreeAndMoveCoroutine;
import app.tyto.dialog.TytoBridgeActivityViewModel;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import timber.log.Timber;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

public final class AgreeAndMoveToTytoRef extends FunctionReferenceImpl implements Function0 {
    public AgreeAndMoveToTytoRef(Object obj) {
        super(0, obj, TytoBridgeActivityViewModel.class, "onTransitionToTytoDialogAgreeAndMoveToTytoButtonClicked", "onTransitionToTytoDialogAgreeAndMoveToTytoButtonClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        TytoBridgeActivityViewModel tytoBridgeActivityViewModel = (TytoBridgeActivityViewModel) this.receiver;
        Objects.requireNonNull(tytoBridgeActivityViewModel);
        // A null serviceActive makes checkNotNull throw; that is caught and logged, so event
        // logging never stops the steps below.
        try {
            Boolean bool = tytoBridgeActivityViewModel.serviceActive;
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                BiLogger.logEvent("8034:8115:8107:8036:1611");
            } else {
                BiLogger.logEvent("8034:8114:8121:8036:1611");
            }
        } catch (Exception e) {
            Timber.tag("TytoBridgeActivityViewM").log(40, e);
        }
        // Loading is set and the old result cleared before the launch, so both changes are made
        // before the coroutine starts.
        tytoBridgeActivityViewModel.setLoading(true);
        tytoBridgeActivityViewModel.setResult(null);
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the coroutine at once. The job is cancelled along with the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(tytoBridgeActivityViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TytoAgreeAndMoveCoroutine(tytoBridgeActivityViewModel, null));
        return Unit.INSTANCE;
    }
}
