package doctorscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.doctordetails.StatusScreen
import app.doctordetails.model.Doctor
import events.ScreenEvents

/** The associated doctor's details, drawn by the doctor details screen; its actions go to events. */
@Composable
fun BrireRaScreen(doctor: Doctor, events: ScreenEvents) {
    StatusScreen.Content(doctor, events, currentComposer, 0)
}
