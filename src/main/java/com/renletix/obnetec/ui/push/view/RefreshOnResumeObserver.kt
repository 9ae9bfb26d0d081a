package com.renletix.obnetec.ui.push.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Sends a refresh event to the view's view model whenever the lifecycle owner resumes.
 */
internal class RefreshOnResumeObserver(
    private val view: PushNotificationRegistrationView,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_RESUME fires on the first start and on every return to the foreground, so a refresh
        // is sent each time.
        if (event == Lifecycle.Event.ON_RESUME) {
            view.viewModel.showRationale(PushNotificationRegistrationView.PushEvent.RefreshEvent.INSTANCE)
        }
    }
}
