/*
 * Builds the lab-results list on top of BaseLabResultsAdapter. Row 0 always gets view type 3, and
 * its holder wraps an ExtendedLabResultsPanelFactory; every other row uses the base class's view
 * type and holder. Each bind gives the row's ExpandableTextItemView a FavoriteToggleListener. That
 * listener writes the view's reported flag into expandedStates under the row's position. The next
 * bind of that position reads the flag back to set the view's expanded state and its label.
 */
package app.labresults

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.labresults3.LabResultActions
import app.labresults.adapter.LabResultsAdapter.ResultViewHolder
import app.labs.ui.LabResultsContainer
import app.labresults3.LoadingStateListener
import app.labs.ui2.ExpandableTextItemView
import app.labs.ui2.ExtendedLabResultsPanelFactory
import app.labs.ui2.LabResultsPanelFactory
import app.labs.ui2.NoResultsCompareView
import com.obnetec.labssdk.R
import com.obnetec.labssdk.config.LabsSdkConfig
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData

class LabResultsAdapter(
    dataSet: List<LabsSdkLabResultUIData>?,
    showQuickViewUpdateSoonMessage: Boolean,
    context: Context?,
    listener: LabResultActions,
    config: LabsSdkConfig?,
    favStateList: HashMap<String, Int>
) : BaseLabResultsAdapter(
    dataSet, showQuickViewUpdateSoonMessage, context, listener, config, favStateList
) {
    @JvmField
    val expandedStates = HashMap<Int, Boolean>()

    override fun createResultView(): LabResultsContainer {
        return LabResultsPanelFactory(context, listener, config)
    }

    override fun createItemView(
        context: Context,
        listener: LabResultActions
    ): View {
        return NoResultsCompareView(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // view type of the first row
            3 -> {
                ResultViewHolder(ExtendedLabResultsPanelFactory(context, listener, config))
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is special: with five rows, position 0 returns 3 and positions 1 to 4
        // return whatever the base class decides.
        return if (position == 0) {
            3
        } else super.getItemViewType(position)
    }

    override fun bindFavoriteState(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A position that has never reported a change counts as expanded. For example, if only
        // position 2 was stored as false, position 4 still reads true.
        val isNotesExpanded = if (expandedStates.containsKey(position)) {
            expandedStates[position]!!
        } else {
            true
        }

        // This cast throws if the holder's view is not a LabResultsContainer.
        val layView = holder.itemView as LabResultsContainer
        // A new listener is made on each bind and captures this position, so recycled views report
        // under the row they were last bound to.
        val toggle = FavoriteToggleListener(this, position)
        // the expandable text view sits at child index 5
        if (layView.getChildAt(5) is ExpandableTextItemView) {
            with(layView.getChildAt(5) as ExpandableTextItemView) {
                expanded = isNotesExpanded
                longTextualListener = toggle
                if (isNotesExpanded) {
                    getTvTextExpandable().visibility = View.GONE
                    getTvMore().setText(R.string.labs_result_more)
                } else {
                    getTvTextExpandable().visibility = View.VISIBLE
                    getTvMore().setText(R.string.labs_result_less)
                }
            }
        }
    }

    class FavoriteToggleListener(val adapter: LabResultsAdapter, val position: Int) :
        LoadingStateListener {
        override fun onLoadingChanged(isChecked: Boolean) {
            // Only stores the flag; nothing here redraws the row, so it takes effect the next time
            // this position is bound.
            adapter.expandedStates[position] = isChecked
        }
    }

    companion object
}
