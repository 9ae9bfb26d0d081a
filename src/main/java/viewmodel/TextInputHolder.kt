package viewmodel

import app.coordinator.CoordinatorHolder
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The text entered in the free-text input step: the flow's free text (AggregatedData.freeTextRelay),
 * which the steps after it read and the step restores when it is opened again.
 */
@Singleton
class TextInputHolder @Inject constructor(private val coordinatorHolder: CoordinatorHolder) {

    val text: String
        get() = coordinatorHolder.coordinator?.aggregatedData?.freeTextRelay?.value ?: ""

    fun post(text: String) {
        coordinatorHolder.coordinator?.aggregatedData?.freeTextRelay?.onNext(text)
    }
}
