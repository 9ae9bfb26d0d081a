/*
 * Responds to lifecycle callbacks by moving shared app state between foreground and background. On
 * start it probes connectivity, copies the current crypto state into storage when the stored copy
 * differs, expires or resumes an active session, refetches configuration and marks the app
 * foreground. On stop it suspends an active session and marks the app background. The
 * expire-or-resume choice relies on the session manager's background timestamp and timeout, so
 * onStop and onStart are expected to alternate. onDestroy disposes both composite disposables that
 * onStart fills.
 */
package com.renletix.obnetec.juniper

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import config.ConfigurationManager
import app.auth2.StrongAuthenticator
import crypto.CryptoStateHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import app.connectivity.ConnectivityState
import app.juniper.AppStateSource
import app.juniper.AppVisibility
import app.juniper.SessionManager
import app.juniper.JuniperSession
import app.tracing2.LoginActions
import java.util.concurrent.TimeUnit

class AppLifecycleObserver(
        private val sessionManager: SessionManager,
        private val configurationManager: ConfigurationManager,
        private val appStateHolder: AppStateSource,
        private val connectivityStateManager: StrongAuthenticator,
        private val securityStateHolder: CryptoStateHolder
) : DefaultLifecycleObserver {

    /**
     * The connectivity probe completes once awaitConnection signals the emitter and then reports
     * ONLINE; if 30 seconds pass first, or the emitter signals an error, onErrorReturn turns that
     * into OFFLINE, so updateState gets exactly one value per probe and the empty error callback
     * is never reached by those cases.
     */
    override fun onStart(owner: LifecycleOwner) {
        LoginActions.event("Application onStart()").record()

        // Wait up to 30 seconds for a connection before reporting ONLINE
        connectivityStateManager.disposables.add(
                Completable.create { emitter -> connectivityStateManager.awaitConnection(emitter) }
                        .timeout(30, TimeUnit.SECONDS)
                        .andThen(Single.just(ConnectivityState.ONLINE))
                        .onErrorReturn { ConnectivityState.OFFLINE }
                        .subscribeOn(Schedulers.io())
                        .subscribe({ connectivityStateManager.updateState(it) }, { })
        )

        // Storage is written only when its copy differs from the in-memory state, so repeated
        // starts with unchanged state cause no write.
        if (securityStateHolder.storage.readState() != securityStateHolder.currentState()) {
            securityStateHolder.storage.writeState(securityStateHolder.currentState())
        }

        Timber.tag("SessionManager").log(Log.DEBUG, "(Juniper) appInForeground() called..")
        // Sessions in any state other than ACTIVE are left untouched here.
        if (sessionManager.juniperSessionHolder.session.state == JuniperSession.SessionState.ACTIVE) {
            // Expire the session if the app stayed in the background longer than the timeout
            if (System.currentTimeMillis() - sessionManager.backgroundTimestamp > sessionManager.sessionTimeoutSeconds * 1000) {
                // The test is strictly greater: with a 300 second timeout the limit is 300000 ms,
                // so 300001 ms in the background expires the session while exactly 300000 ms
                // resumes it.
                sessionManager.expireSession()
            } else {
                sessionManager.resumeSession()
            }
        }

        // Runs the fetch on the io scheduler and delivers success or failure to the configuration
        // manager on the main thread.
        configurationManager.compositeDisposable.add(
                configurationManager.repository.fetchConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ configurationManager.onConfigFetched(it) }, { configurationManager.onConfigFetchFailed(it) })
        )
        appStateHolder.setState(AppVisibility.FOREGROUND)

        Timber.tag("AppLifecycleObserver").log(20, "Process Lifecycle Event - ON_START")
    }

    override fun onResume(owner: LifecycleOwner) {
        Timber.tag("AppLifecycleObserver").log(20, "Process Lifecycle Event - ON_RESUME")
    }

    override fun onPause(owner: LifecycleOwner) {
        Timber.tag("AppLifecycleObserver").log(20, "Process Lifecycle Event - ON_PAUSE")
    }

    /**
     * Mirror of onStart: only an ACTIVE session is suspended, and visibility is set to BACKGROUND
     * whatever the session state.
     */
    override fun onStop(owner: LifecycleOwner) {
        LoginActions.event("Application onStop()").record()
        Timber.tag("SessionManager").log(Log.DEBUG, "(Juniper) appInBackground() called..")
        if (sessionManager.juniperSessionHolder.session.state == JuniperSession.SessionState.ACTIVE) {
            sessionManager.suspendSession()
        }
        appStateHolder.setState(AppVisibility.BACKGROUND)

        Timber.tag("AppLifecycleObserver").log(20, "Process Lifecycle Event - ON_STOP")

    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so once this runs,
     * further onStart calls get no lasting connectivity or configuration subscriptions.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (!connectivityStateManager.disposables.isDisposed) {
            connectivityStateManager.disposables.dispose()
        }
        configurationManager.compositeDisposable.dispose()
    }

    companion object
}
