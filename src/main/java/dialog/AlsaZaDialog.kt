package dialog

import androidx.compose.runtime.Composable
import bridgecontent.DialogContent

/** The AlsaZa message dialog (title, body, one dismissing button), as the Tyto bridge screen shows it. */
@Composable
fun AlsaZaDialog(title: String, body: String, onDismiss: () -> Unit) {
    DialogContent(title = title, body = body, dismiss = onDismiss)
}
