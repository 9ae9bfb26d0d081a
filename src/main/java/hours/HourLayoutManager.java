package hours;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lays the hours of a visit day out in rows of four.
 */
public final class HourLayoutManager extends GridLayoutManager {
    public HourLayoutManager(Context context) {
        super(context, 4);
    }
}
