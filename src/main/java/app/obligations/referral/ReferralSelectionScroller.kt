/*
 * Whenever saveEventLiveData emits, scrolls the referral details screen so the referral selection
 * view is visible, then moves accessibility focus to that view.
 */
package app.obligations.referral

import android.view.accessibility.AccessibilityEvent
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.common2.DensityUtils
import kotlin.math.roundToInt
import scrolling.ScrollUtils

class ReferralSelectionScroller(@JvmField val fragment: ReferralDetailsFragment) :
    Observer<Unit> {

    override fun onChanged(unit: Unit) = fragment.run {
        // The fragment's root view must be a NestedScrollView, or this cast fails.
        val rect1 = view as NestedScrollView
        val rect2 = referralSelectionView

        /* Distance to scroll so the referral selection view comes into sight */
        val delta = ScrollUtils.getScrollOffset(rect1, rect2)

        if (delta != 0) {
            // Stops 8 dp short of the full offset so a small margin remains above the view.
            val dpToPx = DensityUtils.dpToPx(8f).roundToInt()
            rect1.smoothScrollBy(0, delta - dpToPx)

        }

        // Sent even when no scrolling was needed.
        referralSelectionView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
