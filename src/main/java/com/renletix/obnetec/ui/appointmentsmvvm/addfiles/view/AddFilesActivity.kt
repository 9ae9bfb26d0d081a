/*
 * Hosts the add-files screen. Setup inflates the layout, wraps the content container and animation
 * view for loading display, and starts CustomerProfileViewModel. On a first creation only, it
 * seeds the view model from the intent extras, or reports a technical error when they are missing.
 * The screen is then driven by observers on the view model's streams, each built with this
 * activity. Text input and file selection callbacks, back presses and activity results feed back
 * into the view model or the fragment stack. Permission results go to a PermissionsManager that is
 * created in setup and released in onDestroy.
 */
package com.renletix.obnetec.ui.appointmentsmvvm.addfiles.view

import addfiles.ActionObserver
import addfiles.FinishActivityObserver
import addfiles.LoaderObserver
import addfiles.OpenFragmentObserver
import addfiles.TextInputOpenObserver
import addfiles.ToolbarObserver
import addfiles.ToolbarStateObserver
import app.appointments.viewmodel.CustomerProfileViewModel
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.documents2.AppointmentFilesResultHandler
import helpers.AppHelper
import javax.inject.Inject
import loader.LoaderBinding
import loader.LoaderManager
import app.clicklisteners.AlvizoActivity
import app.textinput.TextInputFragment
import app.textinput.TextInputPresenterImpl
import app.common2.KeyboardUtils
import app.common2.TempFileCache
import app.common2.PermissionsManager

/**
 * Add files flow entry point
 */
open class AddFilesActivity : AlvizoActivity(), TextInputPresenterImpl.Listener {

    /**
     * The viewModels delegate reads this lazily, so it must be set before viewModel is first
     * accessed in onPostCreateSetup.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: CustomerProfileViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var appHelper: AppHelper

    @Inject
    lateinit var filesUtil: TempFileCache

    /**
     * Assigned in onPostCreateSetup; onDestroy and onRequestPermissionsResult read it, so both
     * rely on setup having run first.
     */
    lateinit var permissionsManager: PermissionsManager

    lateinit var binding: LoaderBinding

    /**
     * Built from the same two views as binding above.
     */
    lateinit var loaderManager: LoaderManager

    public final override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        super.onPostCreateSetup(savedInstanceState)
        setContentView(R.layout.activity_addfiles)
        permissionsManager = PermissionsManager(this)
        AppointmentFilesResultHandler(this, filesUtil)
        val mContentContainer = findViewById<View>(R.id.content)
        val loader: LottieAnimationView = findViewById(R.id.animation_view)
        binding = LoaderBinding(mContentContainer, loader)
        loaderManager = LoaderManager(mContentContainer, loader)
        viewModel.start()
        // Guarding on a null bundle starts the profile flow from the intent only once; on
        // re-creation the view model keeps its existing state instead of being restarted.
        if (savedInstanceState == null) { // first creation, not a re-creation
            // Both member id keys are required; the other three extras are optional, and getString
            // passes each as null when it is absent.
            if (intent.extras != null && intent.hasExtra("EXTRA_MEMBER_ID_CODE") &&
                intent.hasExtra("EXTRA_MEMBER_ID")
            ) {
                val memberIdCode = intent.extras!!.getInt("EXTRA_MEMBER_ID_CODE")
                val memberId = intent.extras?.getString("EXTRA_MEMBER_ID")!!
                val lastName = intent.extras?.getString("EXTRA_REQUEST_ID")
                val phoneNumber = intent.extras?.getString("EXTRA_VISIT_TYPE_CODE")
                val emailAddress = intent.extras?.getString("EXTRA_APPOINTMENT_ID")
                viewModel.startCustomerProfile(memberIdCode, memberId, lastName, phoneNumber, emailAddress)
            } else { // essential parameters were not found, report a technical error
                viewModel.showTechnicalError("Missing essential extras(member id / member id code)")
            }
        }
        // Observers are attached on every creation, including re-creation, so the current view
        // model state is rendered again after a restore.
        viewModel.statusLiveData.observe(this, ToolbarObserver(this))
        viewModel.navigateBackEvent.observe(this, FinishActivityObserver(this))
        viewModel.navigationState.observe(this, ToolbarStateObserver(this))
        viewModel.refreshEvent.observe(this, OpenFragmentObserver(this))
        viewModel.isLoadingState.observe(this, LoaderObserver(this))
        viewModel.selectedIndex.observe(this, ActionObserver(this))
        viewModel.messageEvent.observe(this, TextInputOpenObserver(this))
    }

    final override fun androidInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    /**
     * A null result from the text input becomes an empty title text.
     */
    final override fun onResult(text: String?) {
        viewModel.setTitleText(text ?: "")
    }

    /**
     * The uri and flag are published as one Pair, so observers of openDocumentEvent receive both
     * values together.
     */
    final override fun onFileSelected(fileUri: Uri, flowId: Boolean) {
        viewModel.openDocumentEvent.value = Pair(fileUri, flowId)
    }

    /**
     * Hides the keyboard and switches the window back to pan mode before popping the back stack.
     */
    final override fun onFinish() {
        KeyboardUtils.hideKeyboard(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        supportFragmentManager.popBackStack()
    }

    public final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result for request code 104 reopens the file picker dialog; other codes
        // and results are handled by the superclass alone.
        if (requestCode == 104 && resultCode == Activity.RESULT_CANCELED) {
            showFilePickerDialog()
        }
    }

    final override fun onBackPressed() {
        with(supportFragmentManager) {
            // When no fragment has this tag, nameSection?.requestClose() evaluates to null, and
            // the run block posts null to showDialogEvent for its observers.
            val nameSection = findFragmentByTag("TextInputComponentFragment") as TextInputFragment?
            nameSection?.requestClose() ?: run {
                viewModel.showDialogEvent.value = null
            }
        }
    }

    final override fun onDestroy() {
        // Releases the permissions manager before the superclass teardown.
        permissionsManager.onDestroy()
        super.onDestroy()
    }

    public final override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The superclass handles the result first, then the manager receives the same arguments.
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {

    }
}
