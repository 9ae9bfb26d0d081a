/*
 * Hosts the COVID-19 services and info screen: setup reads the member id and id code from the
 * intent extras, starts the view model and binds four of its LiveData streams to observers built
 * around this activity. Closing, whether by Back or trackAndDismiss, goes through the view model's
 * closeEvent rather than finishing directly.
 */
package com.renletix.obnetec.ui.covid19.servicesandinfo.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import com.renletix.obnetec.R
import app.covid19.Covid19DialogObserver
import app.covid19.Covid19FragmentObserver
import app.covid19.ErrorDisplayObserver
import app.covid19.FinishActivityObserver
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import injection.FragmentInjectorOwner
import javax.inject.Inject
import app.navigation3.CallbackActivity
import app.presenter.Covid19ServicesViewModel

class Covid19Activity : CallbackActivity(), FragmentInjectorOwner {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorDisplayer: ErrorDialogPresenter

    val viewModel: Covid19ServicesViewModel by viewModels { viewModelFactory }

    @JvmField
    var memberId: String? = null
    @JvmField
    var memberIdCode: Int?=null

    companion object{
        const val DEFAULT_CODE = 0
    }
    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_covid19)
        try {
            memberId = intent.getStringExtra("EXTRA_MEMBER_ID")
            // A missing extras bundle throws at the !!, and a code stored as another type fails
            // the cast; for example, a String "5" leaves both fields null, even though memberId
            // had already been read.
            memberIdCode = intent.extras!!.get("EXTRA_MEMBER_ID_CODE") as Int?
        } catch (e: Exception) {
            memberIdCode = null
            memberId = null
        }

        viewModel.start()
        viewModel.toolbarState.observe(this, Covid19DialogObserver(this))
        viewModel.finishEvent.observe(this, Covid19FragmentObserver(this))
        viewModel.closeEvent.observe(this, FinishActivityObserver(this))
        viewModel.statusLiveData.observe(this, ErrorDisplayObserver(this))

    }

    override fun onBackPressed() {
        // Does not call the superclass, so Back only sets closeEvent and leaves the closing to its
        // observer.
        viewModel.closeEvent.value = null
    }

    // Reports the close action to BI, then closes the screen
    fun trackAndDismiss() {
        val moduleName = FeatureModule.COVID_19.moduleId
        val screenCode = ScreenCode.COVID_19_SERVICES_AND_INFO
        BiLogger.logEvent("$moduleName:4247:2830:2887")
        viewModel.closeEvent.value = null
    }
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }
}
