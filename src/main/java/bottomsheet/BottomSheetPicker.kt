/*
 * Draws a modal bottom sheet whose open state lives entirely in the caller's sheetState; nothing
 * here shows or hides it. Each item becomes a row with a radio button, and both the row and its
 * button report the row's index through onItemSelected, so the caller must update selectedIndex
 * and hide the sheet itself.
 */
package bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renletix.obnetec.R

/**
 * Modal bottom sheet with an icon and title above one row per item; the selected row is marked
 * and a tap on any row reports its index.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetPicker(
    sheetState: ModalBottomSheetState,
    icon: Painter,
    title: String,
    items: List<String>,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit
) {
    // The layout's own screen content is the empty trailing lambda, so only the sheet draws
    // anything.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(Modifier.padding(24.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(icon, contentDescription = null)
                    Text(title, Modifier.padding(start = 12.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                }
                // selectedIndex is compared against each row's index, so a value outside the list,
                // such as -1, leaves every radio button off.
                items.forEachIndexed { index, item ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onItemSelected(index) }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The radio button gets the same callback as the row, so a tap on the
                        // radio itself also selects that row.
                        RadioButton(selected = index == selectedIndex, onClick = { onItemSelected(index) })
                        Text(item, color = colorResource(R.color.davy_grey), fontSize = 16.sp)
                    }
                }
            }
        }
    ) {}
}
