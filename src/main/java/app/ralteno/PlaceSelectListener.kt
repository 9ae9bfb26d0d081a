package app.ralteno

import androidx.lifecycle.ViewModelProvider
import app.listing.ListingAdapter
import app.preferred.PreferredProviderViewModel

/**
 * A tap on a place row of the preferred-places screen checks that place (and no other).
 */
class PlaceSelectListener(private val fragment: RalteNoFragment) : ListingAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // The fragment's own view model: same owner and factory as its viewModels delegate.
        ViewModelProvider(fragment, fragment.viewModelFactory)[PreferredProviderViewModel::class.java].selectProvider(position)
    }
}
