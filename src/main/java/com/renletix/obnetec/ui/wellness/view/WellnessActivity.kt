/*
 * Hosts a screen driven by a TitleViewModel: after setting the layout it wraps the root and
 * animation views in a LoaderManager, attaches four view-model LiveData streams to observer
 * classes that each receive this activity, and then calls start(). Back presses are routed into
 * the view model's closeEvent. Dagger supplies the view-model factory and the injector.
 */
package com.renletix.obnetec.ui.wellness.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import loader.LoaderManager
import app.navigation3.CallbackActivity
import titlebar.TitleViewModel
import app.wellness2.WellnessDialogObserver
import app.wellness2.WellnessFinishObserver
import app.wellness2.WellnessFragmentObserver
import app.wellness2.WellnessLoaderObserver

class WellnessActivity : CallbackActivity(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: LoaderManager

    val viewModel: TitleViewModel by viewModels { viewModelFactory }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_zente_ria)
        // Built from views in the layout just inflated, so it must come after setContentView.
        binding = LoaderManager(findViewById(R.id.root_layout_2), findViewById(R.id.animation_view))

        // Observers are attached before start() runs.
        viewModel.toolbar.observe(this, WellnessDialogObserver(this))
        viewModel.closeEvent.observe(this, WellnessFinishObserver(this))
        viewModel.clearEvent.observe(this, WellnessFragmentObserver(this))
        viewModel.loadingEvent.observe(this, WellnessLoaderObserver(this))
        viewModel.start()
    }

    override fun onBackPressed() {
        // Setting the value notifies closeEvent's observer; super is not called, so the default
        // back handling does not run.
        viewModel.closeEvent.value = null
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }
}
