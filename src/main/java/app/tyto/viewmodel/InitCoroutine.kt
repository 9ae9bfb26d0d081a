/*
 * Sets up the starting screen state. It first builds the app bar header from a string resource and
 * a color resource. Then, on the main dispatcher, it replaces the activity UI state with a content
 * state that is not loading and whose service flag follows isOn.
 */
package app.tyto.viewmodel

import activity.state.ActivityStateUiState
import androidx.compose.ui.graphics.Color
import app.ui.entity.AppBarEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import com.renletix.obnetec.R

internal suspend fun TytoActivityViewModel.initCoroutine(isOn: Boolean) {
    val title = resourceProvider.getString(R.string.tyto_app)
    val textColor = resourceProvider.getColor(R.color.blue_light_background)
    // The color resource comes back as an int and is wrapped in a Compose Color; the other header
    // arguments are fixed values.
    headerState.value = AppBarEntity(
        title,
        Color(textColor),
        null, null, 12, null
    )

    withContext(Dispatchers.Main) {
        // Only showError is kept from the previous state; the dialog flag, title and body are
        // cleared and loading is turned off.
        mutableState.update {
            ActivityStateUiState(
                showLoading = false,
                content = ActivityStateUiState.Content(
                    isServiceActive = isOn,
                    showAlsaZaDialog = false,
                    alsaZaDialogBody = null,
                    alsaZaDialogTitle = null
                ),
                showError = it.showError
            )
        }
    }
}
