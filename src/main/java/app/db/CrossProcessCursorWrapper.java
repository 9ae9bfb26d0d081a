/*
 * Lets an ordinary cursor serve as a CrossProcessCursor. The constructor digs through nested
 * CursorWrapper layers to reach the AbstractWindowedCursor underneath. The window methods then
 * talk to that inner cursor directly, while every other cursor call still goes through the wrapper
 * chain that was passed in.
 */
package app.db;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

public final class CrossProcessCursorWrapper extends CursorWrapper implements CrossProcessCursor {
    public AbstractWindowedCursor windowedCursor;

    public CrossProcessCursorWrapper(Cursor cursor) {
        super(cursor);

        // unwrap at most 10 wrapper layers to reach the windowed cursor
        int i = 0;
        while (i < 10 && (cursor instanceof CursorWrapper)) {
            cursor = ((CursorWrapper) cursor).getWrappedCursor();
            i++;
        }
        // For example, A wrapping B wrapping windowed cursor C stops at C after two steps. A chain
        // that ends in a non-windowed cursor, or is still a wrapper after ten steps, is rejected
        // below.
        if (cursor instanceof AbstractWindowedCursor) {
            this.windowedCursor = (AbstractWindowedCursor) cursor;
            return;
        }
        throw new IllegalArgumentException("Unknown type: " + cursor.getClass().getName());
    }

    @Override
    public final void fillWindow(int i, CursorWindow cursorWindow) {
        this.windowedCursor.fillWindow(i, cursorWindow);
    }

    @Override
    public final CursorWindow getWindow() {
        return this.windowedCursor.getWindow();
    }

    @Override
    public final Cursor getWrappedCursor() {
        return this.windowedCursor;
    }

    @Override
    public final boolean onMove(int i, int i2) {
        return this.windowedCursor.onMove(i, i2);
    }
}
