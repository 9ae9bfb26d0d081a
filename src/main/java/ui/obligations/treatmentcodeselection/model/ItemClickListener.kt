package ui.obligations.treatmentcodeselection.model

/** Told which row of the treatment search results was tapped. */
interface ItemClickListener {
    fun onItemClick(position: Int)
}
