/*
 * Hosts a screen that lists entries from a fragment-scoped view model in a RecyclerView and
 * forwards taps and the enter button to that view model. After the views are bound, each LiveData
 * on the view model is observed by a separate observer object that receives this fragment. Those
 * observers can reach the public view fields and the methods populateEntries and
 * navigateToActivity. Both view models come from viewModelFactory, so it must be assigned before
 * either one is first read.
 */
package app.lannerex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.R
import accessibility.AccessibilityUtils
import app.landevex.BiLogger
import app.navigation3.CallbackActivity
import app.navigation3.NavigationManager
import app.redslider.EntryClickListener
import app.redslider.RedSliderAdapter
import app.redslider2.RedSliderEntry
import app.viewmodel2.BaseErrorViewModel
import app.viewmodel2.ZaldaRoCheckViewModel
import di.injection.ContentView
import app.zaldaro.lannerex.ResetObserver
import app.zaldaro.lannerex.ImportantInfoObserver
import app.zaldaro.lannerex.ServiceUnavailableObserver
import app.zaldaro.lannerex.GuideNavigationObserver
import app.zaldaro.lannerex.UrlObserver
import app.zaldaro.lannerex.AvailabilityObserver
import app.zaldaro.lannerex.LoadingObserver
import app.zaldaro.lannerex.UnderageDialogObserver
import app.zaldaro.lannerex.OpenZaldaRoObserver
import app.zaldaro.lannerex.ClearErrorObserver
import app.zaldaro.lannerex.UnderageDialogCallback

class LanneRexAvailabilityFragment(
    @JvmField val navigationManager: NavigationManager
) : Fragment(), ContentView {

    /**
     * Both view-model delegates read this lazily on first access, so reading them before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so fragments of the same activity share one instance.
     */
    val mainViewModel: BaseErrorViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment itself.
     */
    val availabilityViewModel: ZaldaRoCheckViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Only the entry's type reaches the view model; populateEntries hands this listener to each
     * new adapter.
     */
    private val entryClickListener = object : EntryClickListener {
        override fun onEntryClick(entry: RedSliderEntry) {
            availabilityViewModel.onItemClicked(entry.type)
        }
    }

    /**
     * Fixed in onViewCreated before the layout manager is built, and later passed to the adapter
     * so its items match the list orientation.
     */
    private var verticalLayout = false

    private lateinit var recyclerView: RecyclerView
    lateinit var serviceUnAvailableSubTitle: TextView
    lateinit var serviceUnAvailableTitle: TextView
    lateinit var moveToZaldaRoButton: Button
    lateinit var availabilityTimesLayout: ConstraintLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_check_availability,
            container,
            false
        )
    }

    /**
     * Runs after onViewCreated, so the lateinit views already exist when observers start
     * delivering values. Observers tied to viewLifecycleOwner stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs each time the fragment's activity is created again, not only the first time.
        availabilityViewModel.initialize()

        availabilityViewModel.retryEvent.observe(viewLifecycleOwner, ResetObserver(this))
        availabilityViewModel.isAvailable.observe(viewLifecycleOwner, ImportantInfoObserver(this))
        availabilityViewModel.openScreenEvent.observe(viewLifecycleOwner, ServiceUnavailableObserver(this))
        availabilityViewModel.phoneInput.observe(viewLifecycleOwner, GuideNavigationObserver(this))
        availabilityViewModel.idNumberInput.observe(viewLifecycleOwner,
            UrlObserver(this)
        )
        availabilityViewModel.resultLiveData.observe(viewLifecycleOwner, AvailabilityObserver(this))
        availabilityViewModel.isEligible.observe(viewLifecycleOwner, LoadingObserver(this))
        availabilityViewModel.navigateEvent.observe(viewLifecycleOwner,
            UnderageDialogObserver(this)
        )
        availabilityViewModel.submitEvent.observe(viewLifecycleOwner, OpenZaldaRoObserver(this))
        availabilityViewModel.cancelEvent.observe(viewLifecycleOwner, ClearErrorObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! calls make a missing view id fail here instead of later inside an observer.
        recyclerView = view.findViewById(R.id.recyclerView)!!
        moveToZaldaRoButton = view.findViewById(R.id.buttonEnter)!!
        serviceUnAvailableSubTitle = view.findViewById(R.id.textViewServiceUnAvailableSubTitle)!!
        availabilityTimesLayout = view.findViewById(R.id.constraintLayoutAvailabilityTimes)!!
        serviceUnAvailableTitle = view.findViewById(R.id.textViewServiceUnAvailableTitle)!!

        // With accessibility enabled the entries are a plain vertical list; otherwise a snapping horizontal carousel.
        verticalLayout = if (AccessibilityUtils.isAccessibilityEnabled(requireContext())) {
            true
        } else {
            // A snap helper is attached only in the horizontal case, so each swipe settles on one
            // entry.
            LinearSnapHelper().attachToRecyclerView(recyclerView)
            false
        }

        recyclerView.layoutManager =
            LinearLayoutManager(context, if (verticalLayout) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL, false)

        moveToZaldaRoButton.setOnClickListener {
            // The event is logged before the click reaches the view model.
            BiLogger.logEvent("2997:2998:2999:1611")
            availabilityViewModel.onCheckAvailabilityClicked()
        }
    }

    fun navigateToActivity() {
        // The cast throws ClassCastException if the host activity is not a CallbackActivity.
        navigationManager.requireLogin(activity as CallbackActivity, UnderageDialogCallback(this))
    }

    /**
     * Builds a fresh adapter on every call and replaces the previous one. It needs onViewCreated
     * to have set recyclerView, and it throws if the fragment is detached from its activity.
     */
    fun populateEntries(show: Boolean) {
        val recycler = recyclerView
        val fragmentActivity = requireActivity()
        val list = availabilityViewModel.getEntries()
        recycler.adapter = RedSliderAdapter(fragmentActivity, list, show, entryClickListener, verticalLayout)
    }

    companion object
}
