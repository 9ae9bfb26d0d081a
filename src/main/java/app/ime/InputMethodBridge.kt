package app.ime

import android.content.Context
import android.view.View
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.compose.ui.text.input.InputMethodManager as ComposeInputMethodManager

/**
 * Forwards the editor state of [hostView] to the system [InputMethodManager].
 */
class InputMethodBridge(val hostView: View) : ComposeInputMethodManager {

    /**
     * Created on first use without locking, so only one thread should touch it, as with the view
     * itself.
     */
    val inputMethodManager : InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        hostView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Keyboard helper; it picks its implementation by API level (below 30 or from 30 on) itself.
     */
    val versionAdapter: SoftwareKeyboardControllerCompat = SoftwareKeyboardControllerCompat(hostView)
    
    override fun updateExtractedText(token: Int, text: ExtractedText?) {
        inputMethodManager.updateExtractedText(hostView, token, text)
    }

    override fun updateSelection(oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int) {
        inputMethodManager.updateSelection(hostView, oldSelStart, oldSelEnd, newSelStart, newSelEnd)
    }

    override fun restartInput() {
        inputMethodManager.restartInput(hostView)
    }

    /**
     * Show and hide go through versionAdapter, while the other
     * calls hit the manager directly.
     */
    override fun showSoftInput() {
        versionAdapter.show()
    }

    override fun hideSoftInput() {
        versionAdapter.hide()
    }
}
