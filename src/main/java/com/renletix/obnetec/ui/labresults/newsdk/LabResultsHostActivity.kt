/*
 * Hosts the lab results SDK screen. It checks the required extras, copies the identity into
 * LabResultsViewModel, wires the toolbar buttons to navigation and to ContainerViewModel events,
 * and posts a LabsSdkData built from the extras, the repository and a raw JSON config into
 * ContainerViewModel. The two view models come from different factories, and each one's LiveData
 * streams feed observers that update the loader, toolbar, errors and analytics. Back presses step
 * through the hosted fragment's child back stack before the activity's default back handling runs.
 */
package com.renletix.obnetec.ui.labresults.newsdk

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import com.obnetec.labssdk.config.LabsSdkConfig
import com.obnetec.labssdk.data.repository.LabsSdkRepository
import com.obnetec.labssdk.sdk.model.LabsSdkData
import com.obnetec.labssdk.sdk.model.LabsSdkRequestData
import com.obnetec.labssdk.sdk.model.LabsSdkResultsType
import com.obnetec.labssdk.sdk.util.JsonUtil
import container.ContainerViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import app.errordialog.ErrorDialogAction
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.labs.api.LandeVexObserver
import app.labs.api.ErrorObserver
import app.labs.api.LabResultsViewModel
import app.labs.api.LoaderObserver
import app.labs.api.LoadingStateObserver
import app.labs.api.ProfileNameObserver
import app.labs.api.ToolbarColorObserver
import app.labs.api.ToolbarDataObserver
import app.labs.api.ToolbarTitleObserver
import loader.LoaderManager
import app.navigation3.CallbackActivity
import app.navigation3.Destination
import app.navigation3.NavigationManager
import java.util.Date

class LabResultsHostActivity : CallbackActivity(), HasAndroidInjector {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var errorDisplayer: ErrorDialogPresenter

    @Inject
    internal lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var labsSdkRepository: LabsSdkRepository

    @Inject
    internal lateinit var navigationManager: NavigationManager

    /**
     * Created in onPostCreateSetup from the loader layout and its animation view. It is null
     * before then.
     */
    var loaderViews: LoaderManager? = null

    /**
     * Built with the activity's default factory, not the injected one, so ContainerViewModel needs
     * a constructor that the default factory can build.
     */
    val labsViewModel: ContainerViewModel by viewModels { defaultViewModelProviderFactory }

    val resultsViewModel: LabResultsViewModel by viewModels { viewModelFactory }

    /**
     * Returns the same instance as resultsViewModel.
     */
    val viewModel: LabResultsViewModel
        get() = resultsViewModel

