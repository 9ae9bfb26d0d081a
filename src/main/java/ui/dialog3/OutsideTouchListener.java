/*
 * Touch listener for a dialog's window view that lets touches inside the content area pass through
 * and hands the rest to the dialog. The content area is the android.R.id.content view's bounds
 * shifted by the left and top of the Rect given at construction. Outside touches are copied,
 * reshaped, and passed to Dialog.onTouchEvent.
 */
package ui.dialog3;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        // Read once here from the dialog's context and reused for every touch.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        // Example: content left 10 with rect.left 20 gives left2 30, and a width of 100 puts the
        // right edge at 130.
        int left2 = findViewById.getLeft() + this.left;
        int width = findViewById.getWidth() + left2;
        int top2 = findViewById.getTop() + this.top;
        if (new RectF((float) left2, (float) top2, (float) width, (float) (findViewById.getHeight() + top2)).contains(motionEvent.getX(), motionEvent.getY())) {
            // Returning false leaves inside touches to the normal view handling.
            return false;
        }
        // A copy is changed, so the event still being delivered is left as it was.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Only a lift becomes ACTION_OUTSIDE; other actions keep their type unless the next
            // branch runs.
            obtain.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28 every outside touch becomes ACTION_DOWN, overriding the ACTION_OUTSIDE
            // set above.
            obtain.setAction(MotionEvent.ACTION_DOWN);
            int slop = this.touchSlop;
            // Places the point at minus slop minus 1 on both axes, just beyond the window edge by
            // more than the window touch slop; for example, a slop of 16 gives (-17, -17).
            obtain.setLocation((float) ((-slop) - 1), (float) ((-slop) - 1));
        }
        // Reports the click on the view so accessibility click handling still sees outside
        // touches.
        view.performClick();
        // The dialog's result decides whether this listener consumes the event.
        return this.dialog.onTouchEvent(obtain);
    }
}
