@file:JvmName("TitledButtonKt")

package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.members2.ButtonsKt

/** Kotlin callers' form of [ButtonsKt.titledButton] with a title and no subtitle (defaults bit 4). */
@Composable
fun titledButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    ButtonsKt.titledButton(modifier, text, null, onClick, currentComposer, 0, 4)
}
