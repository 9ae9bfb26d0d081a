package app.wellness

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.R
import healthtips.ui.TipsAdapter
import tips.TipItem

/** Shows the posted tips in the list; dropped while the fragment has no view. */
class ComposedModifier(private val fragment: WellnessFragment) : Observer<List<TipItem>> {
    override fun onChanged(value: List<TipItem>) {
        val list = fragment.view?.findViewById<RecyclerView>(R.id.rvWellness) ?: return
        (list.adapter as? TipsAdapter)?.submitList(value)
    }
}
