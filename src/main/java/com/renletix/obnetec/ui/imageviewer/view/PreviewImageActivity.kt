/*
 * Shows a preview of an image Uri passed in the launching intent, titled with a member name, once
 * it has confirmed that the Uri can be read. On first creation it tests the Uri by opening a
 * stream. If that fails, it checks the read-storage permission, and if the permission is missing
 * it shows a disclosure dialog whose neutral button can lead to a permission request through
 * PermissionsManager. Every outcome is reported to UriViewModel, whose LiveData streams are
 * watched by observer objects that hold this activity. permissionsManager and loaderManager are
 * set in onPostCreateSetup and must exist before requestStoragePermission,
 * onRequestPermissionsResult or onDestroy touch them.
 */
package com.renletix.obnetec.ui.imageviewer.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException
import app.common2.PermissionRejection
import app.common2.PermissionsManager
import app.dialog.MessageDialog
import app.dialogs.GenericDialogHelper
import app.clicklisteners.DialogActionListener
import app.errordialog.ErrorDialogAction
import app.imageviewer.preview.CancelObserver
import app.imageviewer.preview.DialogObserver
import app.imageviewer.preview.ErrorObserver
import app.imageviewer.preview.FragmentLoadObserver
import app.imageviewer.preview.LoadingObserver
import app.imageviewer.preview.PreviewImageClickListener
import app.imageviewer.preview.ResultObserver
import app.navigation3.CallbackActivity
import androidx.core.content.ContextCompat
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import java.io.FileNotFoundException
import java.io.IOException
import javax.inject.Inject
import loader.LoaderManager
import timber.log.Timber
import uri.UriViewModel
import dagger.android.HasAndroidInjector

