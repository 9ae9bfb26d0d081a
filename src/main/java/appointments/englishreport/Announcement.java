package appointments.englishreport;

/**
 * A text for accessibility services to read out on the English report screens.
 */
public final class Announcement {
    public final String message;

    public Announcement(String message) {
        this.message = message;
    }
}
