/*
 * Callback that only logs: success writes a debug line and failure writes the throwable's message
 * at error level, both under one tag.
 */
package app.updatedetails;

import android.util.Log;

import timber.log.Timber;

public final class UpdateDetailsLogger implements Callback {

    @Override
    public void onSuccess() {
        Timber.tag("UpdateDetailsPresenter")
                .log(Log.DEBUG, "customerInfo was refreshed");
    }

    @Override
    public void onFailure(Throwable throwable) {
        Timber.tag("UpdateDetailsPresenter")
                .log(Log.ERROR, throwable.getMessage());
    }
}
