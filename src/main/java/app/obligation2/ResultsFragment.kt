/*
 * Shows a title and a list of triage entries in a RecyclerView, fed by LiveData from a
 * fragment-scoped view model. onCreateView inflates the layout, and onViewCreated binds the views
 * and attaches the adapter. onActivityCreated runs after both: it starts loading once per
 * view-model lifetime and then wires each LiveData stream to an observer built with this fragment.
 * viewModelFactory must be assigned before either view model is first read.
 */
package app.obligation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.MultiCaseConsumer
import ui.components.DataBindingViewHolderFactory
import app.listing.ListingAdapter
import app.obligation.ui3.ObligationDateAndPlaceViewModel
import app.obligation.ui3.ObligationTriageViewModel
import di.injection.ContentView
import triage.TriageObligationEntry
import com.renletix.obnetec.R

/**
 * Fragment with a title and a list, driven by ObligationTriageViewModel.
 */
class ResultsFragment : Fragment(), ContentView {
    
    /*
     * UI Controls
     */
    lateinit var recyclerView: RecyclerView
    lateinit var titleView: TextView

    lateinit var resultsAdapter: ListingAdapter<TriageObligationEntry>

    /**
     * Both view-model delegates read this factory on first access. If it is still unset at that
     * point, an UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Two view models are created:
     * - listViewModel is scoped to the activity
     * - labsViewModel is scoped to this fragment
     */
    val listViewModel: ObligationDateAndPlaceViewModel by activityViewModels { viewModelFactory }
    val labsViewModel : ObligationTriageViewModel by viewModels { viewModelFactory }

    /**
     * By the time this runs, onViewCreated has already set recyclerView, titleView and
     * resultsAdapter. The observers registered below can therefore touch them as soon as LiveData
     * delivers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Prepare data only on first run
        if(!labsViewModel.isLoading) {
            labsViewModel.isLoading = true
            labsViewModel.buildTriageOptions()
            // The subscription is held in the view model's disposables, so it lasts as long as the
            // view model rather than the fragment's view.
            labsViewModel.disposables.add(labsViewModel.coordinator.completionEvents.subscribe(MultiCaseConsumer(labsViewModel, 19)))
        }

        /**
         * Attach LiveData to UI controls
         */
        labsViewModel.titleLive.observe(viewLifecycleOwner, TitleObserver(this))
        labsViewModel.itemsLive.observe(viewLifecycleOwner, TriajListObserver(this))
        labsViewModel.clearEvents.observe(viewLifecycleOwner, CoordinatorEnableObserver(this))
        labsViewModel.backEvents.observe(viewLifecycleOwner, RefreshObserver(this))
        labsViewModel.nextEvents.observe(viewLifecycleOwner, CoordinatorDisableObserver(this))
        labsViewModel.finishEvents.observe(viewLifecycleOwner, EmailDialogObserver(this))
        labsViewModel.selectionEvents.observe(viewLifecycleOwner, DoctorPopupObserver(this))
        labsViewModel.messageEvents.observe(viewLifecycleOwner, StartActivityObserver(this))
        labsViewModel.errorEvents.observe(viewLifecycleOwner, ViewModelEventObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        /**
         * Initialize the UI controls
         */
        recyclerView = view.findViewById(R.id.recyclerView)
        titleView = view.findViewById(R.id.textViewTitle)

        val linearLayoutManager : LinearLayoutManager = LinearLayoutManager (context)
        recyclerView.setLayoutManager(linearLayoutManager)
        // With no item animator, list updates from the adapter appear without change animations.
        recyclerView.setItemAnimator(null)

        /*
         * Setup the adapter
         */
        resultsAdapter = ListingAdapter<TriageObligationEntry> (DataBindingViewHolderFactory(), TriajItemClickListener(this), TriajDiffCallback())

        recyclerView.setAdapter(resultsAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_labs_summary, container, false)
    }

    companion object
}
