/*
 * Stores the last server time passed in and returns it unchanged. It is null until the first set,
 * so the interface's now() falls back to device time until then, and every set is logged.
 */
package servertime;

import android.util.Log;
import java.util.Date;

import timber.log.Timber;
/**
 * Default implementation of the server time holder
 */
public final class ServerTimeHolderImpl implements ServerTimeHolder {

    /**
     * server's current date & time
     */
    public Date serverTime;

    @Override
    public final void setServerTime(final Date serverTime) {
        this.serverTime = serverTime;
        Timber.tag("ServerTimeHolderImpl").log(Log.INFO, "Server time set successfully. Server time = " + serverTime);
    }

    @Override
    public final Date getServerTime() {
        return this.serverTime;
    }
}
