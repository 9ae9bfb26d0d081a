/*
 * One observer class serves two WhatsNewActivity streams, chosen by kind. Kind 0 ignores its value
 * and finishes the activity with result true. Any other kind moves the pager back one page, hiding
 * it from accessibility services during the move.
 */
package ui.whatsnew;

import android.view.View;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.whatsnew.WhatsNewActivity;

public final class WhatsNewVisibilityObserver implements Observer {
    public final int kind;
    public final WhatsNewActivity activity;

    public WhatsNewVisibilityObserver(WhatsNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    this.activity.finishWithResult(true);
                    return;
                }
            default:
                {
                    WhatsNewActivity activity = this.activity;
                    // On the first page this gives 0 - 1 = -1, which ViewPager2 clamps to 0.
                    int previousItem = activity.pager.getCurrentItem() - 1;
                    // Hide the pager and its pages from accessibility services while it moves
                    activity.pager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    activity.pager.setCurrentItem(previousItem);
                    return;
                }
        }
    }
}
