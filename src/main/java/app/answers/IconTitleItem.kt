package app.answers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renletix.obnetec.R

/**
 * Shows the icon beside the title and subtitle texts, read as one element. Kotlin form of the
 * decompiled IconTitleItem.render, for Kotlin callers with named arguments.
 */
@Composable
fun IconTitleItem(modifier: Modifier = Modifier, title: String, subtitle: String, icon: Painter) {
    Row(
        modifier.semantics(mergeDescendants = true) {}.background(colorResource(R.color.prite_rix_background))
            .padding(16.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(icon, contentDescription = null, modifier = Modifier.size(48.dp))
        Column(Modifier.padding(start = 12.dp)) {
            Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, fontSize = 14.sp)
        }
    }
}

/** The rows of a node's list, one clickable title each; a click reports the row's index. */
@Composable
fun IconTitleList(modifier: Modifier, items: List<app.galmelio.ContentItem.Item>, onRowClick: (Int) -> Unit) {
    Column(modifier) {
        items.forEachIndexed { index, item ->
            Text(
                item.title ?: "",
                modifier = Modifier.fillMaxWidth().clickable { onRowClick(index) }.padding(12.dp),
                fontSize = 16.sp
            )
        }
    }
}
