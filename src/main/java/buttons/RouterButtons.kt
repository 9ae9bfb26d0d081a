/*
 * Two shared composables: a full-width filled button driven by a ButtonEntity, and a bordered
 * dropdown-style field. Neither keeps state; the field only reports clicks, so showing the choices
 * is up to the caller.
 */
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.entity.ButtonEntity
import com.renletix.obnetec.R

/** Full-width filled button showing the entity's text; onTapHint labels its click action. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, button: ButtonEntity) {
    Button(
        onClick = { button.onClick.invoke() },
        modifier = modifier.fillMaxWidth().semantics { onClick(label = button.onTapHint, action = null) },
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.davy_grey), contentColor = Color.White)
    ) {
        Text(button.text, fontSize = 16.sp)
    }
}

/** Bordered field showing the current choice; a click opens the choices. */
@Composable
fun DropDownField(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    Row(
        modifier.fillMaxWidth().border(BorderStroke(1.dp, colorResource(R.color.davy_grey)), RoundedCornerShape(6.dp))
            .clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text take all the width the arrow leaves, keeping the arrow at the
        // end of the row.
        Text(text, Modifier.weight(1f), color = colorResource(R.color.davy_grey), fontSize = 14.sp)
        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
    }
}
