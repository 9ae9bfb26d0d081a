/*
 * Drives a RecyclerView list of lab results, with an optional footer row after them whose view a
 * subclass supplies. Each result row is a LabResultsContainer whose children are addressed by
 * fixed index. Binding first sets which result and message children are visible from the item's
 * types. It then passes the item to every visible child except the last, and finally binds the
 * favorite panel. A favorite change goes through FavoriteStateListener, which swaps favStateList
 * for an updated copy keyed by testId and asks the listener to open that item's trend.
 */
package app.labresults.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.labresults3.LabResultActions
import app.labresults3.LabResultViewBinder
import app.labresults3.ProgressListener
import app.labs.ui.LabResultsContainer
import app.labs.ui2.FavoriteLabResultPanel
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData
import com.obnetec.labssdk.sdk.model.LabsSdkMessageType
import com.obnetec.labssdk.sdk.model.LabsSdkResultType
import java.util.HashMap

/**
 * Subclasses supply both the footer view and the result container; favStateList overrides an
 * item's trackingState by testId.
 */
abstract class LabResultsAdapter(
        val dataSet: List<LabsSdkLabResultUIData>,
        val showFooter: Boolean,
        val context: Context,
        val listener: LabResultActions,
        var favStateList: HashMap<String, Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ResultViewHolder(itemView: LabResultsContainer) : RecyclerView.ViewHolder(itemView)

    abstract fun createItemView(context: Context, listener: LabResultActions): View
    abstract fun createResultView(): LabResultsContainer

    final override fun getItemCount(): Int {
        // With 5 results and showFooter set this returns 6, and the footer sits at position 5.
        return dataSet.size + if (showFooter) 1 else 0
    }

    override fun getItemViewType(position: Int) =
            if (showFooter && (position == dataSet.size))
                /**
                 * Only the position just past the last result is the footer; with showFooter false
                 * every position is a result.
                 */
                FOOTER_VIEW_TYPE
            else
                RESULT_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FOOTER_VIEW_TYPE) {
            // The footer is wrapped in EmptyViewHolder so onBindViewHolder can recognise and skip
            // it.
            return EmptyViewHolder(createItemView(context, listener))
        }
        return ResultViewHolder(createResultView())
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) return
        if (holder !is ResultViewHolder) return
        // From here children are reached by index (1 through 7), so the container must keep that
        // child order.
        val containerLayout = holder.itemView as LabResultsContainer

        val labResultUIData = dataSet[position]
        containerLayout.updateHeaderVisibility(labResultUIData)

        // Result view should be visible depending the type of the result
        when (labResultUIData.resultType) {
            LabsSdkResultType.NUMERIC -> {
                containerLayout.getChildAt(3).visibility = View.GONE
                containerLayout.getChildAt(2).visibility = View.VISIBLE
            }
            // All three ranged types share one layout: child 3 shown, child 2 hidden.
            LabsSdkResultType.RANGED_REGULAR -> {
                containerLayout.getChildAt(2).visibility = View.GONE
                containerLayout.getChildAt(3).visibility = View.VISIBLE
            }
            LabsSdkResultType.RANGED_IRREGULAR_LOW -> {
                containerLayout.getChildAt(2).visibility = View.GONE
                containerLayout.getChildAt(3).visibility = View.VISIBLE
            }
            LabsSdkResultType.RANGED_IRREGULAR_HIGH -> {
                containerLayout.getChildAt(2).visibility = View.GONE
                containerLayout.getChildAt(3).visibility = View.VISIBLE
            }
            // Types not listed fall to the empty else, leaving whatever visibility the recycled
            // row last had.
            LabsSdkResultType.NO_RESULT -> {
                containerLayout.getChildAt(2).visibility = View.GONE
                containerLayout.getChildAt(3).visibility = View.GONE
            }
            else -> {
            }
        }

        // Message view should be visible depending the type of the message
        when (labResultUIData.messageType) {
            LabsSdkMessageType.SHORT_MESSAGE -> {
                containerLayout.getChildAt(5).visibility = View.GONE
                containerLayout.getChildAt(4).visibility = View.VISIBLE
            }
            // Both long message kinds use child 5, and a short message uses child 4.
            LabsSdkMessageType.SINGLE_LONG_MESSAGE, LabsSdkMessageType.MULTIPLE_LONG_MESSAGE -> {
                containerLayout.getChildAt(4).visibility = View.GONE
                containerLayout.getChildAt(5).visibility = View.VISIBLE
            }
            // As above, unlisted message types keep the recycled row's previous visibility.
            LabsSdkMessageType.NO_MESSAGE -> {
                containerLayout.getChildAt(4).visibility = View.GONE
                containerLayout.getChildAt(5).visibility = View.GONE
            }
            else -> {
            }
        }
        containerLayout.getChildAt(6).visibility = if (labResultUIData.hasFile) View.VISIBLE else View.GONE
        // order of children starts from header to footer
        // -1 to exclude dividerView
        for (index in 0 until containerLayout.childCount - 1) {
            containerLayout.getChildAt(index).apply {
                if (visibility == View.VISIBLE)
                    (this as LabResultViewBinder).setDataAndListeners(labResultUIData)
            }
        }
        // Favorite state is bound after the data pass, so the panel's bind runs after any
        // setDataAndListeners call on child 1.
        bindFavoriteState(holder, position)
        // Child 7 is only made INVISIBLE, keeping its space, on the last result row; with 5
        // results that is position 4.
        containerLayout.getChildAt(7).visibility = if (position != dataSet.size - 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The position is captured at bind time and used later to look up the item in dataSet.
     */
    internal class FavoriteStateListener(val adapter: LabResultsAdapter, val position: Int) : ProgressListener {
        override fun onStateChanged(state: Int) {
            // The map is copied rather than changed in place, so anyone holding the old
            // favStateList reference keeps the old values.
            val newFavoriteStates = HashMap<String, Int>().apply {
                putAll(adapter.favStateList)
            }
            // The cast lets the item's testId be used as a key although the map is declared with
            // non-null String keys.
            @Suppress("UNCHECKED_CAST")
            (newFavoriteStates as HashMap<String?, Int>).set(adapter.dataSet[position].testId, state)

            // Rows read the new state only the next time bindFavoriteState runs for them.
            adapter.favStateList = newFavoriteStates
            // Every state change also opens the trend for this row's item.
            adapter.listener.openTrend(adapter.dataSet[position])
        }

    }

    /**
     * A saved entry wins over the item's own trackingState. If favStateList maps the testId to 1,
     * the panel gets 1 even when trackingState is 0.
     */
    open fun bindFavoriteState(holder: RecyclerView.ViewHolder, position: Int) {
        val oldState = if (favStateList.containsKey(dataSet[position].testId))
            favStateList[dataSet[position].testId]!!
        else
            dataSet[position].trackingState
        // If child 1 is not a FavoriteLabResultPanel, no favorite state is bound.
        if ((holder.itemView as LabResultsContainer).getChildAt(1) is FavoriteLabResultPanel)
            ((holder.itemView as LabResultsContainer).getChildAt(1) as FavoriteLabResultPanel)
                    .bind(oldState, FavoriteStateListener(this, position))
    }

    companion object {
        /**
         * These values only need to differ from each other; getItemViewType and onCreateViewHolder
         * compare against them.
         */
        private const val RESULT_VIEW_TYPE = 2
        private const val FOOTER_VIEW_TYPE = 1
    }
}
