/*
 * Runs the Tyto handoff as a launchable suspend lambda. invoke ignores its scope and calls the
 * extension, which fetches an auth token for the customer's technical id and emits a navigation
 * event with it. Any other failure is logged and shown as an exit-activity error dialog, and
 * loading is cleared in every outcome.
 */
package app.tyto.dialog

import android.util.Log
import app.customer.getTechnicalId
import app.errordialog.ErrorDialogAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import navigation.state.NavigationState
import app.tyto.dialog.agreeAndMoveToTyto as agreeAndMoveToTytoExtension
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * The launched form of agreeAndMoveToTyto, as AgreeAndMoveToTytoRef starts it.
 */
class TytoAgreeAndMoveCoroutine(
    private val viewModel: TytoBridgeActivityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.agreeAndMoveToTytoExtension()
}

internal suspend fun TytoBridgeActivityViewModel.agreeAndMoveToTyto() {
    try {
        // A null customerInfo throws here and ends in the generic error branch below.
        val technicalId = customerInfo!!.technicalId
        val authToken = tytoRepository.getTechnicalId(technicalId)
        mutableEvents.emit(NavigationState.NavigateToTyto(authToken))
    } catch (ex: CancellationException) {
        // Rethrown so cancellation stops the coroutine instead of raising an error dialog.
        throw ex
    } catch (ex: Exception) {
        Timber.tag("TytoBridgeActivityViewM").log(Log.WARN, ex)
        Timber.tag("TytoBridgeActivityViewM").log(40, ex)
        handleError(ex, ErrorDialogAction.EXIT_ACTIVITY)
    } finally {
        setLoading(false)
    }
}
