/*
 * Closes a login trace step by calling finish on it. Every kind does the same, and kind 1 also
 * reads the presenter's static marker first.
 */
package app.callbacks;

import app.login.strong.StrongLoginPresenter;
import app.tracing2.LoginAction;

import io.reactivex.functions.Action;

public final class LoginStepRunnable implements Action {

    /**
     * Selects the switch branch; values other than 0, 1 and 2 take the default branch, which also
     * just finishes the step.
     */
    public final int kind;

    public final LoginAction step;

    public LoginStepRunnable(LoginAction step, int kind) {
        this.kind = kind;
        this.step = step;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.step.finish();
                return;
            case 1: {
                LoginAction currentStep = this.step;
                // Reads the presenter's static marker; the value itself is not used.
                int marker = StrongLoginPresenter.INITIAL_STATE;
                currentStep.finish();
                return;
            }
            case 2:
                this.step.finish();
                return;
            default:
                this.step.finish();
                return;
        }
    }
}
