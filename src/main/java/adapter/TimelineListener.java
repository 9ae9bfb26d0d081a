package adapter;

/**
 * The timeline screen as TimelineScrollListener sees it: the view under the list can be slid in
 * and out.
 */
public interface TimelineListener {
    void setBottomViewVisible(boolean isBottomViewVisible);
}
