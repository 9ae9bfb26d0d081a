/*
 * These composables wrap Material Text, Divider and OutlinedTextField and fix their sizes, weights
 * and davy_grey color. EmailTextField is the only one that holds state: it remembers its own text,
 * and the caller learns of each edit through onEmailChanged.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galmelio.ContentItem
import com.renletix.obnetec.R

// Text, option and field building blocks of the text-input router screens.

@Composable
fun TitleText(modifier: Modifier = Modifier, text: String, color: Color = colorResource(R.color.davy_grey)) {
    // The heading semantics let screen readers jump to this text. It is 20sp, bold and centred.
    Text(text, modifier.semantics { heading() }, color = color, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}

@Composable
fun SubtitleText(modifier: Modifier = Modifier, text: String) {
    // SubtitleText is 16sp bold and always davy_grey. TitleText and DescriptionText instead let
    // the caller choose a color.
    Text(text, modifier, color = colorResource(R.color.davy_grey), fontSize = 16.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun DescriptionText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = colorResource(R.color.davy_grey)
) {
    // DescriptionText is 14sp and not bold, and it is start-aligned unless the caller passes
    // textAlign.
    Text(text, modifier, color = color, fontSize = 14.sp, textAlign = textAlign)
}

/** One clickable row per answer; a click reports the answer's index. */
@Composable
fun AnswerOptions(modifier: Modifier = Modifier, options: List<ContentItem.Answer>, onOptionSelected: (Int) -> Unit) {
    Column(modifier) {
        // The reported index is the answer's position in options, so the caller must look it up in
        // the same list it passed in.
        options.forEachIndexed { index, answer ->
            Text(
                answer.text,
                Modifier.fillMaxWidth().clickable { onOptionSelected(index) }.padding(vertical = 12.dp),
                color = colorResource(R.color.davy_grey),
                fontSize = 16.sp
            )
            // A Divider follows every row, including the last one.
            Divider()
        }
    }
}

@Composable
fun BottomDivider(modifier: Modifier = Modifier) {
    // The bottom padding leaves 10dp of space under the divider line.
    Divider(modifier.padding(bottom = 10.dp))
}

/** Email field that keeps its own text and reports each change. */
@Composable
fun EmailTextField(modifier: Modifier = Modifier, onEmailChanged: (String) -> Unit) {
    // The text is held with remember, so it survives recomposition. It starts empty again whenever
    // the field re-enters the composition, and callers have no way to preset or clear it.
    var email by remember { mutableStateOf("") }
    OutlinedTextField(
        value = email,
        onValueChange = { email = it; onEmailChanged(it) },
        modifier = modifier,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
    )
}
