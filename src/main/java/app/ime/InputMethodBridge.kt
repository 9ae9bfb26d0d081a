package app.ime

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

/**
 * Forwards the editor state of [hostView] to the system [InputMethodManager].
 */
class InputMethodBridge(val hostView: View) : InputMethodCallbacks {

    /**
     * Created on first use without locking, so only one thread should touch it, as with the view
     * itself.
     */
    val inputMethodManager : InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        hostView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Version-specific helper: one implementation below API 30, another from API 30 on.
     */
    val versionAdapter: TreatmentCodeAdapter = if (Build.VERSION.SDK_INT>=30) RippleNode(hostView) else CaseCellReference(hostView)
    
    override fun updateExtractedText2(token: Int, text: ExtractedText?) {
        inputMethodManager.updateExtractedText(hostView, token, text)
    }

    override fun updateSelection2(oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int) {
        inputMethodManager.updateSelection(hostView, oldSelStart, oldSelEnd, newSelStart, newSelEnd)
    }

    override fun restartInput2() {
        inputMethodManager.restartInput(hostView)
    }

    /**
     * Start and stop go through versionAdapter, which is picked once by SDK level, while the other
     * calls hit the manager directly.
     */
    override fun onStartInput() {
        versionAdapter.startInput(inputMethodManager)
    }

    override fun onStopInput() {
        versionAdapter.stopInput(inputMethodManager)
    }
}
