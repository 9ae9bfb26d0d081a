/*
 * Shows a Compose screen that is laid out right to left, and watches the state of a view model. A
 * boolean extra is read once and passed to the content composable. After the content is set, the
 * view model is started and its status LiveData is observed for the lifetime of this activity. The
 * injected factory has to be present by the time the lazily created view model is first read.
 */
package com.renletix.obnetec.ui.tyto.activitystate.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.navigation3.CallbackActivity
import app.navigation3.NavigationManager
import app.tyto.viewmodel.TytoActivityViewModel
import tytostatus.ActivityStateObserver

class TytoActivityStateActivity : CallbackActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var navigationManager: NavigationManager
    @Inject
    lateinit var analyticsTracker: ErrorDialogPresenter

    /**
     * Created lazily on first access through the injected factory, so viewModelFactory must
     * already be set when onPostCreateSetup runs.
     */
    val viewModel by viewModels<TytoActivityViewModel> (
        factoryProducer = { viewModelFactory }
    )

    companion object {
        private const val IS_SERVICE_ACTIVE_EXTRA = "e_is_service_active"
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        // When the extra is missing the value defaults to false, so the content is then shown as
        // inactive.
        val isServiceActive = intent.getBooleanExtra(IS_SERVICE_ACTIVE_EXTRA, false)
        setContent {
            // This forces right-to-left layout for all the content inside, whatever the device
            // locale.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                content = {
                    TytoActivityStateContentLambda(this@TytoActivityStateActivity, isServiceActive).invoke(currentComposer, 0)
                }
            )
        }

        // Start is called before observing, and observe binds ActivityStateObserver to this
        // activity's lifecycle, so updates stop once the activity is destroyed.
        viewModel.start()
        viewModel.statusLiveData.observe(
            this,
            ActivityStateObserver(this)
        )
    }
}
