/*
 * Shows an availability check screen whose work is driven by ZaldaRoAvailabilityViewModel; the
 * activity reads no intent data and adds no fragment. onCreate inflates the shared layout and
 * looks up the root and animation views. It then sets a touch listener on the root and gets the
 * view model from the injected factory. Finally it calls start() and binds five LiveData streams
 * to observers, each of which is given the activity.
 */
package com.renletix.obnetec.ui.zaldaro.view

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import injection.FragmentInjectorOwner
import app.navigation3.CallbackActivity
import app.navigation3.NavigationManager
import app.zaldaro.observers.AvailabilityErrorObserver
import app.zaldaro.observers.AvailabilityLoadingObserver
import app.zaldaro.observers.AvailabilityNavigationObserver
import app.zaldaro.observers.AvailabilityTechnicalErrorObserver
import app.zaldaro.observers.InactiveDateObserver
import redviewmodels.ZaldaRoAvailabilityViewModel
import app.galsalin.ui.TouchBlockers
import viewmodel3.ViewModelFactory
import javax.inject.Inject

class ZaldaRoAvailabilityCheckActivity : CallbackActivity(), FragmentInjectorOwner {

    /**
     * Nullable, and null until onCreate assigns it.
     */
    var viewModel: ZaldaRoAvailabilityViewModel? = null

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var toolbarHelper: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorDialogPresenter: ErrorDialogPresenter

    @JvmField
    var rootLayout: ConstraintLayout? = null
    @JvmField
    var loadingAnimation: LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reuses the activity_obnetec_red layout, so the same root container and lottie ids
        // resolve.
        setContentView(R.layout.activity_obnetec_red)
        rootLayout = findViewById(R.id.root_framgent_container)
        loadingAnimation = rootLayout?.findViewById(R.id.lottie)
        rootLayout?.setOnTouchListener(TouchBlockers.OBNETEC_RED_AVAILABILITY)
        val availabilityViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(ZaldaRoAvailabilityViewModel::class.java)
        viewModel = availabilityViewModel
        // start() runs before any observer is bound; LiveData keeps what it posts, but if a stream
        // is set several times before the activity starts, only the last value reaches that
        // stream's observer.
        availabilityViewModel.start()
        // All five observers are bound to this activity's lifecycle, so delivery pauses while it
        // is not started and the observers are removed on destroy.
        viewModel?.statusLiveData?.observe(this, AvailabilityErrorObserver(this))
        viewModel?.navigationLiveData?.observe(this, AvailabilityNavigationObserver(this))
        viewModel?.inactiveDateLiveData?.observe(this, InactiveDateObserver(this))
        viewModel?.loadingLiveData?.observe(this, AvailabilityLoadingObserver(this))
        viewModel?.technicalErrorLiveData?.observe(this, AvailabilityTechnicalErrorObserver(this))
    }

    /**
     * Fragments attached to this activity get their Dagger injector from this method.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return this.dispatchingAndroidInjector
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val ZERO_VALUE = 0
    }
}
