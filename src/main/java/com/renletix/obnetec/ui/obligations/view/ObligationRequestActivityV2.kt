/*
 * Hosts a multi-step obligation request flow. On first creation it starts a shared ViewModel from
 * the intent extras. Each of the ViewModel's LiveData streams is bound to an observer class that
 * drives navigation, loading, dialogs and the toolbar. Screens change through showFragment, which
 * maps a tag to a fragment and either pushes it onto the back stack or pops back to it. The back
 * button goes to the ViewModel rather than the fragment manager.
 */
package com.renletix.obnetec.ui.obligations.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

import com.renletix.obnetec.R

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import app.clicklisteners.AlvizoActivity
import app.navigation3.NavigationManager
import app.errordialog.ErrorDialogAction
import errordialog.ErrorDialogPresenter
import app.referral.ReferralEvent
import model.FilePickedEntity
import app.obligation.ui3.ObligationDateAndPlaceViewModel
import app.obligation.request.ObligationRequestFragment as ObligationDateAndPlaceFragment
import app.obligation.ui2.ObligationRequestFragment
import app.accessory.stage2.ValtaTroFragment
import app.accessory.stage2.ValtaTroStage2Fragment
import app.ui.charcount.TextInputFragment
import app.ralteno.RalteNoFragment
import app.obligations.referral.ReferralDetailsFragment
import app.obligation2.ResultsFragment
import app.obligations.listeners.ErrorDisplayObserver
import app.obligations.listeners.NavigationObserver
import app.obligations.listeners.LoadingObserver
import app.obligations.listeners.ToolbarSetupObserver
import app.obligations.listeners.ConfirmDialogObserver2
import app.obligations.listeners.ReferralDetailsObserver
import app.obligations.listeners.ObligationTriajObserver
import app.obligations.listeners.ObligationDateAndPlaceObserver
import app.obligations.listeners.PreferredTreatmentPlacesObserver
import app.obligations.listeners.AddDetailsObserver
import app.obligations.listeners.TextInputObserver
import app.obligations.listeners.UsageGuidelinesObserver
import app.obligations.listeners.ResultCodeObserver
import app.obligations.listeners.ValtaTro1Observer
import app.obligations.listeners.ValtaTro2Observer
import app.obligations.listeners.ToolbarTitleObserver
import app.obligations.listeners.FragmentVisibilityCallbacks

import loader.LoaderManager

class ObligationRequestActivityV2 : AlvizoActivity(), HasSupportFragmentInjector {
    /**
     * Handed out through supportFragmentInjector so that hosted fragments get their Dagger
     * injection.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @JvmField
    @Inject
    var errorDialogPresenter: ErrorDialogPresenter? = null

    @JvmField
    @Inject
    var navigationManager: NavigationManager? = null

    /**
     * Assigned in onPostCreateSetup. Calling setLoading before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loaderManager: LoaderManager
    /**
     * The store, factory and extras are read only on the first access to viewModel, so
     * viewModelFactory must already be injected by then. The ViewModel is scoped to this
     * activity's store, so it survives recreation.
     */
    private val viewModelLazy = ViewModelLazy(ObligationDateAndPlaceViewModel::class,
        { viewModelStore }, { viewModelFactory }, { defaultViewModelCreationExtras })
    private var isInitialized = false

    /** Set while the exit confirmation is shown (ConfirmDialogObserver2); its dismiss clears it. */
    @JvmField
    var dialogShown = false
    lateinit var toolbar: Toolbar

    val viewModel: ObligationDateAndPlaceViewModel
        get() = viewModelLazy.value

