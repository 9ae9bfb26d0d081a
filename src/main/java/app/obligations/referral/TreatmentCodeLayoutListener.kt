/*
 * Waits for the next layout pass, then smoothly scrolls the fragment's NestedScrollView toward the
 * add-treatment-code button, with an 8dp margin added.
 */
package app.obligations.referral

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import app.common2.DensityUtils
import com.renletix.obnetec.ui.obligations.referraldetails.view.ObligationRequestAddTreatmentCodeButton
import scrolling.ScrollOffsetCalculator
import kotlin.math.roundToInt

class TreatmentCodeLayoutListener(
    private val fragment: ReferralDetailsFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The listener removes itself first, so it runs for one layout pass only and the scroll it
     * starts cannot trigger it again.
     */
    override fun onGlobalLayout() {
        fragment
            .requireView()
            .viewTreeObserver
            ?.removeOnGlobalLayoutListener(this)

        // The fragment's root view must be a NestedScrollView, or this cast throws.
        val scrollView :NestedScrollView = fragment.view as NestedScrollView
        val triggerButton: ObligationRequestAddTreatmentCodeButton = fragment.addTreatmentCodeButton

        val scrollOffset: Int = ScrollOffsetCalculator.offset(scrollView, triggerButton)

        // An offset of zero starts no scroll at all.
        if (scrollOffset != 0) {
            // Adds the margin in pixels to the offset. For example, at density 2 the 8dp margin
            // becomes 16px, and an offset of 300 gives a target of 316.
            val scrollY: Int = DensityUtils.dpToPx(topMarginDp).roundToInt() + scrollOffset

            (fragment.view as NestedScrollView).smoothScrollTo(
                0,
                scrollY
            )
        }

    }

    companion object {
        // Margin above the button, in dp
        private const val topMarginDp = 8f
    }
}
