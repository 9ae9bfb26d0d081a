/*
 * Bound reference for a transition-dialog button. After logging one of two events chosen by
 * serviceActive, it reads Messages from getTytoAlsaZaMessage. It publishes an AlsaZaDialog built
 * from their main title and text as the view model's result, then logs a second event. Any failure
 * in that step is caught as a kotlin Result failure, logged, and passed to handleError with
 * DISMISS_ONLY.
 */
package app.tyto.bridge;


import app.landevex.BiLogger;
import app.errordialog.ErrorDialogAction;
import app.tyto.dialog.TytoBridgeActivityViewModel;
import ui.dialog.DialogAction;

import com.renletix.obnetec.api.bubblespersonal.model.Messages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import timber.log.Timber;

import kotlin.Result;
import kotlin.Unit;

public final class AlsaZaTransitionRef extends FunctionReferenceImpl implements Function0 {
    public AlsaZaTransitionRef(Object obj) {
        super(0, obj, TytoBridgeActivityViewModel.class, "onTransitionToTytoDialogToAlsaZaButtonClicked", "onTransitionToTytoDialogToAlsaZaButtonClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        Object obj;
        TytoBridgeActivityViewModel tytoBridgeActivityViewModel = (TytoBridgeActivityViewModel) this.receiver;
        Objects.requireNonNull(tytoBridgeActivityViewModel);
        try {
            Boolean bool = tytoBridgeActivityViewModel.serviceActive;
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                BiLogger.logEvent("8034:8115:8107:8053:1611");
            } else {
                BiLogger.logEvent("8034:8114:8121:8053:1611");
            }
        } catch (Exception e) {
            Timber.tag("TytoBridgeActivityViewM").log(40, e);
        }
        // The message lookup runs outside the try, so an exception thrown by invoke() itself
        // propagates out of this method rather than reaching handleError.
        Messages messages = tytoBridgeActivityViewModel.getTytoAlsaZaMessage.invoke();
        try {
            Result.Companion companion2 = Result.Companion;
            // A null messages, title or text makes checkNotNull throw. The result is then never
            // set, and the error path below runs.
            Intrinsics.checkNotNull(messages);
            String mainTitle = messages.getMainTitle();
            Intrinsics.checkNotNull(mainTitle);
            String mainText = messages.getMainText();
            Intrinsics.checkNotNull(mainText);
            tytoBridgeActivityViewModel.setResult(new DialogAction.AlsaZaDialog(mainTitle, mainText));
            Boolean bool2 = tytoBridgeActivityViewModel.serviceActive;
            Intrinsics.checkNotNull(bool2);
            if (bool2.booleanValue()) {
                // The second event is logged only after setResult has succeeded. An exception from
                // logEvent here still goes down the error path, even though the result is already
                // set.
                BiLogger.logEvent("8034:8115:8102:2041");
            } else {
                BiLogger.logEvent("8034:8114:8102:2041");
            }
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion3 = Result.Companion;
            obj = kotlin.ResultKt.createFailure(th);
        }
        // Only a Result.Failure carries an exception. Unit means success, and exceptionOrNull
        // stays null.
        Throwable exceptionOrNull = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (exceptionOrNull != null) {
            Timber.tag("TytoBridgeActivityViewM").log(40, exceptionOrNull);
            tytoBridgeActivityViewModel.handleError(exceptionOrNull, ErrorDialogAction.DISMISS_ONLY);
        }
        return Unit.INSTANCE;
    }
}
