/*
 * Hosts the insurance screen, where the view model decides what is shown and this activity only
 * renders what it emits. The activity installs the injected fragment factory, builds a screen
 * loader over the generic layout and starts the view model. On first creation it hands the member
 * extras to the view model. It then observes live data to show errors, add the fragment, build the
 * toolbar, toggle the loader and finish.
 */
package com.renletix.obnetec.ui.insurance.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import com.renletix.obnetec.common.error.ErrorDisplayer
import com.renletix.obnetec.ui.ToolbarButton
import app.ui.base.BaseActivity
import com.renletix.obnetec.ui.common.toolbar.view.model.ToolbarModel
import com.renletix.obnetec.ui.insurance.factory.ElmeTixFragmentFactory
import abroad.insurance.ElmeTixFragment
import com.renletix.obnetec.ui.insurance.viewmodel.ElmeTixActivityViewModel
import com.renletix.obnetec.ui.toolbar.ToolbarBuilder
import com.renletix.obnetec.ui.widget.loader.ScreenLoader
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

class ElmeTixActivity : BaseActivity(), m1.b.c.a {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Returns the injected fragment injector, so fragments of this activity are injected through
     * it.
     */
    override fun p(): m1.b.a<Fragment> = dispatchingAndroidInjector

    @Inject
    lateinit var errorDisplayer: ErrorDisplayer

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var elmeTixFragmentFactory: ElmeTixFragmentFactory

    /**
     * The view model is created lazily from the injected factory, so it must not be touched before
     * injection has filled viewModelFactory.
     */
    private val viewModel: ElmeTixActivityViewModel by ViewModelLazy(
        ElmeTixActivityViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )

    /**
     * Assigned in onCreateActivity before the loader observer is registered, so the observer never
     * sees it uninitialised.
     */
    lateinit var screenLoader: ScreenLoader

    override fun onCreateActivity(savedInstanceState: Bundle?) {
        // Set before any fragment is created, so fragments built here receive their dependencies
        // from this factory.
        supportFragmentManager.fragmentFactory = elmeTixFragmentFactory

        setContentView(R.layout.activity_generic)

        val lottieProgressBar = findViewById<View>(R.id.include_screen_loader)
        val lottieAnimationView: LottieAnimationView = findViewById(R.id.animation_view)
        screenLoader = ScreenLoader(lottieProgressBar, lottieAnimationView)

        viewModel.start()

        // Extras are read only on first creation; a recreated activity relies on state the view
        // model already holds.
        if (savedInstanceState == null) {
            // Both extras are required; if either key is absent the view model gets an error
            // instead of a member.
            if (intent.hasExtra("EXTRA_MEMBER_ID_CODE") && intent.hasExtra("EXTRA_MEMBER_ID")) {
                viewModel.onMemberReceived(
                    intent.extras!!.getInt("EXTRA_MEMBER_ID_CODE"),
                    intent.extras!!.getString("EXTRA_MEMBER_ID")!!
                )
            } else {
                viewModel.onError("Missing essential extras(member id / member id code)")
            }
        }

        // Observers are registered after start, but LiveData still delivers its latest value once
        // the activity is active.
        viewModel.errorLiveData.observe(this, Observer { errorDisplayer.showError(it) })
        viewModel.showInsuranceFragmentLiveData.observe(this, Observer { showElmeTixFragment() })
        viewModel.toolbarLiveData.observe(this, Observer { setupToolbar(it) })
        viewModel.loaderLiveData.observe(this, Observer { isLoading ->
            if (isLoading) screenLoader.show() else screenLoader.hide()
        })
        viewModel.finishLiveData.observe(this, Observer { finish() })
    }

    private fun setupToolbar(toolbarModel: ToolbarModel) {
        val leftConfig = ToolbarButton.createBackButton(View.OnClickListener { viewModel.onBackClicked() })

        val toolbarBuilder = ToolbarBuilder(this, toolbarModel.title)

        // The back button and its colour are set only when a colour is given; with null the
        // toolbar shows just the title.
        toolbarModel.backButtonColor
            ?.let { model ->
                toolbarBuilder.leftButton = leftConfig
                toolbarBuilder.leftButtonColor = model
            }

        toolbarBuilder.build()
    }

    private fun showElmeTixFragment() {
        val elmeTixFragment = ElmeTixFragment.newInstance(
            memberIdCode = viewModel.memberIdCode,
            memberId = viewModel.memberId,
            insuranceFragmentFactory = elmeTixFragmentFactory
        )
        // Adds rather than replaces, under a fixed tag that later lookups can use.
        supportFragmentManager.beginTransaction().add(
            R.id.content_container,
            elmeTixFragment,
            "ElmeTixFragment"
        ).commit()
    }
}
