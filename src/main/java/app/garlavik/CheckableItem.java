/*
 * Mutable holder for one row of a checkable list: a shown label, a code, a subtitle, and enabled
 * and selected flags, all set by the constructor.
 */
package app.garlavik;

public final class CheckableItem {
    public String code;
    public boolean enabled;
    public String label;
    public boolean selected;
    public String subtitle;

    public CheckableItem(String label, String code, String subtitle, boolean enabled, boolean selected) {
        this.label = label;
        this.code = code;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
    }
}
