/*
 * Hosts the COVID-19 test results screen: setup inflates the layout, wires a LoaderManager to the
 * main and animation views, starts the profile view model and asks it to load results for the
 * member named in the intent. When the member extras are absent, it instead hands the view model a
 * TechnicalException with the EXIT_ACTIVITY action. Five LiveData streams, for closing, screen
 * state, status, loading and submission, are each bound to an observer built around this activity,
 * and trackAndDismiss logs a BI event before emitting closeEvent.
 */
package com.renletix.obnetec.ui.covid19.testresults.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import app.errordialog.ErrorDialogAction
import injection.FragmentInjectorOwner
import javax.inject.Inject
import app.navigation3.CallbackActivity
import loader.LoaderManager
import profile.ProfileViewModel
import app.testresults2.ErrorDialogObserver
import app.testresults2.ErrorDisplayObserver
import app.testresults2.FinishActivityObserver
import app.testresults2.LoaderObserver
import app.testresults2.OpenResultsFragmentObserver

class Covid19TestResultsActivity : CallbackActivity(), FragmentInjectorOwner {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorDisplayer: ErrorDialogPresenter

    lateinit var loaderManager: LoaderManager;

    val viewModel: ProfileViewModel by viewModels {
        viewModelFactory
    }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_covid19)
        loaderManager = LoaderManager(
            findViewById(R.id.mainView),
            findViewById(R.id.animation_view)
        )

        viewModel.start()

        // Runs on first creation and when the process was restored with a new view model. After a
        // configuration change the view model from viewModels() is kept, so results are not loaded
        // again and the error is not raised again.
        if (savedInstanceState == null || lastNonConfigurationInstance == null) {
            // Both extras are required, and a null intent counts as having neither.
            if(intent == null || !intent.hasExtra("EXTRA_MEMBER_ID_CODE") || !intent.hasExtra("EXTRA_MEMBER_ID")){
                viewModel.handleError(TechnicalException("Missing essentials extra - Exiting"), ErrorDialogAction.EXIT_ACTIVITY)
            }else {
                // DEFAULT_CODE comes back only if the key holds a non-int value, since hasExtra
                // already confirmed the key exists; Bundle then yields the default, so a String
                // code loads results for code 0.
                val memberIdCode = intent.getIntExtra("EXTRA_MEMBER_ID_CODE", DEFAULT_CODE)
                val memberId = intent.getStringExtra("EXTRA_MEMBER_ID")!!
                viewModel.loadTestResults(memberIdCode, memberId)
            }
        }

        // Registered after loading starts; LiveData delivers the latest value once the activity
        // starts, so results or errors set above are still shown.
        viewModel.closeEvent.observe(this, FinishActivityObserver(this))
        viewModel.screenState.observe(this, ErrorDialogObserver(this))
        viewModel.statusLiveData.observe(this, ErrorDisplayObserver(this))
        viewModel.loading.observe(this, LoaderObserver(this))
        viewModel.submitEvent.observe(this, OpenResultsFragmentObserver(this))
    }

    // Reports the close action to BI, then closes the screen
    fun trackAndDismiss() {
        val moduleName = FeatureModule.COVID_19.moduleId
        val screenCode = ScreenCode.COVID_19_TEST_RESULTS
        // The event name is the module id followed by a fixed colon-separated suffix.
        BiLogger.logEvent("$moduleName:4252:2829:2887")
        viewModel.closeEvent.value = null
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }
    companion object{
        const val DEFAULT_CODE = 0
    }
}
