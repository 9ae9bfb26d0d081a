/*
 * Fetches member data for a selected insurance ID and surfaces loading, error and result states.
 * onPostCreateSetup inflates the layout, attaches an observer that receives this activity to each
 * view model stream, then reads the member ID index and number from the intent. Valid input starts
 * a repository fetch whose outcome goes to DatosResponseConsumer instances on the main thread.
 * Invalid input goes straight to handleError with an exit action. showGeneralMessageDialog and
 * hideLoader are public entry points that act on the fragment manager and on the views found
 * during setup.
 */
package com.renletix.obnetec.ui.datos.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.errordialog.ErrorDialogAction
import app.navigation3.CallbackActivity
import app.navigation3.NavigationManager
import app.galsalin.ui.TouchBlockers
import app.ui.infodialog.AppUninstallObserver
import app.ui.infodialog.ErrorObserver
import app.ui.infodialog.InfoDialogFragment
import app.ui.infodialog.LoadingObserver
import app.ui.infodialog.MoreInfoObserver
import app.ui.infodialog.NotInstalledDialogObserver
import app.ui.infodialog.RemoteServiceObserver
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import datos.DatosResponseConsumer
import datos.DatosViewModel
import errordialog.ErrorDialogPresenter
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

open class DatosActivity : CallbackActivity(), HasAndroidInjector {

    /**
     * Dagger's android injection asks a host that implements HasAndroidInjector for this injector,
     * so fragments attached here are injected through the injected dispatcher.
     */
    final override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var helper: ErrorDialogPresenter

    @Inject
    lateinit var handler: NavigationManager

    /**
     * Created lazily on first access through the injected factory and scoped to this activity, so
     * injection must have run before viewModel is first read; the same instance survives
     * configuration changes.
     */
    val viewModel: DatosViewModel by viewModels { viewModelFactory }

    @JvmField
    var rootLayout: ConstraintLayout? = null
    @JvmField
    var animationView: LottieAnimationView? = null

    companion object {
        const val DEFAULT_FLAGS = 0
        const val INITIAL_STATE: Int = 0
    }

    final override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_datos)
        rootLayout = findViewById(R.id.root_layout)
        animationView = rootLayout?.findViewById(R.id.animation_view)
        rootLayout?.setOnTouchListener(TouchBlockers.DATOS)

        // Observe the view model
        viewModel.apply {
            // Every observer is attached before start() and before loadingState is set below, so
            // each is in place when those values change.
            closeEvent.observe(this@DatosActivity, AppUninstallObserver(this@DatosActivity))
            finishEvent.observe(this@DatosActivity, NotInstalledDialogObserver(this@DatosActivity))
            errorMessage.observe(this@DatosActivity, MoreInfoObserver(this@DatosActivity))
            resultState.observe(this@DatosActivity, RemoteServiceObserver(this@DatosActivity))
            statusLiveData.observe(this@DatosActivity, ErrorObserver(this@DatosActivity))
            loadingState.observe(
                this@DatosActivity,
                LoadingObserver(this@DatosActivity)
            )
        }

        // Get member ID index and proper member ID
        val selectedInsuranceIdIndex = intent.getIntExtra(
            "EXTRA_MEMBER_ID_CODE",
            -1
        )
        val memberIdNumber = intent.getStringExtra("EXTRA_MEMBER_ID")!!

        // Start web service call based on values
        viewModel.apply {
            start()

            // Data is being loaded
            loadingState.value = true

            selectedIndex = selectedInsuranceIdIndex
            this.memberIdNumber = memberIdNumber
            // loadingState is already true when these checks run, so the error path also starts
            // with loading on. A missing EXTRA_MEMBER_ID_CODE gives the default -1, and a member
            // ID such as "   " counts as blank; either case calls handleError with EXIT_ACTIVITY
            // and makes no fetch. Otherwise subscribe takes the success consumer first and the
            // error consumer second, so DatosResponseConsumer(this, 0) gets results and
            // DatosResponseConsumer(this, 1) gets failures. subscribeOn moves the upstream to io
            // wherever it sits in the chain.
            if (memberIdNumber.isBlank() || selectedIndex == -1) {
                handleError(Throwable(), ErrorDialogAction.EXIT_ACTIVITY)
            } else {
                // Work runs on the io scheduler and results come back on the main thread.
                // Keeping the subscription in compositeDisposable lets it be disposed together
                // with the view model.
                disposables.add(
                    datosRepository.fetchDatos(selectedIndex, this.memberIdNumber)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(DatosResponseConsumer(this, 0), DatosResponseConsumer(this, 1))
                )
            }
        }
    }

    /**
     * Builds an InfoDialogFragment centred on screen and shows it under the tag
     * GeneralMessageDialogFragment, so the fragment manager can find it later. The same listener
     * is set both as bottomButtonListener and as listener. isCloseable is passed to newInstance
     * and also assigned to closeable.
     */
    fun showGeneralMessageDialog(
        title: String,
        message: String,
        isCloseable: Boolean,
        buttonText: String,
        listener: InfoDialogFragment.BottomButtonListener
    ) {
        val infoDialog: InfoDialogFragment = InfoDialogFragment.newInstance(
            title,
            message,
            buttonText,
            isCloseable
        ).apply {
            gravity = Gravity.CENTER
            closeable = isCloseable
            bottomButtonListener = listener
        }.also {
            it.listener = listener
        }
        infoDialog.show(supportFragmentManager, "GeneralMessageDialogFragment")
    }

    /**
     * Pauses the animation only if it is playing, then hides the whole root layout, animation
     * included, with GONE so it takes no layout space.
     */
    fun hideLoader() {
        if (animationView?.isAnimating!!) animationView?.pauseAnimation()
        rootLayout?.visibility = View.GONE
    }
}
