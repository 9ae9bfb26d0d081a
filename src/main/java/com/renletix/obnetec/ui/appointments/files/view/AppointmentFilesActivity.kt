/*
 * Hosts the screen where a member's appointment files are picked, previewed and uploaded.
 * onPostCreateSetup installs the fragment factory, builds the permission, result-handler and
 * loader helpers, starts the view model and, on first creation only, asks it for the customer's
 * first name from the member extras. Picked images and the capture callback registered in
 * launchCamera open PreviewImageActivity under code 105. A confirmed image there is converted to a
 * PDF whose URI string is posted to titleLiveData. Picked PDFs are size-checked and previewed
 * under code 104, then read to bytes and uploaded. View model outputs reach the UI through the
 * observers registered at the end of setup.
 */
package com.renletix.obnetec.ui.appointments.files.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.navigation3.CallbackActivity
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity
import com.renletix.obnetec.ui.pdfviewer.view.PdfPreviewActivity
import app.defaults.DefaultsHolder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dialogs.FileSizeDialogFactory
import errordialog.ErrorDialogPresenter
import fileutils.getFileSize
import files.FileBytesReader.readBytes
import app.fragments.AppFragmentFactory
import app.documents2.AppointmentFilesResultHandler
import injection.FragmentInjectorOwner
import loader.LoaderManager
import timber.log.Timber
import model.memberfile.MemberUploadedFilesEntity
import app.lanrirex.ErrorMessageObserver
import app.lanrirex.FinishActivityObserver
import app.lanrirex.FragmentLaunchObserver
import app.lanrirex.LoaderObserver
import app.lanrirex.PermissionActionObserver
import app.lanrirex.ToolbarObserver
import app.dialogs.GenericDialogHelper
import app.common2.PermissionsManager
import app.common2.TempFileCache
import app.documents.PdfUploadViewModel
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * Fragments it hosts get their injector from supportFragmentInjector, which hands back the
 * injected dispatchingAndroidInjector.
 */
class AppointmentFilesActivity : CallbackActivity(), FragmentInjectorOwner {
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var errorDisplayer: ErrorDialogPresenter
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Installed as the fragment factory in onPostCreateSetup before setContentView, so fragments
     * inflated from the layout are created through it.
     */
    @Inject lateinit var appointmentFilesFragmentImpl: AppFragmentFactory
    @Inject lateinit var filesUtil: TempFileCache
    /**
     * Builds both the file-too-large dialog and the size-limit dialog; its fileSizeLimit is set
     * just before the size-limit dialog is built.
     */
    @Inject lateinit var pdfErrorDialogsHelper: FileSizeDialogFactory
    /**
     * Used here only for convertImageToPdf on preview results of code 105.
     */
    @Inject lateinit var imageToPdfConverter: DefaultsHolder
    @Inject lateinit var prominentDisclosureHelper: GenericDialogHelper

    /**
     * Created in onPostCreateSetup with filesUtil. launchCamera uses it to create the photo file,
     * to hold the capture callback and as the result callback for the camera.
     */
    lateinit var imageInputHelper: AppointmentFilesResultHandler

    /**
     * Resolved lazily through the injected viewModelFactory, so it must not be read before
     * injection has filled that factory.
     */
    val viewModel: PdfUploadViewModel by viewModels { viewModelFactory }
    /**
     * Set in onPostCreateSetup; onDestroy and onRequestPermissionsResult rely on it having been
     * set there.
     */
    lateinit var permissionsManager: PermissionsManager
    lateinit var loaderManager: LoaderManager

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        // Must come before setContentView, because inflating the layout may create fragments that
        // must go through this factory.
        supportFragmentManager.fragmentFactory = appointmentFilesFragmentImpl
        setContentView(R.layout.activity_appointment_files)
        permissionsManager = PermissionsManager(this)
        imageInputHelper = AppointmentFilesResultHandler(this, filesUtil)
        val contentView = findViewById<View>(R.id.contentView)
        // The layout must contain animation_view, or the non-null assertion throws during setup.
        val progressIndicatorView: LottieAnimationView = findViewById(R.id.animation_view)!!
        loaderManager = LoaderManager(contentView, progressIndicatorView)
        viewModel.start()

