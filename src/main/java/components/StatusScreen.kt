// Kotlin callers' form of the doctor details content (app.doctordetails.StatusScreen, a Java composable that takes its Composer explicitly).
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.doctordetails.model.ContactAction
import app.doctordetails.model.Doctor
import kotlinx.coroutines.flow.MutableSharedFlow

object StatusScreen {
    /** The doctor's details; the contact clicks go to eventFlow. */
    @Composable
    fun Content(uiState: Doctor, eventFlow: MutableSharedFlow<ContactAction>) {
        app.doctordetails.StatusScreen.Content(uiState, eventFlow, currentComposer, 0)
    }
}
