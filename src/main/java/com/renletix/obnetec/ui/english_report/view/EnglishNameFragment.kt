/*
 * Collects an English first and last name for a patient, and a passport number once that field is
 * revealed, then sends the entered values to the backend. onViewCreated finds the input views and
 * wires the buttons. onActivityCreated then initializes the screen's ContactDetailsViewModel from
 * the fragment arguments and from the activity-wide EnglishReportViewModel's customer info, binds
 * the inputs, installs the text watchers and starts observing. Text watchers copy every edit into
 * the view model's input state, so onContinueClick reads the view model rather than the views. On
 * continue, the name update and the identity update run as two observables zipped into one pair of
 * success flags, while loading and dialog state flow back through LiveData that observe()
 * forwards.
 */
package com.renletix.obnetec.ui.english_report.view

import accessibility.AccessibilityUtils
import actiondialog.ActionDialogListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import com.renletix.obnetec.R
import com.renletix.obnetec.api.model.user.PatientIdentificationBody
import com.renletix.obnetec.api.model.user.PatientInfoBO
import com.renletix.obnetec.api.model.user.PatientInfoBody
import com.renletix.obnetec.api.model.user.PatientInfoDiscreteField
import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import app.common2.DialogUtils
import appointments.englishreport.ContactDetailsViewModel
import appointments.englishreport.EnglishReportViewModel
import app.errordialog.ErrorDialogAction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import okhttp3.Protocol
import okhttp3.Request
import retrofit2.Response
import javax.inject.Inject

class EnglishNameFragment : Fragment(), ActionDialogListener {

    /**
     * Found in onViewCreated. Because these are lateinit, reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firstNameTextInput: SingleLineTextInput
    lateinit var lastNameTextInput: SingleLineTextInput
    lateinit var passportTextInput: SingleLineTextInput

    /**
     * Each is the inner EditText of its wrapper, found by the shared id et_input inside that
     * wrapper, and is used only to turn off text selection.
     */
    lateinit var firstNmeEditText: EditText
    lateinit var lastNmeEditText: EditText
    lateinit var passportEditText: EditText

    lateinit var buttonContinue: Button
    lateinit var buttonCancel: Button

    /**
     * Both lazy view model delegates below call this factory on first access, so it must be
     * injected before either view model is read.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so its input state and disposables belong to this screen alone.
     */
    val nameViewModel: ContactDetailsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Scoped to the activity and shared across the report flow. It supplies customerInfo for
     * initialization and receives the loading, dialog and message calls.
     */
    val patientViewModel: EnglishReportViewModel by activityViewModels {
        viewModelFactory
    }

    companion object {}

