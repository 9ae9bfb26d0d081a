package servertime;

import java.util.Date;

/**
 * Servertime holder
 */
public interface ServerTimeHolder {

    /**
     * Set server time
     * @param serverTime new server time value
     */
    void setServerTime(Date serverTime);

    /**
     * Get server time
     * @return server time or null if not initialized
     */
    Date getServerTime();

    /** The server time when it is known, else the device time. */
    default Date now() {
        Date serverTime = getServerTime();
        return serverTime != null ? serverTime : new Date();
    }

}
