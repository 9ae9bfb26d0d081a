/*
 * Shows a bottom sheet with an icon, a title and a list of strings taken from its arguments, and
 * reports the tapped index to an optional listener. Views and the adapter are built in
 * onViewCreated, and the arguments are bound later in onActivityCreated, because bindArguments
 * writes into what bindViews created. A failure in either step is logged as a warning instead of
 * crashing, which can leave the sheet partly filled. Taps pass from the adapter's own listener to
 * selectionListener, and onDestroy clears that listener.
 */
package singleselect

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.bottomsheet.SingleSelectionBottomSheetListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renletix.obnetec.R
import di.injection.ContentView
import timber.log.Timber
class SingleSelectionBottomSheet : BottomSheetDialogFragment(), ContentView {

    private lateinit var icon: ImageView
    private lateinit var title: TextView
    private lateinit var recycler: RecyclerView
    private lateinit var adapter: SingleSelectionBottomSheetListAdapter

    /**
     * Listens for selections of list items.
     */
    interface SelectionListener {
        /**
         * Triggers an event when an item is selected.
         * @param position The index of the selected item.
         */
        fun onItemSelected(position: Int)
    }

    /**
     * While null, taps on items are silently dropped.
     */
    var selectionListener: SelectionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            bindViews(view)
        } catch (ex: Exception) {
            Timber.tag("SingleSelectionBottomSheetFragment").log(Log.WARN, ex, "Error initializing bottom sheet")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            bindArguments()
        } catch (ex: Exception) {
            Timber.tag("SingleSelectionBottomSheetFragment").log(Log.WARN, ex, "Error initializing bottom sheet")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference so the sheet holds no listener after it is destroyed.
        selectionListener = null
    }

    private fun bindViews(view: View) {
        icon = view.findViewById<ImageView>(R.id.ivIcon)!!
        title = view.findViewById<TextView>(R.id.tvTitle)!!
        recycler = view.findViewById<RecyclerView>(R.id.rvList)!!

        recycler.layoutManager = LinearLayoutManager(requireContext())
        // A zero change duration makes selection changes redraw without the change animation; the
        // safe call skips this when no animator is set.
        recycler.itemAnimator?.changeDuration = 0

        adapter = SingleSelectionBottomSheetListAdapter(requireContext(), object :
            SingleSelectionBottomSheetListAdapter.SelectionListener {
            override fun onItemSelected(position: Int) {
                selectionListener?.onItemSelected(position)
            }
        })

        recycler.adapter = adapter
    }

    private fun bindArguments() {
        // getInt returns 0 when the key is absent.
        val iconRes = requireArguments().getInt(ARG_DRI)
        // This line and the next throw when their keys are missing, and the catch in
        // onActivityCreated logs the exception.
        val titleText = requireArguments().getString(ARG_T)!!
        val items = requireArguments().getStringArrayList(ARG_I)!!
        // Defaults to -1 when absent, which lies outside any list's indices, so nothing is
        // preselected.
        val selectedIndex = requireArguments().getInt(ARG_SII, -1)

        icon.setImageResource(iconRes)
        title.text = titleText

        // Clearing first makes a repeated bind replace the items instead of appending to them.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()

        // Filter out a selected item that cannot exist in the list
        if (items.isNotEmpty() && selectedIndex in items.indices) {
            adapter.setSelectedPosition(selectedIndex)
        }
    }

    /**
     * Restores a saved selection.
     * @param position The item to be selected.
     */
    fun restoreSelection(position: Int?) {
        // Requires onViewCreated to have run, since adapter is lateinit. With 3 items, position 2
        // is selected, while 3, -1 or null are ignored.
        if (position != null && adapter.itemCount > 0 && position in (0 until adapter.itemCount)) {
            adapter.setSelectedPosition(position)
        }
    }

    companion object {

        /**
         * The sheet's arguments; app.selection.SelectionFragmentFactory writes them under these same names.
         */
        private const val ARG_T = "arg_t"
        /**
         * Read with getInt as an image resource id; ARG_SII is read the same way as a list index.
         */
        private const val ARG_DRI = "arg_dri"
        private const val ARG_I = "arg_i"
        private const val ARG_SII = "arg_sii"
    }
}
