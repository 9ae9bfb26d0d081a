package items;

/**
 * A selection as a field shows it: its text and the label above it, each with its colour resource.
 */
public final class CheckableItem {
    public final String text;
    public final int textColor;
    public final String label;
    public final int labelColor;

    public CheckableItem(String text, int textColor, String label, int labelColor) {
        this.text = text;
        this.textColor = textColor;
        this.label = label;
        this.labelColor = labelColor;
    }
}
