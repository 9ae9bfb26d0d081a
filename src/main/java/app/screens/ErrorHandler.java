/*
 * An RxJava Consumer of errors for a RegistrationViewModel, with the branch picked by the kind
 * given at construction. Kind 0 returns the push switch to its idle state, and any other kind
 * passes the error to the view model's error handling with the exit-activity action.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import app.settings.SwitchState;
import app.ui.base.BaseViewModel;
import app.errordialog.ErrorDialogAction;
import io.reactivex.functions.Consumer;

public final class ErrorHandler implements Consumer
{
    public final int kind;
    public final RegistrationViewModel target;

    public ErrorHandler(RegistrationViewModel target,int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(/* Throwable */ Object param1) {
        switch (kind){
            case 0:
                RegistrationViewModel registrationViewModel = target;
                Throwable it = (Throwable)param1;
                Intrinsics.checkNotNullParameter(registrationViewModel, "this$0");
                // The throwable is not used in this branch; its only effect is resetting pushState
                // to the shared idle instance.
                SwitchState.IdleSwitchState idleState = SwitchState.IdleSwitchState.INSTANCE;
                Intrinsics.checkNotNullParameter(idleState, "<set-?>");
                registrationViewModel.pushState.setValue(idleState);
                return;
            default:
                BaseViewModel baseViewModel = target;
                Throwable throwable = (Throwable)param1;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
