package switchchannel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * Method channel of the switch-it Flutter screens. Calls from the Dart side go to the handler the
 * hosting activity sets; with no handler the channel stops answering.
 */
class SwitchChannel(messenger: BinaryMessenger, name: String) : MethodChannel(messenger, name) {

    /** Receives the switch-it screen's method calls. */
    interface SwitchHandler : MethodChannel.MethodCallHandler

    fun setHandler(handler: SwitchHandler?) {
        setMethodCallHandler(handler)
    }
}
