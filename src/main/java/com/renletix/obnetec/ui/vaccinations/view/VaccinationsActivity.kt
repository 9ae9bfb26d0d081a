/*
 * Builds the vaccinations screen around a loader and a VaccinationsViewModel supplied by the
 * injected factory. Setup first starts the view model. On a fresh start it passes the member code
 * and id from the intent to the view model, or reports a technical error when either extra is
 * absent. Each view model stream is then observed by its own observer class, built with this
 * activity. Back presses are routed by the view model's selected option.
 */
package com.renletix.obnetec.ui.vaccinations.view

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
import vaccinations.VaccinationsViewModel
import app.accessibility.AccessibilityAnnouncer
import app.accessibility.ErrorDisplayObserver
import app.accessibility.FileOpenObserver
import app.accessibility.GroupFragmentObserver
import app.accessibility.LoaderObserver
import app.accessibility.PerGroupFragmentObserver
import app.accessibility.ToolbarTitleObserver
import app.accessibility.VaccinationsFinishObserver

/**
 * Vaccinations screen, used as navigation container.
 */
class VaccinationsActivity : CallbackActivity(), HasFragmentInjector {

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
     * Returns the injected dispatcher when a fragment asks this activity for its injector, so
     * injection must have filled the field before any fragment is attached.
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
     * Created lazily on first access, which is when the factory is read, so nothing may touch it
     * before injection; it is retained across configuration changes.
     */
    val viewModel: VaccinationsViewModel
            by viewModels { viewModelFactory }

    /**
     * @see errordialog.ErrorDialogPresenter
     */
    @Inject
    lateinit var errorDisplayer: ErrorDialogPresenter

    /**
     * Assigned in onPostCreateSetup; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loaderManager: LoaderManager

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_general)

        val rootView = findViewById<View>(R.id.root_layout_2)
        val loaderAnimation: LottieAnimationView = findViewById(R.id.animation_view)!!
        loaderManager = LoaderManager(rootView, loaderAnimation)

        // start runs on every setup, including recreation, while the data load below runs only on
        // a fresh start.
        viewModel.start()

        // A saved state exists only on recreation, where the retained view model already holds the
        // loaded data, so the member is not reloaded.
        if (savedInstanceState == null) {
            val safeIntent = intent
            if (safeIntent == null ||
                !safeIntent.hasExtra("EXTRA_MEMBER_ID_CODE") ||
                !safeIntent.hasExtra("EXTRA_MEMBER_ID")
            ) {
                viewModel.showTechnicalError("Missing essentials extra - Exiting")
            } else {
                // The -1 default applies only if the extra is present but not an Int.
                val memberCode = safeIntent.getIntExtra("EXTRA_MEMBER_ID_CODE", -1)
                val memberId = safeIntent.getStringExtra("EXTRA_MEMBER_ID")

                // The !! throws if EXTRA_MEMBER_ID is present but not a String.
                viewModel.loadMemberData(memberCode, memberId!!)
            }
        }

        // Observers bound to this lifecycle get values only while the activity is started and are
        // dropped on destroy; LiveData hands them its latest value when they become active, so
        // values set by the calls above still arrive.
        viewModel.backEvent.observe(this, VaccinationsFinishObserver(this))
        viewModel.toolbarState.observe(this, ToolbarTitleObserver(this))
        viewModel.statusLiveData.observe(this, ErrorDisplayObserver(this))
        viewModel.loadingState.observe(this, LoaderObserver(this))
        viewModel.memberStatus.observe(this, GroupFragmentObserver(this))
        viewModel.screenState.observe(this, PerGroupFragmentObserver(this))
        viewModel.pdfFile.observe(this, FileOpenObserver(this))
        viewModel.toastMessage.observe(this, AccessibilityAnnouncer(this))
    }

    /**
     * Does not call super, so leaving the screen is never the default here: option 2 reloads the
     * list, and every other option leaves the outcome to the view model.
     */
    override fun onBackPressed() {
        when (viewModel.selectedOption) {
            // selected option 2 returns to the vaccinations list
            2 -> {
                viewModel.loadVaccinations()
            }
            else -> {
                viewModel.notifyBackPressed()
            }
        }
    }
}
