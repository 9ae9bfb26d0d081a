/*
 * Shows an error dialog whose title, subtitle, button labels and optional header icon come from
 * fragment arguments, then routes button taps back to the select-doctor screen's view model.
 * onViewCreated binds the views and fills them from the arguments. onClick reaches the host
 * fragment by casting the listener to OptionSelectListenerAdapter, acts on its
 * SelectDoctorViewModel, then dismisses through the adapter's dialogFragment. The listener is the
 * shared state: dismissDialog and onCancel clear it, so taps after that do nothing.
 */
package com.renletix.obnetec.ui.rensarel.selectdoctor.views

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.renletix.obnetec.R
import app.ui.dialog2.BaseDialogFragment
import app.appointments.approval.ShowHandler
import app.dialog2.BackKeyListener2
import okhttp.tracing.ClickTrace
import viewmodel.SelectDoctorViewModel

class SelectDoctorErrorDialogFragment : BaseDialogFragment(),
    View.OnClickListener {

    private lateinit var  title: TextView
    private lateinit var  subTitle: TextView
    private lateinit var  bottomBlueButton: Button
    private lateinit var  bottomWhiteButton: Button
    private lateinit var  closeBtn: Button
    private lateinit var  headerImageView: ImageView
    /**
     * Must be an OptionSelectListenerAdapter, because onClick casts it to one. While it is null,
     * taps on all three buttons are ignored.
     */
    @JvmField
    var listener: DialogActionListener? = null
    
    private val gravity : Int = -1

    interface DialogActionListener

    companion object {}

    /**
     * Clears the listener before dismissing, so this dialog no longer reaches the host fragment
     * once it is gone.
     */
    fun dismissDialog() {
        if (null != listener) {
            listener = null
        }
        dismiss()
    }

    /**
     * Drops the listener when the dialog is cancelled, so any later click does nothing.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.error_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A DialogFragment has no dialog when it is not shown as one, so the listeners are only
        // wired when a dialog exists.
        if (dialog != null) {
            dialog?.setOnKeyListener(BackKeyListener2(this, 1))
            dialog?.setOnShowListener(ShowHandler(this, 5))
        }

        // The !! throws if the error_dialog layout lacks any of these ids.
        title = view.findViewById<TextView>(R.id.textViewErrorTitle)!!
        subTitle = view.findViewById<TextView>(R.id.textViewErrorSubTitle)!!
        bottomBlueButton = view.findViewById<Button>(R.id.bottomBlueButton)!!
        bottomWhiteButton = view.findViewById<Button>(R.id.bottomWhiteButton)!!
        closeBtn = view.findViewById<Button>(R.id.close_button)!!

        headerImageView = view.findViewById<ImageView>(R.id.imageViewAttention)!!
        // When arguments or a key are missing, this falls back to an empty string, so the text is
        // cleared rather than keeping the layout's text.
        var titleText = arguments?.getString("TITLE", "") ?: ""
        if (gravity != -1) {
            title.setGravity(gravity)
        }
        title.setText(titleText)
        val subTitleText = arguments?.getString("SUB_TITLE", "") ?: ""
        subTitle.text = subTitleText
        subTitle.setContentDescription(subTitleText)
        val bottomBlueButtonText = arguments?.getString("BOTTOM_BLUE_BUTTON_TEXT", "") ?: ""
        val bottomWhiteButtonText = arguments?.getString("BOTTOM_WHITE_BUTTON_TEXT", "") ?: ""
        bottomBlueButton.setText(bottomBlueButtonText)
        bottomWhiteButton.setText(bottomWhiteButtonText)
        // OR keeps the button's existing paint flags and adds underlining.
        bottomWhiteButton.setPaintFlags(bottomWhiteButton.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        // Zero is never a valid resource id, so without HEADER_ICON the layout's own image stays.
        val headerIcon = arguments?.getInt("HEADER_ICON", 0) ?: 0
        if (headerIcon != 0) {
            headerImageView.setImageResource(headerIcon)
        }

        bottomBlueButton.setOnClickListener(this)
        bottomWhiteButton.setOnClickListener(this)
        closeBtn.setOnClickListener(this)
    }

    
    override fun onClick(v: View) {
        // The finally block makes sure onClickExit runs even if the cast or a view model call
        // throws.
        ClickTrace.onClickEnter(v)
        try {
            val id : Int = v.getId()
            if (id == R.id.bottomBlueButton) {
                // A local copy lets the null check smart-cast it for the lines below.
                val listener = listener
                if (listener != null) {
                    
                    val fragment = (listener as OptionSelectListenerAdapter).fragment
                    val viewModel: SelectDoctorViewModel =
                        fragment.getSelectDoctorViewModel()
                    // Shows loading and logs before navigating to forms, and only then dismisses
                    // the dialog.
                    viewModel.showLoading()
                    viewModel.logEvent("1972:4311:1827:1611")
                    viewModel.navigateToForms(true)
                    listener.dialogFragment.dismissDialog()
                }
            } else if (id == R.id.bottomWhiteButton) {
                val listener = listener
                if (listener != null) {
                    
                    val fragment = (listener as OptionSelectListenerAdapter).fragment
                    val viewModel: SelectDoctorViewModel =
                        fragment.getSelectDoctorViewModel()
                    // Flow type 12 is closed through its own event
                    val closeFlow: Boolean =
                        fragment.getActivityViewModel().getFlowType() == 12
                    viewModel.logEvent("1972:4311:1832:1611")
                    // Only one of the two events is set. For example, flow type 12 sets
                    // closeFlowEvent and any other type sets closeEvent.
                    if (closeFlow) viewModel.closeFlowEvent.value = null else viewModel.closeEvent.value = null
                    listener.dialogFragment.dismissDialog()
                }
            } else if (id == R.id.close_button) {
                val listener = listener
                if (listener != null) {
                    
                    val fragment = (listener as OptionSelectListenerAdapter).fragment
                    val viewModel: SelectDoctorViewModel =
                        fragment.getSelectDoctorViewModel()
                    // Flow type 12 is closed through its own event
                    val closeFlow: Boolean =
                        fragment.getActivityViewModel().getFlowType() == 12
                    if (closeFlow) viewModel.closeFlowEvent.value = null else viewModel.closeEvent.value = null
                    listener.dialogFragment.dismissDialog()
                }
            }
        } finally {
            ClickTrace.onClickExit()
        }
    }
}
