/*
 * One observer class serves two WhatsNewActivity streams, chosen by kind. Kind 0 stores the
 * emitted page list on the activity, sets a new pager adapter over it and adds one indicator dot
 * per page. Any other kind advances the pager one page while hiding it from accessibility
 * services.
 */
package ui.whatsnew;

import android.view.View;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.whatsnew.WhatsNewActivity;

import java.util.List;

public final class WhatsNewPageObserver implements Observer {
    public final int kind;
    public final WhatsNewActivity activity;

    public WhatsNewPageObserver(WhatsNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    WhatsNewActivity activity = this.activity;
                    // pages is assigned before the adapter, so the page change listener can index
                    // it when a page is selected.
                    List list = activity.pages = (List) o;
                    activity.pager.setAdapter(new WhatsNewActivity.WhatsNewPagerAdapter(activity, list));
                    int size = activity.pages.size();
                    activity.pageIndicator.addDots(size);
                    return;
                }
            default:
                {
                    WhatsNewActivity activity = this.activity;
                    // On the last page, for example index 2 of 3, this asks for 3, and ViewPager2
                    // clamps it to the last page.
                    int nextItem = activity.pager.getCurrentItem() + 1;
                    // Hide the pager and its pages from accessibility services while it moves
                    activity.pager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    activity.pager.setCurrentItem(nextItem);
                    return;
                }
        }
    }
}
