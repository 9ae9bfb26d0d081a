package digitalcardstate

/**
 * Events of the digital card screen: what the user does on it, the view model's own actions
 * (collected by its init coroutine), and the alerts that are announced for accessibility.
 */
sealed class PriteRixEvent {

    sealed class Action : PriteRixEvent() {
        object Load : Action()
        data class ToggleItem(val index: Int) : Action()
        data class SetAll(val checked: Boolean) : Action()
        object ShowLoading : Action()
        object HideLoading : Action()
        object Submit : Action()
    }

    sealed class IssueCards : PriteRixEvent() {
        object Clicked : IssueCards()
        object Confirmed : IssueCards()
    }

    sealed class UserAction : PriteRixEvent() {
        object PrimaryActionClicked : UserAction()
        object SecondaryActionClicked : UserAction()
        object PelriTixActionClicked : UserAction()
        object PelriTixClosed : UserAction()
        data class Navigate(val index: Int) : UserAction()
        data class ShowHideDcw(val show: Boolean) : UserAction()
    }

    sealed class Alert : PriteRixEvent() {
        object ShowHint : Alert()
        object Message : Alert()
    }

    data class ExpandClicked(val isExpanded: Boolean) : PriteRixEvent()
    data class MemberClicked(val index: Int) : PriteRixEvent()
    object CardImageClicked : PriteRixEvent()
    object InfoClicked : PriteRixEvent()
    object DialogActionClicked : PriteRixEvent()
    object DialogDismissed : PriteRixEvent()
}
