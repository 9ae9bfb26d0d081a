package app.zaldaro.model;

import java.util.Date;

/**
 * Whether the service is available now; when it is not, the date it comes back and the message to
 * show.
 */
public final class LanneRexAvailability {
    public final boolean available;
    public final Date date;
    public final String message;

    public LanneRexAvailability(boolean available, Date date, String message) {
        this.available = available;
        this.date = date;
        this.message = message;
    }
}
