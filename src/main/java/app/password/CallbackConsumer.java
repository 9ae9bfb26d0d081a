/*
 * Adapts an RxJava result or error into a Callback, with kind choosing the role. Kind 0 reads the
 * emitted Boolean and calls onSuccess for true or onFailure(null) for false. Any other kind treats
 * the value as a Throwable, logs it at error level and passes it to onFailure.
 */
package app.password;

import android.util.Log;
import app.updatedetails.Callback;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Callback target;

    public CallbackConsumer(Callback errorCallback, int kind) {
        this.kind = kind;
        this.target = errorCallback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Callback errorCallback = this.target;
                if (!((Boolean) obj).booleanValue()) {
                    // A false result reaches onFailure with no Throwable, which
                    // ChangePasswordPresenter2's callback shows as the no-connection dialog.
                    errorCallback.onFailure(null);
                    return;
                } else {
                    errorCallback.onSuccess();
                    return;
                }
            default:
                Callback errorCallback2 = this.target;
                Throwable th = (Throwable) obj;
                Timber.tag("UpdateDetailsModelImpl").log(Log.ERROR, th);
                errorCallback2.onFailure(th);
                return;
        }
    }
}
