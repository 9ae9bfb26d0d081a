/*
 * Finishes one login trace step when run. The login chain wraps each request in SingleDoFinally
 * with one of these, so the step is closed once its request succeeds, fails or is disposed. The
 * kind value only picks a switch branch. Every branch ends by calling finish on the same step; the
 * kinds differ only in whether the presenter's static marker is read first.
 */
package app.callbacks;

import app.login.strong.StrongLoginPresenter;
import app.tracing2.LoginAction;

import io.reactivex.functions.Action;

public final class LoginActionRunnable implements Action {

    /**
     * Branch selector set at construction. The callers in this package pass 1, 2 and 3, and any
     * value outside 0 to 7 falls to the default branch.
     */
    public final int kind;

    public final LoginAction step;

    public LoginActionRunnable(LoginAction step, int kind) {
        this.kind = kind;
        this.step = step;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.step.finish();
                return;
            case 1:
                this.step.finish();
                return;
            case 2:
                this.step.finish();
                return;
            case 3:
                this.step.finish();
                return;
            case 4: {
                LoginAction currentStep = this.step;
                // Reads the presenter's static marker; the value itself is not used.
                int marker = StrongLoginPresenter.INITIAL_STATE;
                currentStep.finish();
                return;
            }
            case 5: {
                LoginAction currentStep = this.step;
                int marker = StrongLoginPresenter.INITIAL_STATE;
                currentStep.finish();
                return;
            }
            case 6: {
                LoginAction currentStep = this.step;
                int marker = StrongLoginPresenter.INITIAL_STATE;
                currentStep.finish();
                return;
            }
            case 7: {
                LoginAction currentStep = this.step;
                int marker = StrongLoginPresenter.INITIAL_STATE;
                currentStep.finish();
                return;
            }
            default: {
                LoginAction currentStep = this.step;
                int marker = StrongLoginPresenter.INITIAL_STATE;
                currentStep.finish();
                return;
            }
        }
    }
}
