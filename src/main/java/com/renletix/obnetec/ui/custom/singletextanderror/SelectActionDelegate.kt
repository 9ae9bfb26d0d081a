package com.renletix.obnetec.ui.custom.singletextanderror

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Screen-reader labels of a clickable single-line field: the field is announced with the given
 * role description and offers the given click and long-click actions with their spoken labels.
 */
class SelectActionDelegate(
    private val roleDescription: CharSequence,
    private val longClickAction: AccessibilityNodeInfoCompat.AccessibilityActionCompat,
    private val clickAction: AccessibilityNodeInfoCompat.AccessibilityActionCompat
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.roleDescription = roleDescription
        info.addAction(clickAction)
        info.addAction(longClickAction)
    }
}
