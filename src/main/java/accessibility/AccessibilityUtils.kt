package accessibility

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * What screens tell a screen reader: headings, spoken text, announcements, where focus goes and
 * the label read for an action. A null view is skipped.
 */
class AccessibilityUtils {
    companion object {
        /** True while an accessibility service such as a screen reader is on. */
        @JvmStatic
        fun isAccessibilityEnabled(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            return manager != null && manager.isEnabled
        }

        @JvmStatic
        fun markAsHeading(view: View?) {
            if (view != null) ViewCompat.setAccessibilityHeading(view, true)
        }

        @JvmStatic
        fun setAccessibilityHeading(view: View?) = markAsHeading(view)

        @JvmStatic
        fun setHeading(view: View?) = markAsHeading(view)

        @JvmStatic
        fun setAsHeading(view: View?) = markAsHeading(view)

        @JvmStatic
        fun configureTitle(view: View?) = markAsHeading(view)

        @JvmStatic
        fun applyTo(view: View?) = markAsHeading(view)

        @JvmStatic
        fun apply(view: View?) = markAsHeading(view)

        @JvmStatic
        fun announce(view: View?, text: CharSequence?) {
            if (view != null && !text.isNullOrEmpty()) view.announceForAccessibility(text)
        }

        @JvmStatic
        fun announceForAccessibility(view: View?, text: CharSequence?) = announce(view, text)

        /** Moves the screen reader's focus to the view. */
        @JvmStatic
        fun requestFocus(view: View?) {
            view?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }

        @JvmStatic
        fun setAccessibilityFocus(view: View?) = requestFocus(view)

        @JvmStatic
        fun requestAccessibilityFocus(view: View?) = requestFocus(view)

        @JvmStatic
        fun focusForAccessibility(view: View?) = requestFocus(view)

        @JvmStatic
        fun focusTitle(view: View?) = requestFocus(view)

        @JvmStatic
        fun focusToolbar(view: View?) = requestFocus(view)

        @JvmStatic
        fun focus(view: View?) = requestFocus(view)

        /** The text read for the view instead of what it shows. */
        @JvmStatic
        fun setAccessibilityText(view: View?, text: CharSequence?) {
            view?.contentDescription = text
        }

        @JvmStatic
        fun setContentDescription(view: View?, text: CharSequence?) = setAccessibilityText(view, text)

        @JvmStatic
        fun setDescription(view: View?, text: CharSequence?) = setAccessibilityText(view, text)

        @JvmStatic
        fun setPaneTitle(view: View?, title: CharSequence?) {
            if (view != null) ViewCompat.setAccessibilityPaneTitle(view, title)
        }

        /** Adds the action (its id and spoken label) to what the view offers a screen reader. */
        @JvmStatic
        fun setAccessibilityAction(view: View?, action: AccessibilityNodeInfoCompat.AccessibilityActionCompat) {
            if (view == null) return
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(action)
                }
            })
        }

        /** The label read for a click on the view, e.g. "double tap to edit". */
        @JvmStatic
        fun setClickActionLabel(view: View?, label: CharSequence?) = setAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label),
        )
    }
}
