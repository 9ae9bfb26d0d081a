/*
 * Shows a member's test results. onViewCreated binds the views and styles the list, and
 * onActivityCreated starts DocumentViewModel from the fragment arguments and attaches observer
 * classes that drive the screen. ProfileViewModel is shared with the host activity, while
 * DocumentViewModel belongs to this fragment. Both are created lazily by the injected factory, so
 * injection must happen before either is first read. onResume reports the screen to BiLogger.
 */
package app.testresults2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.common2.AppUtils
import app.testresults3.TestResultsAdapter
import com.renletix.obnetec.R
import di.injection.ContentView
import javax.inject.Inject
import profile.DocumentViewModel
import profile.ProfileViewModel
import ui.dialog2.DividerDecoration

class TestResultsFragment : androidx.fragment.app.Fragment(), ContentView {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * its LiveData.
     */
    val listViewModel by activityViewModels<ProfileViewModel> { viewModelFactory }
    val searchViewModel by viewModels<DocumentViewModel> { viewModelFactory }
    lateinit var adapter: TestResultsAdapter
    /**
     * These view fields are set only in onViewCreated. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultDateView: TextView
    lateinit var doctorNameView: TextView
    lateinit var messageContentView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var noResultsLayout: ConstraintLayout
    lateinit var noResultsButton: Button
    lateinit var placeholderLayout: ConstraintLayout
    lateinit var scrollView: NestedScrollView
    lateinit var disclaimerLayout: LinearLayout

    companion object {
        /** Argument keys; OpenResultsFragmentObserver puts them when it builds this fragment. */
        const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.view_test_results_2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultDateView = view.findViewById<TextView>(R.id.test_result_date)!!
        doctorNameView = view.findViewById<TextView>(R.id.doctor_name)!!
        messageContentView = view.findViewById<TextView>(R.id.message_content)!!
        recyclerView = view.findViewById<RecyclerView>(R.id.testResults_recyclerView)!!
        noResultsLayout = view.findViewById<ConstraintLayout>(R.id.noResultsPlaceholderLayout)!!
        noResultsButton = view.findViewById<Button>(R.id.no_results_button)!!
        placeholderLayout = view.findViewById<ConstraintLayout>(R.id.initial_placeholder)!!
        scrollView = view.findViewById<NestedScrollView>(R.id.scrollView)!!
        disclaimerLayout = view.findViewById<LinearLayout>(R.id.disclaimerLayout)!!
        // The list is laid out vertically, in normal order.
        recyclerView.layoutManager = LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(DividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.item_divider)))
        // On the empty-results screen, the button goes back the same way as the system back key.
        noResultsButton.setOnClickListener { requireActivity().onBackPressed() }
        // The accessibility label is built from two string resources, menu_title and item_title.
        noResultsButton.contentDescription = AppUtils.formatResourcePair(context, R.string.menu_title, R.string.item_title)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is started only when the arguments hold a non-null member id and contain
        // the code key. containsKey is checked because getInt returns 0 for a missing key. If
        // either is missing, init is skipped but the observers below are still attached.
        if (arguments != null && requireArguments().getString(EXTRA_MEMBER_ID) != null && requireArguments().containsKey(EXTRA_MEMBER_ID_CODE)) {
            // The code is passed first and the member id second.
            searchViewModel.init(requireArguments().getInt(EXTRA_MEMBER_ID_CODE), requireArguments().getString(EXTRA_MEMBER_ID)!!)
        }

        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not added twice when the view is created again.
        listViewModel.accessibilityAnnouncement.observe(viewLifecycleOwner, AccessibilityAnnounceObserver(this))
        listViewModel.fetchLastResult.observe(viewLifecycleOwner, FetchLastResultObserver(this))
        searchViewModel.isLoading.observe(viewLifecycleOwner, LoadingFlagObserver(this))
        searchViewModel.lastTestResult.observe(viewLifecycleOwner, LastTestResultObserver(this))
        searchViewModel.testResults.observe(viewLifecycleOwner, ResultsListObserver(this))
        searchViewModel.viewState.observe(viewLifecycleOwner, ViewStateObserver(this))
        searchViewModel.openFile.observe(viewLifecycleOwner, OpenFileObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // The value sent is the view model's pageIndex as text.
        val memberId = searchViewModel.pageIndex.toString()
        // A null memberId is reported as "0".
        val position = searchViewModel.memberId ?: "0"
        // This runs on each resume, so returning to the screen logs it again under the COVID-19
        // test-results code.
        BiLogger.setCurrentScreen(FeatureModule.COVID_19, ScreenCode.COVID_19_TEST_RESULTS, memberId, position)
    }
}
