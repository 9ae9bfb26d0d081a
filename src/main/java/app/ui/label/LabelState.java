/*
 * Groups eight LiveData holders for a label: six texts, a start icon and an icon resource. The
 * instance initializer creates them all before any constructor body runs. buildSummary reads the
 * six texts in fixed order, and setIcon writes only iconRes, leaving startIcon untouched.
 */
package app.ui.label;

import androidx.lifecycle.MutableLiveData;

public final class LabelState {
    public MutableLiveData<String> title;
    public MutableLiveData<String> subtitle;
    public MutableLiveData<String> description;
    public MutableLiveData<String> buttonText;
    public MutableLiveData<String> note;
    public MutableLiveData<String> footer;
    public MutableLiveData<Integer> startIcon;
    public MutableLiveData<Integer> iconRes;

    // joins all texts, treating missing ones as empty
    public final String buildSummary() {
        // Concatenates the texts with no separator, in the order title, subtitle, description,
        // buttonText, note, footer. For example, title "A", subtitle null, description "B" and the
        // rest null give "AB".
        return "" + (this.title.getValue() == null ? "" : this.title.getValue()) +
                (this.subtitle.getValue() == null ? "" : this.subtitle.getValue()) +
                (this.description.getValue() == null ? "" : this.description.getValue()) +
                (this.buttonText.getValue() == null ? "" : this.buttonText.getValue()) +
                (this.note.getValue() == null ? "" : this.note.getValue()) +
                (this.footer.getValue() == null ? "" : this.footer.getValue());
    }

    {
        // Running in the initializer keeps every holder non-null whichever constructor is used.
        title = new MutableLiveData<>();
        subtitle = new MutableLiveData<>();
        description = new MutableLiveData<>();
        buttonText = new MutableLiveData<>();
        note = new MutableLiveData<>();
        footer = new MutableLiveData<>();
        startIcon = new MutableLiveData<>();
        iconRes = new MutableLiveData<>();
    }

    public LabelState() {
    }

    /**
     * Calls setValue, so it must run on the main thread; null is stored as is.
     */
    public final void setIcon(Integer icon) {
        iconRes.setValue(icon);
    }
}
