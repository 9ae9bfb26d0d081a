// Kotlin callers' form of the tree's member list and button group (app.members2), as the transition-to-Tyto screen calls them.
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.members2.ButtonsKt
import app.members2.MemberList
import app.ui.entity.ButtonEntity
import app.ui.entity.ToggleEntity

/** The bordered member list; a tapped row's position goes to onMemberChecked. */
@Composable
fun showMemberList(modifier: Modifier = Modifier, members: List<ToggleEntity>, onMemberChecked: (Int) -> Unit) {
    MemberList(modifier, members, true, onMemberChecked)
}

/** The gradient primary button, with the secondary one as a text button below it when given. */
@Composable
fun blueButtonGroup(modifier: Modifier = Modifier, primaryButtonData: ButtonEntity, secondaryButtonData: ButtonEntity? = null) {
    ButtonsKt.blueButtonGroup(modifier, primaryButtonData, secondaryButtonData, currentComposer, 0, 0)
}
