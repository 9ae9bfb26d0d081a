package app.bubbles.grid;

import android.view.MotionEvent;
import android.view.View;

import bubbles3.BubbleEvent;

import com.renletix.obnetec.ui.bubblespersonal.bubblesscreen.view.BubblesGridCustomView;

/**
 * A tap on the grid where no bubble is reports EVENT_CLICK_OUT_OF_BUBBLES, which ends editing.
 * The touch is not consumed, so the grid still scrolls and its bubbles still get their taps.
 */
public final class BubblesTouchListener implements View.OnTouchListener {
    public final BubblesGridCustomView grid;

    public BubblesTouchListener(BubblesGridCustomView grid) {
        this.grid = grid;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && grid.findChildViewUnder(event.getX(), event.getY()) == null) {
            grid.showDetails(BubbleEvent.EVENT_CLICK_OUT_OF_BUBBLES, null);
        }
        return false;
    }
}
