/*
 * Subclasses supply the layout, views, view models and adapter factory; this class runs them in
 * order. onCreateView inflates layoutRes2, then onActivityCreated starts the observers and only
 * after that loads labResultsData into headerViewModel. Each list action writes a Pair of the item
 * and screenName, or screenName alone, to one field of the activity-scoped screenViewModel, so the
 * host and sibling fragments see the same events. The container's observers depend on which field
 * each action writes, as written here.
 */
package labs.results.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.labresults.BaseLabResultsAdapter
import app.labresults3.LabResultActions
import app.ui.appointments2.ObserverDispatcher
import com.obnetec.labssdk.config.LabsSdkConfig
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData
import labresults.LabResultsViewModel
import tracking.ScreenName
import tracking.TrackingEvent

/**
 * Base of the lab result list screens: inflates the screen's layout, hands the screen data to its
 * view model, shows the results it posts and passes the list's actions on to the shared screen
 * view model.
 */
abstract class BaseLabResultsFragment : Fragment(), LabResultActions {
    abstract val accessibilityView: View
    abstract val layoutRes2: Int
    abstract val labEvent: TrackingEvent
    abstract val recyclerView: RecyclerView
    abstract val screenName: ScreenName
    abstract val labResultsData: LabsSdkLabResultsScreenData?
    abstract val labResultsViewModel: TitledLabResultsViewModel
    /**
     * Defaults to labResultsViewModel; override it to send header data to another view model.
     */
    open val headerViewModel: TitledLabResultsViewModel
        get() = labResultsViewModel

    /** Shared with the container, which turns its events into navigation and analytics. */
    val screenViewModel: LabResultsViewModel by activityViewModels()

    /**
     * The same map is passed to every adapter displayResults builds, so favourite states survive
     * an adapter being replaced.
     */
    @JvmField
    val favStateList = HashMap<String, Int>()

    @JvmField
    var useDefaultFilter = true

    /** How long the toast stays up. */
    @JvmField
    var refreshDelayMs = TOAST_DURATION_MS

    /**
     * Null whenever labResultsData is null; adapters then get a null config.
     */
    val config: LabsSdkConfig?
        get() = labResultsData?.properties

    @JvmSuppressWildcards
    abstract fun createAdapter(
        labResults: List<LabsSdkLabResultUIData>?,
        isFullVersion: Boolean,
        context: Context?,
        listener: LabResultActions,
        labsSdkConfig: LabsSdkConfig?,
        favStateList: HashMap<String, Int>
    ): BaseLabResultsAdapter

    abstract fun onRetry()

    abstract fun setProgressVisible(isVisible: Boolean)

    open fun onAdapterReady() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes2, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The subclasses bind their views in onViewCreated, so the observers start only here.
        observe()
        // With null screen data nothing is loaded, and the observers wait for values from
        // elsewhere.
        labResultsData?.let { bindScreenData(it) }
    }

    open fun observe() {
        // Tied to viewLifecycleOwner, so both observers are removed when the view is destroyed and
        // not doubled on a new view.
        labResultsViewModel.resultsLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, RESULTS_OBSERVER))
        // The event's value is ignored; every emission turns the progress on.
        labResultsViewModel.screenNameEvent.observe(viewLifecycleOwner, Observer { setProgressVisible(true) })
    }

    open fun bindScreenData(labResults: LabsSdkLabResultsScreenData) {
        // Set before load so the default header is already in place while the data loads.
        headerViewModel.labsTestDefaultHeader = getString(com.obnetec.labssdk.R.string.labs_sdk_labs_tests_header)
        headerViewModel.load(labResults)
    }

    fun displayResults(labResults: List<LabsSdkLabResultUIData>, isFullVersion: Boolean) {
        // Each call builds a fresh adapter and drops the old one; onAdapterReady runs after the
        // swap, so subclass hooks see the new adapter.
        recyclerView.adapter = createAdapter(labResults, isFullVersion, context, this, config, favStateList)
        onAdapterReady()
    }

    fun showLoading(isLoading: Boolean) {
        // Loading is reported to the shared view model, not shown by this fragment itself.
        screenViewModel.setLoading(isLoading)
    }

    fun sendLabEvent() {
        screenViewModel.filterOptionEvent.value = labEvent
    }

    override fun onDownload(labResultUIData: LabsSdkLabResultUIData) {
        screenViewModel.sortedResultsUpdate.value = Pair(labResultUIData, screenName)
    }

    override fun onShare(labResultUIData: LabsSdkLabResultUIData) {
        screenViewModel.detailEvent.value = Pair(labResultUIData, screenName)
    }

    override fun onDetailsClick(labResultUIData: LabsSdkLabResultUIData) {
        screenViewModel.filteredResultsUpdate.value = Pair(labResultUIData, screenName)
    }

    override fun onRefresh() {
        // Only the screen name is posted; no result item goes with a refresh.
        screenViewModel.trackingUpdate.value = screenName
    }

    override fun openComparison(labResultUIData: LabsSdkLabResultUIData) {
        screenViewModel.groupedResultsUpdate.value = Pair(labResultUIData, screenName)
    }

    override fun openTrend(labResultUIData: LabsSdkLabResultUIData) {
        screenViewModel.resultsUpdate.value = Pair(labResultUIData, screenName)
    }

    companion object {
        /** Any kind the dispatcher has no case for lands on its results branch. */
        private const val RESULTS_OBSERVER = 100
        const val TOAST_DURATION_MS = 3000L
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INT = 0
    }
}
