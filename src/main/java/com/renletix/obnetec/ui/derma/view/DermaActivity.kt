/*
 * Decides which first dialog or prompt the derma flow shows and then leaves the rest to observers.
 * onPostCreateSetup attaches each of FeatureViewModel's five numbered events and statusLiveData to
 * an observer that receives this activity. It then starts the view model and sets exactly one
 * event. With the service guide toggle on, that event is firstEvent. Otherwise it sets displayMode
 * from the drawer origin extra and picks thirdEvent or secondEvent by whether a given package is
 * installed. showGeneralMessageDialog is the public way to show an ErrorDialogFragment carrying
 * the derma image.
 */
package com.renletix.obnetec.ui.derma.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.callbacks4.FeatureViewModel
import app.common2.Analytics
import app.dialog2.DermaAppPromptObserver
import app.dialog2.DermaDismissObserver
import app.dialog2.DermaErrorObserver
import app.dialog2.DermaExitObserver
import app.dialog2.DermaOpenWebViewObserver
import app.dialog2.DermaPromptObserver
import app.dialog2.ErrorDialogFragment
import app.featuretoggles.FeatureToggle
import app.home.ui.DrawerNavigator
import app.navigation3.CallbackActivity
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import dagger.android.HasAndroidInjector
import javax.inject.Inject

open class DermaActivity : CallbackActivity(), HasAndroidInjector {

    final override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var helper: ErrorDialogPresenter

    /**
     * Created lazily through the injected factory on first access, so injection must precede the
     * first read of viewModel.
     */
    val viewModel: FeatureViewModel by viewModels { viewModelFactory }

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    final override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_derma)

        // Observe the view model
        viewModel.apply {
            // All observers are registered before start() and before any event value is set below,
            // so whichever event this method sets already has its observer.
            fourthEvent.observe(this@DermaActivity, DermaExitObserver(this@DermaActivity))
            fifthEvent.observe(this@DermaActivity, DermaDismissObserver(this@DermaActivity))
            secondEvent.observe(this@DermaActivity, DermaPromptObserver(this@DermaActivity))
            thirdEvent.observe(this@DermaActivity, DermaAppPromptObserver(this@DermaActivity))
            statusLiveData.observe(this@DermaActivity, DermaErrorObserver(this@DermaActivity))
            firstEvent.observe(this@DermaActivity, DermaOpenWebViewObserver(this@DermaActivity))
        }

        // Get origin before calculating
        val origin = intent.getStringExtra(DrawerNavigator.DRAWER_ORIGIN_EXTRA) ?: ""
        val packageManager = this@DermaActivity.packageManager
        // Start the view model and decide which dialog to show
        viewModel.apply {
            start()
            // With the toggle on, only firstEvent, observed by DermaOpenWebViewObserver, is set;
            // displayMode and the install check are skipped.
            featureToggles.apply {
                // Check if the Derma service guide dialog should be displayed
                if (isEnabled(FeatureToggle.DERMATOLOGY_SERVICE_GUIDE_DIALOG)) {
                    // Log displaying the Derma dialog
                    BiLogger.logEvent("2268:1556:7984:2886")
                    // Show first dialog only
                    firstEvent.value = null
                }
                else {
                    // The elvis default means origin is never null here, so isNullOrEmpty only
                    // catches an empty string. A missing extra or "" gives BUBBLES, an origin
                    // equal to FeatureModule.BUBBLES.moduleId also gives BUBBLES, and any other
                    // string gives TIMELINE.
                    displayMode = if (origin.isNullOrEmpty() || origin == FeatureModule.BUBBLES.moduleId) {
                        FeatureModule.BUBBLES
                    }
                    else FeatureModule.TIMELINE
                    // If the package is installed, thirdEvent (DermaAppPromptObserver) is set,
                    // otherwise secondEvent (DermaPromptObserver). Setting null still notifies the
                    // observer, so these events carry no data.
                    if (Analytics.isAppInstalled("com.dermadetect.obnetec", packageManager)) {
                        thirdEvent.value = null
                    }
                    else {
                        secondEvent.value = null
                    }
                }
            }
        }
    }

    /**
     * Shows an ErrorDialogFragment with the given texts and the derma dialog image under the tag
     * GeneralMessageDialogFragment; a null listener is assigned as is.
     */
    fun showGeneralMessageDialog(
        title: String,
        message: String,
        subtitle: String,
        buttonText: String,
        listener: ErrorDialogFragment.Listener?
    ) {
        val errorDialog = ErrorDialogFragment.newInstance(
            title,
            message,
            subtitle,
            buttonText,
            R.drawable.derma_dialog_image
        ).also {
            it.listener = listener
        }
        errorDialog.show(supportFragmentManager, "GeneralMessageDialogFragment")
    }
}
