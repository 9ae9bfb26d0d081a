/*
 * Opens a screen for one member, who is identified by a code and a number passed as intent extras,
 * and requests an external token for that member. If both extras are valid, the request runs on io
 * and ResponseMapper runs on computation. SuccessConsumer or ErrorConsumer then gets the outcome
 * on the main thread, and each of them is given the view model. If either extra is invalid, no
 * request is made and an exit error goes to the view model instead. Loading is switched on before
 * any of this, and the observers bound last react to the view model's streams.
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
import app.ui.base.BaseActivity
import callbacks.SuccessConsumer
import errordialog.ErrorDialogPresenter
import app.errordialog.ErrorDialogAction
import errorhandling.ErrorConsumer
import app.appointments3.ConsumeTouchListener
import injection.FragmentInjectorOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import mappers.ResponseMapper
import app.zaldaro.observers.ActivityErrorObserver
import app.zaldaro.observers.LoadingVisibilityObserver
import app.zaldaro.observers.TechnicalErrorDialogObserver
import app.zaldaro.observers.WebViewRedirectObserver
import io.reactivex.Single
import io.reactivex.Scheduler
import redviewmodels.ZaldaRoViewModel
import io.reactivex.schedulers.Schedulers
import viewmodel3.ViewModelFactory
import javax.inject.Inject

class ZaldaRoActivity : BaseActivity(), FragmentInjectorOwner {

    var viewModel: ZaldaRoViewModel? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @JvmField
    var rootLayout: ConstraintLayout? = null
    @JvmField
    var loadingAnimation: LottieAnimationView? = null

    @Inject
    lateinit var errorDialogPresenter: ErrorDialogPresenter

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_obnetec_red)
        rootLayout = findViewById(R.id.root_framgent_container)
        loadingAnimation = rootLayout?.findViewById(R.id.lottie)
        rootLayout?.setOnTouchListener(ConsumeTouchListener.zaldaRoTouchBlocker)
        val redViewModel = ViewModelProvider(this, viewModelFactory).get(ZaldaRoViewModel::class.java)
        viewModel = redViewModel
        val extras = intent
        // -1 is the fallback when the extra is missing; the check below tests for it.
        val memberIdCode = extras.getIntExtra("EXTRA_MEMBER_ID_CODE", -1)
        // The extra is required: getStringExtra returns null when it is absent, and !! then
        // throws.
        val memberIdNumber = extras.getStringExtra("EXTRA_MEMBER_ID_NUMBER")!!
        redViewModel.start()
        // This is set before the observers are added; LiveData keeps the latest value and hands it
        // to an observer once it becomes active, so the loading observer still sees true.
        redViewModel.loadingLiveData.value = true
        // Both values must be valid, so code 4 with "  " and code -1 with "123" both take the
        // error branch.
        if (!memberIdNumber.isBlank() && memberIdCode != -1) {
            // request the member's data; results and errors go back to the view model
            val repository = redViewModel.interactor.repository
            val urlRequest: Single<String> =
                repository.api.getExternalToken(memberIdCode, memberIdNumber).subscribeOn(Schedulers.io())
            val computation: Scheduler = Schedulers.computation()
            // The subscription is kept in the view model's disposables rather than by the
            // activity.
            redViewModel.disposables.add(
                urlRequest.observeOn(computation)
                    .map(ResponseMapper(repository, 5))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(computation)
                    .subscribe(SuccessConsumer(redViewModel, 13), ErrorConsumer(redViewModel, 9))
            )
        } else {
            // No request is made on this path; the view model gets a bare Throwable with
            // EXIT_ACTIVITY as the action, and loadingLiveData stays as it was set above unless
            // the view model changes it.
            redViewModel.showErrorDialog(Throwable(), ErrorDialogAction.EXIT_ACTIVITY)
        }
        viewModel?.statusLiveData?.observe(this, ActivityErrorObserver(this))
        viewModel?.redirectLiveData?.observe(this, WebViewRedirectObserver(this))
        viewModel?.loadingLiveData?.observe(this, LoadingVisibilityObserver(this))
        viewModel?.technicalErrorLiveData?.observe(this, TechnicalErrorDialogObserver(this))
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return this.dispatchingAndroidInjector
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
