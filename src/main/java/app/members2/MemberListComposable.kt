// Kotlin callers' form of the decompiled Java composable MemberListKt.MemberList, which takes the composer itself.
package app.members2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.entity.ToggleEntity

/** The bordered member list; a tapped row's position goes to onMemberSelected. */
@Composable
fun MemberList(
    modifier: Modifier = Modifier,
    memberList: List<ToggleEntity>,
    enabled: Boolean = true,
    onMemberSelected: (Int) -> Unit,
) {
    MemberListKt.MemberList(modifier, memberList, enabled, onMemberSelected, currentComposer, 0, 0)
}

/** The same list under the name the Tyto family member screen calls it by. */
@Composable
fun showMemberList(
    modifier: Modifier = Modifier,
    members: List<ToggleEntity>,
    enabled: Boolean = true,
    onMemberSelected: (Int) -> Unit,
) {
    MemberList(modifier, members, enabled, onMemberSelected)
}
