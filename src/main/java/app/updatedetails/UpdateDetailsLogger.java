package app.updatedetails;

import android.util.Log;

import logging.Logger;

/**
 * A callback that only logs. On failure the logged text is getMessage(), which can be null.
 */
public final class UpdateDetailsLogger implements Callback {

    @Override
    public void onSuccess() {
        Logger.tag("UpdateDetailsPresenter")
                .log(Log.DEBUG, "customerInfo was refreshed");
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.tag("UpdateDetailsPresenter")
                .log(Log.ERROR, throwable.getMessage());
    }
}
