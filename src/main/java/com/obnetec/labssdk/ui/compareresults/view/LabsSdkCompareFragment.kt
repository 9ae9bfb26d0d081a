/*
 * Shows the lab result comparison screen by filling in the layout, tracking identifiers, view
 * model, adapter and screen data that BaseLabResultsFragment asks for. onViewCreated binds the
 * views that the other methods use. onAdapterReady installs a layout manager that checks, once,
 * whether the list fits on screen and sets the collapsing toolbar's scroll flags to match.
 * onResume keeps the activity in portrait, and onDestroy signals the shared screenViewModel.
 */
package com.obnetec.labssdk.ui.compareresults.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appointment.observers.LiveDataDispatcher
import app.labresults.BaseLabResultsAdapter
import app.labresults.LabResultsAdapter
import app.labresults2.LabResultsViewModel
import app.labresults3.LabResultActions
import app.obligation2.MultiClickListener
import tracking.ScreenName
import tracking.TrackingEvent
import app.ui.appointments2.ObserverDispatcher
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.obnetec.labssdk.R
import com.obnetec.labssdk.config.LabsSdkConfig
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData
import labs.results.ui.BaseLabResultsFragment
import labs.results.ui.TitledLabResultsViewModel

class LabsSdkCompareFragment : BaseLabResultsFragment() {
    override val screenName: ScreenName
        get() = ScreenName.COMPARE

    override val labEvent: TrackingEvent
        get() = TrackingEvent.OPEN_LAB_COMPARISON_SCREEN

    /**
     * The header reads from the same instance as labResultsViewModel, so both see the same state.
     */
    override val headerViewModel: TitledLabResultsViewModel
        get() = labResultsViewModel

    override val accessibilityView: View
        get() = requireView()

    override val layoutRes2: Int
        get() = R.layout.labs_sdk_compare_fragment
    /**
     * viewModels() scopes this instance to the fragment, so it survives configuration changes
     * while the fragment lives.
     */
    override val labResultsViewModel: LabResultsViewModel by viewModels()

    override fun createAdapter(
        labResults: List<LabsSdkLabResultUIData>?,
        isMisAppName: Boolean,
        context: Context?,
        listener: LabResultActions,
        sdkConfig: LabsSdkConfig?,
        favStateList: HashMap<String, Int>
    ): BaseLabResultsAdapter {
        // Passes every argument unchanged, so any null list, context or config reaches
        // LabResultsAdapter as given.
        return LabResultsAdapter(
            labResults,
            isMisAppName,
            context,
            listener,
            sdkConfig,
            favStateList
        )
    }

    /**
     * Null when screenViewModel holds no comparison data.
     */
    override val labResultsData: LabsSdkLabResultsScreenData?
        get() = screenViewModel.compareScreenData

    /**
     * One-shot guard, despite its name: it becomes true after the first completed layout, so later
     * layouts from scrolling or data updates never change the toolbar flags again.
     */
    var scrolledToEnd = false
    override fun onAdapterReady() {
        recyclerView.layoutManager =
            object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                // After the first layout, let the toolbar collapse only when the list does not fit on screen
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    if (scrolledToEnd) return
                    val lastVisibleItemPosition = findLastVisibleItemPosition()
                    val adapter = this@LabsSdkCompareFragment.recyclerView.adapter
                    // With 10 items, the last index is 9; if item 9 is visible, the list fits and
                    // the toolbar is pinned, but if only item 6 is visible, the toolbar may
                    // collapse. An empty list gives -1 on both sides, so it is pinned too.
                    if (lastVisibleItemPosition == itemCount - 1) {
                        setToolbarScrollFlags(false)
                    } else {
                        setToolbarScrollFlags(true)
                    }
                    scrolledToEnd = true
                }
            }
    }

    override fun observe() {
        super.observe()
        labResultsViewModel.apply {
            // Observers are bound to viewLifecycleOwner, so they stop once the view is destroyed,
            // even if the fragment itself lives on.
            testDescAndUnits.observe(
                viewLifecycleOwner,
                ObserverDispatcher(this@LabsSdkCompareFragment, 25)
            )
            messageEvent.observe(
                viewLifecycleOwner,
                LiveDataDispatcher(this@LabsSdkCompareFragment, 26)
            )
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onViewCreated has already run at this point, so testInfoLink is initialized.
        testInfoLink.setOnClickListener(MultiClickListener(this, 17))
    }

    override fun onDestroy() {
        super.onDestroy()
        screenViewModel.destroyEvent.call()
    }

    override fun setProgressVisible(flag: Boolean) {
    }

    override fun onRetry() {

    }

    override fun onResume() {
        super.onResume()
        // Only assigns when the orientation differs, so an activity that is already in portrait is
        // left untouched.
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    lateinit var testName: TextView
    lateinit var testInfoLink: TextView
    override lateinit var recyclerView: RecyclerView
    lateinit var testUnit: TextView
    lateinit var guideLine: Guideline
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    /**
     * The lateinit views below are valid only after this runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        testName = view.findViewById(R.id.tvTestName)
        testInfoLink = view.findViewById(R.id.tvTestInfoLink)
        recyclerView = view.findViewById(R.id.rvCompareLabResults)
        testUnit = view.findViewById(R.id.tvTestUnit)
        guideLine = view.findViewById(R.id.gStart)
        collapsingToolbarLayout = view.findViewById(R.id.collapsingToolbarLayout)
    }

    private fun onTestInfoClicked() {
    }

    companion object {

        /**
         * true lets the toolbar scroll off until it reaches its collapsed height; false keeps it
         * fixed at full size.
         */
        private fun LabsSdkCompareFragment.setToolbarScrollFlags(appbarEnable: Boolean) {
            val params = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
            if (appbarEnable) {
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            } else
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            // Assigning the params back requests a new layout, which makes the changed flags take
            // effect.
            collapsingToolbarLayout.layoutParams = params
        }
    }

}
