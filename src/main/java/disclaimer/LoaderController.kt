package disclaimer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether a screen's loader shows; composed screens read loading and redraw when it changes. */
class LoaderController {
    @JvmField
    val loading: MutableState<Boolean> = mutableStateOf(false)

    fun show() {
        loading.value = true
    }

    fun hide() {
        loading.value = false
    }

    fun stop() = hide()
}
