/*
 * Shows a screen that hosts LanneRexAvailabilityFragment under a toolbar with a call button, and
 * turns view model state into activity behaviour through observers. onPostCreateSetup works in a
 * fixed order: it sets the fragment factory, inflates the layout and looks up views, then builds
 * the toolbar and binds the LiveData observers. Last, it adds the fragment, but only on a fresh
 * start. The view model is resolved lazily, so the injected factory must already be set when
 * setupListeners first reads it.
 */
package com.renletix.obnetec.ui.zaldaro.availabillity.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.toolbar.ToolbarBuilder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import ui.components.ButtonConfig
import androidx.core.content.ContextCompat
import errordialog.ErrorDialogPresenter
import app.mainactivity.factory.BubblesFragmentFactory
import injection.FragmentInjectorOwner
import app.navigation3.CallbackActivity
import app.zaldaro.lannerex.AnimationVisibilityObserver
import app.zaldaro.lannerex.FinishActivityObserver
import app.lannerex.LanneRexAvailabilityFragment
import app.zaldaro.lannerex.ServiceResultObserver
import app.viewmodel2.BaseErrorViewModel
import app.galsalin.ui.TouchBlockers
import app.updatedetails.ActionClickListener
import javax.inject.Inject

/**
 * Hosts LanneRexAvailabilityFragment and supplies the fragment injector through FragmentInjectorOwner.
 * Screen state reaches the activity only through the observers bound in setupListeners.
 */
class ZaldaRoServicesActivity : CallbackActivity(), FragmentInjectorOwner {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorDialogPresenter: ErrorDialogPresenter
    @Inject
    lateinit var fragmentFactory: BubblesFragmentFactory
    private lateinit var toolbarButton: ButtonConfig
    /**
     * Public fields for Java access; each stays null until onPostCreateSetup runs, and also stays
     * null if the layout has no view with that id.
     */
    @JvmField var rootLayout: ConstraintLayout? = null
    @JvmField var loadingAnimation: LottieAnimationView? = null
    /**
     * This is lazy, so the factory lambda runs on first access, which happens in setupListeners;
     * viewModelFactory must be injected by then or reading it throws.
     */
    val viewModel by viewModels<BaseErrorViewModel> { viewModelFactory }
    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        // set factory before setContentView
        supportFragmentManager.fragmentFactory = fragmentFactory
        setContentView(R.layout.activity_obnetec_red_services)
        rootLayout =  findViewById(R.id.root_framgent_container)
        // The search covers only rootLayout's children; if the root was not found, the safe call
        // leaves this null as well.
        loadingAnimation = rootLayout?.findViewById(R.id.lottie)

        rootLayout?.setOnTouchListener(TouchBlockers.OBNETEC_RED_SERVICES)
        toolbarButton = ButtonConfig.ofPrimary(ActionClickListener(this, 17))
        // Every button field is set before the button is handed to the builder and build() runs.
        toolbarButton.layoutResId = R.drawable.call_3px
        toolbarButton.style = 12

        toolbarButton.textResId = R.string.obnetec_red_services_call_button
        val toolbarBuilder = ToolbarBuilder(this, getString(R.string.loader_operation_in_progress))
        toolbarBuilder.rightButton = toolbarButton
        toolbarBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
        toolbarBuilder.build()
        setupListeners()
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would put a second copy in the container.
        if (savedInstanceState == null) {
            loadFragment()
        }
    }
    private fun loadFragment() {
        supportFragmentManager.beginTransaction().apply {
            val args = Bundle()
            val fragmentClassLoader = LanneRexAvailabilityFragment::class.java.classLoader!!
            // The fragment comes from the same factory the fragment manager uses, with an empty
            // arguments bundle, so a newly added fragment and a restored one are built the same
            // way.
            val fragment = fragmentFactory.instantiate(fragmentClassLoader, LanneRexAvailabilityFragment::class.java.name)
            fragment.arguments = args
            // The tag lets the fragment be found later with findFragmentByTag; it goes into
            // cta_fragment_container, not the root view.
            add(R.id.cta_fragment_container, fragment, "ZaldaRoServicesFragment")
        }.commit()
    }

    private fun setupListeners() {
        // Each observer gets this activity and is bound to its lifecycle, so values arrive only
        // while the activity is at least started, and the observers are removed on destroy.
        viewModel.statusLiveData.observe(this, ServiceResultObserver(this))
        viewModel.clickEvent.observe(this, FinishActivityObserver(this))
        viewModel.resultLiveData.observe(this, AnimationVisibilityObserver(this))
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return this.dispatchingAndroidInjector
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val ZERO_VALUE = 0
    }
}
