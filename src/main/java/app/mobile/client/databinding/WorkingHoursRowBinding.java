/*
 * Wraps one inflated working-hours row. inflate builds the row from its layout and hands it to
 * bind, which looks up the three text views by id once. After that the fields give direct access
 * to the views, with no further lookups.
 */
package app.mobile.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renletix.obnetec.R;

/**
 * View binding of row_working_hours: one row of a working hours table, with the day, the hours and a note.
 */
public final class WorkingHoursRowBinding implements ViewBinding {
    private final TableRow rootView;
    public final TextView dayView;
    public final TextView hoursView;
    public final TextView noteView;

    private WorkingHoursRowBinding(TableRow rootView, TextView dayView, TextView hoursView, TextView noteView) {
        this.rootView = rootView;
        this.dayView = dayView;
        this.hoursView = hoursView;
        this.noteView = noteView;
    }

    @Override
    public TableRow getRoot() {
        return rootView;
    }

    public static WorkingHoursRowBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the row gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static WorkingHoursRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off and adding the view afterwards returns the row itself rather
        // than the parent, which bind needs for its TableRow cast.
        View root = inflater.inflate(R.layout.row_working_hours, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WorkingHoursRowBinding bind(View rootView) {
        // The cast throws ClassCastException if the layout's root is not a TableRow; a missing id
        // yields a null field, and nothing here checks for it.
        return new WorkingHoursRowBinding((TableRow) rootView, rootView.findViewById(R.id.working_hours_day),
                rootView.findViewById(R.id.working_hours_hours), rootView.findViewById(R.id.working_hours_note));
    }
}