    private fun onContinueClick() {
        // This runs before any validation, so it happens on every click, including clicks that
        // return early.
        nameViewModel.sendMemberId("2902:4302:4303:1611")
        val isFirstEmpty = nameViewModel.firstNameInput.text.isEmpty()
        val isLastEmpty = nameViewModel.lastNameInput.text.isEmpty()
        // A null emailInput counts as empty: the safe call yields null, and null != false is true.
        val isPassportEmpty = nameViewModel.emailInput?.text?.isEmpty() != false

        // Setting errorEvent, even to null, notifies its observer in observe(), which then calls
        // patientViewModel.checkCustomerInfo().
        if (isFirstEmpty && isLastEmpty && isPassportEmpty) {
            // Nothing to update: move on
            nameViewModel.booleanState.value = true
            nameViewModel.errorEvent.value = null
            return
        }
        // This runs when at least one name has text, so a single filled name still has its empty
        // partner passed through validateInput.
        if (!isFirstEmpty || !isLastEmpty) {
            // Both fields are validated so that each one shows its own error
            val firstNameIsValid = nameViewModel.validateInput(
                nameViewModel.firstNameInput,
                nameViewModel.firstNameInput.text,
                false, false,
                R.string.englishReportFirstNameError
            )
            val lastNameIsValid = nameViewModel.validateInput(
                nameViewModel.lastNameInput,
                nameViewModel.lastNameInput.text,
                false, false,
                R.string.englishReportLastNameError
            )

            if (!firstNameIsValid || !lastNameIsValid) {
                return // Stay on screen to let user fix invalid input
            }
        }
        // Checked before any request is built, so the memberId!! further down cannot throw here.
        if (nameViewModel.memberIdCode == -1 || nameViewModel.memberId == null || nameViewModel.originalValue == null) {
            nameViewModel.handleError(
                TechnicalException(
                    "memberIdCode = ${nameViewModel.memberIdCode}, " +
                            "memberId = ${nameViewModel.memberId}, " +
                            "technicalId = ${nameViewModel.originalValue}"
                ),
                ErrorDialogAction.EXIT_ACTIVITY
            )
            return
        }

        // Loading starts before the requests are built. The booleanState observer forwards this to
        // patientViewModel.setLoading.
        nameViewModel.booleanState.value = true
        // A name update is sent only when both names have text. Otherwise, for example when only a
        // passport was entered, Observable.just emits one PatientInfoBO and the name side maps to
        // true.
        val patientInfoObservable = if (!isFirstEmpty && !isLastEmpty) {
            val bodyForUpdate = PatientInfoBody()
            val firstNameEnglish = nameViewModel.firstNameInput.text
            val lastNameEnglish = nameViewModel.lastNameInput.text
            // Each name goes out as a discrete field keyed by f_name_eng or l_name_eng, with its
            // value passed through normalizeQuotes first.
            val discreteFields = mutableListOf<PatientInfoDiscreteField?>().apply {
                add(PatientInfoDiscreteField().apply {
                    this.setFieldName("f_name_eng")
                    this.setFieldValue(nameViewModel.normalizeQuotes(firstNameEnglish))
                })
                add(PatientInfoDiscreteField().apply {
                    this.setFieldName("l_name_eng")
                    this.setFieldValue(nameViewModel.normalizeQuotes(lastNameEnglish))
                })
            }
            bodyForUpdate.setDiscreteFields(discreteFields)
            // toObservable lets this request be zipped with the identity call below.
            nameViewModel.updateDetailsRepository.updatePatientInfo(
                nameViewModel.memberIdCode, nameViewModel.memberId!!, bodyForUpdate
            ).toObservable()
        } else {
            Observable.just(PatientInfoBO())
        }
        // An error becomes false instead of ending the stream, so a failed name update still
        // yields a value and does not cancel the identity result.
        val nameUpdateResult = patientInfoObservable
            .map { true }
            .onErrorResumeNext(Observable.just(false))

        val memberIdCode = nameViewModel.memberIdCode
        val memberId = nameViewModel.memberId!!
        // Sent only when the passport field has text. emailInput holds whatever was typed into
        // passportTextInput, as the watcher in setupTextWatchers shows.
        val identificationObservable = if (!isPassportEmpty) {
            val identificationBody = PatientIdentificationBody(
                "PPN", nameViewModel.emailInput!!.text, "ISR"
            )
            nameViewModel.updateDetailsRepository.dataSources.apiService
                .updateIdentity(identificationBody, memberIdCode, memberId)
        } else {
            // No passport to send: stand in a successful empty response
            val rawResponse = okhttp3.Response.Builder()
                .code(200)
                .message("OK")
                .protocol(Protocol.HTTP_1_1)
                .request(Request.Builder().url("http://localhost/").build())
                .build()
            Observable.just(Response.success(null, rawResponse))
        }
        // isSuccessful is true only for status 200 to 299. An HTTP error such as 400 maps to false
        // here, and a network error maps to false in onErrorResumeNext.
        val identificationResult = identificationObservable
            .map { it.isSuccessful }
            .onErrorResumeNext(Observable.just(false))

        // The zip emits once both sides have emitted. For example, a successful name update plus a
        // 400 identity response gives Pair(true, false) to onUpdateFinished. subscribeOn moves
        // both requests to the IO scheduler, and the subscription is held in the view model's
        // disposables.
        nameViewModel.disposables.add(
            Observable.zip(
                nameUpdateResult,
                identificationResult,
                BiFunction { nameUpdated: Boolean, passportUpdated: Boolean -> Pair(nameUpdated, passportUpdated) }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> nameViewModel.onUpdateFinished(result) },
                    { error -> nameViewModel.onUpdateFailed(error) }
                )
        )
    }

    /**
     * Only the two names are bound here. The passport field is bound later, when emptyEvent fires.
     */
    private fun bindInputs() {
        firstNameTextInput.bind(nameViewModel.firstNameInput, this)
        lastNameTextInput.bind(nameViewModel.lastNameInput, this)
    }

    /**
     * Long-press is disabled, selection is turned off and the action mode callback refuses to
     * start, which leaves no selection menu to copy or paste from. The touch listener returns true
     * after requesting focus, so it consumes the touch and the EditText's own touch handling never
     * runs.
     */
    private fun configureEditText(editText: EditText){
        editText.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode) {}
        }
        editText.isLongClickable = false
        editText.setTextIsSelectable(false)
        editText.setOnTouchListener { _, _ ->
            editText.requestFocus()
            true
        }
    }

    /**
     * The name watchers store and validate on every change, passing true, true where
     * onContinueClick passes false, false. The passport watcher only stores the text.
     */
    private fun setupTextWatchers() {
        firstNameTextInput.setTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                nameViewModel.firstNameInput.text = text
                nameViewModel.validateInput(
                    nameViewModel.firstNameInput,
                    text,
                    true,
                    true,
                    R.string.englishReportFirstNameError
                )
            }
        })

        lastNameTextInput.setTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                nameViewModel.lastNameInput.text = text
                nameViewModel.validateInput(
                    nameViewModel.lastNameInput,
                    text,
                    true,
                    true,
                    R.string.englishReportLastNameError
                )
            }
        })

        passportTextInput.setTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // This relies on emailInput being non-null, which the emptyEvent observer also
                // assumes.
                nameViewModel.emailInput!!.text = s.toString()
            }
        })
    }

    /**
     * Uses viewLifecycleOwner, so the observers are removed when the view is destroyed and are not
     * duplicated if the view is recreated.
     */
    private fun observe() {
        nameViewModel.errorEvent.observe(viewLifecycleOwner) {
            patientViewModel.checkCustomerInfo()
        }

        nameViewModel.booleanState.observe(viewLifecycleOwner) { isProcessing ->
            patientViewModel.setLoading(isProcessing)
        }

        // The last dialog callback sets emptyEvent, whose observer below binds and shows the
        // passport field.
        nameViewModel.visibilityState.observe(viewLifecycleOwner) { show ->
            if (show) {
                DialogUtils.showDialogWithListeners(
                    requireActivity(),
                    R.string.edit_collision_success_title, R.string.next_label,
                    R.string.edit_collision_success_cancel_button,
                    R.string.edit_collision_success_edit_button,
                    { patientViewModel.reportSize(3) },
                    { patientViewModel.onMessage("") },
                    R.drawable.popup_warning_icon,
                    { patientViewModel.checkCustomerInfo() },
                    { nameViewModel.emptyEvent.value = null }
                )
            }
        }

        nameViewModel.emptyEvent.observe(viewLifecycleOwner){
            // emailInput must be non-null by the time emptyEvent fires.
            passportTextInput.bind(nameViewModel.emailInput!!, this)
            passportTextInput.visibility = View.VISIBLE
        }

        // view becomes null once the fragment's view is destroyed, so the announcement is skipped
        // in that case.
        patientViewModel.announcementEvent.observe(viewLifecycleOwner) { announcement ->
            if (view != null) {
                AccessibilityUtils.announce(view!!, announcement.message)
            }
        }
    }

    /**
     * This runs after onViewCreated, so the lateinit views are already set. Any exception, such as
     * a null arguments bundle or a missing EXTRA_MEMBER_ID hitting !!, is routed to handleError
     * with BACK_PREVIOUS_FRAGMENT instead of crashing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // getInt returns 0 when the key is absent, so only the string lookup can fail on a
            // missing extra.
            val memberIdCode = arguments!!.getInt("EXTRA_MEMBER_ID_CODE")
            val memberId = arguments!!.getString("EXTRA_MEMBER_ID")!!
            nameViewModel.initialize(
                memberIdCode,
                memberId,
                patientViewModel.customerInfo.firstNameEnglish,
                patientViewModel.customerInfo.lastNameEnglish,
                patientViewModel.customerInfo.identityValue,
                patientViewModel.customerInfo.technicalId
            )
            bindInputs()
            lastNameTextInput.setEditTextFocusChangeListener { _,hasFocus ->
                if(!hasFocus && patientViewModel.customerInfo.lastNameEnglish == null){
                }else if (hasFocus){
                }
            }
            firstNameTextInput.setEditTextFocusChangeListener { _,hasFocus ->
                if(!hasFocus && patientViewModel.customerInfo.firstNameEnglish == null){
                }else if (hasFocus){
                }
            }
            setupTextWatchers()
            configureEditText(firstNmeEditText)
            configureEditText(lastNmeEditText)
            configureEditText(passportEditText)
            observe()
        } catch (e: Exception) {
            nameViewModel.handleError(e, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT)
        }
    }

    /**
     * The screen is logged only when memberId and memberIdCode pass the same -1 and null checks
     * used in onContinueClick.
     */
    override fun onResume() {
        super.onResume()
        nameViewModel.let {
            if (it.memberId != null && it.memberIdCode != -1) {
                BiLogger.setCurrentScreen(
                    FeatureModule.ENGLISH_REPORT,
                    ScreenCode.ENGLISH_NAME_UPDATE_SCREEN,
                    it.memberIdCode.toString(),
                    it.memberId!!
                )
            }
        }
    }

    /**
     * The view lookups and click listeners are set here, before onActivityCreated needs the
     * lateinit fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstNameTextInput = view.findViewById(R.id.ti_first_name)
        lastNameTextInput = view.findViewById(R.id.ti_last_name)
        passportTextInput = view.findViewById(R.id.ti_passport)
        buttonContinue = view.findViewById(R.id.buttonContinue)
        buttonCancel = view.findViewById(R.id.buttonCancel)

        firstNmeEditText = firstNameTextInput.findViewById(R.id.et_input)
        lastNmeEditText = lastNameTextInput.findViewById(R.id.et_input)
        passportEditText = passportTextInput.findViewById(R.id.et_input)

        buttonContinue.setOnClickListener { onContinueClick() }
        // Cancel hands control to the activity's back handling rather than closing this fragment
        // directly.
        buttonCancel.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_english_name, container, false)

    }
}
