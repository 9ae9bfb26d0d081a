/*
 * Connects Android's Filter machinery to a client that can run a cursor query and swap cursors.
 * performFiltering asks the client for a cursor on the filter's worker thread and wraps it with
 * its row count. publishResults then runs on the UI thread and hands the new cursor to the client
 * only when it is non-null and differs from the adapter's current one. The client field must be
 * set before any filtering starts.
 */
package app.cursor;

import android.database.Cursor;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

public final class CursorFilter extends Filter {

    /**
     * All three overrides call through this field, so it must be non-null whenever the filter
     * runs.
     */
    public CursorFilterClient client;

    public interface CursorFilterClient {

        CharSequence convertToString(Cursor cursor);

        Cursor runQueryOnBackground(CharSequence constraint);

        void changeCursor(Cursor cursor);
    }

    public CursorFilter(CursorFilterClient client) {
        this.client = client;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        // Casts the value to Cursor before asking the client for its text, so a non-Cursor value
        // throws ClassCastException.
        return client.convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = client.runQueryOnBackground(constraint);

        FilterResults results = new FilterResults();
        // A null cursor becomes zero results with null values, which leaves the adapter's cursor
        // in place.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The client must be a CursorAdapter, or the cast below throws ClassCastException.
        CursorFilterClient filterClient = client;
        // The client is expected to be the adapter holding the current cursor
        Cursor oldCursor = ((CursorAdapter) filterClient).getCursor();

        // Skips the swap when the query returned the cursor already shown, or returned nothing.
        if (results.values != null && results.values != oldCursor) {
            filterClient.changeCursor((Cursor) results.values);
        }
    }
}
