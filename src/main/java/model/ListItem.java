package model;

/**
 * One drug on the "drugs not renewed" screen: whether the member keeps it (yes) or not (no), and
 * the note explaining a "no". The adapter and the note watcher change the fields in place.
 */
public final class ListItem {
    public final String title;
    public final String largoCode;
    public boolean yesSelected;
    public boolean noSelected;
    public String note;
    public boolean valid;

    public ListItem(String title, String largoCode, boolean yesSelected, boolean noSelected, String note) {
        this.title = title;
        this.largoCode = largoCode;
        this.yesSelected = yesSelected;
        this.noSelected = noSelected;
        this.note = note;
    }
}
