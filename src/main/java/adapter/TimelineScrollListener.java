package adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Slides the timeline's bottom view away once the user scrolls down past the first row, so it no
 * longer covers the list. It does not bring the view back: the screen's own state does that.
 */
public class TimelineScrollListener extends RecyclerView.OnScrollListener {
    public final TimelineListener listener;
    public final LinearLayoutManager layoutManager;
    private boolean hiddenByScroll;

    public TimelineScrollListener(TimelineListener listener, LinearLayoutManager layoutManager) {
        this.listener = listener;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !hiddenByScroll && layoutManager.findFirstVisibleItemPosition() > 0) {
            hiddenByScroll = true;
            listener.setBottomViewVisible(false);
        } else if (layoutManager.findFirstVisibleItemPosition() == 0) {
            // Back at the top: the next scroll down may hide the view again.
            hiddenByScroll = false;
        }
    }
}
