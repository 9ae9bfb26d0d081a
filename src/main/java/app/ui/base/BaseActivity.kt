/*
 * Base for activities that forwards user touches and throttled accessibility events to a shared
 * interaction stream. It restarts the app from the splash screen in two cases: when a saved state
 * is restored before any activity has been resumed, and when the authentication environment asks
 * for a reload. It also overlays a faint environment label that is updated from a text stream. The
 * environment and text subscriptions live from onStart to onStop. Subclasses put their creation
 * work in onPostCreateSetup, which onCreate runs only on the normal path.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import app.common2.DensityUtils
import app.flutter.handlers.ErrorLogConsumer
import app.juniper.UserInteractionDispatcher
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.splash.SplashActivity
import environment.AuthenticationEnvironmentDispatcher
import environment.EnvironmentTextController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber
abstract class BaseActivity : AppCompatActivity() {

    @Inject lateinit var userInteractionDispatcher: UserInteractionDispatcher
    @Inject lateinit var environmentDispatcher: AuthenticationEnvironmentDispatcher
    @Inject lateinit var environmentTextController: EnvironmentTextController

    /**
     * These hold the onStart subscriptions so that onStop can dispose them; both are reassigned on
     * each onStart.
     */
    private var environmentDisposable: Disposable? = null
    private var textDisposable: Disposable? = null

    /**
     * Created in every onCreate, before onStart can deliver text, because
     * updateEnvironmentTextView writes to it.
     */
    lateinit var environmentTextView: TextView

    /** A one-shot environment subscription (callbacks2 CallbackDispatcher kind 23 disposes it after the first value). */
    @JvmField
    var environmentSubscription: io.reactivex.internal.observers.LambdaObserver<*>? = null

    /**
     * Receives one item per accessibility event request; the value itself is ignored.
     */
    private val touchSubject = PublishSubject.create<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // throttleFirst passes only the first item of each 500 ms window: requests at 0, 200 and
        // 600 ms forward interactions at 0 and 600 only.
        touchSubject.throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe { emitAccessibilityTouchEvent() }

        // Installed after the subscription because a PublishSubject drops items sent before anyone
        // subscribes.
        setupAccessibilityEventsCallback()

        // a state restored before any activity was resumed restarts the flow from the splash screen
        if (savedInstanceState == null || resumed) {
            onPostCreateSetup(savedInstanceState)
        } else {
            // finish() together with the NEW_TASK and CLEAR_TASK flags drops this activity and its
            // task. onPostCreateSetup is skipped, yet the code below still builds the environment
            // label.
            finish()
            val intent = Intent(this, SplashActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("EXTRA_NEW_INITIALIZATION", true)
            startActivity(intent)
        }
        environmentTextView = TextView(this)
        environmentTextView.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        environmentTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.faint_gray, null))
        // Alpha 0.05 keeps the 40 dp text nearly invisible, and it is excluded from accessibility
        // so screen readers skip it.
        environmentTextView.alpha = 0.05f
        environmentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(40f))
        environmentTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // A failure to attach is logged at WARN and otherwise ignored; the label then stays
        // detached but can still receive text.
        try {
            attachEnvironmentTextView()
        } catch (exception: Exception) {
            Timber.tag("BaseActivity").log(Log.WARN, "Exception thrown while attaching environment textview")
            Timber.tag("BaseActivity").log(Log.WARN, exception)
        }
    }

    /**
     * Called from onCreate, unless the activity is restarted from the splash screen instead.
     */
    open fun onPostCreateSetup(savedInstanceState: Bundle?) {
        // override in subclasses
    }

    private fun attachEnvironmentTextView() {
        // The full-size FrameLayout is added as extra content over the activity's layout, so the
        // label can sit at the top centre.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        val frameLayout = FrameLayout(this)
        frameLayout.addView(environmentTextView)
        this.addContentView(frameLayout, layoutParams)
        (environmentTextView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
    }

    private fun setupAccessibilityEventsCallback() {
        val accessibilityCallback = object : AccessibilityDelegateCompat() {
            // Called when a view in the window asks to send an accessibility event; the request is
            // counted and then passed on unchanged through super.
            override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                touchSubject.onNext(1) // argument not relevant
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }

        // Installed on the decor view so that requests from every view in the window reach it.
        ViewCompat.setAccessibilityDelegate(window.decorView, accessibilityCallback)
    }

    private fun emitAccessibilityTouchEvent() {
        userInteractionDispatcher.interactionSubject.onNext(Unit)
    }

    override fun onStart() {
        super.onStart()
        // Both streams subscribe on the io scheduler and are observed on the main thread, because
        // their handlers finish the activity or set view text.
        environmentDisposable = environmentDispatcher
            .onEnvironmentChangeSubscription()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::reloadAuthentication, Throwable::printStackTrace)

        textDisposable = environmentTextController
            .onTextChangeSubscription()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::updateEnvironmentTextView, ErrorLogConsumer.environmentTextErrorHandler
            )
    }

    /**
     * Only true acts. The restart uses FLAG_ACTIVITY_CLEAR_TOP instead of clearing the task as
     * onCreate does.
     */
    private fun reloadAuthentication(reloadAuth: Boolean) {
        if (!reloadAuth) return
        finish()
        val intent = Intent(this, SplashActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("EXTRA_NEW_INITIALIZATION", true)
        startActivity(intent)
    }

    override fun onStop() {
        super.onStop()
        // Disposing here pairs with subscribing in onStart, so a stopped activity receives no
        // environment changes or label text.
        environmentDisposable?.dispose()
        textDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Sets the shared flag that every later onCreate reads; the shown code never resets it.
        BaseActivity.resumed = true
    }

    final override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch, key or trackball event dispatched to the activity forwards an interaction,
        // without the throttling applied to the accessibility path.
        userInteractionDispatcher.interactionSubject.onNext(Unit)
    }

    private fun updateEnvironmentTextView(text: String) {
        environmentTextView.text = text
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // result of the update flow
        if (requestCode == 1122) {
            // For example, a resultCode of RESULT_CANCELED (0) logs "Update flow canceled! Result
            // code: 0", while RESULT_FIRST_USER (1) is logged as a failure.
            val logMessage = when (resultCode) {
                RESULT_OK -> "Requesting update got Result OK"
                RESULT_CANCELED -> String.format("Update flow canceled! Result code: %s", resultCode)
                RESULT_FIRST_USER -> String.format("Update flow failed! Result code: %s", resultCode)
                else -> String.format("Unknown update request status. Result code: %s", resultCode)
            }
            Timber.tag("BaseActivity").log(Log.INFO, logMessage)
            // Both branches call super, so only the logging differs for this request code.
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** The environment label's branch: TEST and QA show the environment's name, PRODUCTION clears it. */
    object WhenMappings {
        @JvmField
        val `$EnumSwitchMapping$0` = IntArray(environment.AuthenticationEnvironment.values().size).also {
            it[environment.AuthenticationEnvironment.TEST.ordinal] = 1
            it[environment.AuthenticationEnvironment.QA.ordinal] = 2
            it[environment.AuthenticationEnvironment.PRODUCTION.ordinal] = 3
        }
    }

    companion object {
        // set once any activity has been resumed; until then a restored activity restarts the flow
        @JvmField
        var resumed = false
    }
}
