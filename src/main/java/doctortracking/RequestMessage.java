package doctortracking;

/**
 * A message the doctor request screen shows: its text, the message spoken or shown with it, and
 * how long it stays.
 */
public final class RequestMessage {
    public final String text;
    public final String message;
    public final int duration;

    public RequestMessage(String text, String message, int duration) {
        this.text = text;
        this.message = message;
        this.duration = duration;
    }
}
