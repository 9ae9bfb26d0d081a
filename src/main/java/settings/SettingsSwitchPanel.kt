package settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics

/**
 * A settings row with a switch: the title beside the switch, then the subtitle and the
 * description. A screen reader announces the action the switch will take (unregister while
 * checked, register while not).
 */
@Composable
fun SettingsSwitchPanel(
    @StringRes title: Int,
    @StringRes subtitle: Int,
    checked: Boolean,
    @StringRes description: Int,
    @StringRes checkedActionLabel: Int,
    @StringRes uncheckedActionLabel: Int,
    onCheckedChange: (Boolean) -> Unit
) {
    val actionLabel = stringResource(if (checked) checkedActionLabel else uncheckedActionLabel)
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(title), modifier = Modifier.weight(1f))
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.semantics {
                    onClick(label = actionLabel) {
                        onCheckedChange(!checked)
                        true
                    }
                }
            )
        }
        Text(text = stringResource(subtitle))
        Text(text = stringResource(description))
    }
}
