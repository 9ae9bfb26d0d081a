/*
 * Hosts a menu screen driven by a MenuViewModel. Once the content is set, the view model is
 * started and each of its event and state streams is bound to an observer that receives this
 * activity. Dagger supplies the view model factory and the fragment injector. The view model is
 * created lazily from that factory, so injection must have happened before it is first read.
 */
package com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.deeplink.DeepLinkRouter
import errordialog.ErrorDialogPresenter
import javax.inject.Inject
import app.navigation3.CallbackActivity
import app.navigation3.NavigationManager
import app.menu5.MenuViewModel
import search.DeepLinkObserver
import search.DialogObserver
import search.ErrorObserver
import search.FinishObserver
import search.FragmentObserver
import search.NavigationObserver
import search.ReferralsObserver
import search.PelriTixObserver
import dagger.android.support.HasSupportFragmentInjector

class AppointmentsSubMenuActivity : CallbackActivity(), HasSupportFragmentInjector {


    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var errorDialogPresenter: ErrorDialogPresenter

    @Inject
    lateinit var deepLinkRouter: DeepLinkRouter

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    /**
     * Built on first access by the injected factory and kept across configuration changes within
     * this activity's scope.
     */
    val viewModel: MenuViewModel by viewModels { viewModelFactory }


    /**
     * start() runs before any observer is attached, so an event emitted during start reaches its
     * observer only if the LiveData still holds that value when observe is called. Every observe
     * call uses this activity as lifecycle owner, so updates arrive only while it is started.
     */
    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_navigation)
        viewModel.start()
        viewModel.openReferralsEvent.observe(this, ReferralsObserver(this))
        viewModel.navigateBackEvent.observe(this, PelriTixObserver(this))

        viewModel.errorEvent.observe(this, ErrorObserver(this))

        viewModel.messageEvent.observe(this, DeepLinkObserver(this))

        viewModel.codeEvent.observe(this, NavigationObserver(this))

        viewModel.finishEvent.observe(this, FinishObserver(this))

        viewModel.loadedEvent.observe(this, FragmentObserver(this))

        viewModel.headerState.observe(this, DialogObserver(this))
    }

    companion object {

        const val INITIAL_VALUE = 0
    }


}
