/*
 * RxJava consumer that turns an emission into a Callback call. Mode 0 reports success and ignores
 * the value; any other mode casts the value to Throwable, logs it and reports failure.
 */
package app.updatedetails;

import android.util.Log;

import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class UpdateResultConsumer implements Consumer {

    public final int mode;
    public final Callback callback;

    public UpdateResultConsumer(Callback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        switch (mode) {
            case (0):
                callback.onSuccess();
                break;
            default:
                Throwable t = (Throwable) value;
                Timber.tag("UpdateDetailsModelImpl").log(Log.ERROR, t);
                callback.onFailure(t);
                break;
        }
    }
}
