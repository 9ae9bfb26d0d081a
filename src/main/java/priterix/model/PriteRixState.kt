package priterix.model

import androidx.compose.runtime.MutableState
import app.ui.entity.ToggleEntity

/** What the digital card screen draws: nothing until the family members are loaded. */
sealed class PriteRixState {
    object Loading : PriteRixState()

    data class Loaded(
        val members: List<ToggleEntity>,
        val isExpanded: Boolean,
        val isSelectionMode: Boolean,
        val showDialog: MutableState<Boolean>,
        val hideDialogAction: MutableState<Boolean>,
    ) : PriteRixState()
}