class PreviewImageActivity : CallbackActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorDialogPresenter: ErrorDialogPresenter

    @Inject
    lateinit var prominentDisclosureHelper: GenericDialogHelper

    /**
     * This is created lazily from the injected factory, so injection must be finished before the
     * first access, which happens in onPostCreateSetup.
     */
    val uriViewModel by viewModels<UriViewModel> {
        viewModelFactory
    }

    /**
     * This is created in onPostCreateSetup. The companion's requestStoragePermission reaches into
     * it, and the permission-result and destroy callbacks forward to it.
     */
    lateinit var permissionsManager: PermissionsManager

    lateinit var loaderManager: LoaderManager

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        // Every failure found during setup asks for the activity to be exited.
        val errorAction = ErrorDialogAction.EXIT_ACTIVITY
        // The content view has to be set before the loader views are looked up below.
        setContentView(R.layout.activity_file_view_preview)
        permissionsManager = PermissionsManager(this)
        uriViewModel.start()
        loaderManager = LoaderManager(findViewById(R.id.loadingContainer), findViewById(R.id.animation_view))
        // When the activity is restored from saved state, the extras are not read and the Uri is
        // not tested again, but the observers below are attached in every case.
        if (savedInstanceState == null) {
            // createIntent always puts both extras. A null Uri still passes hasExtra, then fails
            // the cast below, and the outer catch reports that failure.
            if (intent.hasExtra(EXTRA_URI) && intent.hasExtra(EXTRA_MEMBER_NAME)) {
                uriViewModel.setLoading(true)
                try {
                    // This cast throws if the extra is null or is not a Uri; any exception in this
                    // block goes to handleError.
                    val uri = intent.extras!!.getParcelable<Parcelable>(EXTRA_URI) as Uri
                    val memberName = intent.extras!!.getString(EXTRA_MEMBER_NAME)
                    // The member name is filled into the format of the title resource.
                    val previewTitle = String.format(
                        getString(R.string.appointments_files_page_title),
                        memberName
                    )
                    // Opening a stream is the access test, and the stream is closed straight away.
                    // Only FileNotFoundException and SecurityException mean there is no access. A
                    // null stream counts as access, and other exceptions fall through to the outer
                    // catch.
                    val hasPermission = try {
                        // check if we have access to the Uri
                        val inputStream = contentResolver.openInputStream(uri)
                        try {
                            // A failure to close is only logged, because the open already
                            // succeeded and the result stays true.
                            inputStream?.close()
                        } catch (e: IOException) {
                            Timber.tag(PreviewImageActivity::class.java.simpleName)
                                .log(Log.ERROR, e)
                        }
                        true
                    } catch (e: FileNotFoundException) {
                        Timber.tag(PreviewImageActivity::class.java.simpleName)
                            .log(Log.ERROR, e)
                        false
                    } catch (e: SecurityException) {
                        Timber.tag(PreviewImageActivity::class.java.simpleName)
                            .log(Log.ERROR, e)
                        false
                    }

                    // Direct access is enough to show the content. Otherwise the storage
                    // permission decides, and the disclosure dialog is shown only when that
                    // permission is missing.
                    if (hasPermission) {
                        uriViewModel.showContent(uri, previewTitle)
                    } else {
                        // ask for the permission to read from storage
                        if (hasStoragePermission()) {
                            uriViewModel.showContent(uri, previewTitle)
                        } else {
                            val dialog: MessageDialog = prominentDisclosureHelper.createDialog(
                                this,
                                PERMISSIONS_PROMINENT_DISCLOSURE_TITLE,
                                PERMISSIONS_PROMINENT_DISCLOSURE_DETAILS
                            )

                            // The neutral button gets the same uri, title and dialog that
                            // requestStoragePermission needs.
                            dialog.neutralClickListener = PreviewImageClickListener(this, uri, previewTitle, dialog)
                            dialog.secondaryClickListener = DialogActionListener(this, dialog, 10)
                            dialog.show()
                        }
                    }
                } catch (e: Exception) {
                    uriViewModel.handleError(e, errorAction)
                }
            } else {
                val exception = TechnicalException("Bundle must contain extra Uri and member name")
                uriViewModel.handleError(exception, errorAction)
            }
        }

        // Observers are attached on every creation, restores included, so a recreated activity
        // receives the state held by the view model.
        uriViewModel.statusLiveData.observe(this, ErrorObserver(this))
        uriViewModel.dialogLiveData.observe(this, DialogObserver(this))
        uriViewModel.fragmentLoadLiveData.observe(this, FragmentLoadObserver(this))
        uriViewModel.cancelLiveData.observe(this, CancelObserver(this))
        uriViewModel.resultLiveData.observe(this, ResultObserver(this))
        uriViewModel.loadingLiveData.observe(this, LoadingObserver(this))
    }

    /**
     * The array holds one entry, so the result is simply the READ_EXTERNAL_STORAGE check.
     */
    private fun hasStoragePermission(): Boolean {
        val permissions = arrayOf(
            PERMISSION_READ_STORAGE
        )

        var isAllowed = true
        // Runtime permissions do not exist below API 23, so there the loop is skipped and the
        // method returns true. From API 23 up, the first permission that is not granted returns
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissions) {
                val result = ContextCompat.checkSelfPermission(this, permission)
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllowed = false
                    break
                }
            }
        }

        return isAllowed
    }

    // Reports the rejection only when the user can no longer be asked for the permission again
    fun handlePermissionDenied() {
        // shouldShowRequestPermissionRationale returns false after a "don't ask again" denial.
        // When it returns true, this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            !shouldShowRequestPermissionRationale(PERMISSION_READ_STORAGE)
        ) {
            val viewModel = uriViewModel
            // The loading flag raised at the start of setup is cleared before the rejection is
            // reported.
            viewModel.loadingLiveData.setValue(false)
            viewModel.handleError(
                PermissionRejectedException(PermissionRejection.FILES_EXPLORER_REJECTED),
                ErrorDialogAction.EXIT_ACTIVITY
            )
        }
    }

    /**
     * super is not called. A back press only sets null on backPressedLiveData, and whatever
     * observes it decides what happens next.
     */
    override fun onBackPressed() {
        uriViewModel.backPressedLiveData.setValue(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionsManager.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The results are handed to the manager that made the request in requestStoragePermission.
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    companion object {

        private const val EXTRA_URI = "EXTRA_URI"
        private const val EXTRA_MEMBER_NAME = "EXTRA_MEMBER_NAME"
        /**
         * This single permission is the one checked, requested and used for the rationale test.
         */
        private const val PERMISSION_READ_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
        /**
         * These are the title and body of the disclosure dialog shown before the storage
         * permission is requested.
         */
        private const val PERMISSIONS_PROMINENT_DISCLOSURE_TITLE =
            "\u05e7\u05d1\u05e6\u05d9\u05dd \u05d5\u05d0\u05d7\u05e1\u05d5\u05df"
        private const val PERMISSIONS_PROMINENT_DISCLOSURE_DETAILS =
            "\u05d0\u05e4\u05dc\u05d9\u05e7\u05e6\u05d9\u05d9\u05ea \u05e0\u05d5\u05d1\u05d4 \u05e0\u05d9\u05d2\u05e9\u05ea \u05d0\u05dc \u05e7\u05d1\u05e6\u05d9 \u05d4\u05de\u05db\u05e9\u05d9\u05e8 \u05db\u05d3\u05d9 \u05dc\u05d4\u05e6\u05d9\u05d2 \u05d0\u05ea \u05d4\u05ea\u05de\u05d5\u05e0\u05d4"

        /**
         * Create intent to start PreviewImageActivity
         */
        fun createIntent(context: Context, uri: Uri?, memberName: String): Intent {
            // uri may be null here, in which case onPostCreateSetup fails its cast and reports the
            // error.
            val intent = Intent(context, PreviewImageActivity::class.java)
            intent.putExtra(EXTRA_URI, uri)
            intent.putExtra(EXTRA_MEMBER_NAME, memberName)
            return intent
        }

        /**
         * This takes the same values that PreviewImageClickListener is built with. It asks for
         * read-storage permission, with a StoragePermissionCallback that holds the activity, uri
         * and title, then closes the disclosure dialog.
         */
        fun requestStoragePermission(
            activity: PreviewImageActivity,
            uri: Uri,
            previewTitle: String,
            dialog: MessageDialog
        ) {
            activity.permissionsManager.askForPermission(
                app.imageviewer.preview.StoragePermissionCallback(activity, uri, previewTitle),
                /* permission = */
                PERMISSION_READ_STORAGE
            )
            // The dialog is dismissed as soon as askForPermission returns.
            dialog.dismiss()
        }
    }
}
