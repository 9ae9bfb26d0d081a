package app.screens;

import eg0.j_2;

import app.settings.SwitchState;
import app.ui.base.BaseViewModel;
import app.errordialog.ErrorDialogAction;

/**
 * kind 0 resets the push switch to idle on failure. Any other kind shows the error and exits the
 * activity.
 */
public final class ErrorHandler implements ye0.e_2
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
                // The error itself is ignored here. Only the switch state is reset.
                RegistrationViewModel registrationViewModel = (RegistrationViewModel)target;
                Throwable it = (Throwable)param1;
                j_2.g(registrationViewModel, "this$0");
                SwitchState.IdleSwitchState idleState = SwitchState.IdleSwitchState.INSTANCE;
                j_2.g(idleState, "<set-?>");
                registrationViewModel.pushState.setValue(idleState);
                return;
            default:
                BaseViewModel baseViewModel = (BaseViewModel)target;
                Throwable throwable = (Throwable)param1;
                j_2.g(baseViewModel, "this$0");
                baseViewModel.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
