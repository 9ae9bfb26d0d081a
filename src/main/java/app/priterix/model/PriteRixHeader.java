package app.priterix.model;

/**
 * The digital card screen's toolbar: its title and an optional subtitle.
 */
public final class PriteRixHeader {
    public final String title;
    public final String subtitle;

    public PriteRixHeader(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
