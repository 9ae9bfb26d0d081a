package scrolling

import android.view.View
import androidx.core.widget.NestedScrollView

/** Finds the scroll position at which a descendant of a scroll view is fully in sight. */
object ScrollOffsetCalculator {

    /** The position to scroll to, or 0 when the view is already fully visible. */
    @JvmStatic
    fun offset(scrollView: NestedScrollView, view: View): Int {
        val delta = ScrollUtils.getScrollOffset(scrollView, view)
        return if (delta == 0) 0 else scrollView.scrollY + delta
    }
}
