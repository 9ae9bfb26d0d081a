/*
 * Shows a list of lab results under a collapsing toolbar, with a filter control whose options come
 * from the LabResultFilter values. Views are bound in onViewCreated, then onActivityCreated wires
 * the filter click, and the base class drives onAdapterReady, observe, bindScreenData and onRetry.
 * onRetry colors the views from config. bindScreenData builds the filter titles, and a filter
 * click publishes them through selectionEvent, which observe() hands to an observer. The
 * scrollHandled flag lets the layout manager set the app bar's scroll flags once per view, and
 * onDestroyView clears it.
 */
package com.obnetec.labssdk.ui.labresults.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tracking.ScreenName
import tracking.TrackingEvent
import app.ui2.ColorStyler
import viewmodel.ViewModelFactory
import app.labresults3.LabResultActions
import app.labs.filter.LabResultFilter
import androidx.core.view.ViewCompat
import app.labresults.BaseLabResultsAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.obnetec.labssdk.R
import com.obnetec.labssdk.config.LabsSdkConfig
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData
import com.obnetec.labssdk.sdk.common.LabsSDK
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent
import com.obnetec.labssdk.ui.customview.view.LabsSdkToastCustomView
import labresults.FilterEventsViewModel
import labresults.LabResultsFilterViewModel
import labresults.observers.LabResultsAccessibilityDelegate
import labresults.observers.LabResultsDataObserver
import labresults.observers.LabResultsEventObserver
import labresults.observers.LabResultsViewObserver
import labs.results.ui.BaseLabResultsFragment
import labs.results.ui.TitledLabResultsViewModel

internal class LabsSdkLabResultsFragment : BaseLabResultsFragment() {
    /**
     * Set in onCreate; the viewModels delegate reads it lazily on first access, so
     * labResultsViewModel must not be touched before onCreate runs.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * True once the first completed layout has fixed the app bar's scroll flags for the current
     * view.
     */
    private var scrollHandled = false

    /** View Models **/
    override val labResultsViewModel: LabResultsFilterViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance.
     */
    val sharedViewModel: FilterEventsViewModel by activityViewModels()

    /** Views **/
    lateinit var rvLabResults: RecyclerView
    lateinit var vNoResults: View
    lateinit var vToast: LabsSdkToastCustomView
    lateinit var iFilter: View
    lateinit var tvResultDate: TextView
    lateinit var tvProviderName: TextView
    lateinit var tvPartialResults: TextView
    lateinit var tvFilterSelectedParam: TextView
    lateinit var collapsingToolbar: CollapsingToolbarLayout
    lateinit var tvNoResultsText: TextView
    lateinit var ivNoResultsIcon: ImageView
    lateinit var main: ConstraintLayout
    lateinit var ivArrow: ImageView

    /** UI Params **/
    override val accessibilityView: View
        get() = main

    override val layoutRes2: Int
        get() = R.layout.labs_sdk_lab_results_fragment

    override val labEvent: TrackingEvent
        get() = TrackingEvent.OPEN_LAB_RESULTS_SCREEN

    override val recyclerView: RecyclerView
        get() = rvLabResults

    override val screenName: ScreenName
        get() = ScreenName.LAB_RESULTS

    /**
     * Comes from screenViewModel, which the base class provides.
     */
    override val labResultsData: LabsSdkLabResultsScreenData
        get() = screenViewModel.labResultsScreenData

    override fun createAdapter(
        labResults: List<LabsSdkLabResultUIData>?,
        isFullVersion: Boolean,
        context1: Context?,
        listener: LabResultActions,
        labsSdkConfig: LabsSdkConfig?,
        favStateList: HashMap<String, Int>
    ): BaseLabResultsAdapter {
        return BaseLabResultsAdapter(
            labResults,
            isFullVersion,
            context1,
            listener,
            labsSdkConfig,
            favStateList
        )
    }

    override val headerViewModel: TitledLabResultsViewModel
        get() = labResultsViewModel

    /** Lifecycle Methods **/
    override fun onAdapterReady() {
        // A new layout manager is created each time the adapter is ready, and its layout callback
        // decides whether the toolbar may collapse.
        rvLabResults.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)

                // Later layouts, such as after scrolling or updates, return here, so the flags are
                // set only once per view.
                if (scrollHandled) {
                    return
                }

                val lastVisibleItemPosition = findLastVisibleItemPosition()
                // The adapter is read but its value is not used.
                rvLabResults.adapter
                // With 5 items and item 4 visible, the whole list fits on screen. With 0 items,
                // findLastVisibleItemPosition returns NO_POSITION (-1), which equals 0 - 1, so an
                // empty list also counts as scrolled to the end.
                val isScrolledToEnd = lastVisibleItemPosition == itemCount - 1

