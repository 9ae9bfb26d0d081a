package app.ui.label;

import androidx.lifecycle.t_2;

/**
 * all fields are created in the instance initializer, which runs before the constructor body
 */
public final class LabelState {
    public t_2<String> title;
    public t_2<String> subtitle;
    public t_2<String> description;
    public t_2<String> buttonText;
    public t_2<String> note;
    public t_2<String> footer;
    public t_2<Integer> startIcon;
    public t_2<Integer> iconRes;

    // joins all texts, treating missing ones as empty
    public final String buildSummary() {
        // texts are joined in field order with no separator; e.g. title "A", subtitle null, note
        // "B" gives "AB", and all null gives ""
        return "" + (this.title.getValue() == null ? "" : this.title.getValue()) +
                (this.subtitle.getValue() == null ? "" : this.subtitle.getValue()) +
                (this.description.getValue() == null ? "" : this.description.getValue()) +
                (this.buttonText.getValue() == null ? "" : this.buttonText.getValue()) +
                (this.note.getValue() == null ? "" : this.note.getValue()) +
                (this.footer.getValue() == null ? "" : this.footer.getValue());
    }

    {
        title = new t_2<>();
        subtitle = new t_2<>();
        description = new t_2<>();
        buttonText = new t_2<>();
        note = new t_2<>();
        footer = new t_2<>();
        startIcon = new t_2<>();
        iconRes = new t_2<>();
    }

    public LabelState() {
    }

    /**
     * only iconRes changes; startIcon is left as it was
     */
    public final void setIcon(Integer icon) {
        iconRes.setValue(icon);
    }
}
