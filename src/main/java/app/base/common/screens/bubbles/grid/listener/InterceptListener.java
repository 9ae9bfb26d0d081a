package app.base.common.screens.bubbles.grid.listener;

import android.view.MotionEvent;

/**
 * Told of each new touch gesture that a layout sees before its children handle it.
 */
public interface InterceptListener {
    void onIntercept(MotionEvent ev);
}
