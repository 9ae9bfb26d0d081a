/*
 * Hosts a view-model-driven flow that reuses the add-files layout. It builds a LoaderManager over
 * the content container and animation view and starts EvroNoViewModel. On a first creation only,
 * it passes the member id and member id code from the intent to startVisits. Each view model
 * stream is then bound to its own observer or navigator, built with this activity, which carries
 * out the screen changes. Results return two ways: resultLauncher restarts this activity on
 * success, and onActivityResult forwards the outcome of request 131 to the view model.
 */
package com.renletix.obnetec.ui.appointmentsmvvm.favorites.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import helpers.AppHelper
import errordialog.ErrorDialogPresenter
import injection.HasFragmentInjector
import javax.inject.Inject
import loader.LoaderBinding
import loader.LoaderManager
import app.navigation3.CallbackActivity
import app.navigation3.NavigationManager
import app.evrono.view.EvroNoAppointmentsNavigator
import app.evrono.view.EvroNoChangeDoctorNavigator
import app.evrono.view.EvroNoDefaultLandingNavigator
import app.evrono.view.EvroNoDefaultNavigator
import app.evrono.view.EvroNoErrorObserver
import app.evrono.view.EvroNoFacilityDetailsNavigator
import app.evrono.view.EvroNoFacilityObserver
import app.evrono.view.EvroNoFinishObserver
import app.evrono.view.EvroNoLoaderObserver
import app.evrono.view.EvroNoNoDoctorsDialog
import app.evrono.view.EvroNoSelectionFragmentLauncher
import app.evrono.view.EvroNoPelriTixNavigator
import app.galdebex.EvroNoViewModel

class EvroNoActivity : CallbackActivity(), HasFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Read lazily by the viewModels delegate below, so it must be injected before viewModel is
     * first used in onCreate.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: EvroNoViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var appHelper: AppHelper

    @Inject
    lateinit var errorDialogPresenter: ErrorDialogPresenter

    lateinit var loaderManager: LoaderManager

    /**
     * Filled from the intent only on a first creation; after a re-creation it stays null.
     */
    var memberId: String? = null

    /**
     * Stays -1 when the activity is re-created, or when the intent has no EXTRA_MEMBER_ID_CODE.
     */
    var memberIdCode = -1

    /**
     * Registered at construction, since the Activity Result API requires registration before the
     * activity is started. On RESULT_OK it finishes this instance and starts a new one with the
     * same intent, so the flow runs startVisits again; other results are ignored.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
            startActivity(intent)
        }
    }

    /**
     * Creation - setup layout root and instantiate the binding provider(all views) + view model
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addfiles)

        val mContentContainer = findViewById<View>(R.id.content)
        val loader: LottieAnimationView = findViewById(R.id.animation_view)
        loaderManager = LoaderManager(mContentContainer, loader)
        viewModel.start()
        if (savedInstanceState == null) { // first creation, not a re-creation
            memberId = intent?.getStringExtra("EXTRA_MEMBER_ID")
            // The getIntExtra default yields -1 for a missing extra, and the trailing ?: covers a
            // null intent.
            memberIdCode = intent?.getIntExtra("EXTRA_MEMBER_ID_CODE", -1) ?: -1
            viewModel.startVisits(memberId, memberIdCode)
        }
        // Observers are attached on every creation, so a re-created activity resumes rendering the
        // view model's current streams.
        viewModel.closeEvent.observe(this, EvroNoChangeDoctorNavigator(this))
        viewModel.dismissEvent.observe(this, EvroNoDefaultNavigator(this))
        viewModel.emptyListEvent.observe(this, EvroNoNoDoctorsDialog(this))
        viewModel.refreshEvent.observe(this, EvroNoFinishObserver(this))
        viewModel.screenStateEvent.observe(this, EvroNoDefaultLandingNavigator(this))
        viewModel.loadingState.observe(this, EvroNoLoaderObserver(this))
        viewModel.doneEvent.observe(this, EvroNoSelectionFragmentLauncher(this))
        viewModel.doctorDetailsState.observe(this, EvroNoFacilityObserver(this))
        viewModel.navigateEvent.observe(this, EvroNoAppointmentsNavigator(this))
        viewModel.showEvent.observe(this, EvroNoPelriTixNavigator(this))
        viewModel.analyticsEvent.observe(this, EvroNoFacilityDetailsNavigator(this))
        viewModel.statusLiveData.observe(this, EvroNoErrorObserver(this))
    }

    override fun androidInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for request code 131 that carries extras reaches the view model.
        if (requestCode == 131) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.extras != null) {
                    // A missing BUNDLE_APPOINTMENTS_RESULT key is passed on as -1.
                    val result = data.extras!!.getInt("BUNDLE_APPOINTMENTS_RESULT", -1)
                    viewModel.handleAppointmentFlowResult(result)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
