/*
 * Builds the videos screen around a loader and a SessionViewModel supplied by the injected
 * factory. Setup starts the view model. On a fresh start it loads videos for the category id from
 * the intent, or reports a technical error when there is no id. Each view model stream is then
 * observed by its own observer class, built with this activity. The class is open, but its
 * injector and setup methods are final.
 */
package com.renletix.obnetec.ui.videos.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import injection.HasFragmentInjector
import javax.inject.Inject
import loader.LoaderManager
import app.navigation3.CallbackActivity
import app.navigation3.NavigationManager
import app.session2.SessionViewModel
import ui.videos.observers.ErrorDisplayObserver
import ui.videos.observers.FinishActivityObserver
import ui.videos.observers.FragmentObserver
import ui.videos.observers.LoaderObserver
import ui.videos.observers.NavigationObserver
import ui.videos.observers.ToolbarObserver

/**
 * Videos screen, used as navigation container.
 * Inject [dispatchingAndroidInjector] for activity dependencies.
 * Inject [viewModelFactory] for creating [SessionViewModel].
 * Inject [navigator] for activities navigation & launching.
 * Inject [analytics] object.
 */
open class ObnetecVideosActivity : CallbackActivity(), HasFragmentInjector {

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
     * @see androidx.lifecycle.ViewModelProvider.Factory
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * @see NavigationManager
     */
    @Inject
    lateinit var navigator: NavigationManager

    /**
     * @see errordialog.ErrorDialogPresenter
     */
    @Inject
    lateinit var errorDisplayer: ErrorDialogPresenter

    /**
     * Created lazily by viewModels, so the factory must be injected before first access; the
     * instance survives configuration changes.
     */
    val viewModel: SessionViewModel
            by viewModels { viewModelFactory }

    /**
     * Assigned in onPostCreateSetup; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loaderManager: LoaderManager

    /**
     * Final, so subclasses cannot swap the injector their fragments receive.
     */
    final override fun androidInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    /**
     * Final, so subclasses inherit this exact layout, load and observer order and cannot replace
     * it.
     */
    final override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_general)

        val rootView = findViewById<View>(R.id.root_layout_2)
        val loaderAnimation: LottieAnimationView = findViewById(R.id.animation_view)!!
        loaderManager = LoaderManager(rootView, loaderAnimation)

        viewModel.start()

        // Only on first creation; after recreation the retained view model keeps the loaded
        // videos.
        if (savedInstanceState == null) {
            // The safe call makes a null intent and a missing extra both give null, so either case
            // takes the error branch.
            val categoryId = intent?.getStringExtra("EXTRA_CATEGORY_ID")
            if (categoryId == null) {
                viewModel.showTechnicalError("categoryId = null")
            } else {
                viewModel.loadVideos(categoryId)
            }
        }

        // Observers follow this lifecycle, receive the latest value once active, and are removed
        // on destroy.
        viewModel.statusLiveData.observe(this, ErrorDisplayObserver(this))
        viewModel.messageEvent.observe(this, NavigationObserver(this))
        viewModel.refreshEvent.observe(this, FinishActivityObserver(this))
        viewModel.loading.observe(this, LoaderObserver(this))
        viewModel.retryEvent.observe(this, FragmentObserver(this))
        viewModel.navigation.observe(this, ToolbarObserver(this))
    }
}
