// The coroutine MaxLengthTextField launches each time its field gains focus: it scrolls the field into view.
package app.answers

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class BringIntoViewJob(private val requester: BringIntoViewRequester, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.bringIntoView()
    }
}
