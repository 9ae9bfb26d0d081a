/*
 * Fragment for the second step of a request form: it inflates the layout, binds the contact,
 * relation and file-upload views, and wires clicks to listener objects that each get a reference
 * to this fragment. It then asks the fragment-scoped view model to set up the file list from the
 * activity-shared view model's data and any arguments. Finally it observes many LiveData streams
 * from both view models, each through its own observer class. collectFormData reads the current
 * field values back into a ValtaTroStage2Data, choosing which relation field to read from the
 * selected relation.
 */
package app.accessory.stage2

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.ValtaTroStage2Data
import app.documents2.FilePreviewHelper
import app.prilevex.ServiceRequestViewModel
import app.obligation.ui3.ObligationDateAndPlaceViewModel
import app.selection.SelectionFragmentFactory

import com.renletix.obnetec.R
import com.renletix.obnetec.ui.custom.filelist.FileListView
import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError
import di.injection.ContentView
import javax.inject.Inject
import resources.FamilyRelation
import singleselect.SingleSelectionBottomSheet

class ValtaTroStage2Fragment : Fragment(), ContentView {
    companion object

    /**
     * Injected fields are lateinit, so reading any of them before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsTracker: FilePreviewHelper

    @Inject
    lateinit var navigationHandler: SelectionFragmentFactory

    @Inject
    lateinit var flowRouter: SingleSelectionBottomSheet.Companion

    /**
     * Lazily created on first access and scoped to this fragment, so it needs viewModelFactory to
     * be injected already; the first use is in onViewCreated.
     */
    val stage2ViewModel: ServiceRequestViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance
     * and its data.
     */
    val sharedViewModel: ObligationDateAndPlaceViewModel by activityViewModels { viewModelFactory }

    // Form field references
    lateinit var singleLineTextAndErrorContactName: SingleLineTextAndError
    lateinit var singleLineTextAndErrorContactPhone: SingleLineTextAndError
    lateinit var singleLineTextAndErrorRelationType: SingleLineTextAndError
    lateinit var singleLineTextAndErrorRelationShip: SingleLineTextAndError
    lateinit var tvEligibilityConditionLink: TextView
    lateinit var tvTermOfUse: TextView
    lateinit var bSendRequest: Button
    lateinit var bCancel: Button
    lateinit var fileList: FileListView
    lateinit var addFileLayout: LinearLayout
    lateinit var addFileTitle: TextView
    lateinit var addFileIcon: ImageView
    lateinit var addDocErrorMessage: TextView
    lateinit var scrollView: NestedScrollView
    lateinit var relationBottomSheet: SingleSelectionBottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mobility_accessory_stage2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Form data passed in the arguments, if any
        val stage1Data = arguments?.getParcelable<ValtaTroStage2Data>("MOBILITY_ACCESSORY_STAGE2_DATA")

        // Initialize form fields
        singleLineTextAndErrorContactName = view.findViewById(R.id.singleLineTextAndErrorContactName)
        singleLineTextAndErrorContactPhone = view.findViewById(R.id.singleLineTextAndErrorContactPhone)
        singleLineTextAndErrorRelationType = view.findViewById(R.id.singleLineTextAndErrorRelationType)
        singleLineTextAndErrorRelationShip = view.findViewById(R.id.singleLineTextAndErrorRelationShip)
        fileList = view.findViewById(R.id.fileList)
        fileList.setListener(UploadFileListener(this))
        addFileLayout = view.findViewById(R.id.linearLayoutAddFile)
        // FileListClickListener also serves the send button; the integer passed in is what tells
        // the two uses apart.
        addFileLayout.setOnClickListener(FileListClickListener(this, 1))
        addFileTitle = view.findViewById(R.id.tvAddFileTitle)
        addFileIcon = view.findViewById(R.id.imageViewAddFileIcon)
        addDocErrorMessage = view.findViewById(R.id.textViewAddDocErrorMessage)
        // Joins the two strings with ". " so a screen reader reads the two parts as separate
        // phrases.
        addDocErrorMessage.contentDescription = getString(R.string.request_type_title) + ". " + getString(R.string.error_title)
        scrollView = view.findViewById(R.id.scrollView)
        tvEligibilityConditionLink = view.findViewById(R.id.tvEligibilityConditionLink)
        tvTermOfUse = view.findViewById(R.id.tvTermOfUse)
        bSendRequest = view.findViewById(R.id.bSendRequest)
        bCancel = view.findViewById(R.id.bCancel)

        // The observer registered on retryEvent further down receives this null value, so it must
        // cope with null.
        tvTermOfUse.setOnClickListener { stage2ViewModel.retryEvent.value = null }
        singleLineTextAndErrorContactPhone.setWatcherCallback(PreviousTextWatcher(this))
        singleLineTextAndErrorRelationType.setOnClickCallback(TypeListClickListener(this))

        // Puts the link's current text into the accessibility format string, so the text must
        // already be set from the layout at this point.
        tvEligibilityConditionLink.contentDescription = String.format(
            getString(R.string.format_accessibility_clickable_link),
            tvEligibilityConditionLink.text,
        )

