package ui.accessibility

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

/** Speaks a message through the accessibility service of the view that hosts the composition. */
class Announcer(private val view: View) {
    fun announce(message: CharSequence) {
        view.announceForAccessibility(message)
    }
}

@Composable
fun rememberAnnouncer(): Announcer {
    val view = LocalView.current
    return remember(view) { Announcer(view) }
}
