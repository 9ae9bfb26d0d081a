package activity.state

/** One-off events of the activity-state screen; Empty asks the screen to go on to the Tyto bridge. */
sealed class UiStateBase {
    object Empty : UiStateBase()
}
