/*
 * Acts as a one-time layout listener. It reaches the fragment's scroll view through the
 * EvvaTroAdapterListener it holds.
 */
package app.appointment.ui;

import android.content.res.Resources;
import android.view.View;

/*
    Once laid out, scrolls so that the view's bottom edge is within the screen.
 */
public final class LayoutHeightAdjuster implements View.OnLayoutChangeListener {
    public final EvvaTroAdapterListener holder;

    public LayoutHeightAdjuster(EvvaTroAdapterListener evvaTroAdapterListener) {
        this.holder = evvaTroAdapterListener;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removing itself first makes the adjustment happen only on the first layout change after
        // registration.
        view.removeOnLayoutChangeListener(this);
        // The system display height is compared with the view's on-screen bottom. For example, a
        // top of 1800 px and a height of 400 px give a bottom of 2200 px, and with a 2000 px
        // display the excess is 200 px.
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int bottom = iArr[1] + view.getHeight();
        int heightExcess;
        if (bottom > heightPixels) {
            heightExcess = bottom - heightPixels;
        } else {
            heightExcess = 0;
        }
        // An excess of 0, when the view already fits, leaves the scroll position alone. Otherwise
        // the view scrolls down by exactly the overflow.
        if (heightExcess > 0) {
            this.holder.owner.scrollView.smoothScrollBy(0, heightExcess);
        }
    }
}
