package app.prilevex

import androidx.lifecycle.MutableLiveData
import app.bottomsheet.BottomSheetIntData
import app.bottomsheet.ValtaTroStage1Data
import app.bottomsheet.ValtaTroStage2Data
import app.common2.ResourceHelper
import app.coordinator.CoordinatorHolder
import app.requests2.UploadFileEntity
import app.requests2.UploadFileEntityMapper
import app.servicerequest.ServiceRequestApi
import app.ui.base.BaseViewModel
import app.validation.ValidationResult
import com.renletix.obnetec.R
import com.renletix.obnetec.api.model.common.PreviewFile
import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest
import com.renletix.obnetec.api.model.melvirel.ServiceRequestRequestBody
import errordialog.ErrorManager
import errormapping.ErrorMapper
import io.reactivex.disposables.CompositeDisposable
import livedata.SingleLiveEvent2
import model.FilePickedEntity
import phone.PhoneUtil
import resources.FamilyRelation
import ui.attachments.FileListEntity
import javax.inject.Inject

/**
 * State of the second mobility accessory step: the contact person, the attached files and the
 * service request they are sent with.
 */
class ServiceRequestViewModel @Inject constructor(
    errorManager: ErrorManager,
    errorMapper: ErrorMapper,
    @JvmField val serviceRequestApi: ServiceRequestApi,
    @JvmField val filePickedToUploadFileMapper: UploadFileEntityMapper,
    @JvmField val inputChangeHandler: PhoneUtil,
    private val resourceProvider: ResourceHelper,
    private val coordinatorHolder: CoordinatorHolder,
) : BaseViewModel(errorManager, errorMapper) {

    /** Keyed by entity id; insertion order numbers the file titles. */
    @JvmField val uploadFileEntities = LinkedHashMap<String, UploadFileEntity>()
    @JvmField val disposables = CompositeDisposable()

    @JvmField var serviceRequest: ResponseServiceRequest? = null
    /** The request that a cancel confirmation would close; set once the request exists. */
    @JvmField var pendingRequest: ResponseServiceRequest? = null
    @JvmField var selectedRelation: FamilyRelation? = null
    @JvmField var memberIdCode = 0
    @JvmField var memberId: String? = null
    @JvmField var stage1Data: ValtaTroStage1Data? = null

    /** The last picked file of this step, cleared once its upload has started. */
    @JvmField val filePickedEvent = SingleLiveEvent2<FilePickedEntity>()
    @JvmField val dialogShownState = MutableLiveData<Boolean>()
    @JvmField val isUploadEnabled = MutableLiveData<Boolean>()
    @JvmField val chooserSheetEvent = SingleLiveEvent2<Void>()
    @JvmField val fileListItems = MutableLiveData<List<FileListEntity>>()
    @JvmField val previewFile = SingleLiveEvent2<PreviewFile>()
    @JvmField val openPreviewEvent = SingleLiveEvent2<Void>()
    @JvmField val isFormValid = MutableLiveData<Boolean>()
    @JvmField val isFileLimitReached = MutableLiveData<Boolean>()
    /** True while the still-uploading dialog is asked for: a send found a file not yet uploaded. */
    @JvmField val isCameraAvailable = MutableLiveData<Boolean>()
    @JvmField val uploadState = SingleLiveEvent2<BottomSheetIntData>()
    @JvmField val submitEnabledEvent = MutableLiveData<Boolean>()
    @JvmField val uploadProgress = MutableLiveData<Pair<Int, Int>>()
    @JvmField val finishScreenEvent = SingleLiveEvent2<Void>()
    @JvmField val retryEvent = SingleLiveEvent2<Void>()
    @JvmField val messageEvent = SingleLiveEvent2<String>()
    @JvmField val serviceTypeEvent = SingleLiveEvent2<FamilyRelation?>()
    @JvmField val serviceRequestEvent = SingleLiveEvent2<FamilyRelation?>()
    @JvmField val navigationEvents = MutableLiveData<ValidationResult>()
    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val pageTitle = MutableLiveData<String>()
    @JvmField val subtitle = MutableLiveData<String>()
    @JvmField val selectedServiceWithTitle = MutableLiveData<Pair<FamilyRelation, String?>>()
    @JvmField val hasNewUpload = MutableLiveData(false)
    @JvmField val isFileListVisible = MutableLiveData(false)

    val requestId: String?
        get() = serviceRequest?.id

    /** The name the request is filed under: the chosen accessory, or null before stage one. */
    val orderName: String?
        get() = stage1Data?.valtaTro?.name

    /**
     * Keeps the member and the first step's data, and restores the contact fields from data saved
     * when the screen was left.
     */
    fun checkAndInitializeFileList(
        memberIdCode: Int,
        memberId: String?,
        stage1Data: ValtaTroStage1Data?,
        parcelBottomSheetData: ValtaTroStage2Data?,
    ) {
        this.memberIdCode = memberIdCode
        this.memberId = memberId
        this.stage1Data = stage1Data
        if (parcelBottomSheetData != null) {
            parcelBottomSheetData.contactName?.let { subtitle.value = it }
            parcelBottomSheetData.contactPhoneNumber?.let { pageTitle.value = it }
            parcelBottomSheetData.contactRelationType?.let {
                selectedRelation = it
                selectedServiceWithTitle.value = Pair(it, parcelBottomSheetData.contactRelation)
            }
        }
        updateFileList()
    }

    /** A cancel confirmed before any request exists has nothing to send: the dialog just closes. */
    fun handleMissingRequest() {
        isLoading.value = false
    }

    fun onDeleteStarted() {
        updateFileList()
    }

    /** Rebuilds the shown list from the entities; seven files reach the limit. */
    fun updateFileList() {
        isFileLimitReached.value = uploadFileEntities.size >= MAX_FILES
        fileListItems.value = uploadFileEntities.values.mapIndexed { index, entity ->
            val state = when (entity.state) {
                UploadFileEntity.UploadState.UPLOADED -> FileListEntity.FileState.COMPLETED
                UploadFileEntity.UploadState.FAILED -> FileListEntity.FileState.FAILED
                else -> FileListEntity.FileState.LOADING
            }
            // The added-document label and the file's number, two digits, as DocumentViewHolder titles a file.
            FileListEntity(entity.id, String.format("%s %02d", resourceProvider.getString(R.string.added_document), index + 1), state)
        }
        if (uploadFileEntities.isNotEmpty()) isFormValid.value = true
    }

    /**
     * Creates the service request the files and the form are sent with, of the mobility request
     * type (5, as the timeline reads a mobility service request).
     */
    fun createRequest(callback: ServiceRequestApi.ServiceRequestCallback) {
        serviceRequestApi.submitService(
            memberIdCode, memberId.orEmpty(), null, MOBILITY_REQUEST_TYPE,
            callback, null, null, null
        )
    }

    /** Sends both steps' data as the request's body. */
    fun submitRequest(formData: ValtaTroStage2Data, callback: ServiceRequestApi.CompletionCallback) {
        val stage1 = stage1Data
        val text = listOfNotNull(
            stage1?.requestDetailText, stage1?.valtaTro?.name, stage1?.address,
            formData.contactName, formData.contactPhoneNumber, formData.contactRelation
        ).filter { it.isNotBlank() }.joinToString("\n")
        val body = ServiceRequestRequestBody(false, text, stage1?.phone, null, null)
        serviceRequestApi.submitServiceRequest(memberIdCode, memberId.orEmpty(), requestId, body, callback)
    }

    /** The request is sent: the flow ends as the obligation request's does (its details' completion event). */
    fun completeRequest() {
        coordinatorHolder.coordinator?.notifyAdditionalDetailsCompleted()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        const val MAX_FILES = 7
        const val MOBILITY_REQUEST_TYPE = 5
    }
}
