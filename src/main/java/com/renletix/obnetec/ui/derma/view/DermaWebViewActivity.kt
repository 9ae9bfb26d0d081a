/*
 * Starts a member-specific action in DermaWebViewModel and shows its progress, content and errors.
 * Setup builds a loader from the progress and animation views and starts the view model. Only on
 * first creation, it hands the member ID code, member ID and optional web data from the intent to
 * performAction, or logs an error when a required extra is missing. The status, close, loading,
 * content and toolbar streams are then observed by observers that receive this activity. Because
 * the view model is activity-scoped and retained across recreation, the action runs once while
 * observers are re-attached each time.
 */
package com.renletix.obnetec.ui.derma.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks4.DermaWebViewModel
import app.dialog2.DermaLoadingObserver
import app.dialog2.DermaWebCloseObserver
import app.dialog2.DermaWebDialogObserver
import app.dialog2.DermaWebErrorObserver
import app.dialog2.DermaWebFragmentObserver
import app.navigation3.CallbackActivity
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import errordialog.ErrorDialogPresenter
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import loader.LoaderManager

class DermaWebViewActivity: CallbackActivity(), HasAndroidInjector {

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var helper: ErrorDialogPresenter

    /**
     * Lazily created through the injected factory, so injection must run before the first read.
     */
    val viewModel: DermaWebViewModel by viewModels { viewModelFactory }

    lateinit var binding: LoaderManager

    companion object {
        // Extra key for optional data passed to the web view
        @JvmField
        var DATA_EXTRA_KEY: String = "DataForWebView"
    }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_derma_web_view)

        val loadingView = findViewById<View>(R.id.contentLoadingProgressBar)
        val animationView = findViewById<LottieAnimationView>(R.id.animation_view)

        // LoaderManager takes views from this layout, so setContentView must run before it.
        binding = LoaderManager(loadingView, animationView)

        viewModel.start()

        // Determine if the activity is being started for the first time
        var firstCall = false;

        // savedInstanceState is null only on a fresh start; after a recreation such as rotation it
        // is non-null, so performAction is not repeated.
        if (savedInstanceState == null) {
            firstCall = true;
        }

        if (firstCall) {

            // A missing extras bundle and a missing required key both log the same message and
            // start no action.
            if (intent.extras != null) {
                //Check essential extras
                if (intent.hasExtra("EXTRA_MEMBER_ID_CODE") &&
                    intent.hasExtra("EXTRA_MEMBER_ID")
                ) {
                    // Get the selected Member ID
                    val memberIdCode =
                        intent.extras!!.getInt("EXTRA_MEMBER_ID_CODE")
                    // Both keys were confirmed by hasExtra above, so the code read with getInt is
                    // the stored value rather than its 0 default.
                    val memberId =
                        intent.extras?.getString("EXTRA_MEMBER_ID")!!
                    //Optional Data for WebSite
                    val dataForWebView = intent.extras?.getString(DATA_EXTRA_KEY)

                    // dataForWebView is null when DATA_EXTRA_KEY is absent and is passed on as is.
                    viewModel.performAction(memberIdCode , memberId , dataForWebView)
                } else {
                    viewModel.logError("Missing essential extras(member id / member id code)")
                }
            } else {
                viewModel.logError("Missing essential extras(member id / member id code)")
            }
        }

        // Observe the view model
        viewModel.apply {
            // These run on every creation, including recreations that skip performAction, so the
            // new activity instance observes the retained view model's streams again.
            statusLiveData.observe(this@DermaWebViewActivity, DermaWebErrorObserver(this@DermaWebViewActivity))
            closeEvent.observe(this@DermaWebViewActivity, DermaWebCloseObserver(this@DermaWebViewActivity))
            loadingState.observe(this@DermaWebViewActivity, DermaLoadingObserver(this@DermaWebViewActivity))
            contentEvent.observe(this@DermaWebViewActivity, DermaWebFragmentObserver(this@DermaWebViewActivity))
            toolbarEvent.observe(this@DermaWebViewActivity, DermaWebDialogObserver(this@DermaWebViewActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
