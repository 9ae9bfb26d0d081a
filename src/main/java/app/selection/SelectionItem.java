package app.selection;

/** One row of a single-selection list: its name and the line under it (e.g. a time slot's hours). */
public final class SelectionItem {
    public final String title;
    public final String subtitle;

    public SelectionItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