                // Perform actions based on whether the user has reached the end of the list
                if (isScrolledToEnd) {
                    // A list that fits on screen has nothing to scroll, so the toolbar is pinned
                    // open.
                    setAppBarScrollable(false)
                } else {
                    setAppBarScrollable(true)
                }
                scrollHandled = true
            }
        }
    }

    override fun onRetry() {
        // Each styling block runs only when config is non-null; a null config leaves the layout's
        // own colors.
        config?.let { ColorStyler.applyTextColor(tvResultDate, it.test_info_date_color) }
        config?.let { ColorStyler.applyTextColor(tvProviderName, it.test_info_doctor_name_color) }
        config?.let {
            ColorStyler.applyTextColor(tvPartialResults,
                it.partial_results_text_color)
            // Color.parseColor throws IllegalArgumentException if partial_results_background_color
            // is not a color string it can parse.
            tvPartialResults.background.setTint(
                Color.parseColor(it.partial_results_background_color))
        }

        config?.let {
            ColorStyler.applyTextColor(tvFilterSelectedParam, it.filter_text_color)
            ColorStyler.applyBackgroundColor(iFilter, it.filter_background_color)
            ColorStyler.applyImageTint(ivArrow, it.filter_arrow_icon_color)
            // The config can hide the filter control entirely, which also removes it from the
            // layout.
            iFilter.visibility = if (it.filter_visibility) View.VISIBLE else View.GONE
        }

        config?.let {
            ColorStyler.applyTextColor(tvNoResultsText, it.irregularities_not_found_text_color)
            ColorStyler.applyImageTint(ivNoResultsIcon, it.irregularities_not_found_icon_color)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory must be assigned before super's later lifecycle steps or observe() first
        // read labResultsViewModel.
        viewModelFactory = LabsSDK.diComponent.viewModelModule.viewModelFactory
    }

    override fun observe() {
        super.observe()
        // All observers are bound to viewLifecycleOwner, so they stop with the view and are
        // registered again for each new view.
        labResultsViewModel.headerEvent.observe(viewLifecycleOwner, LabResultsViewObserver(this, 0))
        labResultsViewModel.titleEvent.observe(viewLifecycleOwner, LabResultsViewObserver(this, 1))
        labResultsViewModel.headerTextEvent.observe(viewLifecycleOwner, LabResultsEventObserver(this, 1))
        labResultsViewModel.selectionEvent.observe(viewLifecycleOwner, LabResultsDataObserver(this, 1))
        labResultsViewModel.refreshEvent.observe(viewLifecycleOwner, LabResultsViewObserver(this, 2))
        labResultsViewModel.loadingEvent.observe(viewLifecycleOwner, LabResultsEventObserver(this, 2))
        labResultsViewModel.selectedFilterEvent.observe(viewLifecycleOwner, LabResultsDataObserver(this, 2))
        labResultsViewModel.filterIndexEvent.observe(viewLifecycleOwner, LabResultsViewObserver(this, 3))
        labResultsViewModel.navigationEvent.observe(viewLifecycleOwner, LabResultsEventObserver(this, 3))

        sharedViewModel.apply {
            // Inside apply, this is the view model, so the fragment is named with a qualified
            // this.
            filterCountEvent.observe(viewLifecycleOwner, LabResultsDataObserver(this@LabsSdkLabResultsFragment, 3))
        }

        screenViewModel.refreshEvent.observe(viewLifecycleOwner, LabResultsEventObserver(this, 0))
        screenViewModel.errorEvent.observe(viewLifecycleOwner, LabResultsDataObserver(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scrollHandled = false
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // The two views swap: while isVisible is true the list is hidden and vNoResults is shown,
        // and the reverse when it is false.
        rvLabResults.visibility = if (isVisible) View.GONE else View.VISIBLE
        vNoResults.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun bindScreenData(labResults: LabsSdkLabResultsScreenData) {
        super.bindScreenData(labResults)

        labResultsViewModel.apply {
            val options = ArrayList<Pair<LabResultFilter, String>>()
            // Options follow the enum's declaration order, so a filter's index in values() is its
            // index in filterOptionsList.
            for (type in LabResultFilter.values()) {
                options.add(Pair(type, resources.getString(type.titleRes)))
            }
            filterOptionsList = options

            (titleEvent as SingleLiveEvent<String>).value = options[selectedFilterIndex].second
        }
    }

    fun setAppBarScrollable(isScrollable: Boolean) {
        // The cast assumes the collapsing toolbar is a direct child of an AppBarLayout.
        val layoutParams = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = if (isScrollable) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
        // Assigning the params again requests a new layout, so the changed flags take effect.
        collapsingToolbar.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All views are looked up here, so anything that reads them, including onActivityCreated
        // and onAdapterReady, must run after onViewCreated.
        rvLabResults = view.findViewById(R.id.rvLabResults)
        vNoResults = view.findViewById(R.id.vNoResults)
        vToast = view.findViewById(R.id.vToast)
        iFilter = view.findViewById(R.id.iFilter)
        tvResultDate = view.findViewById(R.id.tvResultDate)
        tvProviderName = view.findViewById(R.id.tvProviderName)
        tvPartialResults = view.findViewById(R.id.tvPartialResults)
        tvFilterSelectedParam = view.findViewById(R.id.tvFilterSelectedParam)
        collapsingToolbar = view.findViewById(R.id.collapsingToolbar)
        tvNoResultsText = view.findViewById(R.id.tvNoResultsText)
        ivNoResultsIcon = view.findViewById(R.id.ivNoResultsIcon)
        main = view.findViewById(R.id.main)
        ivArrow = view.findViewById(R.id.ivArrow)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clicking the filter hands the current titles and selected index to the view model.
        iFilter.setOnClickListener { publishFilterOptions(this) }

        // Gives the filter control the accessibility behavior defined by
        // LabResultsAccessibilityDelegate.
        ViewCompat.setAccessibilityDelegate(iFilter, LabResultsAccessibilityDelegate())
    }

    companion object {
        /**
         * Exposed as a static method to Java callers.
         */
        @JvmStatic
        fun publishFilterOptions(fragment: LabsSdkLabResultsFragment) {
            // Publish filter options.
            fragment.labResultsViewModel.apply {
                // Sends the filter titles, without their enum keys, paired with the selected
                // index. observe() routes selectionEvent to a LabResultsDataObserver. An empty
                // filterOptionsList yields an empty title list, which happens if this runs before
                // bindScreenData.
                selectionEvent.value =
                    Pair(
                        filterOptionsList.map {
                            it.second
                        },
                        selectedFilterIndex)
            }
        }
    }
}
