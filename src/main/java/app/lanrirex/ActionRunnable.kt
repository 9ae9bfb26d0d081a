package app.lanrirex

import android.view.View
import android.view.ViewGroup
import com.obnetec.customviews.ui.textinput.view.TextInputView

/**
 * Type 0 makes the scroll view reachable by accessibility again. Any other type passes the tag of
 * the focused field's TextInputView to smoothScrollToPosition.
 */
class ActionRunnable(val fragment: AppointmentFilesFragment, val type: Int) : Runnable
{
    override fun run()
    {
        when(type)
        {
            0 -> fragment.scrollView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            else ->
            {
                val currentFocus = fragment.activity
                // Stops quietly if there is no activity, no focused view, or its parent is not a
                // ViewGroup.
                val parent = currentFocus?.currentFocus?.parent as? ViewGroup ?: return
                if (parent.parent != null && parent.parent is TextInputView)
                {
                    // The tag must be an Int, or the cast throws.
                    fragment.lanriRexView.recycler.smoothScrollToPosition(((parent.parent as TextInputView).tag as Int))
                }
            }
        }
    }
}
