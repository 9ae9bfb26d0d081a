/*
 * On each page selection of the activity's ViewPager2, the listener shows the selected page's
 * title and moves the page indicator. It announces text_view_14 when accessibility is on. One
 * second later it posts a delayed runnable built with this listener.
 */
package ui.whatsnew;

import android.content.Context;
import android.os.Handler;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.whatsnew.WhatsNewActivity;

import updatepersonaldetails.listeners.DelayedActionRunnable;

public final class WhatsNewPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final WhatsNewActivity activity;

    public WhatsNewPageChangeListener(WhatsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        WhatsNewActivity activity = this.activity;
        // position indexes activity.pages directly, so the list must be set before the pager can
        // select pages.
        String title = activity.pages.get(position).title;
        activity.titleView.setText(title);
        this.activity.pageIndicator.setActiveIndicator(position);
        WhatsNewActivity screen = this.activity;
        TextView textView = (TextView) screen.findViewById(R.id.text_view_14);
        if (((AccessibilityManager) screen.getBaseContext().getSystemService(Context.ACCESSIBILITY_SERVICE)).isEnabled()) {
            textView.announceForAccessibility(textView.getText());
        }
        // new Handler() binds to the calling thread's looper, and the delay is 1000 milliseconds.
        new Handler().postDelayed(new DelayedActionRunnable(this, 3), 1000L);
    }
}
