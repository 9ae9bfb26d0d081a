/*
 * Lets a member review, add, remove, comment on and preview PDF documents attached to one
 * appointment, then sends all pending changes to the server in one save. onViewCreated binds the
 * views and builds lanriRexPresenter, and onActivityCreated, which the fragment lifecycle calls
 * after it, validates the launch arguments and seeds the fragment-scoped DocumentUploadViewModel
 * once. It then loads existing files and attaches observers to that model and to the
 * activity-scoped PdfUploadViewModel. Each document's state lives in vm.docsMap as a status
 * string, which the doc-loader callbacks change and report through LiveData. onSaveClicked turns
 * those statuses into at most three API calls whose outcomes are combined into one Boolean.
 */
package app.lanrirex

import android.app.Activity
import android.app.Dialog
import app.documents2.FilePreviewHelper
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.landevex.BiLogger
import approval.ApprovalManager
import request.StatusIcon
import di.injection.ContentView
import model.memberfile.MemberUploadedFilesEntity
import app.common2.AtomicCounter
import ui.dialog2.CustomDialog
import ui.dialog2.DialogButton
import app.documents.DocumentUploadViewModel
import app.documents.ActionConsumer
import app.documents.LoadingStateConsumer
import app.documents.PdfUploadViewModel
import app.documents.PreviewFileConsumer
import app.errordialog.ErrorDialogAction
import ui.input.OrientationAwareKeyboardTracker
import app.member.selection.SelectionNavigator
import app.member.selection.SelectionPresenterImpl
import ui.visitinstructions.VisitInstructionsText
import com.renletix.obnetec.api.appointmentfiles.model.DeleteUploadedFilesBody
import com.renletix.obnetec.api.appointmentfiles.model.FilesDescriptionBody
import com.renletix.obnetec.api.appointmentfiles.model.FilesDescriptionFileBody
import com.renletix.obnetec.api.appointmentfiles.model.MemberUploadedFilesBody
import com.renletix.obnetec.api.appointmentfiles.model.UploadNewFilesBody
import com.renletix.obnetec.api.appointmentfiles.model.UploadNewFilesInnerFileBody
import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions
import com.renletix.obnetec.api.model.common.FileType
import com.renletix.obnetec.api.model.common.PreviewFile
import com.renletix.obnetec.ui.custom.documentloader.LanriRex
import attachments.Attachment
import model.DocumentEntry
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.ext.R
import timber.log.Timber
import java.io.File
import java.util.UUID

/**
 * Acts as the SelectionNavigator passed to lanriRexPresenter in onViewCreated, so the presenter's
 * callbacks (openUrl, openTitle, openPath, onItemAdded, onMaxReached) arrive here and update the
 * shared view model state.
 */
class AppointmentFilesFragment : Fragment(), ContentView, SelectionNavigator {

