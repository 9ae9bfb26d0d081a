/*
 * Hosts the family insurance screen and wires its FamilyInsuranceViewModel to the view. Setup
 * installs the injected fragment factory, inflates the layout, builds a LoaderManager over the
 * toolbar and animation view and starts the view model. On first creation only, it reads the
 * member id code and member id from the launching intent and loads basic customer info into the
 * view model, or reports an error that exits the activity. Error, back navigation, family member,
 * retry and loading LiveData are then each bound to an observer object that receives this
 * activity.
 */
package com.renletix.obnetec.ui.elmetix.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import app.errordialog.ErrorDialogAction
import app.fragment.AppFragmentFactory as AbroadInsuranceFragmentFactory
import dagger.android.HasAndroidInjector
import app.insurance.FamilyInsuranceViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import loader.LoaderManager
import app.navigation3.CallbackActivity
import abroad.insurance.ElmeTixErrorObserver
import abroad.insurance.ElmeTixFinishObserver
import abroad.insurance.ElmeTixFragmentLauncher
import abroad.insurance.ElmeTixLoaderObserver
import abroad.insurance.ElmeTixToolbarObserver

class ElmeTixActivity : CallbackActivity(), HasAndroidInjector {

    @Inject
    @JvmField
    var errorDialogPresenter: ErrorDialogPresenter? = null

    /**
     * Injected through the setter; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit
    var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var elmeTixFragmentFactory: AbroadInsuranceFragmentFactory

    /**
     * Created lazily on first access using viewModelFactory, so injection must finish before
     * onPostCreateSetup touches it.
     */
    val viewModel: FamilyInsuranceViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in onPostCreateSetup once the layout providing the toolbar and animation view is
     * set.
     */
    lateinit var loaderManager: LoaderManager

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        // Set before setContentView so any fragments the layout creates are built by the injected
        // factory.
        supportFragmentManager.fragmentFactory = elmeTixFragmentFactory
        setContentView(R.layout.abroad_insurance_activity_family)
        loaderManager = LoaderManager(findViewById(R.id.toolbar), findViewById(R.id.animation_view))
        viewModel.start()
        // We only want to fetch customer info once, on first launch.
        if (savedInstanceState == null) {
            // Both extras are required; without them (the member id is null when nobody is signed
            // in) an error is raised that exits the activity.
            if (intent.hasExtra("EXTRA_MEMBER_ID_CODE") && intent.getStringExtra("EXTRA_MEMBER_ID") != null) {
                // Bundle.getInt returns 0 when the stored value is not an Int, so the presence
                // check alone does not guarantee a non-zero code.
                val cachedMemberId: Int = intent.extras!!.getInt("EXTRA_MEMBER_ID_CODE")
                val memberId: String = intent.extras!!.getString("EXTRA_MEMBER_ID")!!
                viewModel.memberIdCode = cachedMemberId
                viewModel.memberId = memberId
                // Loads on the computation scheduler and hands the result or error to the view
                // model on the main thread; the subscription is kept in the view model's
                // disposables.
                viewModel.disposables.add(viewModel.repository.getBasicCustomerInfo(cachedMemberId, memberId)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ viewModel.onMemberInfoLoaded(it) }, { viewModel.onMemberInfoFailed(it) }))
            } else {
                viewModel.handleError(TechnicalException("Missing essential extras(member id / member id code)"),
                        ErrorDialogAction.EXIT_ACTIVITY)
            }
        }

        // These bindings run on every creation, including recreation with saved state, and are
        // tied to this activity's lifecycle, so each new instance observes the retained view model
        // afresh.
        viewModel.errorEvent.observe(this,
                ElmeTixErrorObserver(this))
        viewModel.navigateBackEvent.observe(this,
                ElmeTixFinishObserver(this))
        viewModel.familyMembersLiveData.observe(this,
                ElmeTixToolbarObserver(this))
        viewModel.retryEvent.observe(this,
                ElmeTixFragmentLauncher(this))
        viewModel.isLoadingLiveData.observe(this,
                ElmeTixLoaderObserver(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
