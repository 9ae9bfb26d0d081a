package scrolling

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView

/** Measures how far a scroll view must move for one of its descendants to be fully in sight. */
object ScrollUtils {

    /**
     * The distance to scroll by: positive to scroll down, negative to scroll up, and 0 when the
     * view is already fully visible.
     */
    @JvmStatic
    fun getScrollOffset(scrollView: NestedScrollView, view: View): Int {
        val rect = Rect()
        view.getDrawingRect(rect)
        scrollView.offsetDescendantRectToMyCoords(view, rect)
        val visibleTop = scrollView.scrollY
        val visibleBottom = visibleTop + scrollView.height - scrollView.paddingBottom
        return when {
            rect.bottom > visibleBottom -> minOf(rect.bottom - visibleBottom, rect.top - visibleTop)
            rect.top < visibleTop -> rect.top - visibleTop
            else -> 0
        }
    }
}
