package app.base.common.screens.bubbles.grid.listener;

/**
 * A scrolling container whose dragging can be switched off while the bubbles grid animates.
 */
public interface ScrollableContainer {
    void setScrollable(boolean scrollable);
}
