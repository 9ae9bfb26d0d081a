/*
 * Shows a searchable, paged list of treatment entries for the TreatmentSearchType passed through
 * newInstance, and hands the picked entry back through ResultCallback. The type stored in the
 * arguments is read in onActivityCreated to initialize the view model. onViewCreated binds the
 * views, sends debounced text input to the view model as the query and attaches
 * ScrollPagingListener for paging. Screen state is driven by observers on the view model's
 * LiveData. A click posts the item into one of three event streams according to its class, and
 * each stream ends in deliverResult, which invokes the callback and then releases it.
 */
package ui.obligations.treatmentcodeselection

import accessibility.AccessibilityUtils
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.common2.AppUtils
import app.errordialog.ErrorDialogAction
import app.flutter.handlers.ErrorLogConsumer
import app.obligation.treatment.TreatmentCodeSelectionViewModel
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.renletix.obnetec.R
import di.injection.ContentView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import obligations.treatment.TreatmentCode
import obligations.treatment.TreatmentField
import obligations.treatment.TreatmentPlace
import com.jakewharton.rxbinding3.widget.textChanges
import ui.obligations.treatmentcodeselection.model.ItemClickListener
import ui.obligations.treatmentcodeselection.model.ListItem
import treatmentsearch.TreatmentSearchType

class TreatmentCodeSelectionFragment : Fragment(), ContentView, ItemClickListener {