    /**
     * Must be assigned before mainViewModel or appointmentFilesViewModel is first read, because
     * both delegates ask this factory for their instance on that first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var activityHelper: FilePreviewHelper

    /**
     * Scoped to the hosting activity, so the same instance, with its LiveData, is shared with
     * anything else in that activity that uses activityViewModels.
     */
    val mainViewModel: PdfUploadViewModel by activityViewModels {
        viewModelFactory
    }
    lateinit var buttonSave: Button
    lateinit var termsOfUseLayout: LinearLayout
    /**
     * Scoped to this fragment and kept across view re-creation, which is why onActivityCreated
     * checks its initialized flag before seeding it.
     */
    private val appointmentFilesViewModel: DocumentUploadViewModel by viewModels {
        viewModelFactory
    }
    lateinit var scrollView: NestedScrollView
    lateinit var lanriRexView: LanriRex
    /**
     * Built in onViewCreated; its items list is the source for docsWithComments and for the header
     * count in onItemAdded.
     */
    lateinit var lanriRexPresenter: SelectionPresenterImpl
    lateinit var filesAddingRecommendationsExpandable: VisitInstructionsViewMvvm
    lateinit var tosCheckbox: CheckBox
    lateinit var tosAgreementErrorText: TextView
    lateinit var textViewTosAgreementTitle: TextView
    lateinit var tosMarginHolder: View
    lateinit var titleTextView: TextView
    /**
     * Given focus in onViewCreated and again in every onResume.
     */
    lateinit var dummy: LinearLayout
    /**
     * Never assigned here, so it must be set from outside before onViewCreated runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var keyboardVisibilityStatus: OrientationAwareKeyboardTracker

    companion object {
        /** The close button: leaves without success. */
        @JvmStatic
        fun onCloseClicked(fragment: AppointmentFilesFragment) {
            // Passing false makes finishWithResult set RESULT_CANCELED.
            fragment.finishWithResult(false)
        }
    }

    // returns the fragment's AppointmentFilesViewModel
    val viewModel: DocumentUploadViewModel
        get() = appointmentFilesViewModel

    // returns the fragment's MainAppointmentFilesViewModel
    val mainViewModelValue: PdfUploadViewModel
        get() = mainViewModel

    // casts the lanriRex presenter's item list to a list of DocWithCommentEntry
    val docsWithComments: ArrayList<DocumentEntry>
        get() = lanriRexPresenter.items as ArrayList<DocumentEntry>

    // invoked when a document delete is clicked in the doc loader
    override fun openUrl(docId: String) {
        // Reads the current status from vm.docsMap, moves the document to a new status, and
        // publishes (docId, pending-changes flag) on deleteResult, which AnnounceObserver
        // receives.
        val vm = viewModel
        val dwcs = docsWithComments
        BiLogger.logEventWithIds("4229:4230:4231:1611", vm.memberIdCode.toString(), vm.memberId)
        // An id missing from docsMap yields a null status, and then nothing changes and no result
        // is published.
        val status = vm.docsMap[docId]?.status
        if (status != null) when (status) {
            // not yet uploaded or already removed: mark as DELETED
            "DELETED" -> {
                // The pending flag is computed after the status change, so it reflects the
                // document list without this entry's old status.
                vm.updateDocStatus(docId, "DELETED")
                // The flag says whether anything is still pending after this delete. It is true
                // when getChangedDocs still returns at least one document.
                vm.deleteResult.value = Pair(
                    docId,
                    vm.getChangedDocs(dwcs).size > 0,
                )
            }
            // already on the server: mark for deletion on save
            "UPLOADED" -> {
                // A server-side file is not dropped here; SHOULD_BE_DELETED makes onSaveClicked
                // put it in the delete request. The flag is always true because that deletion
                // itself is a pending change.
                vm.updateDocStatus(docId, "SHOULD_BE_DELETED")
                vm.deleteResult.value = Pair(docId, true)
            }
            "SHOULD_BE_UPLOADED" -> {
                // A local file that was never sent has nothing to undo on the server, so it goes
                // straight to DELETED and the flag is recomputed.
                vm.updateDocStatus(docId, "DELETED")
                vm.deleteResult.value = Pair(
                    docId,
                    vm.getChangedDocs(dwcs).size > 0,
                )
            }
            "NEW" -> {
                // Handled the same way as SHOULD_BE_UPLOADED: status becomes DELETED and the flag
                // comes from getChangedDocs.
                vm.updateDocStatus(docId, "DELETED")
                vm.deleteResult.value = Pair(
                    docId,
                    vm.getChangedDocs(dwcs).size > 0,
                )
            }
            "FAILED" -> {
                // A document whose earlier upload failed is likewise marked DELETED with a
                // recomputed flag.
                vm.updateDocStatus(docId, "DELETED")
                vm.deleteResult.value = Pair(
                    docId,
                    vm.getChangedDocs(dwcs).size > 0,
                )
            }
            else -> Unit
        }
    }

    // Presenter hooks of SelectionNavigator; the fragment's lifecycle does the work
    override fun start() {
    }

    override fun destroy() {
    }

    // doc-loader callback (a file is to be added): logs the event and opens the add-file options
    override fun onMaxReached() {
        // Setting closeEvent, even to null, notifies ShowOptionsObserver, which is attached in
        // onActivityCreated; the value itself carries no data.
        val vm = viewModel
        BiLogger.logEventWithIds("4229:4230:1826:1611", vm.memberIdCode.toString(), vm.memberId)
        vm.closeEvent.value = null
    }

    // sets the activity result based on the result flag, then has the activity finish
    fun finishWithResult(success: Boolean) {
        // If the fragment is detached there is no activity, so no result code is set, but
        // refreshSignal is still emitted.
        val activity = activity
        if (activity != null) {
            activity.setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        }
        // A null value is emitted only as a signal on the activity-scoped model; observers of
        // refreshSignal react to the emission, not to its content.
        mainViewModel.refreshSignal.value = null
    }

    // updates the doc-loader header icon and title based on the given document count
    fun updateLanriRexHeader(documentCount: Int) {
        // For example, a count of 0 selects ic_appointment_files_header_icon with the add_files
        // title, while a count of 3 selects the _2 icon with add_additional_files.
        val headerIcon = if (documentCount > 0) com.renletix.obnetec.R.drawable.ic_appointment_files_header_icon_2 else com.renletix.obnetec.R.drawable.ic_appointment_files_header_icon
        lanriRexView.setHeaderIcon(headerIcon)
        lanriRexView.setLanriRexTitle(
            getString(if (documentCount > 0) com.renletix.obnetec.R.string.add_additional_files else com.renletix.obnetec.R.string.add_files),
        )
    }

    // invoked when a document has finished loading
    override fun onItemAdded(docEntry: Attachment?) {
        // The count is read from the presenter after the item has been added, so the header
        // reflects the new total.
        val count = lanriRexPresenter.items.size
        updateLanriRexHeader(count)

        val vm = viewModel
        // A null attachment falls back to an empty id for the docsMap lookup.
        val docEntryId = docEntry?.name ?: ""
        val doc = vm.docsMap[docEntryId]

        // Only a document waiting to be uploaded triggers the spoken announcement; a missing entry
        // or any other status is skipped.
        if ((doc?.status ?: "") == "SHOULD_BE_UPLOADED") {
            val announcement = getString(com.renletix.obnetec.R.string.appointment_files_announcement)
            buttonSave.announceForAccessibility(announcement)
        }

        // ScrollTask is queued on the scroll view and runs 500 ms later, not immediately.
        scrollView.postDelayed(ScrollTask(this, 0), 500L)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val arguments = arguments

        if (arguments != null) {
            // All of these must hold: member id string present, member id code key present,
            // non-empty event date, and the four integer ids not equal to -1.
            val hasValidArgs =
                arguments.getString("EXTRA_MEMBER_ID") != null &&
                    arguments.containsKey("EXTRA_MEMBER_ID_CODE") &&
                    !arguments.getString("EXTRA_EVENT_DATE").isNullOrEmpty() &&
                    arguments.getInt("EXTRA_POSITION_ID") != -1 &&
                    arguments.getInt("EXTRA_EMPLOYEE_NUMBER") != -1 &&
                    arguments.getInt("EXTRA_ORGANIZATION_UNIT") != -1 &&
                    arguments.getInt("EXTRA_PRACTITIONER_ID") != -1

            // When this fails, or the arguments are null, control falls through to the
            // showTechnicalError call at the end of the method; the return at the end of this
            // block is what skips that call on the valid path.
            if (hasValidArgs) {
                val memberIdCode = arguments.getInt("EXTRA_MEMBER_ID_CODE")

                val memberId = arguments.getString("EXTRA_MEMBER_ID")

                val isApproved = arguments.getBoolean("ARG_TERMS_OF_USE_IS_APPROVED")

                val appointmentId = arguments.getString("EXTRA_APPOINTMENT_ID")

                val filesEntity = arguments.getParcelable<MemberUploadedFilesEntity>("EXTRA_FILES_ENTITY")

                val eventDate = arguments.getString("EXTRA_EVENT_DATE")

                val positionId = arguments.getInt("EXTRA_POSITION_ID")

                val employeeNumber = arguments.getInt("EXTRA_EMPLOYEE_NUMBER")

                val organizationUnit = arguments.getInt("EXTRA_ORGANIZATION_UNIT")

                val practitionerId = arguments.getInt("EXTRA_PRACTITIONER_ID")

                val vm = viewModel
                // hasValidArgs already required a non-empty event date, so this non-null assertion
                // holds.
                val nonNullEventDate = eventDate!!
                // Seeding and the file fetch run only once per view model. On view re-creation the
                // stored state is reused, while the bindings and observers below are attached
                // again.
                if (vm.initialized.not()) {
                    // appointmentId is not part of hasValidArgs, so it is checked here together
                    // with a non-empty memberId and a memberIdCode other than -1.
                    val isValid = memberId != null && memberId.isNotEmpty() && memberIdCode != -1 && appointmentId != null && appointmentId.isNotEmpty()

                    if (isValid) {
                        vm.initialized = true
                        vm.memberId = memberId!!
                        vm.memberIdCode = memberIdCode
                        vm.isApproved = isApproved
                        vm.appointmentId = appointmentId!!
                        vm.uploadResponse = filesEntity
                        vm.eventDate = nonNullEventDate
                        vm.positionId = positionId
                        vm.employeeNumber = employeeNumber
                        vm.organizationUnit = organizationUnit
                        vm.practitionerId = practitionerId

                        // Each initialization starts with an empty document map and a new delete
                        // counter, so no state from an earlier session carries over.
                        vm.docsMap = LinkedHashMap()
                        vm.deleteAtomicCounter = AtomicCounter()

                        // The instructions model holds two fixed entries whose texts come from
                        // resources through vm.resourceProvider.
                        val vi = VisitInstructionsText()
                        vm.visitInstructionsUiModel = vi

                        val visitInstructions = ArrayList<VisitInstructions>()
                        visitInstructions.add(
                            VisitInstructions(
                                "0",
                                0,
                                vm.resourceProvider.getString(com.renletix.obnetec.R.string.appointments_files_first_instruction),
                                "",
                            ),
                        )
                        visitInstructions.add(
                            VisitInstructions(
                                "0",
                                0,
                                vm.resourceProvider.getString(com.renletix.obnetec.R.string.appointments_files_second_instruction),
                                "",
                            ),
                        )
                        vi.setInstructions(visitInstructions)

                        val storedFilesEntity = vm.uploadResponse
                        // Without a files entity in the arguments, the appointment's files are
                        // requested from the repository; otherwise the passed entity is loaded
                        // directly.
                        if (storedFilesEntity == null) {
                            // no files passed in: fetch the appointment's uploaded files
                            vm.loadingState.value = true
                            val idList = ArrayList<String>()
                            idList.add(vm.appointmentId)
                            // The request lists a single appointment id, the one stored on the
                            // view model.
                            val request = MemberUploadedFilesBody(1, idList)

                            // The subscription is held in vm.disposables, tied to the view model
                            // rather than to the view. The request runs on the IO scheduler and
                            // its result is delivered on the main thread.
                            vm.disposables.add(
                                vm.appointmentsRepository.getFiles(request)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        ActionConsumer(vm, 0),
                                        LoadingStateConsumer(vm, 0),
                                    ),
                            )
                        } else {
                            // The stored entity is loaded without a network call.
                            vm.loadAppointmentDocuments(storedFilesEntity)
                        }
                    } else {
                        // The error text includes the three values checked above, so it shows
                        // which one was missing.
                        vm.showTechnicalError("memberId = $memberId ,memberIdCode = $memberIdCode , appointmentId = $appointmentId")
                    }
                }

                // Binding sits outside the initialized guard, so a re-created view is bound to the
                // visitInstructionsUiModel stored earlier.
                filesAddingRecommendationsExpandable.bindViewModel(
                    viewModel.visitInstructionsUiModel,
                    getActivity(),
                )
                filesAddingRecommendationsExpandable.setTitle(
                    getString(com.renletix.obnetec.R.string.appointment_files_instruction_title),
                )
                filesAddingRecommendationsExpandable.setTitleIcon(
                    com.renletix.obnetec.R.drawable.ic_appointment_files,
                )
                // Observers are owned by the fragment's view lifecycle and are attached after the
                // view model is initialized.
                viewModel.pdfListEvent.observe(
                    viewLifecycleOwner,
                    DocumentListObserver(this),
                )
                // Every observer uses viewLifecycleOwner, so it is removed when the view is
                // destroyed, and re-creating the view does not register duplicates. The observer
                // classes each receive this fragment.
                mainViewModel.statusLiveData.observe(
                    viewLifecycleOwner,
                    ErrorMessageObserver(this),
                )
                mainViewModel.progressVisible.observe(
                    viewLifecycleOwner,
                    LoadingObserver(this),
                )
                mainViewModel.fileIdEvent.observe(
                    viewLifecycleOwner,
                    NewDocumentObserver(this),
                )
                mainViewModel.resultEvent.observe(
                    viewLifecycleOwner,
                    DocumentRenameObserver(this),
                )
                mainViewModel.errorMessageEvent.observe(
                    viewLifecycleOwner,
                    ErrorDialogObserver(this),
                )
                viewModel.documentEvent.observe(
                    viewLifecycleOwner,
                    DocumentAddedObserver(this),
                )
                viewModel.finishEvent.observe(
                    viewLifecycleOwner,
                    DocumentErrorObserver(this),
                )
                viewModel.previewFile.observe(
                    viewLifecycleOwner,
                    PreviewObserver(this),
                )
                // Receives the (docId, true) pairs that onSaveClicked emits for each document
                // queued for deletion.
                viewModel.uploadResultEvent.observe(
                    viewLifecycleOwner,
                    DocumentLoadObserver(this),
                )
                mainViewModel.titleLiveData.observe(
                    viewLifecycleOwner,
                    DocumentUploadObserver(this),
                )
                // Receives the false value that onSaveClicked sets when there is nothing to save.
                viewModel.showDialogEvent.observe(
                    viewLifecycleOwner,
                    ToggleObserver(this),
                )
                viewModel.documentCount.observe(
                    viewLifecycleOwner,
                    TitleObserver(this),
                )
                // Fired by onSaveClicked when comment validation or terms approval fails.
                viewModel.invalidInputEvent.observe(
                    viewLifecycleOwner,
                    ValidateObserver(this),
                )
                viewModel.showSuccessEvent.observe(
                    viewLifecycleOwner,
                    SaveObserver(this),
                )
                // Driven by openTitle, which sets this value only when it actually changes.
                viewModel.recommendationsEnabled.observe(
                    viewLifecycleOwner,
                    FlagObserver(this),
                )
                viewModel.approvalState.observe(
                    viewLifecycleOwner,
                    TermsObserver(this),
                )
                viewModel.documentsList.observe(
                    viewLifecycleOwner,
                    DoctorListObserver(this),
                )
                viewModel.visitInstructions.observe(
                    viewLifecycleOwner,
                    RecommendationsObserver(this),
                )
                // Paired with onMaxReached, which sets closeEvent.
                viewModel.closeEvent.observe(
                    viewLifecycleOwner,
                    ShowOptionsObserver(this),
                )
                viewModel.showErrorEvent.observe(
                    viewLifecycleOwner,
                    TermsOpenObserver(this),
                )
                // Paired with openUrl, which publishes (docId, pending flag) here after each
                // delete.
                viewModel.deleteResult.observe(
                    viewLifecycleOwner,
                    AnnounceObserver(this),
                )
                viewModel.loadingState.observe(
                    viewLifecycleOwner,
                    LoadingStateObserver(this),
                )
                viewModel.isUploading.observe(
                    viewLifecycleOwner,
                    DocumentNameObserver(this),
                )
                // Receives the name of each document whose comment fails validation during save.
                viewModel.failedDocId.observe(
                    viewLifecycleOwner,
                    FailedDocumentObserver(this),
                )
                // Set by onSaveClicked only when the terms are not approved and every comment is
                // valid.
                viewModel.commentStatus.observe(
                    viewLifecycleOwner,
                    DocumentUrlObserver(this),
                )
                // Set only after every observer is attached, so anything watching screenReady sees
                // a fully wired screen.
                viewModel.screenReady.value = true
                return
            }
        }

        viewModel.showTechnicalError("Arguments null or missing essential data - cannot proceed to AppointmentFilesFragment")
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the dummy container each time the screen resumes.
        dummy.requestFocus()

        val view0 = getView()

        if (view0 != null) {
            // Announces the current status message from the shared view model; when no status has
            // been set, the message passed is null.
            val status = mainViewModel.statusLiveData.value
            view0.announceForAccessibility(status?.message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All view references are assigned here, before onActivityCreated's observers and the
        // click listeners can use them.
        filesAddingRecommendationsExpandable = view.findViewById(
            com.renletix.obnetec.R.id.appointment_files_view_2,
        )
        buttonSave = view.findViewById(
            com.renletix.obnetec.R.id.appointment_files_view,
        )
        lanriRexView = view.findViewById(
            com.renletix.obnetec.R.id.lanri_rex,
        )
        val linearLayoutAddDocCard = lanriRexView.findViewById<LinearLayout>(
            com.renletix.obnetec.R.id.lanri_rex_container,
        )
        termsOfUseLayout = view.findViewById(
            com.renletix.obnetec.R.id.appointment_files_view_4,
        )
        tosCheckbox = view.findViewById(
            com.renletix.obnetec.R.id.appointment_files_view_3,
        )
        titleTextView = view.findViewById(
            com.renletix.obnetec.R.id.name_view,
        )
        tosAgreementErrorText = view.findViewById(
            com.renletix.obnetec.R.id.appointment_files_view_5,
        )
        textViewTosAgreementTitle = view.findViewById(
            com.renletix.obnetec.R.id.appointment_files_view_6,
        )
        tosMarginHolder = view.findViewById(
            com.renletix.obnetec.R.id.appointment_files_view_7,
        )
        scrollView = view.findViewById(
            R.id.scrollView,
        )
        dummy = view.findViewById(
            com.renletix.obnetec.R.id.container_2,
        )

        // Gives the dummy container the initial focus.
        dummy.requestFocus()
        // This hides the doc loader and all
        // its children from accessibility services.
        lanriRexView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)

        // terms of use row: logs the click and stores the checkbox state
        termsOfUseLayout.setOnClickListener {
            // The checkbox state is read at click time and written to ApprovalManager, a shared
            // object, rather than to the view model.
            val vm = viewModel
            val isChecked = tosCheckbox.isChecked
            BiLogger.logEventWithIds("4229:4230:4232:1611", vm.memberIdCode.toString(), vm.memberId)
            ApprovalManager.setApproved(isChecked)
        }
        buttonSave.setOnClickListener {
            onSaveClicked()
        }

        val activity = getActivity()

        if (activity != null) {
            // Keyboard tracking is started only when an activity is attached, and its events go to
            // a FragmentCallbacks bound to this fragment.
            keyboardVisibilityStatus.observeKeyboard(
                getActivity()!!,
                FragmentCallbacks(this),
            )
        }

        // The shared approval status is reset to UNAPPROVED each time the view is created.
        ApprovalManager.currentStatus = StatusIcon.UNAPPROVED
        lanriRexView.setNestedScrollingEnabled(false)
        // The presenter receives the doc-loader view, this fragment as its navigator, and the
        // value 5.
        lanriRexPresenter = SelectionPresenterImpl(
            lanriRexView,
            this,
            5,
        )
        lanriRexPresenter.hasPendingChange = true

        val str2 = getString(com.renletix.obnetec.R.string.appointments_files_terms_of_use_checkbox_title)
        val spannableString = SpannableString(str2)
        // The span runs from index 19 to the end, so the resource string must have at least 19
        // characters, or setSpan throws IndexOutOfBoundsException. For example, a 30-character
        // title gets characters 19 to 29 underlined.
        spannableString.setSpan(UnderlineSpan(), 19, spannableString.length, 0)

        // The view exists at this point, so the fragment is attached and the context is non-null.
        val context = getContext()!!

        val color = ContextCompat.getColor(
            context,
            com.renletix.obnetec.R.color.yale_blue,
        )

        val foregroundColorSpan = ForegroundColorSpan(color)
        // Text inserted at the end would take the colour.
        spannableString.setSpan(foregroundColorSpan, 19, spannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        textViewTosAgreementTitle.setText(spannableString)
    }

    // save button: asks to finish pending changes, or validates and sends uploads, description updates and deletions
    private fun onSaveClicked() {
        // While the presenter reports a selected item, nothing is saved; a dialog with a single
        // button is shown instead, and the method returns.
        if (lanriRexPresenter.hasSelectedItem()) {
            if (activity != null) {
                val buttonBuilder = DialogButton.Builder(com.renletix.obnetec.R.string.screen_event_dialog_button)
                buttonBuilder.listener = FragmentCallbacks(this)
                val dialogButton = DialogButton(buttonBuilder)
                val dialogBuilder = CustomDialog.Builder(activity!!)
                dialogBuilder.iconResId = com.renletix.obnetec.R.drawable.ic_appointment_files_value_of
                dialogBuilder.setTitle(com.renletix.obnetec.R.string.appointment_files_doc_still_uploading_title)
                dialogBuilder.setMessage(com.renletix.obnetec.R.string.appointment_files_doc_still_uploading_body)
                dialogBuilder.positiveButton = dialogButton
                val dialog: Dialog = CustomDialog(dialogBuilder)
                // The show listener is a shared instance attached to the dialog.
                dialog.setOnShowListener(AnalyticsShowListener.APPOINTMENT_INSTANCE)
                dialog.show()
            } else {
                viewModel.showTechnicalError("activity = null")
            }
            return
        }

        val vm = viewModel
        val docsList = docsWithComments
        // Only documents that getChangedDocs reports are sent. With none, the method logs the
        // event, emits false on showDialogEvent and stops before any validation.
        val documentsForUpload = vm.getChangedDocs(docsList)
        if (documentsForUpload.isEmpty()) {
            BiLogger.logEventWithIds("4229:4230:2062:1611", vm.memberIdCode.toString(), vm.memberId)
            vm.showDialogEvent.value = false
            return
        }

        var allValid = true
        // Validation covers every document in the presenter list, not only the changed ones. Each
        // invalid entry is flagged with needsValidation, and its name is posted to failedDocId in
        // turn.
        for (entry in docsList) {
            if (!entry.commentValid) {
                entry.needsValidation = true
                vm.failedDocId.value = entry.name
                allValid = false
            }
        }
        val termsApproved: Boolean
        // Missing approval sets the shared status to ERROR and pushes it to statusSubject.
        // commentStatus fires only when the comments themselves are all valid, so a terms-only
        // failure is signalled separately.
        if (!vm.isApproved) {
            val status = StatusIcon.ERROR
            ApprovalManager.currentStatus = status
            ApprovalManager.statusSubject.onNext(status)
            if (allValid) {
                vm.commentStatus.value = null
            }
            termsApproved = false
        } else {
            termsApproved = true
        }

        // For example, with two documents, one having an invalid comment, and the terms approved,
        // allValid is false, so invalidInputEvent fires and no request is sent.
        if (!(allValid && termsApproved)) {
            vm.invalidInputEvent.value = null
            return
        }

        val filesToUpload = ArrayList<UploadNewFilesInnerFileBody>()
        val filesToDelete = ArrayList<String>()
        val filesToDescribe = ArrayList<Pair<String, String>>()
        // Each changed document is routed by status: SHOULD_BE_DELETED goes to the delete list,
        // SHOULD_BE_UPLOADED to the upload list, and UPLOADED to the description list; any other
        // status is skipped.
        for (document in documentsForUpload) {
            when (document.status) {
                "SHOULD_BE_DELETED" -> {
                    filesToDelete.add(document.docId)
                    // Each queued deletion is reported at once as (docId, true) and counted on
                    // deleteAtomicCounter, before the request is sent.
                    vm.uploadResultEvent.value = Pair(document.docId, true)
                    vm.deleteAtomicCounter.increment()
                }
                "SHOULD_BE_UPLOADED" -> {
                    // An empty comment is sent as a null description.
                    val description = if (document.comment.length == 0) null else document.comment
                    // The file id and the file name each get their own random UUID.
                    val fileId = UUID.randomUUID().toString()
                    val fileName = UUID.randomUUID().toString()
                    filesToUpload.add(
                        UploadNewFilesInnerFileBody(fileId, description, fileName, "pdf", document.base64),
                    )
                }
                "UPLOADED" -> {
                    filesToDescribe.add(Pair(document.docId, document.comment))
                }
            }
        }
        // Loading is switched on once, before the requests below are subscribed.
        vm.loadingState.value = true

        // Each call is turned into a Single<Boolean>: completion maps to true and any error maps
        // to false, so one failed call cannot end the zip with an error. An empty list skips its
        // request and yields true.
        val uploadSingle: Single<Boolean> = if (filesToUpload.isNotEmpty()) {
            val body = UploadNewFilesBody(
                vm.appointmentId,
                1,
                vm.eventDate,
                vm.positionId,
                vm.employeeNumber,
                vm.organizationUnit,
                vm.practitionerId,
                vm.memberIdCode,
                vm.memberId.toInt(),
                vm.emptyScreenState,
                filesToUpload,
            )
            vm.appointmentsRepository.remoteDataSource.api.uploadNewFiles(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Single.just(true))
                .onErrorReturnItem(false)
        } else {
            Single.just(true)
        }

        val descriptionSingle: Single<Boolean> = if (filesToDescribe.size > 0) {
            val descriptions = ArrayList<FilesDescriptionFileBody>()
            for (pair in filesToDescribe) {
                descriptions.add(FilesDescriptionFileBody(pair.first, pair.second))
            }
            val body = FilesDescriptionBody(vm.appointmentId, descriptions)
            vm.appointmentsRepository.remoteDataSource.api.updateFilesDescription(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Single.just(true))
                .onErrorReturnItem(false)
        } else {
            Single.just(true)
        }

        val deleteSingle: Single<Boolean> = if (filesToDelete.isNotEmpty()) {
            val body = DeleteUploadedFilesBody(vm.appointmentId, filesToDelete)
            vm.appointmentsRepository.remoteDataSource.api.deleteUploadedFiles(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Single.just(true))
                .onErrorReturnItem(false)
        } else {
            Single.just(true)
        }

        // The three Singles each run on the IO scheduler and are combined with AND. For example,
        // upload true, description false and delete true give false.
        val zipped = Single.zip(
            uploadSingle,
            descriptionSingle,
            deleteSingle,
            Function3<Boolean, Boolean, Boolean, Boolean> { uploaded, described, deleted ->
                uploaded && described && deleted
            },
        )
        // Because every source maps its errors to false, the combined outcome normally reaches the
        // first consumer whether the calls succeed or fail.
        vm.disposables.add(
            zipped.subscribe(
                LoadingStateConsumer(vm, 1),
                PreviewFileConsumer(vm, 1),
            ),
        )
    }

    // invoked on doc-comment change; updates recommendationsEnabled accordingly
    override fun openTitle(docId: String) {
        val vm = viewModel
        val docsList = docsWithComments

        // A document id with no matching entry leaves recommendationsEnabled unchanged.
        val entry = vm.findDocumentEntry(docsList, docId)
        if (entry != null) {
            // True when this document's comment differs from its original or any document still
            // counts as changed. For example, comment "a" with original "a" and no changed
            // documents gives false.
            val newState = (entry.comment != entry.originalComment || vm.getChangedDocs(docsList).size > 0)
            val current = vm.recommendationsEnabled.value
            // The value is written only when it differs, so observers are not re-notified with the
            // same state.
            if (current != newState) {
                vm.recommendationsEnabled.value = newState
            }
        }
    }

    // doc-preview requested

    override fun openPath(docId: String) {
        val vm = viewModel
        // The id is tried as given and then with a leading "/"; if neither key exists, an error is
        // logged and no preview is made.
        var entry = vm.docsMap[docId]
        if (entry == null) {
            val altId = "/$docId"
            entry = vm.docsMap[altId]
            if (entry == null) {
                Timber.tag("AppointmentFilesFragmentViewModel").log(Log.ERROR, "docId not found docMap")
                return
            }
        }

        if (entry.status == "SHOULD_BE_UPLOADED") {
            // local document not yet uploaded → preview it from its file URI
            val preview = PreviewFile(FileType.PDF)
            // The docId must be a valid absolute file URI: URI.create throws
            // IllegalArgumentException on bad syntax, and File(URI) throws for a non-file scheme.
            val uri = java.net.URI.create(docId)
            preview.setFile(File(uri))
            vm.previewFile.value = preview
            return
        }

        // server-side document → base64 preview flow
        val base64 = entry.base64 ?: ""
        if (base64.length > 0) {
            // The preview is built from base64 on the IO scheduler; success goes to
            // PreviewFileConsumer and failure to ActionConsumer.
            val single = vm.filesUtil.createPreview(base64)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            vm.disposables.add(
                single.subscribe(
                    PreviewFileConsumer(vm, 0),
                    ActionConsumer(vm, 1),
                ),
            )
            return
        }

        // Reached for a non-local document with no base64 content; the error dialog offers only
        // dismissal.
        vm.handleError(
            Throwable("docsMap[docId] is nul or does not contain base64"),
            ErrorDialogAction.DISMISS_ONLY,
        )
    }

    /**
     * true sets the appointment_files_text label on the save button, and false sets
     * summary_dialog_button.
     */
    fun setSaveButtonText(isDeleteState: Boolean) {
        buttonSave.setText(
            if (isDeleteState) com.renletix.obnetec.R.string.appointment_files_text else com.renletix.obnetec.R.string.summary_dialog_button,
        )
    }

    /**
     * The layout is inflated with attachToRoot false, because the fragment manager attaches the
     * returned view to the container itself.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = layoutInflater.inflate(
        com.renletix.obnetec.R.layout.fragment_appointment_files,
        viewGroup,
        false,
    )
}
