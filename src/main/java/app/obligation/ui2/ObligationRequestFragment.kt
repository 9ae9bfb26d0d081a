/*
 * Runs the additional-details step of an obligation request. It inflates the layout, binds the
 * views in onViewCreated, wires click listeners, and subscribes the package's observer classes to
 * the view model's LiveData fields. User actions go into the view model, either directly or
 * through the companion's static submit and cancel methods. Observers carry state changes back
 * into the views. A second view model, scoped to the activity, brings in files picked by the
 * activity. The injected factory must be set before the view model is first read, and the views
 * must be bound before any observer or companion method touches them.
 */
package app.obligation.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.clicklisteners.AlvizoActivity
import app.documents2.FilePreviewHelper
import app.obligation.adddetails.ObligationAddDetailsViewModel
import app.obligation.adddetails.ServiceRequestTask
import app.obligation.adddetails.StateConsumer
import app.obligation.adddetails.ValidateInputAction
import app.obligation.adddetails.ViewModelAction
import app.obligation.ui3.ObligationDateAndPlaceViewModel
import app.referral.ReferralEvent
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.custom.filelist.FileListView
import di.injection.ContentView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ui.attachments.FileListEntity

/**
 * Additional-details step of an obligation request: documents to upload, the request text and the
 * contact phone. State lives in viewModel; the observers of this package mirror it into the views.
 */
class ObligationRequestFragment : Fragment(), ContentView {

