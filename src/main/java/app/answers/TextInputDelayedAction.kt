/*
 * Waits 100 ms, then asks the requester to bring its view on screen.
 */
package app.answers

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

suspend fun TextInputDelayedAction(host: BringIntoViewRequester) {
    delay(100)
    host.bringIntoView()
}