    /**
     * Assigned only after the extras check passes. When setup returns early, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_container_lab_result)
        loaderViews = LoaderManager(
            findViewById(R.id.constraintLayoutLoaderLayout),
            findViewById(R.id.animation_view))

        // Runs before the extras check, so it is called on every creation, even when the setup
        // then exits early.
        resultsViewModel.start()
        resultsViewModel.closeEvent.observe(this) { finish() }
        // Filled only in the branch where the extras are present, and read later to show the
        // toolbar subtitle.
        var profileName: String? = null
        resultsViewModel.statusLiveData.observe(this) { errorType ->
            errorDisplayer.showErrorDialog(errorType, this, resultsViewModel)
        }

        // Extras are checked and the error dialog observer is attached on every creation.
        // A missing extra is reported only on first creation, and the rest of the setup is skipped.
            // These five extras must be present, while request id, doctor name, partial flag and
            // test date are optional. A key stored with a null value still counts as present.
            if (
                    intent != null &&
                    intent.hasExtra(EXTRA_MEMBER_ID_CODE) &&
                    intent.hasExtra(EXTRA_MEMBER_ID) &&
                    intent.hasExtra(EXTRA_RESULT_TYPE) &&
                    intent.hasExtra(EXTRA_FROM_DATE) &&
                    intent.hasExtra(EXTRA_TO_DATE)
            ) {
                intent.run {
                    // The key is known to be present here. The default 0 applies only if the value
                    // was stored as something other than an Int.
                    val selectedIdentity = getIntExtra(EXTRA_MEMBER_ID_CODE, 0)
                    // The member id key may hold null and still pass the check, but then this
                    // non-null assertion throws, so callers must pass a real id.
                    profileName = getStringExtra(EXTRA_MEMBER_ID)!!
                    resultsViewModel.run {
                        selectedIndex = selectedIdentity
                        memberIdNumber = profileName
                    }
                }
            } else {
                if (savedInstanceState == null)
                    resultsViewModel.handleError(TechnicalException("Missing essentials extra - Exiting"), ErrorDialogAction.EXIT_ACTIVITY)
                return
            }

        // Every lookup asserts non-null, so the layout must contain the toolbar and all five
        // buttons, or setup throws.
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.findViewById<View>(R.id.toolbarHomeButton)!!.setOnClickListener { navigateHome() }
        toolbar.findViewById<View>(R.id.toolbarSettingButton)!!.setOnClickListener { navigateToSettings() }
        toolbar.findViewById<View>(R.id.toolbarReportProblemButton)!!.setOnClickListener { openReportProblem() }
        // The info and share buttons only fire events on ContainerViewModel, and whatever observes
        // those events does the work.
        toolbar.findViewById<View>(R.id.labs_info)!!.setOnClickListener { labsViewModel.dismissEvent.call() }
        toolbar.findViewById<View>(R.id.labs_share_icon)!!.setOnClickListener { labsViewModel.retryEvent.call() }

        profileName?.let {
            val memberIdTitle = toolbar.findViewById<TextView>(R.id.toolbar_subtitle)!!
            memberIdTitle.visibility = View.VISIBLE
            // The subtitle string is a format pattern. For example, a pattern "ID %s" with member
            // id "123" gives "ID 123".
            memberIdTitle.text = getString(R.string.labs_toolbar_subtitle).format(it)
        }

        setSupportActionBar(toolbar)

        // postValue delivers the value on the main thread at a later point. If it is posted again
        // before delivery, only the last value arrives. A missing or null result type falls back
        // to LAB_RESULTS, and the config is parsed from R.raw.config on each creation. The from
        // and to dates are passed twice, inside the request and again on their own. The test date
        // extra must be a Date or absent, or the cast throws.
        labsViewModel.sdkData.postValue(LabsSdkData(
                "com.renletix.obnetec.fileprovider",
                labsSdkRepository,
                intent.getStringExtra(EXTRA_RESULT_TYPE)?.let { getResultType(it) } ?: LabsSdkResultsType.LAB_RESULTS,
                LabsSdkRequestData(
                        intent.getIntExtra(EXTRA_MEMBER_ID_CODE, 0),
                        intent.getStringExtra(EXTRA_MEMBER_ID)!!,
                        intent.getStringExtra(EXTRA_REQUEST_ID),
                        null,
                        intent.getStringExtra(EXTRA_FROM_DATE),
                        intent.getStringExtra(EXTRA_TO_DATE)
                ),
                JsonUtil.createObjectFromJson(applicationContext, R.raw.config, LabsSdkConfig::class.java),
                intent.getStringExtra(EXTRA_DOCTOR_NAME),
                intent.getBooleanExtra(EXTRA_IS_PARTIAL, false),
                intent.getSerializableExtra(EXTRA_TEST_DATE) as Date?,
                intent.getStringExtra(EXTRA_FROM_DATE),
                intent.getStringExtra(EXTRA_TO_DATE),
                "6"
        ))

        // These observers are attached only when the extras check passed, because setup returns
        // before reaching this point otherwise.
        with(labsViewModel) {
            loading.observe(this@LabResultsHostActivity, LoadingStateObserver(this@LabResultsHostActivity))
            toolbarData.observe(this@LabResultsHostActivity, ToolbarDataObserver(this@LabResultsHostActivity))
            errorState.observe(this@LabResultsHostActivity, ErrorObserver(this@LabResultsHostActivity))
            analyticsEvent.observe(this@LabResultsHostActivity, LandeVexObserver(this@LabResultsHostActivity))
        }

        with(resultsViewModel) {
            isLoading.observe(this@LabResultsHostActivity, LoaderObserver(this@LabResultsHostActivity))
            toolbarDataLiveData.observe(this@LabResultsHostActivity, ToolbarTitleObserver(this@LabResultsHostActivity))
            toolbarColorLiveData.observe(this@LabResultsHostActivity, ToolbarColorObserver(this@LabResultsHostActivity))
            titleLiveData.observe(this@LabResultsHostActivity, ProfileNameObserver(this@LabResultsHostActivity))
        }
    }

    /**
     * Checks the fragment in container_fragment. If its child back stack holds more than one
     * entry, one is popped and navigateBackEvent is fired. For example, a count of 3 pops to 2 and
     * the screen stays. A count of 1 or 0 falls through to the default back handling. When no
     * fragment is found, the press does nothing.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container_fragment)
        if (fragment != null) {
            val weekReportsFragmentsCount = fragment.childFragmentManager.backStackEntryCount
            if (weekReportsFragmentsCount > 1) {
                // popBackStack is asynchronous, so the entry is removed after this method returns.
                fragment.childFragmentManager.popBackStack()
                labsViewModel.navigateBackEvent.call()
            }
            else
                super.onBackPressed()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /** The toolbar's home button: the app's home screen. */
    private fun navigateHome() = navigationManager.navigateToDefault(this, null)

