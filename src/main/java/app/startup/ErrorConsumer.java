package app.startup;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenterImpl;

import app.errordialog.ErrorDialogAction;
import io.reactivex.functions.Consumer;

/**
 * Error steps of the screens' loads, chosen by kind. Kind 13: the refund form could not load the
 * topic it was opened for, so it cannot go on and the error closes the screen.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public ErrorConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        switch (this.kind) {
            case 13:
                ((CreateEditRefundRequestPresenterImpl) this.target).handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            default:
                return;
        }
    }
}
