package app.answers

import app.crop.CropHost
import app.parcel.ViewUtils
import kotlinx.coroutines.delay

suspend fun TextInputDelayedAction(host: CropHost) {
    // Suspends 100 ms before running the default action on host.
    delay(100)
    ViewUtils.runWithDefault(host)
}
