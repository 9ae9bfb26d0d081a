package app.redslider2

/**
 * One card of the service slider: its title, its button text, the drawable resource shown as its
 * header image (index) and the entry type its click reports.
 */
data class RedSliderEntry(
    val title: String,
    val buttonText: String,
    val index: Int,
    val type: Int
)
