@file:JvmName("BlueButtonGroupKt")

package app.members2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.entity.ButtonEntity

/** Kotlin callers' form of [ButtonsKt.blueButtonGroup]: the gradient top button, with the bottom one as a text button below it when given. */
@Composable
fun blueButtonGroup(modifier: Modifier = Modifier, topButton: ButtonEntity, bottomButton: ButtonEntity? = null) {
    ButtonsKt.blueButtonGroup(modifier, topButton, bottomButton, currentComposer, 0, 0)
}

/** The group with its gradient button alone, as the Tyto family member screen names it. */
@Composable
fun blueButtonGroup(modifier: Modifier = Modifier, first: ButtonEntity) {
    ButtonsKt.blueButtonGroup(modifier, first, null, currentComposer, 0, 0)
}