        // Uses the same listener class as the cancel button, told apart by the integer 1 versus 0.
        tvEligibilityConditionLink.setOnClickListener(LinkClickListener(this, 1))

        val length = tvEligibilityConditionLink.text.length
        val spannableString = SpannableString(tvEligibilityConditionLink.text)
        // The span runs from 0 to the full length, so the whole text is underlined; for a
        // 12-character label it covers indices 0 to 12.
        spannableString.setSpan(UnderlineSpan(), 0, length - 0, 0)

        tvEligibilityConditionLink.text = spannableString

        bCancel.setOnClickListener(LinkClickListener(this, 0))
        bSendRequest.setOnClickListener(FileListClickListener(this, 0))

        // The group and member ids and the stage 1 draft come from the activity-scoped view model,
        // so they reflect whatever an earlier step stored there.
        val serviceType = sharedViewModel.coordinator.aggregatedData.groupId
        val serviceId = sharedViewModel.coordinator.aggregatedData.memberId
        val serviceRequestDraft = sharedViewModel.mobilityStage1Data
        stage2ViewModel.checkAndInitializeFileList(serviceType, serviceId, serviceRequestDraft, parcelBottomSheetData = stage1Data)
        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed,
        // and it is registered afresh each time the view is recreated without stacking duplicates.
        stage2ViewModel.dialogShownState.observe(viewLifecycleOwner, ShownDialogObserver(this))
        stage2ViewModel.isUploadEnabled.observe(viewLifecycleOwner, ButtonEnabledObserver(this))
        sharedViewModel.filePickedEvent.observe(viewLifecycleOwner, FilePickedObserver(this))
        stage2ViewModel.chooserSheetEvent.observe(viewLifecycleOwner, ChooserSheetObserver(this))
        stage2ViewModel.fileListItems.observe(viewLifecycleOwner, FileListObserver(this))
        stage2ViewModel.previewFile.observe(viewLifecycleOwner, PreviewFileObserver(this))
        stage2ViewModel.openPreviewEvent.observe(viewLifecycleOwner, ScrollObserver(this))
        stage2ViewModel.isFormValid.observe(viewLifecycleOwner, ErrorVisibilityObserver(this))
        stage2ViewModel.isFileLimitReached.observe(viewLifecycleOwner, ButtonEnabledObserver2(this))
        stage2ViewModel.isCameraAvailable.observe(viewLifecycleOwner, DialogObserver(this))
        stage2ViewModel.uploadState.observe(viewLifecycleOwner, RelationSheetObserver(this))
        stage2ViewModel.submitEnabledEvent.observe(viewLifecycleOwner, RelationVisibilityObserver(this))
        stage2ViewModel.uploadProgress.observe(viewLifecycleOwner, RelationTypeObserver(this))
        stage2ViewModel.finishScreenEvent.observe(viewLifecycleOwner, ContactPhoneErrorObserver(this))
        stage2ViewModel.retryEvent.observe(viewLifecycleOwner, GuidelinesObserver(this))
        stage2ViewModel.messageEvent.observe(viewLifecycleOwner, ToastObserver(this))
        stage2ViewModel.serviceTypeEvent.observe(viewLifecycleOwner, RequestTypeObserver(this))
        stage2ViewModel.serviceRequestEvent.observe(viewLifecycleOwner, ViewModelSelectionObserver(this))
        sharedViewModel.actionEvent.observe(viewLifecycleOwner, PickerStateObserver(this))
        stage2ViewModel.navigationEvents.observe(viewLifecycleOwner, ContactPhoneErrorObserver2(this))
        stage2ViewModel.isLoading.observe(viewLifecycleOwner, ConfirmDialogObserver(this))
        stage2ViewModel.pageTitle.observe(viewLifecycleOwner, ContactPhoneTextObserver(this))
        stage2ViewModel.subtitle.observe(viewLifecycleOwner, ContactNameTextObserver(this))
        stage2ViewModel.selectedServiceWithTitle.observe(viewLifecycleOwner, RelationTypeObserver2(this))
    }

    /**
     * Builds the form data from the fields' current text. A null relation gives an empty
     * contactRelation. OTHER takes the free-text relationship field, and any other value takes the
     * relation type field. For example, OTHER with the relationship field holding "cousin" yields
     * contactRelation "cousin".
     */
    fun collectFormData(relation: FamilyRelation?): ValtaTroStage2Data {
        return ValtaTroStage2Data(
            contactName = singleLineTextAndErrorContactName.getText(),
            contactPhoneNumber = singleLineTextAndErrorContactPhone.getText(),
            contactRelation = (
                if (relation != null) {
                    // The trailing ?: "" turns a null result from getText into an empty string, so
                    // contactRelation is never null.
                    if (relation == FamilyRelation.OTHER) singleLineTextAndErrorRelationShip.getText() else singleLineTextAndErrorRelationType.getText()
                } else {
                    ""
                }
            )?:"",
            contactRelationType = relation,
        )
    }
}
