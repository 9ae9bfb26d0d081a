package treatmentsearch;

/**
 * The text of one row of the treatment search list: a title, and a subtitle that may be null.
 */
public final class TreatmentSearchItem {
    public final String title;
    public final String subtitle;

    public TreatmentSearchItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
