/*
 * Shows a bottom sheet with one row per appointment filter option and marks the filter passed in
 * through arguments as selected. When the adapter reports a choice through the click-listener
 * callback, the choice is written to the activity-scoped profile view model's UI state and the
 * sheet closes. The view model is resolved lazily with the injected factory, so injection must be
 * done before the view model is first read.
 */
package app.mydocuments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.AppointmentFilter
import app.appointments.filter.AppointmentFilterOption
import app.customer2.ProfileViewModel
import app.documents.list.FilterAdapter
import app.documents.list.FilterClickListener
import app.documents3.FilterItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import di.injection.ContentView
import javax.inject.Inject
import com.renletix.obnetec.R

class FilterBottomSheet : BottomSheetDialogFragment(), FilterClickListener, ContentView {
    private val viewModel: ProfileViewModel by activityViewModels { viewModelFactory }
    private lateinit var recyclerView: RecyclerView
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.filter_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.filter_recycler_view)
        recyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        // The list is built from arguments each time the view is created; without arguments the
        // sheet shows no rows.
        if (arguments == null) {
            return
        }
        val bundle: Bundle = this.arguments!!
        // If this key holds no filter, no adapter is set and the list stays empty.
        val fromSerializable = bundle.getSerializable("FILTER_SELECTED_ARGUMENT") as AppointmentFilter?
        if (fromSerializable != null) {
            val arr = mutableListOf<FilterItem>()
            // Rows follow the enum's declaration order, and a row is marked selected when its
            // option's filter equals the passed-in filter.
            AppointmentFilterOption.values().forEach { appointmentFilterOption ->
                arr.add(FilterItem(appointmentFilterOption, fromSerializable == appointmentFilterOption.filter))
            }
            recyclerView.setAdapter(FilterAdapter(arr, this))
        }
    }

    override fun onFilterSelected(filter: AppointmentFilter) {
        // The activity-scoped view model carries the choice beyond this sheet, which is dismissed
        // right after.
        viewModel.uiState.value = filter
        dismiss()
    }

    companion object {
        /**
         * Key read in onViewCreated, where the value stored under it must be an AppointmentFilter.
         */
        const val FILTER_SELECTED_ARGUMENT = "FILTER_SELECTED_ARGUMENT"
    }
}
