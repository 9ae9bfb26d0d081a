/*
 * Contract for a selectable entry: filter id, title and settable selection flag.
 */
package app.timeline2;

public abstract class BottomSheetItem {
    public abstract int getFilterId();

    public abstract String getTitle();

    public abstract boolean isSelected();

    public abstract void setSelected(boolean selected);
}
