/*
 * Gives each timeline row the standard divider's offsets, except the last row, which gets an empty
 * rect so no gap is left after the list.
 */
package adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The timeline list's divider: a DividerItemDecoration that leaves no gap after the last row.
 */
public class TimelineItemDecoration extends DividerItemDecoration {

    public TimelineItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION means the view has no adapter position yet or is being removed, so it keeps
        // the divider's usual offsets. With 5 items, only position 4 matches 5 - 1 and gets an
        // empty rect.
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.setEmpty();
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
