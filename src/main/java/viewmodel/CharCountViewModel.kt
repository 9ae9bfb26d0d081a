package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coordinator.CoordinatorHolder
import app.referral.ReferralEvent
import javax.inject.Inject

/**
 * State of the free-text input step: the text, its length and whether it is near or over the
 * character limit.
 */
class CharCountViewModel @Inject constructor(
    private val textHolder: TextInputHolder,
    private val coordinatorHolder: CoordinatorHolder,
) : ViewModel() {

    enum class LimitState {
        /** Far from the limit: no message. */
        NORMAL,
        /** Within the warning distance of the limit. */
        WARNING,
        /** Longer than the limit; only restored text can be, as typing is cut at the limit. */
        OVER_LIMIT,
    }

    /** Starts from the text kept by an earlier visit of the step. */
    @JvmField var text: String = textHolder.text
    /** The text as the step opened; a cancel with text != initialText counts as handled (changed). */
    @JvmField val initialText: String = textHolder.text
    @JvmField val textLength = MutableLiveData<Int>()
    @JvmField val limitState = MutableLiveData<LimitState>()

    val charCountLiveData: LiveData<Int> get() = textLength
    val limitStateLiveData: LiveData<LimitState> get() = limitState

    var maxChars = 0
    var warningThreshold = 0
    var module = ReferralEvent.EventKind.NONE

    fun initialise(maxChars: Int, warningThreshold: Int, module: ReferralEvent.EventKind) {
        this.maxChars = maxChars
        this.warningThreshold = warningThreshold
        this.module = module
        textLength.value = text.length
        onTextUpdated()
    }

    fun getInput(): String = text

    fun onTextUpdated() {
        val length = text.length
        limitState.value = when {
            maxChars <= 0 -> LimitState.NORMAL
            length > maxChars -> LimitState.OVER_LIMIT
            maxChars - length <= warningThreshold -> LimitState.WARNING
            else -> LimitState.NORMAL
        }
    }

    fun getTextHolder(): TextInputHolder = textHolder

    fun getMelroTixController() = coordinatorHolder.getCoordinator()
}
