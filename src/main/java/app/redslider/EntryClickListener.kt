package app.redslider

import app.redslider2.RedSliderEntry

/**
 * Told which slider card's button was tapped.
 */
interface EntryClickListener {
    fun onEntryClick(entry: RedSliderEntry)
}
