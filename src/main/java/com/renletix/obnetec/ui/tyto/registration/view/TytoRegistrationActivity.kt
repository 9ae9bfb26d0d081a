/*
 * Hosts the registration flow as Compose content and reports status errors through dialogs. Once
 * setup runs, it sets the content to renderContent and observes the view model's statusLiveData
 * with an ErrorObserver tied to this activity. renderContent builds a navigation controller and a
 * LoaderController, both kept across recompositions. It starts one coroutine that feeds the view
 * model to the loader and another that ties navigation to the view model. It then invokes
 * RegistrationScreen with these objects under a forced right-to-left layout.
 */
package com.renletix.obnetec.ui.tyto.registration.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasFragmentInjector
import javax.inject.Inject
import app.navigation3.CallbackActivity
import app.family3.MemberColorViewModel
import errordialog.ErrorDialogPresenter
import registration.navigation.RegistrationScreen
import registration.navigation.ErrorObserver
import registration.navigation.observeLoader
import registration.navigation.observeNavigation
import disclaimer.LoaderController

class TytoRegistrationActivity : CallbackActivity(),
    HasFragmentInjector {

    /**
     * Returned from androidInjector(), so it has to be injected before any fragment asks this
     * activity for its injector.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorDisplayer: ErrorDialogPresenter

    /**
     * The viewModels delegate creates this lazily through viewModelFactory on first access, so it
     * can't be read before injection fills the factory; it stays scoped to this activity.
     */
    val viewModel: MemberColorViewModel by viewModels { viewModelFactory }

    override fun androidInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    /**
     * setContent runs first, then the status observer is attached; the LiveData observer is
     * lifecycle-bound, so ErrorObserver gets updates only while this activity is at least started.
     */
    override fun onPostCreateSetup(savedInstanceState: Bundle?) = setContent {
        renderContent(activity = this, viewModel = viewModel)
    }.also {
        viewModel.statusLiveData.observe(this, ErrorObserver(this))
    }

    companion object {
        @JvmStatic
        @Composable
        fun renderContent(
            activity: TytoRegistrationActivity,
            viewModel: MemberColorViewModel,
        ) {
            val navController = rememberNavController()
            // remember keeps one LoaderController across recompositions, so the loader coroutine
            // and RegistrationScreen share the same instance.
            val state = remember { LoaderController() }
            // Keyed on Unit, this coroutine starts once when renderContent enters composition and
            // is cancelled when it leaves.
            LaunchedEffect(Unit) { observeLoader(viewModel, state) }
            // Keyed on navController, this restarts only if a different controller instance is
            // produced.
            LaunchedEffect(navController) { observeNavigation(navController, viewModel) }
            // Forces right-to-left layout for everything below, whatever the device locale.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                RegistrationScreen(
                    viewModel,
                    state,
                    navController,
                    activity
                ).invoke(currentComposer, 0)
            }
        }
    }

}