    companion object {
        private const val ARG_TYPE = "arg_type"

        /**
         * Stores the search type as a serializable argument; onActivityCreated reads it back, so a
         * fragment built without this method fails there.
         */
        fun newInstance(type: TreatmentSearchType) = TreatmentCodeSelectionFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_TYPE, type) }
        }
    }

    /**
     * Used by the viewModels delegate on first access of viewModel, so injection must happen
     * before any lifecycle method touches viewModel.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Public because ScrollPagingListener reads and updates the paging state (offset, loadedCount,
     * isLoading) directly.
     */
    val viewModel: TreatmentCodeSelectionViewModel by viewModels { viewModelFactory }

    internal lateinit var toolbarTitle: TextView
    private lateinit var closeButton: ImageButton
    private lateinit var searchEditText: EditText
    internal lateinit var searchActionButton: ImageButton
    @JvmField
    var viewState = 1
    private lateinit var loader: LottieAnimationView
    /**
     * Created on the first item update and kept, so later updates reuse the same adapter instance.
     */
    private var adapter: TreatmentCodeAdapter? = null
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var noResultsLayout: ViewGroup
    internal lateinit var subtitleView: TextView
    /**
     * Holds the text-change subscription; disposed before a new one is made and in onDestroy.
     */
    private var searchDisposable: Disposable? = null
    internal var dialog: Dialog? = null
    /**
     * Receives the picked entry; cleared after the first delivery and in onDestroy, so later
     * events reach no one.
     */
    @JvmField
    var resultCallback: ResultCallback? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument or one of another type throws on the cast, and the error is handed to
        // the view model with the exit-activity action instead of crashing.
        try {
            val type = requireArguments().getSerializable(ARG_TYPE) as TreatmentSearchType
            viewModel.initialize(type)
        } catch (throwable: Exception) {
            viewModel.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resultCallback = null
        searchDisposable?.dispose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.obligation_request_treatment_code_selection_fragment, container, false)
    }

    /**
     * view.run makes findViewById resolve against the inflated root, which is why the fragment
     * itself is referenced with this@ qualifiers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = view.run {
        super.onViewCreated(view, savedInstanceState)
        toolbarTitle = findViewById(R.id.tvToolbarTitle)
        closeButton = findViewById(R.id.ibClose)
        searchEditText = findViewById(R.id.etSearch)
        searchActionButton = findViewById(R.id.ibSearchActionButton)
        loader = findViewById(R.id.lavLoader)
        recyclerView = findViewById(R.id.rvCodeList)
        noResultsLayout = findViewById(R.id.llNoResultsFound)
        subtitleView = findViewById(R.id.tvSubTitle)
        loader.setAnimation(R.raw.loading_animation)
        loader.repeatCount = LottieDrawable.INFINITE

        closeButton.setOnClickListener {
            viewModel.onCloseClicked()
        }

        // The view can be created again for the same fragment, so an older subscription is dropped
        // to keep a single stream feeding the query.
        searchDisposable?.dispose()
        // textChanges emits the current text at once and on every edit; debounce passes only the
        // last value after 300 ms of quiet, so typing three letters quickly sends one query, and
        // observeOn brings it back to the main thread because debounce emits on a background
        // scheduler.
        searchDisposable = searchEditText.textChanges()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this@TreatmentCodeSelectionFragment::onQueryChanged,
                ErrorLogConsumer.obligationSearchErrorHandler
            )

        // Must stay a LinearLayoutManager because ScrollPagingListener casts the layout manager to
        // that class.
        recyclerView.layoutManager = LinearLayoutManager(this@TreatmentCodeSelectionFragment.context, RecyclerView.VERTICAL, false)
        recyclerView.addOnScrollListener(ScrollPagingListener(this@TreatmentCodeSelectionFragment))

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again if it is recreated.
        viewModel.title.observe(viewLifecycleOwner, this@TreatmentCodeSelectionFragment::updateTitle)
        viewModel.allowedCharacters.observe(viewLifecycleOwner, this@TreatmentCodeSelectionFragment::displayCharsSetData)
        viewModel.itemsUpdate.observe(viewLifecycleOwner, this@TreatmentCodeSelectionFragment::updateItems)
        viewModel.selectedItems.observe(viewLifecycleOwner, this@TreatmentCodeSelectionFragment::updateSelectedContent)
        viewModel.availableItems.observe(viewLifecycleOwner, this@TreatmentCodeSelectionFragment::setAvailableItemsContent)
        viewModel.isEmptyVisible.observe(viewLifecycleOwner, this@TreatmentCodeSelectionFragment::updateEmptyList)
        // While progress is shown, the search box and its action button are disabled.
        viewModel.isProgressVisible.observe(viewLifecycleOwner) { toggleSearchEnabled(!it) }
        viewModel.navigationEvents.observe(viewLifecycleOwner, this@TreatmentCodeSelectionFragment::setSelectedResultSuccessAndFinish)
        viewModel.errorEvents.observe(viewLifecycleOwner, this@TreatmentCodeSelectionFragment::setSelectedResultErrorAndFinish)
        viewModel.messageEvents.observe(viewLifecycleOwner, this@TreatmentCodeSelectionFragment::setFinishResultSuccess)
        viewModel.isLoadingMore.observe(viewLifecycleOwner, this@TreatmentCodeSelectionFragment::toggleLoader)
        viewModel.subtitle.observe(viewLifecycleOwner, this@TreatmentCodeSelectionFragment::updateSubtitle)
        // With accessibility services on, focus goes to the title for the screen reader; otherwise
        // the search box takes focus and the keyboard opens.
        if (AccessibilityUtils.isAccessibilityEnabled(requireContext())) {
            toolbarTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            searchEditText.requestFocus()
            AppUtils.showKeyboardDelayed(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported to BiLogger on every resume, but only for the PLACE search type.
        if (viewModel.type == TreatmentSearchType.PLACE) {
            BiLogger.setCurrentScreen(
                FeatureModule.OBLIGATIONS_AND_APPROVALS,
                ScreenCode.TREATMENT_SEARCH,
                viewModel.coordinator.requestInfo.obligationId.toString(),
                viewModel.coordinator.requestInfo.approvalId
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // view may already be null here, in which case a null window token is passed.
        AppUtils.hideKeyboard(requireContext(), view?.windowToken)
    }

    private fun onQueryChanged(query: CharSequence) {
        viewModel.onQueryChanged(query.toString())
    }

    private fun setAvailableItemsContent(availableItems: String?) {
        searchEditText.hint = availableItems
    }

    private fun updateTitle(title: String?) {
        toolbarTitle.text = title.orEmpty()
    }

    private fun toggleLoader(visibility: Boolean) {
        loader.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun updateSubtitle(subtitle: String?) {
        subtitleView.text = subtitle.orEmpty()
    }

    private fun displayCharsSetData(value: String?) {
        Toast.makeText(requireContext(), value, Toast.LENGTH_SHORT).show()
    }

    private fun updateItems(items: List<ListItem>) {
        if (adapter == null) {
            adapter = TreatmentCodeAdapter(this)
        }
        // A recreated RecyclerView starts with no adapter, so the kept adapter is attached again
        // before items are set.
        if (recyclerView.adapter !== adapter) {
            recyclerView.adapter = adapter
        }
        adapter?.setItems(items)
    }

    private fun updateSelectedContent(selectedContent: String?) {
        searchEditText.setText(selectedContent)
    }

    private fun updateEmptyList(isVisible: Boolean) {
        noResultsLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The three event streams end the same way; the stream only decides which observer runs.
     */
    private fun setSelectedResultSuccessAndFinish(result: Any) {
        deliverResult(result)
    }

    private fun setSelectedResultErrorAndFinish(result: Any) {
        deliverResult(result)
    }

    private fun setFinishResultSuccess(result: Any) {
        deliverResult(result)
    }

    // The callback is notified once and then released
    private fun deliverResult(result: Any) {
        resultCallback?.onResult(result)
        resultCallback = null
    }

    private fun toggleSearchEnabled(enabled: Boolean) {
        searchEditText.isClickable = enabled
        searchEditText.isFocusable = enabled
        searchActionButton.isEnabled = enabled
        setSearchActionIcon(if (enabled) R.drawable.ic_close_red_74338c else R.drawable.ic_close_gray_18141e)
        updateSearchActionState(enabled)
    }

    /**
     * When disabled, the button is hidden from accessibility services and its spoken text is
     * cleared; when enabled, it gets a description and a delete action text.
     */
    fun updateSearchActionState(enabled: Boolean) {
        if (enabled) {
            searchActionButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            searchActionButton.contentDescription = getString(R.string.icon_button_description)
            val text = getString(R.string.a11y_general_action_delete)
            AccessibilityUtils.setAccessibilityText(searchActionButton, text)
        } else {
            searchActionButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            AccessibilityUtils.setAccessibilityText(searchActionButton, "")
        }
    }

    fun setSearchActionIcon(@DrawableRes icon: Int) {
        // Looks the button up again through requireView, which throws if called while the fragment
        // has no view.
        requireView().findViewById<ImageButton>(R.id.ibSearchActionButton)
            .setImageDrawable(ResourcesCompat.getDrawable(resources, icon, requireContext().theme))
    }

    override fun onItemClick(position: Int) {
        // position indexes accumulatedItems, and the item's class picks the event: a
        // TreatmentPlace goes to messageEvents, whose observer calls deliverResult. An item of any
        // other class posts nothing, but goBackSuccess still runs.
        when (val item = (viewModel.accumulatedItems[position] as ListItem).item) {
            is TreatmentCode -> viewModel.navigationEvents.value = item
            is TreatmentField -> viewModel.errorEvents.value = item
            is TreatmentPlace -> viewModel.messageEvents.value = item
        }
        viewModel.coordinator.goBackSuccess()
    }

    /**
     * Receives the value posted to navigationEvents, errorEvents or messageEvents, typed as Any.
     */
    interface ResultCallback {
        fun onResult(result: Any)
    }
}
