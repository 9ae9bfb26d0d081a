/*
 * Abstract binding base that holds five text views of a layout, along with one flag and four
 * strings. Subclasses implement the abstract setters for these values.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactInfoBinding extends ViewDataBinding {
    public final TextView dateLabel;
    public final TextView expandLabel;
    /**
     * Plain fields with no change tracking of their own.
     */
    public boolean expanded;
    public String note;
    public String subtitle;
    public String title;
    public String date;
    public final TextView noteLabel;
    public final TextView subtitleLabel;
    public final TextView titleLabel;

    public ContactInfoBinding(Object component, View root, TextView titleLabel2, TextView subtitleLabel2,
            TextView noteLabel2, TextView dateLabel2, TextView expandLabel2) {
        // Passes 0 as the count of observed local fields, so no observable object is watched for
        // changes.
        super(component, root, 0);
        this.titleLabel = titleLabel2;
        this.subtitleLabel = subtitleLabel2;
        this.noteLabel = noteLabel2;
        this.dateLabel = dateLabel2;
        this.expandLabel = expandLabel2;
    }

    public abstract void setSubtitle(String str);

    public abstract void setExpanded(boolean z);

    public abstract void setNote(String str);

    public abstract void setTitle(String str);

    public abstract void setDate(String str);
}
