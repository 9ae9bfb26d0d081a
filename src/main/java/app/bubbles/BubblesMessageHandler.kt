package app.bubbles

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import livedata.SingleLiveEvent2
import switchchannel.SwitchChannel
import javax.inject.Inject

/**
 * Method calls of the switch-it (BelvoLor) Flutter screens. Each call the host activities listen
 * for is handed on as a one-shot event and answered with success; any other method is answered
 * with notImplemented.
 */
class BubblesMessageHandler @Inject constructor() : SwitchChannel.SwitchHandler {
    /** The filters screen finished. */
    val filtersOnCompleteEvent = SingleLiveEvent2<Unit>()

    /** The results screen asks to go back to the timeline. */
    val backTimelineEvent = SingleLiveEvent2<Unit>()

    /** The results screen asks to open the filters. */
    val navigateFiltersEvent = SingleLiveEvent2<Unit>()

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val event = when (call.method) {
            METHOD_FILTERS_ON_COMPLETE -> filtersOnCompleteEvent
            METHOD_BACK_TIMELINE -> backTimelineEvent
            METHOD_NAVIGATE_FILTERS -> navigateFiltersEvent
            else -> null
        }
        if (event == null) {
            result.notImplemented()
            return
        }
        event.value = Unit
        result.success(null)
    }

    companion object {
        const val METHOD_FILTERS_ON_COMPLETE = "e_filters_on_complete"
        const val METHOD_BACK_TIMELINE = "e_back_timeline"
        const val METHOD_NAVIGATE_FILTERS = "e_navigate_filters"
    }
}
