/*
 * Shows a full-screen message dialog whose title, body and first button text come from fragment
 * arguments. Both wired buttons close it through closeDialog, which logs a BI event, dismisses the
 * dialog and finishes the hosting activity. onResume logs the screen view.
 */
package app.zaldaro.observers

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.ui.dialog2.BaseDialogFragment
import com.renletix.obnetec.R

class FullScreenMessageDialog : BaseDialogFragment(), View.OnClickListener {
    private var blueButton: Button? = null
    private var secondaryButton: Button? = null
    private var titleView: TextView? = null
    private var bodyView: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built from the host activity, so calling this while the fragment is
        // detached throws on the null assertion.
        return BackPressDialog(this, activity!!, theme)
    }

    /**
     * Both buttons share one exit path; clicks on any other view are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.redCall -> {
                closeDialog()
            }
            R.id.itemHeader -> {
                closeDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        BiLogger.logScreen(FeatureModule.BUBBLES, ScreenCode.RED_NOT_AVAILABLE_FULL_SCREEN_DIALOG)
    }

    fun closeDialog() {
        BiLogger.logEvent(
            "2268:2956:2266:1611"
        )
        dismiss()
        // Finishing the activity means closing the dialog also ends the screen that shows it.
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_red_not_available, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged each time the view is created, including after recreation.
        BiLogger.logEvent(
            "2268:2956:2884:2886"
        )
        titleView = view.findViewById(R.id.txtMessage)
        blueButton = view.findViewById(R.id.redCall)
        secondaryButton = view.findViewById(R.id.itemHeader)
        bodyView = view.findViewById(R.id.item)
        // Missing arguments or keys leave the text empty. The secondary button gets no text here,
        // so it keeps its layout text.
        titleView?.text = arguments?.getString("EXTRA_ARG_TITLE", "")
        blueButton?.text = arguments?.getString("EXTRA_ARG_BLUE_BUTTON_TEXT", "")
        bodyView?.text = arguments?.getString("EXTRA_ARG_BODY_TEXT", "")
        blueButton?.setOnClickListener(this)
        secondaryButton?.setOnClickListener(this)
    }

    companion object
}
