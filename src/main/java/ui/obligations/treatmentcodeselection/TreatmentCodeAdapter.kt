/*
 * Keeps its own copy of the search results and binds each to the platform's two-line row. setItems
 * swaps the whole list and redraws every row. A tap reads the row's position when it happens and
 * hands it to the ItemClickListener.
 */
package ui.obligations.treatmentcodeselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.obligations.treatmentcodeselection.model.ItemClickListener
import ui.obligations.treatmentcodeselection.model.ListItem

/**
 * Rows of the treatment search: each shows its item's title and subtitle, and a tap reports the
 * row's position to the listener.
 */
class TreatmentCodeAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<TreatmentCodeAdapter.ItemViewHolder>() {

    /**
     * Filled only by setItems, which copies the elements in, so later changes to the caller's list
     * show only after setItems is called again.
     */
    private val items = ArrayList<ListItem>()

    fun setItems(newItems: List<ListItem>) {
        // Clearing first means an empty newItems leaves no rows; the full redraw is needed because
        // no per-row change is reported.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        // Holders are reused, so visibility is set both ways on every bind; a null or empty
        // subtitle hides the second line.
        holder.subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The position is read at click time rather than captured here, so it stays right after
        // rows move; it is NO_POSITION (-1) if the row is being removed.
        holder.itemView.setOnClickListener { listener.onItemClick(holder.adapterPosition) }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }
}
