@file:JvmName("TextFieldWrapperKt")

package app.members2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Kotlin callers' form of the decompiled Java composable [TextFieldWrapper.TextField]: the bordered single-line field,
 * with its default 6 dp rounded shape and 1 dp border; no trailing content when trailingIcon is null.
 */
@Composable
fun TextFieldWrapper(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    borderColor: Color,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (TextFieldValue) -> Unit,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Default bits: shape (8) and border width (0x10) always, the trailing slot (0x100) when none is given.
    val defaults = 0x18 or (if (trailingIcon == null) 0x100 else 0)
    @Suppress("UNCHECKED_CAST")
    TextFieldWrapper.TextField(modifier, value, borderColor.value.toLong(), RectangleShape, 0f, singleLine, keyboardOptions,
        onValueChange, trailingIcon as Function2<Composer, Int, Unit>?, currentComposer, 0, defaults)
}
