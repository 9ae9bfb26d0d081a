package app.family3

import app.navigation.NavigationAction
import registration.NavTarget

class TytoFamilyMemberNavigateToScreen(
    private val viewModel: FamilyMembersViewModel,
    private val screen: NavTarget
) {
    suspend fun execute() {
        // Emits an event only; the screen change happens where events are collected.
        viewModel.eventChannel.emit(
            NavigationAction.TargetAction(screen)
        )
    }
}
