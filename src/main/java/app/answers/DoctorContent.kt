// Kotlin callers' form of the decompiled Java composable DoctorScreen.DoctorContent, which takes the composer itself.
package app.answers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.galmelio.ContentItem
import app.route.ScreenRoute
import doctor.DoctorEntity

/** The doctor answer screen for [content], empty while it is not loaded; every user action leaves through [onEvent]. */
@Composable
fun DoctorContent(
    content: ContentItem?,
    optionsVisible: Boolean,
    doctor: DoctorEntity?,
    module: ScreenRoute?,
    onEvent: (DoctorEvent) -> Unit,
) {
    if (content != null) {
        DoctorScreen.DoctorContent(content, optionsVisible, doctor, module, onEvent, currentComposer, 0, 0)
    }
}
