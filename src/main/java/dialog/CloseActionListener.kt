package dialog

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.renletix.obnetec.R

/** Lets a screen reader announce the message dialog's close button as a button that closes it. */
class CloseActionListener(private val fragment: MessageDialogFragment) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = android.widget.Button::class.java.name
        info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                fragment.getString(R.string.accessibility__double_tap_to_activate)
            )
        )
    }
}