    /**
     * The layout, toolbar and loaderManager are set before any observer is registered, because the
     * observers may use them as soon as a value is delivered.
     */
    override fun onPostCreateSetup(bundle: Bundle?) {
        super.onPostCreateSetup(bundle)
        setContentView(R.layout.activity_obligation_request)
        toolbar = findViewById(R.id.toolbar)
        loaderManager = LoaderManager(
            findViewById(R.id.loader_container),
            findViewById(R.id.animation_view)
        )
        // start() runs on every creation. start2 runs only when there is no saved state, because
        // after recreation the ViewModel already holds the flow.
        viewModel.start()
        if (bundle == null) {
            try {
                // If the extras or the member id are missing, !! throws. A wrong type for the flow
                // event makes the cast throw. Either exception is caught below and shown with
                // EXIT_ACTIVITY. A missing code reads as 0.
                val memberIdCode = intent.extras!!.getInt(EXTRA_MEMBER_ID_CODE)
                val memberId = intent.extras!!.getString(EXTRA_MEMBER_ID)!!
                val initialFlowEvent =
                    intent.extras?.getSerializable(EXTRA_INITIAL_FLOW_EVENT) as ReferralEvent?
                viewModel.start2(memberIdCode, memberId, initialFlowEvent)
            } catch (ex: Exception) {
                viewModel.handleError(ex, ErrorDialogAction.EXIT_ACTIVITY)
            }
        }
        // The false flag limits the callbacks to fragments added directly to this activity, not
        // their children.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentVisibilityCallbacks(this), false)
        // Every observer is bound to this activity's lifecycle and is removed when the activity is
        // destroyed.
        viewModel.statusLiveData.observe(this, ErrorDisplayObserver(this))
        viewModel.displayMode.observe(this, NavigationObserver(this))
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.dialogData.observe(this, ToolbarSetupObserver(this))
        viewModel.stepKindState.observe(this, ConfirmDialogObserver2(this))
        viewModel.referralDetailsEvent.observe(this, ReferralDetailsObserver(this))
        viewModel.triajEvent.observe(this, ObligationTriajObserver(this))
        viewModel.dateAndPlaceEvent.observe(this, ObligationDateAndPlaceObserver(this))
        viewModel.preferredTreatmentPlacesNavigation.observe(this, PreferredTreatmentPlacesObserver(this))
        viewModel.additionalDetailsEvent.observe(this, AddDetailsObserver(this))
        viewModel.stepKindEvent.observe(this, TextInputObserver(this))
        viewModel.usageGuidelinesState.observe(this, UsageGuidelinesObserver(this))
        viewModel.progressEvent.observe(this, ResultCodeObserver(this))
        viewModel.mobilityAccessibilityEvent.observe(this, ValtaTro1Observer(this))
        viewModel.mobilityStage2Event.observe(this, ValtaTro2Observer(this))
        viewModel.titleLiveData.observe(this, ToolbarTitleObserver(this))
    }

    /**
     * A null uri, such as from a cancelled pick, is ignored. Otherwise the pick is set with
     * setValue, which must run on the main thread.
     */
    override fun onFileSelected(uri: Uri?, isFromCamera: Boolean) {
        val obligationViewModel = viewModel
        if (uri != null) {
            obligationViewModel.filePickedEvent.value = FilePickedEntity(uri, isFromCamera)
        }
    }

