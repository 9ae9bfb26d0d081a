package activity.state

/**
 * State of the activity-state screen: loading, an error, and once loaded whether the service is
 * active and the texts of the dialog that explains it.
 */
data class ActivityStateUiState(
    @JvmField val showLoading: Boolean,
    @JvmField val content: Content?,
    @JvmField val showError: Boolean,
) {
    data class Content(
        val isServiceActive: Boolean,
        val showAlsaZaDialog: Boolean,
        val alsaZaDialogTitle: String?,
        val alsaZaDialogBody: String?,
    )
}
