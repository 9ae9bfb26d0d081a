package priterix.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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
    ) : PriteRixState() {
        /** A fresh list: more than one member must be chosen from; the dialog starts closed. */
        constructor(members: List<ToggleEntity>, isExpanded: Boolean) :
            this(members, isExpanded, members.size > 1, mutableStateOf(false), mutableStateOf(false))
    }
}
