package actions

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

/** Accessibility actions a composable runs from its coroutines, bound to the hosting view. */
class AsyncAction(private val view: View) {
    /** Has the screen reader speak the text. */
    fun announce(text: String) {
        view.announceForAccessibility(text)
    }
}

@Composable
fun rememberAsyncAction(): AsyncAction {
    val view = LocalView.current
    return remember(view) { AsyncAction(view) }
}
