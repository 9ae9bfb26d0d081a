/*
 * A controlled text field with a character limit: the caller owns the text, and a keystroke that
 * would push it past maxLength is dropped, so the field keeps showing the caller's last value. The
 * error state switches the border colour and fills the hint line below it, and that hint also
 * carries a spoken error announcement for accessibility.
 */
package app.answers

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renletix.obnetec.R

/**
 * Bordered text field followed by a row holding the error text and a length counter; edits reach
 * onValueChange only while they fit within maxLength. Kotlin form of the decompiled
 * MaxLengthTextField.drawTextField, for Kotlin callers with named arguments.
 */
@Composable
fun MaxLengthTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    isError: Boolean,
    errorText: String = "",
    maxLength: Int,
    onValueChange: (String) -> Unit
) {
    // One shape serves both the border and the field itself, so their rounded corners line up.
    val shape = RoundedCornerShape(6.dp)
    val textColor = colorResource(R.color.davy_grey)
    // In error the border turns white, the same colour the hint text uses; otherwise it matches
    // the text colour.
    val borderColor = if (isError) colorResource(R.color.white) else textColor
    // Outside error the hint is empty, so the row below shows only the counter.
    val hintText = if (isError) errorText else ""
    // The announcement is always built, but the hint's semantics use it only in error.
    val hintDescription = stringResource(R.string.error_announcement) + " " + hintText
    Column(modifier) {
        TextField(
            value = value,
            onValueChange = { text -> if (text.length <= maxLength) onValueChange(text) },
            modifier = Modifier.fillMaxWidth().border(1.dp, borderColor, shape),
            textStyle = androidx.compose.ui.text.TextStyle(color = textColor, fontSize = 14.sp),
            shape = shape,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent
            )
        )
        Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
            Text(
                hintText,
                Modifier.weight(1f).semantics { contentDescription = if (isError) hintDescription else "" },
                color = colorResource(R.color.white),
                fontSize = 12.sp
            )
            // A value passed in that is already longer than maxLength still shows, for example
            // 12/10, because only edits are checked.
            Text("${value.length}/$maxLength", color = colorResource(R.color.max_length_text_field_hint_color), fontSize = 12.sp)
        }
    }
}