    /**
     * If a fragment with this tag exists, popBackStack(tag, 0) removes every entry above it and
     * keeps it. For example, with stack A, B, C, calling showFragment(A) pops C and B. Otherwise a
     * new fragment is built from the tag. An unknown tag throws IllegalArgumentException.
     */
    fun showFragment(tag: String, params: Bundle?, event: ReferralEvent.EventKind?) {
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            var fragment: Fragment
            when (tag) {
                TAG_RECOVERY_OBLIGATION_DATE_AND_PLACE_FRAGMENT -> fragment = ObligationDateAndPlaceFragment()
                TAG_RECOVERY_OBLIGATION_TRIAJ -> fragment = ResultsFragment()
                TAG_RECOVERY_OBLIGATION_REFERRAL_DETAIL -> fragment = ReferralDetailsFragment()
                TAG_RECOVERY_OBLIGATION_PREFERRED_TREATMENT_PLACES_FRAGMENT -> fragment = RalteNoFragment()
                TAG_RECOVERY_OBLIGATION_ADDITIONAL_DETAILS_FRAGMENT -> fragment = ObligationRequestFragment()
                TAG_TEXT_INPUT_COMPONENT_FRAGMENT -> {
                    fragment = TextInputFragment()
                    // The two character limits go in as arguments. A null event becomes
                    // EventKind.NONE, so ARG_MODULE is always present.
                    fragment.arguments = Bundle().apply {
                        putInt("ARG_MAX_CHARS_NUMBER", MAX_CHARS)
                        putInt(
                            "ARG_NUMBER_OF_CHARS_BEFORE_WARNING",
                            NUMBER_OF_CHARS_BEFORE_WARNING
                        )
                        if (event != null) {
                            putSerializable("ARG_MODULE", event)
                        } else {
                            putSerializable("ARG_MODULE", ReferralEvent.EventKind.NONE)
                        }
                    }
                }
                TAG_MOBILITY_ACCESSORY_1 -> {
                    // The member id and group id come from the coordinator's aggregated data, not
                    // from the intent, so they reflect the ViewModel's current state.
                    val coordinator = viewModel.coordinator
                    val memberId: String = coordinator.aggregatedData.memberId
                    val memberIdCode = coordinator.aggregatedData.groupId
                    fragment = ValtaTroFragment()
                    fragment.arguments = Bundle().apply {
                        putString(EXTRA_MEMBER_ID, memberId)
                        putInt(EXTRA_MEMBER_ID_CODE, memberIdCode)
                    }
                }
                TAG_MOBILITY_ACCESSORY_2 -> {
                    fragment = ValtaTroStage2Fragment()
                    // When params is null, this fragment gets no arguments at all.
                    if (params != null) {
                        fragment.arguments = params
                    }
                }
                else -> throw IllegalArgumentException("$tag is not supported")
            }
            val fragmentTransaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            // The tag serves as both the fragment tag and the back stack name. findFragmentByTag
            // and popBackStack above depend on both.
            fragmentTransaction.replace(R.id.inputActivityContent, fragment, tag)
            fragmentTransaction.addToBackStack(tag)
            // The commit is asynchronous. Committing after the activity's state is saved throws
            // IllegalStateException.
            fragmentTransaction.commit()
        } else {
            supportFragmentManager.popBackStack(tag, 0)
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    /**
     * super is not called, so the ViewModel decides whether to step back or end the flow.
     */
    override fun onBackPressed() {
        viewModel.onStepCompleted()
    }

    fun setLoading(isLoading: Boolean) {
        loaderManager.setLoading(isLoading)
    }

    companion object {
        const val EXTRA_INITIAL_FLOW_EVENT = "EXTRA_INITIAL_FLOW_EVENT"

        const val TAG_RECOVERY_OBLIGATION_TRIAJ: String = "ObligationTriajFragment"
        const val TAG_RECOVERY_OBLIGATION_DATE_AND_PLACE_FRAGMENT: String =
            "ObligationDateAndPlaceFragment"
        const val TAG_RECOVERY_OBLIGATION_ADDITIONAL_DETAILS_FRAGMENT: String =
            "ObligationAddDet"
        const val TAG_RECOVERY_OBLIGATION_REFERRAL_DETAIL: String =
            "ObligationRequestReferralDetailsFragment"
        const val TAG_RECOVERY_OBLIGATION_PREFERRED_TREATMENT_PLACES_FRAGMENT: String =
            "ObligationPreferredTreatmentPlacesFragment"
        const val TAG_TEXT_INPUT_COMPONENT_FRAGMENT: String =
            "TextInputComponentFragment"

        const val TAG_MOBILITY_ACCESSORY_1 = "MobilityAccessory1"
        const val TAG_MOBILITY_ACCESSORY_2 = "MobilityAccessory2"

        const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
        const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"

        /**
         * Writes exactly the three extras that onPostCreateSetup reads back. A null flowEvent is
         * read back as null.
         */
        fun createIntent(
            context: Context,
            memberIdCode: Int,
            memberId: String,
            flowEvent: ReferralEvent?
        ): Intent {
            val intent: Intent = Intent(context, ObligationRequestActivityV2::class.java)
            intent.putExtra(EXTRA_MEMBER_ID_CODE, memberIdCode)
            intent.putExtra(EXTRA_MEMBER_ID, memberId)
            intent.putExtra(EXTRA_INITIAL_FLOW_EVENT, flowEvent)
            return intent
        }
        /**
         * Sent to TextInputFragment as ARG_MAX_CHARS_NUMBER, next to the warning count below.
         */
        private const val MAX_CHARS = 1000
        private const val NUMBER_OF_CHARS_BEFORE_WARNING = 20
    }
}
