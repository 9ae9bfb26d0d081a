package app.mydocuments;

import android.content.Context;

import androidx.recyclerview.widget.u_2;

/**
 * Layout manager whose l() always yields -1. Everything else is inherited from u_2.
 */
public final class NoPositionLayoutManager extends u_2 {
    @Override
    public final int l() {
        return -1;
    }

    public NoPositionLayoutManager(Context context) {
        super(context);
    }
}