    /** The toolbar's settings button. */
    private fun navigateToSettings() = navigationManager.navigateTo(this, Destination.SETTINGS, null)

    /** The toolbar's report-a-problem button: the contact-us screen. */
    private fun openReportProblem() = navigationManager.navigateTo(this, Destination.CONTACT_US_CALL_CENTER, null)

    /**
     * Maps the result type string, through toCode, to an SDK screen type. Locations and a null
     * code both open plain LAB_RESULTS. As a when expression it must stay exhaustive, so a new
     * LabResultCode constant needs a branch here.
     */
    private fun getResultType(resultType: String): LabsSdkResultsType {
        return when(toCode(resultType)) {
            LabResultCode.LAB_RESULTS_CODE -> LabsSdkResultsType.LAB_RESULTS
            LabResultCode.LAB_IRREGULARITIES_CODE -> LabsSdkResultsType.LAB_RESULTS_IRREGULARITIES
            LabResultCode.LAB_REPORTS_CODE -> LabsSdkResultsType.LAB_RESULTS_GRAPH
            LabResultCode.LAB_COMPARE_CODE -> LabsSdkResultsType.LAB_COMPARE
            LabResultCode.LAB_LOCATIONS_CODE -> LabsSdkResultsType.LAB_RESULTS
            LabResultCode.LAB_TRACKING_CODE -> LabsSdkResultsType.LAB_TRACKING
            null -> LabsSdkResultsType.LAB_RESULTS
        }
    }

    /**
     * These keys are shared by the extras check, the LabsSdkData building and createArguments, so
     * renaming one here changes all three together.
     */
    companion object {
        internal const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        internal const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        internal const val EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID"
        internal const val EXTRA_FROM_DATE = "EXTRA_FROM_DATE"
        internal const val EXTRA_TO_DATE = "EXTRA_TO_DATE"
        internal const val EXTRA_RESULT_TYPE = "EXTRA_RESULT_TYPE"
        internal const val EXTRA_DOCTOR_NAME = "EXTRA_DOCTOR_NAME"
        internal const val EXTRA_IS_PARTIAL = "EXTRA_IS_PARTIAL"
        internal const val EXTRA_TEST_DATE = "EXTRA_TEST_DATE"

        /**
         * Builds only the keys that the extras check requires. Request id, doctor name,
         * partial flag and test date are left out and read as null or false. A null tab or date
         * still creates its key.
         */
        @JvmStatic
        fun createArguments(
                identityType: Int,
                memberId: String,
                selectedTab: String?,
                startDate: String?,
                endDate: String?): Bundle {
            return Bundle().apply {
                putInt(EXTRA_MEMBER_ID_CODE, identityType)
                putString(EXTRA_MEMBER_ID, memberId)
                // A null tab still passes the extras check, and the SDK then opens LAB_RESULTS.
                putString(EXTRA_RESULT_TYPE, selectedTab)
                putString(EXTRA_FROM_DATE, startDate)
                putString(EXTRA_TO_DATE, endDate)
            }
        }
    }
}
