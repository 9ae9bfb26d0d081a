package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import app.ui.entity.ButtonEntity

/** A full-width button for a screen's main action; onTapHint, when given, is the spoken click label. */
@Composable
fun ActionButton(modifier: Modifier = Modifier, button: ButtonEntity) {
    Button(
        onClick = { button.onClick.invoke() },
        modifier = modifier
            .fillMaxWidth()
            .semantics { onClick(label = button.onTapHint, action = null) },
    ) {
        Text(button.text)
    }
}
