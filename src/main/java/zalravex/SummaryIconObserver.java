/*
 * Applies observed Boolean states to the summary fragment's views. actionId 0 drives the
 * expandable medication list: the arrow icon, the list's visibility and, when expanding, a task
 * posted to the scroll view. Any other actionId shows or hides the back button.
 */
package zalravex;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;

import java.util.Objects;
import app.common.ScreenRunnable;

public final class SummaryIconObserver implements Observer {
    public final int actionId;
    public final RequestFromDoctorSummaryFragment fragment;

    public SummaryIconObserver(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = requestFromDoctorSummaryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Used as the hidden state for the list in case 0.
        int gone = View.GONE;
        switch (this.actionId) {
            case 0: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                // The value must be non-null; unboxing null throws.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // true means expanded, with an up arrow and a visible list; false gives the down
                // arrow and a GONE list.
                Drawable drawable = booleanValue ? requestFromDoctorSummaryFragment.arrowUpIcon : requestFromDoctorSummaryFragment.arrowDownIcon;
                requestFromDoctorSummaryFragment.arrowDirectionImage.setImageDrawable(drawable);
                requestFromDoctorSummaryFragment.medicationsRecyclerView.setVisibility(booleanValue ? View.VISIBLE : gone);
                if (booleanValue) {
                    // post() queues the runnable on the view's thread to run later, not during
                    // this callback.
                    requestFromDoctorSummaryFragment.summaryScrollView.post(new ScreenRunnable(requestFromDoctorSummaryFragment, 24));
                    return;
                }
                return;
            }
            default: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int noType = RequestFromDoctorSummaryFragment.NO_TYPE;
                Objects.requireNonNull(requestFromDoctorSummaryFragment);
                // Unlike case 0, null is tolerated here: it leaves the back button's visibility
                // unchanged.
                if (bool != null && bool.booleanValue()) {
                    requestFromDoctorSummaryFragment.backButton.setVisibility(View.VISIBLE);
                    return;
                } else if (bool != null) {
                    requestFromDoctorSummaryFragment.backButton.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
