/*
 * Shows a full-screen dialog with continue, cancel and close controls and reports back through an
 * optional Listener. Click handling goes to separate listener objects, and each one receives this
 * fragment and an integer. Each of the three views also gets its own accessibility delegate, built
 * from the root view. The listener is cleared after dismissDialog and after a cancel, so any later
 * calls through it do nothing.
 */
package app.mitefen.ui

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import app.medicinerequest.ViewClickListener
import app.obligation2.MultiClickListener
import app.ui.dialog2.BaseDialogFragment
import app.ui.listeners.ClickDispatcher
import com.renletix.obnetec.R
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment

class ContinueDialogFragment : BaseDialogFragment() {

    interface Listener {

        fun onContinue()

        fun onClose()

        fun onDismissed()

        fun onCancelRequested()
    }

    /**
     * It is nullable so callers may leave it unset. The only call site here uses a safe call, and
     * the reference is reset to null once the dialog is dismissed or cancelled.
     */
    var listener: ContinueDialogFragment.Listener? = null

    fun dismissDialog() {
        this.dismiss()
        this.listener = null
    }

    /**
     * A cancel reports onDismissed rather than onCancelRequested, and then drops the listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onDismissed()
        listener = null
    }

    /**
     * This is assigned in onViewCreated, and reading it before then throws.
     */
    lateinit var cancelButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the theme changes, which gives the full-screen look.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setTitle(getString(R.string.ifushi_refund_dialog_continue_title))
        return inflater.inflate(R.layout.dialog_continue, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a missing view fail here rather than at a later click.
        val continueButton = view.findViewById<Button>(R.id.btnContinue)!!
        continueButton.setOnClickListener(ViewClickListener(this, 3))

        cancelButton = view.findViewById<Button>(R.id.btnCancel)!!
        cancelButton.setOnClickListener(MultiClickListener(this, 13))
        cancelButton.paintFlags = cancelButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val closeButton = view.findViewById<ImageButton>(R.id.btnClose)!!
        closeButton.setOnClickListener(ClickDispatcher(this, 12))

        ViewCompat.setAccessibilityDelegate(
            view.findViewById<View>(R.id.btnCancel)!!,
            DetailsAccessibilityDelegate(view)
        )
        ViewCompat.setAccessibilityDelegate(
            view.findViewById<View>(R.id.tvTitle)!!,
            ContinueAccessibilityDelegate(view)
        )
        ViewCompat.setAccessibilityDelegate(
            view.findViewById<View>(R.id.btnClose)!!,
            CloseAccessibilityDelegate(view)
        )
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