    /** Starts one of the activity's pickers: 103 files, 100 gallery, 101 camera. */
    fun interface UploadOptionHandler {
        /**
         * Receives the picker request code. Codes other than the three listed start nothing.
         */
        fun handle(requestCode: Int)
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** Phone first: an empty or invalid phone moves attention there; otherwise the details are sent. */
        @JvmStatic
        fun onSubmitClicked(fragment: ObligationRequestFragment) {
            val viewModel = fragment.viewModel
            // isNullOrBlank treats whitespace-only input such as three spaces as empty. That input
            // sets EMPTY and scrolls attention to the phone section rather than sending.
            if (fragment.phoneEditText.text.isNullOrBlank()) {
                viewModel.validationState.value = ObligationAddDetailsViewModel.ValidationState.EMPTY
                viewModel.detailsEvent.value = ObligationAddDetailsViewModel.DetailsSection.PHONE
                return
            }
            // INVALID is whatever validation state the view model last recorded for the phone. A
            // non-blank but invalid number also stops here, without changing the state.
            if (viewModel.validationState.value == ObligationAddDetailsViewModel.ValidationState.INVALID) {
                viewModel.detailsEvent.value = ObligationAddDetailsViewModel.DetailsSection.PHONE
                return
            }
            // The request is created by the first upload; without files it is created here.
            val create = if (viewModel.serviceRequest == null) Completable.create(ServiceRequestTask(viewModel, 0)) else Completable.complete()
            // The send task runs only if the create step completes. If creation fails, the error
            // skips it and reaches StateConsumer(viewModel, 2). The work runs on the IO scheduler
            // and its results are delivered on the main thread. doOnSubscribe sets the loading
            // state before any work, and doFinally runs after success or error alike. Adding the
            // subscription to the view model's disposables ties its cancellation to the view
            // model.
            viewModel.disposables.add(
                create.andThen(Completable.create(ServiceRequestTask(viewModel, 1)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(StateConsumer(viewModel, 1))
                    .doFinally(ValidateInputAction(viewModel, 1))
                    .subscribe(ViewModelAction(viewModel, 2), StateConsumer(viewModel, 2))
            )
        }

        /** Asks whether to leave the step, cancelling the request already opened. */
        @JvmStatic
        fun onLoadingButtonClicked(fragment: ObligationRequestFragment) {
            // Only sets the flag; DialogVisibilityObserver turns it into the dialog on screen.
            fragment.viewModel.dialogVisible.value = true
        }
    }

    /**
     * Read lazily by the viewModels and activityViewModels delegates. It must be injected before
     * onViewCreated first touches viewModel, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var activityHelper: FilePreviewHelper

    /**
     * All these views are assigned in onViewCreated. Code that reads them earlier, including
     * onSubmitClicked, throws UninitializedPropertyAccessException.
     */
    lateinit var scrollView: NestedScrollView
    lateinit var medicalDocsTitle: TextView
    lateinit var medicalDocSubTitle: TextView
    lateinit var fileListButton: LinearLayout
    lateinit var fileListButtonIcon: ImageView
    lateinit var fileListButtonText: TextView
    lateinit var fileListErrorTextView: TextView
    lateinit var fileListView: FileListView
    lateinit var requestDetailsContainer: View
    lateinit var requestDetails: TextView
    lateinit var requestDetailsCharacterCount: TextView
    lateinit var phoneContainer: ViewGroup
    lateinit var phoneEditText: EditText
    lateinit var phoneErrorTextView: TextView
    lateinit var submitButton: Button

    /**
     * Scoped to this fragment, so details state is kept while the fragment exists and is lost when
     * it is removed.
     */
    val viewModel: ObligationAddDetailsViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity and shared with the other steps' fragments. This is how a file picked
     * by the activity reaches this screen.
     */
    private val searchViewModel: ObligationDateAndPlaceViewModel by activityViewModels { viewModelFactory }

    /**
     * The cast throws ClassCastException if the host activity is not an AlvizoActivity.
     */
    val uploadOptionHandler = UploadOptionHandler { requestCode ->
        val activity = requireActivity() as AlvizoActivity
        when (requestCode) {
            103 -> activity.showFilePickerDialog()
            100 -> activity.showGalleryDialog()
            101 -> activity.checkCameraPermissionAndStart()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_obligation_add_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView = view.findViewById(R.id.add_details_scroll)
        medicalDocsTitle = view.findViewById(R.id.add_details_docs_title)
        medicalDocSubTitle = view.findViewById(R.id.add_details_docs_subtitle)
        fileListButton = view.findViewById(R.id.add_details_file_button)
        fileListButtonIcon = view.findViewById(R.id.add_details_file_button_icon)
        fileListButtonText = view.findViewById(R.id.add_details_file_button_text)
        fileListErrorTextView = view.findViewById(R.id.add_details_file_error)
        fileListView = view.findViewById(R.id.add_details_file_list)
        requestDetailsContainer = view.findViewById(R.id.add_details_request_container)
        requestDetails = view.findViewById(R.id.add_details_request_text)
        requestDetailsCharacterCount = view.findViewById(R.id.add_details_request_count)
        phoneContainer = view.findViewById(R.id.add_details_phone_container)
        phoneEditText = view.findViewById(R.id.add_details_phone)
        phoneErrorTextView = view.findViewById(R.id.add_details_phone_error)
        submitButton = view.findViewById(R.id.add_details_submit)

        // The view model formats each file's number into this: the added-document label and two digits, as
        // DocumentViewHolder titles a file.
        viewModel.fileListEntityTitleFormat = getString(R.string.added_document) + " %02d"
        // The two filters run in array order, so the length filter sees text the number filter has
        // already accepted.
        phoneEditText.filters = arrayOf(PhoneNumberInputFilter(viewModel.phoneUtil), PhoneLengthInputFilter(viewModel.phoneUtil))
        // The stored phone is set before the watcher is added, so filling in the initial value
        // does not trigger PhoneTextWatcher.
        phoneEditText.setText(viewModel.getContactPhone())
        phoneEditText.addTextChangedListener(PhoneTextWatcher(this))
        fileListView.setListener(FileListActionListener(this))
        // The value itself is null and is not used. Setting it is only a signal that
        // FilePickerDialogObserver reacts to.
        fileListButton.setOnClickListener { viewModel.filePickerEvent.value = null }
        // The request text is written in the free-text step.
        requestDetailsContainer.setOnClickListener {
            viewModel.coordinator.sendOnReferralCompleteEvent(ReferralEvent.SHOW_TEXT_INPUT_REQUEST, ReferralEvent.EventKind.OBLIGATION)
        }
        // This is the initial listener. The file-list observer below replaces it on every list
        // change.
        submitButton.setOnClickListener(ActionClickListener(this, 0))
        view.findViewById<View>(R.id.add_details_cancel).setOnClickListener(ButtonClickListener(this, 1))

        val owner = viewLifecycleOwner
        viewModel.titleText.observe(owner, MedicalDocsTitleObserver(this))
        viewModel.subtitleText.observe(owner, MedicalDocSubTitleObserver(this))
        // Two observers on fileListItems each receive every list: this one updates the file views,
        // and the next one swaps the submit behaviour.
        viewModel.fileListItems.observe(owner, FileListObserver(this))
        // While a file is still uploading, submit only says so.
        viewModel.fileListItems.observe(owner, Observer { items ->
            val uploading = items.any { it.state == FileListEntity.FileState.LOADING }
            // Mode 1 is chosen when any item is still LOADING, otherwise mode 0. For example, a
            // list holding one LOADING and one finished file selects 1.
            submitButton.setOnClickListener(ActionClickListener(this, if (uploading) 1 else 0))
        })
        viewModel.isFileLimitReached.observe(owner, FileButtonEnabledObserver(this))
        viewModel.isInputValid.observe(owner, FileValidityObserver(this))
        viewModel.noteText.observe(owner, RequestDetailsObserver(this))
        viewModel.showErrorEvent.observe(owner, PhoneDashObserver(this))
        viewModel.validationState.observe(owner, PhoneErrorObserver(this))
        viewModel.detailsEvent.observe(owner, UploadStateObserver(this))
        viewModel.completeEvent.observe(owner, ScrollObserver(this))
        viewModel.previewFile.observe(owner, PreviewFileObserver(this))
        viewModel.filePickerEvent.observe(owner, FilePickerDialogObserver(this))
        viewModel.submitDialogShown.observe(owner, DialogShownObserver(this))
        viewModel.errorDialogShown.observe(owner, ErrorDialogObserver(this))
        viewModel.dialogVisible.observe(owner, DialogVisibilityObserver(this))
        // Each emission, whatever its value, pops the host activity's back stack.
        viewModel.navigateBackEvent.observe(owner, Observer { requireActivity().onBackPressed() })
        // Observes the activity-scoped model, so a file picked in the activity is delivered to
        // this fragment only while its view exists.
        searchViewModel.filePickedEvent.observe(owner, FilePickedObserver(this))
    }

    /**
     * Marks the phone field with the error background and shows the error text. Nothing here hides
     * them again.
     */
    fun showPhoneError() {
        phoneEditText.setBackgroundResource(R.drawable.edittext_background_shape_error)
        phoneErrorTextView.visibility = View.VISIBLE
    }

    fun scrollToView(view: View) {
        // view.top is measured from the view's own parent. The target position matches the scroll
        // offset only when that parent is the scroll view's direct content.
        scrollView.smoothScrollTo(0, view.top)
    }
}
