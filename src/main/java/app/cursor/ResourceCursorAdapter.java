/*
 * Builds CursorAdapter rows by inflating a layout resource instead of building views in code.
 * Every constructor stores the same resource id as both the row layout and the drop-down layout,
 * and gets the LayoutInflater from the given context. Subclasses still bind cursor data to the
 * inflated views. Row inflation cannot be overridden, but the drop-down view can.
 */
package app.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class ResourceCursorAdapter extends CursorAdapter {
    /**
     * Read on every newView call, so changing it affects only rows inflated afterwards.
     */
    public int layout;
    /**
     * Starts equal to layout; assign it separately to give drop-down rows their own resource.
     */
    public int dropDownLayout;
    public LayoutInflater inflater;

    @Deprecated
    public ResourceCursorAdapter(Context context, int layout, Cursor c) {
        super(context, c);
        this.layout = dropDownLayout = layout;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Deprecated
    public ResourceCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
        // autoRequery is passed straight to CursorAdapter, which decides how the cursor is
        // refreshed.
        super(context, c, autoRequery);
        this.layout = dropDownLayout = layout;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ResourceCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, c, flags);
        this.layout = dropDownLayout = layout;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false so the parent only supplies layout params and the adapter's list
        // attaches the view itself.
        return inflater.inflate(layout, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayout, parent, false);
    }
}
