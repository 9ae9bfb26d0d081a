/*
 * Starts an appointments flow from an intent carrying a member id code, member id, object id and
 * employee id, hands these to AppointmentsViewModel and reacts to its LiveData streams.
 * onPostCreateSetup inflates the layout and wraps the fragment container and Lottie view in a
 * binding and a loader. It then starts the view model, passes it the extras or an error, and
 * registers five observers that each receive this activity. createIntent builds the matching
 * launch intent, and navigateToNextScreen moves on and closes this activity.
 */
package com.renletix.obnetec.ui.appointmentsmvvm.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import appointments.viewmodel.AppointmentsViewModel
import binding.ActivityServiceBinding
import app.appointments.bridge.AppointmentsNavigationObserver
import app.appointments.bridge.ErrorObserver
import app.appointments.bridge.FacilityDetailsObserver
import app.appointments.bridge.LoadingObserver
import app.appointments.bridge.MemberIdObserver
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import loader.LoaderManager
import app.navigation3.CallbackActivity
import app.navigation3.Destination
import app.navigation3.NavigationManager

class AppointmentBridgeActivity : CallbackActivity(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through viewModelFactory on first read, so the injected factory must be set
     * before anything touches viewModel; it is scoped to this activity and kept across
     * configuration changes.
     */
    val viewModel: AppointmentsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var tracker: ErrorDialogPresenter

    @Inject
    lateinit var navigationManager: NavigationManager

    var binding: ActivityServiceBinding? = null

    lateinit var loaderManager: LoaderManager

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_service)

        val fragmentContainer = findViewById<View>(R.id.fragment_container)
        val animationView: LottieAnimationView = findViewById(R.id.animation_view)!!

        binding = ActivityServiceBinding(fragmentContainer, animationView)
        // binding and loaderManager wrap the same two views; loaderManager is lateinit and
        // assigned only here.
        loaderManager = LoaderManager(fragmentContainer, animationView)


        viewModel.start()

        // 1. Extract all required information
        intent.takeIf {

            // hasExtra only proves each key is present, so the !! below rely on each string value
            // being non-null, as createIntent always writes them.
            it.hasExtra(EXTRA_MEMBER_ID_CODE) &&
                    it.hasExtra(EXTRA_MEMBER_ID) &&
                    it.hasExtra(EXTRA_OBJECT_ID) &&
                    it.hasExtra(EXTRA_EMPLOYEE_ID)
        }?.let {

            // The key was already checked, so -1 comes back only when the stored value is not an
            // Int.
            val memberIdCode = intent.getIntExtra(EXTRA_MEMBER_ID_CODE, -1)
            val memberId = intent.getStringExtra(EXTRA_MEMBER_ID)
            val objectId = intent.getStringExtra(EXTRA_OBJECT_ID)
            val employeeId = intent.getStringExtra(EXTRA_EMPLOYEE_ID)
            viewModel.initId(
                code = memberIdCode,
                id = memberId!!,
                objectId = objectId!!,
                employeeId = employeeId!!
            )
        } ?: viewModel.exitWithError(
            "Missing essential extras"
        )

        // 2. Set up observers
        viewModel.stepEvents.observe(this, FacilityDetailsObserver(this))
        // Each observer is bound to this activity's lifecycle, so it gets updates only while
        // started and is removed on destroy; LiveData also hands a newly active observer its
        // latest value, so anything set during initId or exitWithError above is still delivered.
        viewModel.memberEvents.observe(this, AppointmentsNavigationObserver(this))
        viewModel.navigationEvents.observe(this, MemberIdObserver(this))
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.statusLiveData.observe(this, ErrorObserver(this))

    }

    fun navigateToNextScreen(bundle: Bundle?) {
        navigationManager.navigateWithRequest(
            this,
            Destination.SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER,
            R.id.main_container,
            bundle
        )
        // Finishing drops this bridge from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    companion object {
        const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        const val EXTRA_OBJECT_ID = "EXTRA_OBJECT_ID"
        const val EXTRA_EMPLOYEE_ID = "EXTRA_EMPLOYEE_ID"

        /**
         * Writes exactly the four keys that onPostCreateSetup requires; dropping or renaming one
         * sends the activity down the exitWithError path.
         */
        fun createIntent(
            context: Context?,
            memberIdCode: Int,
            memberId: String,
            objectId: String,
            employeeId: String
        ): Intent =
            Intent(context, AppointmentBridgeActivity::class.java).apply {
                putExtra(EXTRA_MEMBER_ID_CODE, memberIdCode)
                putExtra(EXTRA_MEMBER_ID, memberId)
                putExtra(EXTRA_OBJECT_ID, objectId)
                putExtra(EXTRA_EMPLOYEE_ID, employeeId)
            }
    }
}
