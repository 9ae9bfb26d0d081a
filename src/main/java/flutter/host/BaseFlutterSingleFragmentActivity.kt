/*
 * Hosts one Flutter fragment in an activity whose subclasses supply the Dart entrypoint, initial
 * route and start parameters. On first creation it asks the provider for an engine, stores it in a
 * singleton map under a random UUID and builds a cached-engine fragment from that id. On
 * recreation it finds the fragment by tag and re-attaches that fragment's engine. Attaching an
 * engine stores it and wires a core channel plugin whose two streams are observed for the
 * activity's lifetime, while lifecycle and input callbacks are forwarded to the fragment.
 */
package flutter.host

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import app.navigation3.CallbackActivity
import app.parcel.Opacity
import app.parcel.SurfaceType
import app.ui.base.StatusViewModel
import errordialog.ErrorDialogPresenter
import app.flutter.EngineProvider
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import switchchannel.SwitchChannel
import app.errordialog.ErrorDialogAction
import timber.log.Timber
import viewmodel3.ViewModelFactory
import app.flutter.core.FlutterCoreChannelPlugin
import app.util.SingletonMapRegistry
import java.util.UUID
import channelfactory.FlutterChannelFactory
import javax.inject.Inject
import com.renletix.obnetec.R

abstract class BaseFlutterSingleFragmentActivity : CallbackActivity() {

    @Inject
    lateinit var flutterEngineProvider: EngineProvider

    @Inject
    lateinit var flutterChannelFactory: FlutterChannelFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorDialogPresenter: ErrorDialogPresenter

    private var flutterFragment: FlutterFragment? = null
    private var coreChannelHandler: FlutterCoreChannelPlugin? = null
    abstract fun getDartEntrypoint(): String
    abstract fun getInitialRoute(): String
    abstract fun getInitialParams(): Map<String, String>?
    private var flutterEngine: FlutterEngine? = null
    /**
     * The factory is only read when the delegate first resolves, which is the start call in
     * onPostCreateSetup, so injection must be done before then.
     */
    open val viewModel: StatusViewModel by viewModels<ObligationViewModel> { viewModelFactory }

    override fun onPostCreateSetup(savedInstanceState: Bundle?) {
        setContentView(R.layout.flutter_activity)
        viewModel.start()
        viewModel.statusLiveData.observe(this, ErrorObserver(this))
        try {
            // If there is no flutter fragment, create and attach.
            if (savedInstanceState == null && flutterFragment == null) {
                flutterFragment = createFlutterFragment()
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, flutterFragment!!, TAG_FLUTTER_FRAGMENT)
                    .commit()
            } else {
                // On recreation the fragment manager has already restored the fragment, so it is
                // found by tag; a missing fragment or null engine throws here and is reported
                // through the catch below.
                flutterFragment = supportFragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT) as FlutterFragment
                // Engine and channel plugin are fields of this activity instance, so a recreated
                // activity must wire them again.
                attachEngine(flutterFragment!!.flutterEngine!!)
            }
        } catch (ex: Exception) {
            // Any setup failure is logged and shown as an error whose dismissal exits the
            // activity.
            Timber.tag("BaseFlutterSingleFragmentActivity").log(Log.WARN, ex)
            viewModel.handleError(ex, ErrorDialogAction.EXIT_ACTIVITY)
        }
    }

    /**
     * Needs attachEngine to have run first, otherwise the engine is null and the call throws.
     */
    fun createSwitchChannel(handler: SwitchChannel.SwitchHandler?): SwitchChannel {
        // Fails early when the channel factory has not been injected.
        flutterChannelFactory
        val switchChannel =
            SwitchChannel(flutterEngine!!.dartExecutor.binaryMessenger, CHANNEL_SWITCH_IT)
        switchChannel.setHandler(handler)
        return switchChannel
    }

    fun createFlutterFragment(): FlutterFragment {
        val engine = flutterEngineProvider.createEngine(
            this,
            getDartEntrypoint(),
            getInitialRoute(),
            getInitialParams()?.map { "${it.key}=${it.value}" }?.toList()
        )
        // A fresh random id for each call keeps engines from separate fragments under separate
        // keys; the builder below gets the same id.
        val engineId = UUID.randomUUID().toString()
        SingletonMapRegistry.getInstance().put(engineId, engine)
        // The engine is wired before the fragment exists, so channels can be created as soon as
        // this returns.
        attachEngine(engine)
        return FlutterFragment.CachedEngineFragmentBuilder(
            FlutterFragment::class.java,
            engineId
        )
            .renderMode(SurfaceType.surface)
            .transparencyMode(Opacity.opaque).apply {
                shouldAttachEngineToActivity(true)
                // The fragment destroys the engine when it is destroyed.
                destroyEngineWithFragment(true)
            }.build<FlutterFragment>()
    }

    fun handleError(throwable: Exception?, actionOnDismiss: ErrorDialogAction?) {
        // A null action falls back to closing only the dialog.
        viewModel.handleError(throwable, actionOnDismiss ?: ErrorDialogAction.DISMISS_ONLY)
    }

    fun attachEngine(engine: FlutterEngine) {
        flutterEngine = engine
        coreChannelHandler = FlutterCoreChannelPlugin(
            flutterChannelFactory.gson,
            engine,
            flutterChannelFactory.coreChannelMethodCallHandlerProvider.get(),
            flutterChannelFactory.errorManager
        )
        // Both observers use this activity as lifecycle owner, so they stop when it is destroyed.
        coreChannelHandler?.messageStream?.observe(this, QueryObserver(this))
        coreChannelHandler?.stateStream?.observe(this, LocationObserver(this))
    }

    /**
     * Back presses go only to the fragment, and super is not called.
     */
    final override fun onBackPressed() {
        flutterFragment?.onBackPressed()
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The plugin's method call handler is cleared and its error subscription disposed, so they
        // do not outlive the activity.
        coreChannelHandler?.let {
            it.setMethodCallHandler(null)
            it.errorSubscription?.dispose()
        }

    }

    final override fun onNewIntent(intent: Intent) {
        flutterFragment?.onNewIntent(intent)
    }

    final override fun onPostResume() {
        super.onPostResume()
        flutterFragment?.onPostResume()
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        flutterFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment?.onTrimMemory(level)
    }

    final override fun onUserLeaveHint() {
        flutterFragment?.onUserLeaveHint()
    }

    companion object {
        const val STABLE = 0
        private const val TAG_FLUTTER_FRAGMENT = "tag_flutterFragment"
        private const val CHANNEL_SWITCH_IT = "SWITCH_IT_CHANNEL"
    }
}
