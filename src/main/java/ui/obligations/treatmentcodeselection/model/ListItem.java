package ui.obligations.treatmentcodeselection.model;

/**
 * One search result of the treatment search: the found code, field or place (item), with the
 * title and optional subtitle its row shows.
 */
public final class ListItem {
    public final Object item;
    public final String title;
    public final String subtitle;

    public ListItem(Object item, String title, String subtitle) {
        this.item = item;
        this.title = title;
        this.subtitle = subtitle;
    }
}
