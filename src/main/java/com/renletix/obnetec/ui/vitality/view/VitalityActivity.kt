/*
 * Builds the Vitality screen around a loader and a VitalityViewModel supplied by the injected
 * factory. Setup starts the view model. It then reads the member extras from the intent and passes
 * them to initData, together with an action type, an installed-package check and a deep-link flag;
 * if either member extra is missing it reports a technical error instead. Unlike the other
 * screens, this check runs on every setup, recreation included. Ten view model streams are then
 * observed by their own observer classes, built with this activity.
 */
package com.renletix.obnetec.ui.vitality.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import app.common2.Analytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import injection.HasFragmentInjector
import javax.inject.Inject
import loader.LoaderManager
import app.navigation3.CallbackActivity
import app.vitality2.VitalityViewModel
import vitalityobservers.VitalityDialogObserver
import vitalityobservers.VitalityDismissObserver
import vitalityobservers.VitalityErrorObserver
import vitalityobservers.VitalityFinishObserver
import vitalityobservers.VitalityFlagObserver
import vitalityobservers.VitalityLoaderObserver
import vitalityobservers.VitalityMessageObserver
import vitalityobservers.VitalityNavigationObserver
import vitalityobservers.VitalityRegisterObserver
import vitalityobservers.VitalityRenewObserver

/**
 * Activity that displays VitalityActive flow.
 */
class VitalityActivity : CallbackActivity(), HasFragmentInjector {

    private companion object {

        /**
         * Default value [Int].
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * @see dagger.android.AndroidInjector
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Returns the injected dispatcher when a fragment asks for its injector, so it needs the field
     * already injected.
     */
    override fun androidInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    /**
     * @see androidx.lifecycle.ViewModelProvider.Factory
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazily created with the injected factory, so it must not be read before injection; retained
     * across configuration changes.
     */
    val viewModel: VitalityViewModel
            by viewModels { viewModelFactory }

    /**
     * @see errordialog.ErrorDialogPresenter
     */
    @Inject
    lateinit var analytics: ErrorDialogPresenter

    /**
     * Holds the LoaderManager built in onPostCreateSetup; private, so only this class uses it.
     */
    private lateinit var binding: LoaderManager

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_vitality)

        val rootView = findViewById<View>(R.id.root_layout_2)
        // Without !!, Kotlin still checks the platform result when it is assigned to this non-null
        // type, so a layout lacking animation_view fails here.
        val loaderAnimation: LottieAnimationView = findViewById(R.id.animation_view)
        binding = LoaderManager(rootView, loaderAnimation)

        viewModel.start()

        // Initialize data from the intent
        val safeIntent = intent
        // No saved-state check, so initData runs again on each recreation; the intent is read
        // without a null check.
        if (!safeIntent.hasExtra("EXTRA_MEMBER_ID_CODE") || !safeIntent.hasExtra("EXTRA_MEMBER_ID")) {
            viewModel.showTechnicalError("Missing essential extras(member id / member id code)")
        } else {
            // Gets -1 only if the extra exists but is not an Int.
            val memberNumber = safeIntent.getIntExtra("EXTRA_MEMBER_ID_CODE", -1)
            val memberId = safeIntent.getStringExtra("EXTRA_MEMBER_ID")
            // When the extra is absent, "VITALITY_PROGRAM" is used.
            val actionType = safeIntent.getStringExtra("VITALITY_ACTION_TYPE") ?: "VITALITY_PROGRAM"
            // The result of Analytics.isPackageInstalled for the given package name, checked
            // through this activity's packageManager.
            val isNewRegistration =
                Analytics.isPackageInstalled("com.vitalityactive.israel", packageManager)
            // Only the presence of the deep-link extra counts; its value is never read here.
            val isEligible = safeIntent.hasExtra("DEEP_LINK_DESTINATION")
            // Argument order is flags first, then id, number and action type; the !! throws if
            // EXTRA_MEMBER_ID is present but not a String.
            viewModel.initData(isNewRegistration, isEligible, memberId!!, memberNumber, actionType)
        }

        // Observers follow this lifecycle and get each stream's latest value once active, so
        // values set by initData above still arrive.
        viewModel.closeEvent.observe(this, VitalityFinishObserver(this))
        viewModel.dismissEvent.observe(this, VitalityDismissObserver(this))
        viewModel.dialogEvent.observe(this, VitalityDialogObserver(this))
        viewModel.navigationEvent.observe(this, VitalityNavigationObserver(this))
        viewModel.renewSuccessEvent.observe(this, VitalityRenewObserver(this))
        viewModel.statusLiveData.observe(this, VitalityErrorObserver(this))
        viewModel.loadingLiveData.observe(this, VitalityLoaderObserver(this))
        viewModel.registerSuccessEvent.observe(this, VitalityRegisterObserver(this))
        viewModel.flagLiveData.observe(this, VitalityFlagObserver(this))
        viewModel.clearEvent.observe(this, VitalityMessageObserver(this))
    }
}
