@file:JvmName("BottomButtonsKt")

package app.members2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.entity.ButtonEntity

/** The two buttons at the foot of a screen: the gradient first button with the second as a text button below it. */
@Composable
fun BottomButtons(modifier: Modifier = Modifier, firstButton: ButtonEntity, secondButton: ButtonEntity) {
    ButtonsKt.blueButtonGroup(modifier, firstButton, secondButton, currentComposer, 0, 0)
}
