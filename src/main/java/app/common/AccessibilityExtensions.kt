package app.common

import android.view.View
import androidx.core.view.ViewCompat

/** Screen readers announce this view as a heading (a screen's title). */
fun View.setA11yHeadingRole() {
    ViewCompat.setAccessibilityHeading(this, true)
}
