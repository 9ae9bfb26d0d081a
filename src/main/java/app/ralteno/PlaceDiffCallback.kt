package app.ralteno

import androidx.recyclerview.widget.DiffUtil
import providers.ProviderModel

/**
 * Places are the same row when their ids match; the row changes when the name or a flag does.
 */
class PlaceDiffCallback : DiffUtil.ItemCallback<ProviderModel>() {
    override fun areItemsTheSame(oldItem: ProviderModel, newItem: ProviderModel): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ProviderModel, newItem: ProviderModel): Boolean =
        oldItem.name == newItem.name && oldItem.checked == newItem.checked && oldItem.selected == newItem.selected
}
