/*
 * Opens the login screen so that a timeline can be reached after signing in, with a loading
 * indicator on screen while that happens. The screen setup reads the requested timeline filter
 * from the intent and builds two intents. One is the timeline destination carrying that filter.
 * The other is the login screen, limited to one-time-password login only. The login intent is
 * started through the callback mechanism, and the timeline intent and its extras are handed to
 * TimelineLoginResultHandler together with the injected navigation manager.
 */
package com.renletix.obnetec.ui.timeline.views

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import loginflow.LoginMethod
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.login.LoginActivity
import app.timeline2.TimelineFilterType
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.arguments.TimelineArguments
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import loader.LoaderManager
import app.navigation3.CallbackActivity
import app.navigation3.Destination
import navigation.TimelineLoginNavigationManager
import app.navigation3.TimelineLoginResultHandler

open class TimelineLoginBridgeActivity : CallbackActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var timeLineLoginNavigationManager: TimelineLoginNavigationManager

    /**
     * Declared final, so subclasses of this open class cannot replace the injector or the screen
     * setup below.
     */
    final override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    final override fun onPostCreateSetup(savedInstanceState: Bundle?) {

        // The layout has to be set before the findViewById calls, because both views are looked up
        // in it.
        setContentView(R.layout.container)
        LoaderManager(
            findViewById(R.id.loading_progress_container),
            findViewById(R.id.animation_view)
        ).setLoading(true)

        // Any failure here falls back to QUICK_VIEW, so a missing extra or a value of another type
        // never stops the flow; casting a missing (null) extra throws and lands in the catch.
        val target = try {
            intent.getSerializableExtra(EXTRA_TIMELINE_TARGET) as TimelineFilterType
        } catch (ex: Exception) {
            TimelineFilterType.QUICK_VIEW
        }

        // These extras make the login screen preselect OTP and allow only that method.
        val navigationOverrideBundle = Bundle().apply {
            putSerializable("EXTRA_SELECTED_LOGIN_METHOD", LoginMethod.OTP)
            putBoolean("EXTRA_ENABLE_ONLY_CURRENT_LOGIN_METHOD", true)
        }

        val navigationManager = timeLineLoginNavigationManager
        // Timeline screen to return to once the login has finished
        val originIntent = Intent(this, Destination.TIMELINE.activityClass).apply {
            // The timeline arguments are packed into extras here, so the same bundle can also be
            // passed to the result handler on its own.
            putExtras(TimelineArguments.createBundle(target, null))
        }
        val loginIntent = Intent(this, LoginActivity::class.java).apply {
            putExtras(navigationOverrideBundle)
        }

        // Request code 1111 ties the login result back to this handler through the
        // CallbackActivity callback.
        startActivityWithCallback(
            loginIntent,
            1111,
            TimelineLoginResultHandler(
                navigationManager,
                this,
                originIntent,
                originIntent.extras
            )
        )
    }

    companion object {
        private const val EXTRA_TIMELINE_TARGET = "EXTRA_TIMELINE_TARGET"
    }
}