        // Skipped when state is restored, so the first-name request runs once per fresh launch
        // rather than on every recreation.
        if (savedInstanceState == null) {
            // Both extras are required; createIntent always writes both, so only intents built
            // some other way reach the technical-error branch.
            if (intent.hasExtra(EXTRA_MEMBER_ID_CODE) && intent.hasExtra(EXTRA_MEMBER_ID)) {
                val code = intent.extras!!.getInt(EXTRA_MEMBER_ID_CODE)
                val id = intent.extras!!.getString(EXTRA_MEMBER_ID)!!
                viewModel.requestCustomerFirstName(code, id)
            } else {
                viewModel.showTechnicalError("Missing essential extras(member id / member id code)")
            }
        }
        // Observers are registered on every creation, including restored ones, and stop with this
        // activity's lifecycle.
        viewModel.statusLiveData.observe(this, ErrorMessageObserver(this))
        viewModel.refreshSignal.observe(this, FinishActivityObserver(this))
        viewModel.optionsLiveData.observe(this, ToolbarObserver(this))
        viewModel.closeSignal.observe(this, FragmentLaunchObserver(this))
        viewModel.progressVisible.observe(this, LoaderObserver(this))
        viewModel.positionEvent.observe(this, PermissionActionObserver(this))
    }

    /**
     * This method checks the size of the file.
     *
     * @return True - if the file is larger than the 3MB limit, False - otherwise.
     */
    @Throws(Exception::class)
    fun isFileTooLarge(uri: Uri): Boolean {
        // The size comes from getFileSize, and any exception it throws propagates to the caller,
        // which shows the file error dialog.
        val size = getFileSize(this, uri)
        logger().log(Log.VERBOSE, String.format(Locale.getDefault(), "Selected file's size = %d", size))
        // The limit is strict and decimal: 3,000,000 bytes passes, while 3,000,001 bytes returns
        // true.
        return size > 3000000L
    }

    /**
     * This method checks whether the returned value of the attachment picker has no uri,
     * reporting a technical error if so.
     *
     * @return True - if the uri is missing, False - otherwise.
     */
    fun isUriMissing(intent: Intent?): Boolean {
        // A null intent and an intent without data both count as missing; the error is reported
        // here, so callers only need to return.
        return if (intent?.data == null) {
            viewModel.showTechnicalError("Uri null")
            true
        } else {
            false
        }
    }

    /**
     * This method launches the camera on the user's device.
     */
    fun launchCamera() {
        // The callback opens the captured image in the preview under code 105, the same path that
        // picked images take.
        imageInputHelper.imageCaptureCallback = { imageUri: Uri ->
            startActivityForResult(PreviewImageActivity.createIntent(this, imageUri, viewModel.customerFirstName), 105)
        }
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Stays null if file creation fails; the error is then shown and the camera is not
        // launched below.
        var photoFile: File? = null
        try {
            photoFile = imageInputHelper.createImageFile()
        } catch (ex: IOException) {
            logger().log(40, String.format("Unable to create image file. Error msg = %s", ex.message))
            viewModel.showTechnicalError("Unable to create image file")
        }

        // If no app can handle image capture, nothing is launched and no error is shown.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            if (photoFile != null) {
                // The authority must match a FileProvider declared for this app, or getUriForFile
                // throws.
                val photoURI = FileProvider.getUriForFile(
                        this,
                        "com.renletix.obnetec.fileprovider",
                        photoFile
                )
                // With EXTRA_OUTPUT the camera app writes the full image to photoURI, so the photo
                // is read from that file rather than from the result intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The result for code 462 goes to imageInputHelper, not to onActivityResult below.
                startActivityWithCallback(takePictureIntent, 462, imageInputHelper)
            }
        }
    }

    fun showFileErrorDialog() {
        pdfErrorDialogsHelper.buildFileTooLargeDialog(this).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Image picks for codes 100 and 101 skip any type or size check and go straight to the
            // image preview.
            100, 101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (isUriMissing(data)) {
                        return
                    }
                    val uri = data?.data
                    // The non-null assertion holds because isUriMissing has just returned false.
                    startActivityForResult(PreviewImageActivity.createIntent(this, uri!!, viewModel.customerFirstName), 105)
                } else {
                    logger().log(Log.VERBOSE, "image picking canceled")
                }
            }
            // A general file pick: the MIME type reported by contentResolver decides between the
            // PDF preview, the image preview and the error dialog.
            103 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (isUriMissing(data)) {
                        return
                    }

                    val uri = data?.data
                    val mimeType = contentResolver.getType(uri!!)
                    logger().log(Log.VERBOSE, String.format("Selected file's uri = %s, mime type = %s", uri, mimeType))
                    // A provider that reports no type is treated as an unreadable file.
                    if (mimeType == null) {
                        logger().log(40, String.format("Selected file's mime type is null. File uri = %s", uri))
                        showFileErrorDialog()
                        return
                    }
                    if (mimeType == "application/pdf") {
                        try {
                            // A size lookup that throws lands in the catch below and shows the
                            // generic file error dialog.
                            if (isFileTooLarge(uri)) {
                                // PDF file is too large. File size limit is 3MB.
                                logger().log(Log.INFO, "PDF file too large. Displaying error message")
                                // The limit text shown in the dialog is set just before it is
                                // built.
                                pdfErrorDialogsHelper.fileSizeLimit = "3MB"
                                pdfErrorDialogsHelper.buildFileSizeErrorDialog(this).show()
                                return
                            }
                            // The confirmed PDF comes back under code 104, where its bytes are
                            // read and uploaded.
                            val intent: Intent = PdfPreviewActivity.createIntent(
                                    this, getString(R.string.approve_document), uri)
                            startActivityForResult(intent, 104)
                        } catch (ex: Exception) {
                            val errorMsg: String = String.format("Exception was thrown while measuring file size. Message = %s", ex.message)
                            logger().log(Log.WARN, errorMsg)
                            logger().log(40, errorMsg)
                            showFileErrorDialog()
                            return
                        }
                    } else if ((mimeType == "image/jpeg") or (mimeType == "image/png")) {
                        val intent = PreviewImageActivity.createIntent(this, uri, viewModel.customerFirstName)
                        startActivityForResult(intent, 105)
                    } else {
                        val errorMsg = String.format("Selected file's mime type is not supported. Mime type = %s", mimeType)
                        logger().log(Log.WARN, errorMsg)
                        logger().log(40, errorMsg)
                        showFileErrorDialog()
                        return
                    }
                } else {
                    logger().log(Log.VERBOSE, "File picking canceled")
                }
            }
            // Result of the PDF preview: the returned URI is read fully into memory and handed to
            // the view model for upload.
            104 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (isUriMissing(data)) {
                        return
                    }
                    val uri = data?.data
                    try {
                        // A null result uploads nothing and shows no dialog, while an exception
                        // while reading shows the file error dialog.
                        val fileContent: ByteArray? = readBytes(this, uri!!)
                        if (fileContent != null) {
                            viewModel.uploadPdf(fileContent)
                        }
                    } catch (ex: Exception) {
                        logger().log(Log.WARN, String.format("Unable to cleanse file, %s. Error msg = %s", uri, ex.message))
                        logger().log(40, String.format("Unable to cleanse file, %s. Error msg = %s", uri, ex.message))
                        ex.printStackTrace()
                        showFileErrorDialog()
                    }
                } else {
                    logger().log(Log.VERBOSE, "File picking canceled")
                }
            }
            // Result of the image preview for both picked and captured images.
            105 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (isUriMissing(data)) {
                        return
                    }
                    val imageUri: Uri = data?.data!!
                    // Converts the previewed image into a temporary PDF file, null on failure
                    val file: File? = imageToPdfConverter.convertImageToPdf(this, imageUri)
                    if (file != null) {
                        val fileUri = Uri.fromFile(file)
                        viewModel.titleLiveData.value = fileUri.toString()
                    }
                } else {
                    logger().log(Log.VERBOSE, "Image preview cancelled")
                }
            }
            1121 -> {
                // Only success or failure is passed on; the result intent is ignored.
                viewModel.onResultFromNative(resultCode == Activity.RESULT_OK)
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Releases the permissions helper before the activity's own teardown.
        permissionsManager.onDestroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards every permission result to the manager after the base class has handled it.
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    /**
     * Every log line from this activity is tagged with the class name.
     */
    private fun logger() = Timber.tag("AppointmentFilesActivity")

    companion object {
        // The member extras are private and are read only by onPostCreateSetup.
        private const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        private const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        private const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"
        // The public keys let other classes read these values from the intent built by
        // createIntent.
        const val EXTRA_FILES_ENTITY: String = "EXTRA_FILES_ENTITY"
        const val EXTRA_EVENT_DATE: String = "EXTRA_EVENT_DATE"
        const val EXTRA_POSITION_ID: String = "EXTRA_POSITION_ID"
        const val EXTRA_EMPLOYEE_NUMBER: String = "EXTRA_EMPLOYEE_NUMBER"
        const val EXTRA_ORGANIZATION_UNIT: String = "EXTRA_ORGANIZATION_UNIT"
        const val EXTRA_PRACTITIONER_ID: String = "EXTRA_PRACTITIONER_ID"

        /**
         * Creates intent for [AppointmentFilesActivity]
         */
        @JvmStatic
        fun createIntent(
                context: Context,
                memberId: String,
                memberIdCode: Int,
                appointmentId: String,
                eventDate: String,
                positionId: Int,
                employeeNumber: Int,
                organizationUnit: Int,
                healthCareServiceId: Int,
                filesEntity: MemberUploadedFilesEntity?
        ): Intent {
            // healthCareServiceId is stored under EXTRA_PRACTITIONER_ID, and filesEntity may be
            // null, in which case a null extra is written.
            val filesIntent = Intent(context, AppointmentFilesActivity::class.java)
            filesIntent.putExtra(EXTRA_MEMBER_ID, memberId)
            filesIntent.putExtra(EXTRA_MEMBER_ID_CODE, memberIdCode)
            filesIntent.putExtra(EXTRA_APPOINTMENT_ID, appointmentId)
            filesIntent.putExtra(EXTRA_FILES_ENTITY, filesEntity)
            filesIntent.putExtra(EXTRA_EVENT_DATE, eventDate)
            filesIntent.putExtra(EXTRA_POSITION_ID, positionId)
            filesIntent.putExtra(EXTRA_EMPLOYEE_NUMBER, employeeNumber)
            filesIntent.putExtra(EXTRA_ORGANIZATION_UNIT, organizationUnit)
            filesIntent.putExtra(EXTRA_PRACTITIONER_ID, healthCareServiceId)
            return filesIntent
        }
    }
}
