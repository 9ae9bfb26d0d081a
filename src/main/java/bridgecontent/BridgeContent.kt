/*
 * Builds the Tyto bridge screen from composables that hold no state: every outcome is handed back
 * through a callback. The active and inactive states share one private layout and differ only in
 * their title and subtitle strings; both show the same primary and outlined buttons and a close
 * button drawn over the content.
 */
package bridgecontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renletix.obnetec.R

/**
 * The Tyto bridge screen's parts: a message dialog, a close button, and the transition content for
 * a member whose Tyto service is active or not.
 */
@Composable
fun DialogContent(title: String, body: String, dismiss: () -> Unit) {
    // dismiss runs both on a tap outside or back press and on the OK button, so the caller hides
    // the dialog in one place.
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.ok)) } },
        title = { Text(title) },
        text = { Text(body) }
    )
}

@Composable
fun CloseButton(onClickAction: () -> Unit) {
    // The box fills its parent and aligns its child TopEnd, which puts the icon in the top-end
    // corner of whatever it is drawn over.
    Box(modifier = Modifier.fillMaxSize().padding(8.dp), contentAlignment = Alignment.TopEnd) {
        IconButton(onClick = onClickAction) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(android.R.string.cancel))
        }
    }
}

@Composable
fun ActiveStateContent(onAgreeAndMoveToTyto: () -> Unit, onAlsaZaTransition: () -> Unit, closeDialog: () -> Unit) {
    TransitionContent(R.string.tyto_transition_title_pool, R.string.tyto_transition_subtitle_map_service, onAgreeAndMoveToTyto, onAlsaZaTransition, closeDialog)
}

@Composable
fun InactiveStateContent(onAgreeAndMoveToTyto: () -> Unit, onAlsaZaTransition: () -> Unit, closeDialog: () -> Unit) {
    // Same layout as ActiveStateContent with the no-service title and subtitle; the button labels
    // and callbacks are identical.
    TransitionContent(R.string.tyto_transition_title_map_no_service, R.string.tyto_transition_subtitle_map_no_service, onAgreeAndMoveToTyto, onAlsaZaTransition, closeDialog)
}

@Composable
private fun TransitionContent(
    titleRes: Int,
    subtitleRes: Int,
    onAgreeAndMoveToTyto: () -> Unit,
    onAlsaZaTransition: () -> Unit,
    closeDialog: () -> Unit
) {
    // The close button is added after the column inside this box, so it is drawn on top of the
    // column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(30.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
        ) {
            Text(stringResource(titleRes), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(subtitleRes), fontSize = 16.sp)
            // Both buttons only forward to their callbacks; neither closes anything here, so any
            // closing is up to the caller.
            Button(onClick = onAgreeAndMoveToTyto, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.tyto_transition_button_primary_pool))
            }
            OutlinedButton(onClick = onAlsaZaTransition, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.tyto_transition_button_secondary_pool))
            }
        }
        CloseButton(onClickAction = closeDialog)
    }
}
