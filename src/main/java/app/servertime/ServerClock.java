package app.servertime;

import servertime.ServerTimeHolder;

import java.util.Calendar;
import java.util.Date;

public final class ServerClock {

    public final ServerTimeHolder serverTimeHolder;

    public ServerClock(ServerTimeHolder serverTimeHolder) {
        this.serverTimeHolder = serverTimeHolder;
    }

    /**
     * Returns the server time when it is known, otherwise the device's current time.
     */
    public final Date getServerTime() {
        // The holder is read on every call, so once it learns the server time the next call
        // returns it.
        Date serverTime = serverTimeHolder.getServerTime();

        if (serverTime == null) {
            serverTime = Calendar.getInstance().getTime();
        }

        return serverTime;
    }

}
