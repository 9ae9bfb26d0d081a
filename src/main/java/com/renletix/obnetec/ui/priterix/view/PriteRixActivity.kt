/*
 * Sets up the card screen. It lays out the activity and places a single PriteRixFragment in the
 * container. It then starts the view model and passes its status, loading and title LiveData to
 * observers that each receive this activity. viewModelFactory is injected and is read lazily, so
 * it must be set before onPostCreateSetup first touches viewModel.
 */
package com.renletix.obnetec.ui.priterix.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.navigation3.CallbackActivity
import priterix.viewmodel.coroutines.PriteRixViewModel
import app.priterix.PriteRixErrorObserver
import app.priterix.PriteRixFragment
import app.priterix.PriteRixHeaderObserver
import app.priterix.PriteRixLoaderObserver
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import loader.LoaderManager

class PriteRixActivity : CallbackActivity(), HasAndroidInjector {
    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_digital_card)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Wraps the layout's error and animation views. These lookups only resolve after
        // setContentView above.
        priteRixViews = LoaderManager(findViewById(R.id.error_view), findViewById(R.id.animation_view))
        // Reuse the card fragment if it is already on the back stack
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) != null) {
            // With flags of ZERO_INDEX (0), only the entries above the one named FRAGMENT_TAG are
            // popped, and that entry itself stays.
            supportFragmentManager.popBackStack(FRAGMENT_TAG, ZERO_INDEX)
        } else {
            supportFragmentManager.commit {
                add(R.id.fragment_container, PriteRixFragment(), FRAGMENT_TAG)
            }
        }
        viewModel.start()
        // All three observers are tied to this activity's lifecycle, so they are removed when it
        // is destroyed.
        viewModel.statusLiveData.observe(this, PriteRixErrorObserver(this))
        viewModel.isLoading.observe(this, PriteRixLoaderObserver(this))
        viewModel.toolbarTitle.observe(this, PriteRixHeaderObserver(this))
    }
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var presenter: ErrorDialogPresenter
    /**
     * Built on first access through viewModelFactory and kept by the activity's ViewModelStore
     * across configuration changes.
     */
    val viewModel by viewModels<PriteRixViewModel> { viewModelFactory }
    lateinit var priteRixViews: LoaderManager

    companion object {
        private const val ZERO_INDEX = 0
        private const val FRAGMENT_TAG = "PriteRixFragment"
    }
}
