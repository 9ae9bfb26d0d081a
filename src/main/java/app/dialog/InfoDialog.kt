@file:JvmName("InfoDialogKt")

package app.dialog

import androidx.compose.runtime.Composable
import bridgecontent.DialogContent

/** A message dialog with a title, a message and one button that dismisses it. */
@Composable
fun InfoDialog(title: String, message: String, onDismiss: () -> Unit) {
    DialogContent(title = title, body = message, dismiss = onDismiss)
}
