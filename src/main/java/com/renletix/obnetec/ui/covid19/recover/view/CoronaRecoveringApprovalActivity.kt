/*
 * Hosts a recovery approval screen: setup inflates the layout, wires a LoaderManager to the main
 * and animation views, starts the view model and passes it the member id code and id from the
 * launching intent. The view model then drives the screen through five LiveData streams, each
 * bound to an observer built around this activity, while Dagger fills the injected fields and
 * fragments are injected through the exposed dispatching injector.
 */
package com.renletix.obnetec.ui.covid19.recover.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import alrero.ErrorObserver
import alrero.FileOpenObserver
import alrero.FinishObserver
import alrero.GeneralMessageObserver
import alrero.LoaderObserver
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import app.featuretoggles.FeatureToggleChecker
import app.documents2.FilePreviewHelper
import injection.FragmentInjectorOwner
import javax.inject.Inject
import app.navigation3.CallbackActivity
import loader.LoaderManager
import recovery.CoronaRecoveringApprovalViewModel

class CoronaRecoveringApprovalActivity : CallbackActivity(), FragmentInjectorOwner {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: ErrorDialogPresenter

    @Inject
    internal lateinit var featureFlags: FeatureToggleChecker

    @Inject
    lateinit var activityHelper: FilePreviewHelper

    lateinit var loaderManager: LoaderManager
    /**
     * Created lazily on first access with the injected factory, so injection must finish before
     * anything reads it.
     */
    val viewModel: CoronaRecoveringApprovalViewModel by viewModels { viewModelFactory }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_corona_recovering_approval_activity)
        loaderManager = LoaderManager(findViewById(R.id.mainView), findViewById(R.id.animation_view))
        viewModel.start()

        val intent = intent
        // Both extras must be present; otherwise the only thing sent to the view model is a
        // message describing the gap.
        if (intent.hasExtra("EXTRA_MEMBER_ID_CODE") && intent.hasExtra("EXTRA_MEMBER_ID")) {
            val memberIdCode = getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", -1)
            val memberId = getIntent().getStringExtra("EXTRA_MEMBER_ID")
            viewModel.setMemberDetails(memberIdCode, memberId!!)
        } else {
            viewModel.postMessage("Missing essential extras(member id / member id code)")
        }

        // LiveData gives each observer its current value once the activity is started, so values
        // set above still reach these observers.
        viewModel.closeEvent.observe(this, FinishObserver(this))
        viewModel.finishEvent.observe(this, FileOpenObserver(this))
        viewModel.titleEvent.observe(this, GeneralMessageObserver(this))
        viewModel.statusLiveData.observe(this, ErrorObserver(this))
        viewModel.messageEvent.observe(this, LoaderObserver(this))
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
