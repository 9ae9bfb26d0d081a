/*
 * Forwards the user as soon as setup runs, choosing the destination from the current session's
 * authentication type and logging each step under one Timber tag. Both routes carry
 * CLOSE_ON_NAVIGATION set to true in the extras. A strong session goes straight to RECENT_DOCTORS.
 * Any other type goes to SERVICE_GUIDE_WEAK_AUTHENTICATION through navigateWithRequest. A
 * cancelled result for any request then finishes this activity.
 */
package com.renletix.obnetec.ui.appointmentsmvvm.favorites.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.renletix.obnetec.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasFragmentInjector
import javax.inject.Inject
import app.juniper.ConnectionStrength
import app.juniper.JuniperSessionStore
import timber.log.Timber
import app.navigation3.CallbackActivity
import app.navigation3.Destination
import app.navigation3.NavigationManager

/**
 * Bridge entry point for the Recent Doctors flow, routes the user according to the authentication level
 */
class EvroNoBridgeActivity : CallbackActivity(), HasFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var juniperSessionHolder: JuniperSessionStore

    @Inject
    lateinit var navigationManager: NavigationManager

    public override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        Timber.tag("EvroNoBridgeActivity").log(Log.INFO, "Bridge execution started")
        // The session type is read once per setup call, and both the log line and the branch below
        // use this value.
        val authenticationLevel = juniperSessionHolder.session.type
        Timber.tag("EvroNoBridgeActivity").log(Log.INFO, "User authentication level is $authenticationLevel")
        val navigationExtras = Bundle().apply {
            putBoolean("CLOSE_ON_NAVIGATION", true)
        }
        // Only STRONG leads to RECENT_DOCTORS; every other ConnectionStrength value takes the else
        // branch.
        if (authenticationLevel == ConnectionStrength.STRONG) {
            Timber.tag("EvroNoBridgeActivity")
                .log(Log.INFO, "Continuing navigation to Recent Doctors (My Doctors & Therapists)")
            navigationManager.navigateTo(this, Destination.RECENT_DOCTORS, navigationExtras)
        } else {
            Timber.tag("EvroNoBridgeActivity").log(Log.INFO, "Redirecting user to service guide")
            navigationManager.navigateWithRequest(this, Destination.SERVICE_GUIDE_WEAK_AUTHENTICATION, R.id.navigate_with_request, navigationExtras)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled result finishes the bridge, whatever the request code; other results leave
        // it open.
        if (resultCode == Activity.RESULT_CANCELED) { // cancelled
            finish()
        }
    }

    override fun androidInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    companion object {

    }
}
