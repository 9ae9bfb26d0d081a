/*
 * Shows up to four seniority values passed in as fragment arguments, making a row visible only for
 * each non-blank value, and offers a share action that downloads a seniority certificate file.
 * onViewCreated reads the arguments, binds the views and wires the three buttons. The share button
 * calls onConfirmClick, which reaches the host screen's view model through the listener, starts a
 * background request, and posts the resulting file or error back to that view model. The listener
 * is cleared on dismiss and cancel, so a confirm after either only dismisses.
 */
package seniority

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import io.reactivex.internal.observers.ConsumerSingleObserver
import com.renletix.obnetec.R
import app.ui.dialog2.BaseDialogFragment
import io.reactivex.internal.operators.single.SingleFlatMap
import java.io.File
import mapper.SeniorityResponseMapper
import repository.SeniorityFileFunction
import updatepersonaldetails.listeners.SeniorityDialogListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SeniorityDialog : BaseDialogFragment() {

    /**
     * Has no members; onConfirmClick casts it to SeniorityDialogListener, so an implementation of
     * any other type throws ClassCastException there.
     */
    interface SeniorityListener {
    }

    /**
     * Copied from the arguments in onViewCreated; a null or blank value leaves the matching row as
     * the layout defines it.
     */
    private var mySeniority: String? = null
    private var goldSeniority: String? = null
    private var fundSeniority: String? = null
    private var nursingSeniority: String? = null

    /**
     * Set by the host; it is cleared on dismiss and cancel, so a later confirm skips the download.
     */
    @JvmField
    var listener: SeniorityListener? = null

    private lateinit var myContainer: LinearLayout
    private lateinit var goldContainer: LinearLayout
    private lateinit var fundContainer: LinearLayout
    private lateinit var nursingContainer: LinearLayout
    private lateinit var mySeniorityTextView: TextView
    private lateinit var goldSeniorityTextView: TextView
    private lateinit var fundSeniorityTextView: TextView
    private lateinit var nursingSeniorityTextView: TextView
    private lateinit var closeButton: ImageButton
    private lateinit var shareButton: Button
    private lateinit var okButton: Button


    companion object {
        /**
         * Bundle keys read in onViewCreated; whoever builds the arguments must use these same
         * keys.
         */
        private const val ARG_MY_SENIORITY = "e_mm"
        private const val ARG_GOLD_SENIORITY = "e_mg"
        private const val ARG_FUND_SENIORITY = "e_mf"
        private const val ARG_NURSING_SENIORITY = "e_mn"

        /**
         * Shows the host's progress indicator, requests the certificate, maps it with
         * SeniorityResponseMapper, and flat-maps it through SeniorityFileFunction to get a File.
         * The work runs on the io scheduler and results arrive on the main thread. The dialog is
         * dismissed whether or not a listener was set.
         */
        fun onConfirmClick(dialog: SeniorityDialog) {
            val listener = dialog.listener
            if (listener != null) {
                val dialogListener = listener as SeniorityDialogListener
                dialogListener.fragment.progressHost.showProgress(true)
                val viewModel = dialogListener.fragment.viewModel
                val compositeDisposable = viewModel.compositeDisposable
                val seniorityRepository = viewModel.seniorityRepository
                val idCode = viewModel.member.idCode
                val idNumber = viewModel.member.idNumber
                // Loads the seniority file and publishes it through the view model
                val seniorityResponse = seniorityRepository.remoteDataSource.api
                        .getSeniorityCertificate(idCode, idNumber)
                        .map(SeniorityResponseMapper.INSTANCE)
                val fileFunction = SeniorityFileFunction(seniorityRepository, idCode, idNumber)
                // SingleFlatMap is the same operator Single.flatMap builds, turning each mapped
                // response into a Single that emits a File.
                val seniorityFile = SingleFlatMap(seniorityResponse, fileFunction)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                val seniorityFileEvent = viewModel.seniorityFileEvent
                // On success the file is stored in seniorityFileEvent; an error from any step of
                // the chain goes to onSeniorityFileError instead.
                val observer = ConsumerSingleObserver<File>(
                        { file -> seniorityFileEvent.setValue(file) },
                        { throwable -> viewModel.onSeniorityFileError(throwable) }
                )
                seniorityFile.subscribe(observer)
                // The observer is itself a Disposable; registering it with the view model ties the
                // request's lifetime to the view model rather than to this dialog, which is
                // dismissed right after.
                compositeDisposable.add(observer)
            }
            dialog.dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after super.dismiss so the dialog no longer holds the host's listener.
        listener = null
    }

    override fun onCancel(dialog: DialogInterface) {
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, all four values stay null and no row is made visible.
        arguments?.let {
            mySeniority = it.getString(ARG_MY_SENIORITY)
            goldSeniority = it.getString(ARG_GOLD_SENIORITY)
            fundSeniority = it.getString(ARG_FUND_SENIORITY)
            nursingSeniority = it.getString(ARG_NURSING_SENIORITY)
        }

        myContainer = view.findViewById(R.id.llMyObnetec)
        goldContainer = view.findViewById(R.id.llObnetecGold)
        fundContainer = view.findViewById(R.id.llObnetecFund)
        nursingContainer = view.findViewById(R.id.llObnetecNursing)
        mySeniorityTextView = view.findViewById(R.id.tvMyObnetec)
        goldSeniorityTextView = view.findViewById(R.id.tvObnetecGold)
        fundSeniorityTextView = view.findViewById(R.id.tvObnetecFund)
        nursingSeniorityTextView = view.findViewById(R.id.tvObnetecNursing)
        closeButton = view.findViewById(R.id.btnClose)
        shareButton = view.findViewById(R.id.btnShare)
        okButton = view.findViewById(R.id.btnOk)

        // Adds an underline to the share button's text while keeping its existing paint flags.
        shareButton.paintFlags =  shareButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

         closeButton.setOnClickListener {
             dismiss()
          }

          // Sharing goes through onConfirmClick, which also dismisses the dialog after starting
          // the download.
          shareButton.setOnClickListener{ onConfirmClick(this)}

          okButton.setOnClickListener{ dismiss()}


            // Each of the four blocks binds one row only when its value is non-null and not blank;
            // a value of "  " leaves that row untouched.
            mySeniority?.let{seniority->
            if(!seniority.isBlank()) {
                bindSeniority(myContainer, mySeniorityTextView, seniority, R.string.seniority_member_content_desc)
            }
        }

        goldSeniority?.let{seniority->
            if(!seniority.isBlank()) {
                bindSeniority(goldContainer, goldSeniorityTextView, seniority, R.string.seniority_gold_content_desc)
            }
        }

        fundSeniority?.let{seniority->
            if(!seniority.isBlank()) {
                bindSeniority(fundContainer, fundSeniorityTextView, seniority, R.string.seniority_fund_content_desc)
            }
        }

        nursingSeniority?.let{seniority->
            if(!seniority.isBlank()) {
                bindSeniority(nursingContainer, nursingSeniorityTextView, seniority, R.string.seniority_nursing_content_desc)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_seniority, container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 23 and above use the Margin variant of the alert theme and older versions use the
        // plain one; both drop the title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_Alert_Margin)
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_Alert)
        }
    }

    /**
     * Makes the row visible and fills the seniority format string with the value. That full text
     * then becomes the argument of the row's own content-description string, so accessibility
     * reads the same sentence the screen shows.
     */
    private fun bindSeniority(seniorityContainer: View, seniorityTextView: TextView, seniority: String, contentDescriptionId: Int) {

        seniorityContainer.visibility = View.VISIBLE
        val seniorityText = String.format(getString(R.string.insurance_seniority_dialog_seniority_start), seniority)
        seniorityTextView.text = seniorityText

        val contentDescription = getString(contentDescriptionId, seniorityText)
        seniorityContainer.contentDescription = contentDescription
    }

}
