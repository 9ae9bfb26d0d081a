/*
 * Opens the call link on a locked device below API 26. The activity asks for the keyguard to be
 * dismissed and registers a receiver for ACTION_USER_PRESENT, which starts an ACTION_VIEW of the
 * link once the user unlocks. Without a link it finishes at once, and it removes its own task as
 * soon as it stops.
 */
package com.obnetec.videocall.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber
class KeyguardDismissTransparentActivity : AppCompatActivity() {

    private var zoomLinkReceiver: ZoomLinkReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.also { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)

            // When the launching intent is null neither branch runs, so no receiver is registered
            // and the activity does not finish here.
            intent?.let {
                val zoomLink = it.getStringExtra(VideoCallActivity.EXTRA_ZOOM_LINK)
                if (zoomLink != null) {
                    // The receiver is kept so onDestroy can unregister it; when no link arrived
                    // the field stays null and nothing is unregistered.
                    registerReceiver(ZoomLinkReceiver(zoomLink).also { zoomLinkReceiver = it }, IntentFilter(Intent.ACTION_USER_PRESENT))
                } else {
                    finish()
                }
            }

        } ?: run {
            Timber.tag("KeyguardDismissTransparentActivity").log(40, "Window is null - cannot setting flag, exiting from video flow")
            finishAndRemoveTask()
        }
    }

    override fun onStop() {
        super.onStop()

        // Finishing in onStop means the activity never comes back to the foreground once the user
        // leaves it.
        finishAndRemoveTask()
    }

    override fun onDestroy() {
        zoomLinkReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    class ZoomLinkReceiver(val zoomLink: String) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Intent(Intent.ACTION_VIEW).also {
                it.setData(Uri.parse(zoomLink))
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.let {
                context?.let { context ->
                    context.startActivity(it)
                } ?: run {
                    Timber.tag("KeyguardDismissTransparentActivity").log(40, "Context is null - cannot start zoom, exiting from video flow")
                }
            }
        }
    }

    companion object {

    }
}
