/*
 * Shows the transition screen as Compose content in right-to-left layout and hands it the
 * e_is_service_active flag from the launching intent. Once content is set, it starts the view
 * model and routes its events LiveData to a NavigationManager bound to this activity.
 */
package com.renletix.obnetec.ui.tyto.transitiontotyto.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import dagger.android.DispatchingAndroidInjector
import injection.HasFragmentInjector
import javax.inject.Inject
import app.navigation3.CallbackActivity
import errordialog.ErrorDialogPresenter
import transitiontotyto.viewmodel.TransitionToTytoWithFamilyViewModel
import transitiontotyto.navigation.NavigationManager

class TransitionToTytoWithFamilyActivity : CallbackActivity(), HasFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: ErrorDialogPresenter

    val viewModel: TransitionToTytoWithFamilyViewModel by viewModels { viewModelFactory }

    override fun androidInjector() = dispatchingAndroidInjector

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {

        // A missing extra reads as false, so a launch without it is treated as service inactive.
        val isServiceActive = intent.getBooleanExtra("e_is_service_active", false)
        setContent {

            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                TransitionToTytoContent(activity = this, isServiceActive = isServiceActive)
            }
        }
        // If start() sets events right away, the observer attached next still gets the latest
        // value once the activity is at least started, because LiveData delivers it on attach.
        viewModel.start()
        viewModel.events.observe(this, NavigationManager(this))
    }

    companion object
}
