package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A tappable card of one text answer: its title, and the subtitle under it when there is one. */
@Composable
fun answerCard(modifier: Modifier = Modifier, title: String?, subtitle: String?, onClick: () -> Unit) {
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(10.dp)) {
            Text(text = title.orEmpty())
            if (!subtitle.isNullOrEmpty()) {
                Text(text = subtitle)
            }
        }
    }
}
