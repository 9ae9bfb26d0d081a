/*
 * Shows the member's documents in one tab for each SectionKind, in a list fed by
 * MyDocumentsViewModel. onViewCreated finds the views, reads the member and any deep-linked tab
 * from the activity's intent, and connects each view model stream to its observer. Picking a tab
 * stores it and fetches again. Tapping a row fetches its file on an io thread while loadingState
 * covers the request. The date filter is shared with the activity-scoped ProfileViewModel, which
 * is seeded from the documents view model only on first creation.
 */
package app.mydocuments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.appointments.filter.AppointmentFilterOption
import app.customer2.MyDocumentsViewModel
import app.customer2.ProfileViewModel
import app.doctorrequest.handlers.ViewClickListener
import app.documents.list.DocumentAdapter
import app.documents.list.DocumentClickListener
import app.documents.list.SectionKind
import app.documents2.FilePreviewHelper
import app.documents3.MyDocumentEntity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.filter.AppointmentFilter
import app.navigation3.NavigationManager
import com.renletix.obnetec.ui.mydocuments.view.MyDocumentsActivity
import com.renletix.obnetec.R
import di.injection.ContentView
import javax.inject.Inject

/**
 * The member's documents of MyDocumentsActivity: the time range filter (picked in FilterBottomSheet
 * through the activity's view model), the loading state, file previews, messages and the
 * navigation to the service guide and the appointments timeline.
 */
class MyDocumentsFragment : Fragment(), ContentView, DocumentClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var navigator: FilePreviewHelper

    /** Fetches a document's file by its path in the PDF storage. */
    lateinit var documentRepository: app.documents.DocumentRepository

    /**
     * Created with the fragment, not its view, so each new list gets the same adapter; it stays
     * empty until documentsData delivers.
     */
    private val adapter = DocumentAdapter(emptyList(), this)

    /**
     * These views are set in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterTimeTextView: TextView
    lateinit var filterView: View
    lateinit var loadingView: View

    val documentsViewModel: MyDocumentsViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so it outlives this fragment's view. Both view models are built by
     * the injected factory, which must be injected before either is first read.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_documents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterView = view.findViewById(R.id.my_documents_filter)
        filterTimeTextView = view.findViewById(R.id.my_documents_filter_time)
        loadingView = view.findViewById(R.id.my_documents_loading)
        // The sheet opens on the filter chosen when the button is tapped, passed as a serializable
        // argument.
        filterView.setOnClickListener {
            FilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(FilterBottomSheet.FILTER_SELECTED_ARGUMENT, documentsViewModel.dateFilter)
                }
            }.show(childFragmentManager, "FilterBottomSheet")
        }
        view.findViewById<View>(R.id.my_documents_guidelines).setOnClickListener(ViewClickListener(this, 16))
        val extras = requireActivity().intent
        // When the extras are missing, the id code falls back to 0 and the member id to null.
        documentsViewModel.memberIdCode = extras.getIntExtra(MyDocumentsActivity.EXTRA_MEMBER_ID_CODE, 0)
        documentsViewModel.memberId = extras.getStringExtra(MyDocumentsActivity.EXTRA_MEMBER_ID)
        // Only on first creation: after recreation the view model already holds the tab the user
        // picked, and the deep link must not override it.
        if (savedInstanceState == null) {
            (extras.getSerializableExtra(MyDocumentsActivity.DEEP_LINK_EXTRA_TAB_TO_SELECT) as SectionKind?)?.let { documentsViewModel.selectedTab = it }
        }
        val list = view.findViewById<RecyclerView>(R.id.my_documents_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val tabs = view.findViewById<TabLayout>(R.id.my_documents_tabs)
        // Tab titles come from the enum names, so a constant named SOME_KIND shows as "Some_kind".
        // A tab's index equals its constant's ordinal, and the selection below and the listener
        // both rely on that.
        SectionKind.values().forEach { tabs.addTab(tabs.newTab().setText(it.name.lowercase().replaceFirstChar(Char::titlecase))) }
        // The stored tab is selected before the listener is added, so this selection starts no
        // fetch.
        tabs.getTabAt(documentsViewModel.getSelectedTab().ordinal)?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                documentsViewModel.selectedTab = SectionKind.values()[tab.position]
                documentsViewModel.updateReferralsTabFlag()
                // Every new selection fetches again; a reselected tab does nothing.
                documentsViewModel.fetchAllDocuments()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        documentsViewModel.documentsData.observe(viewLifecycleOwner) { documents ->
            adapter.documents = documents
            // The whole list is replaced, so every row is redrawn.
            adapter.notifyDataSetChanged()
        }

        documentsViewModel.dateRangeState.observe(viewLifecycleOwner, FilterLabelObserver(this))
        documentsViewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            loadingView.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        documentsViewModel.previewFile.observe(viewLifecycleOwner, PreviewObserver(this))
        documentsViewModel.toastMessage.observe(viewLifecycleOwner, MessageObserver(this))
        documentsViewModel.emptyEvent.observe(viewLifecycleOwner, ShowDataErrorObserver(this))
        documentsViewModel.navigationEvent.observe(viewLifecycleOwner, AppointmentsObserver(this))
        documentsViewModel.navigationRequest.observe(viewLifecycleOwner, PelriTixObserver(this))
        profileViewModel.uiState.observe(viewLifecycleOwner, ViewStateObserver(this))
        // Seeded only on first creation, so a filter already held by the activity's view model
        // survives a recreation.
        if (savedInstanceState == null) {
            profileViewModel.uiState.value = documentsViewModel.dateFilter
        }
    }

    /** A row's action: opens the document's file. */
    override fun onSectionSelected(sectionKind: SectionKind, position: Int) {
        // position indexes the adapter's current list; a row without a URL is ignored without any
        // message.
        val url = adapter.documents[position].url ?: return
        // The loading view shows before the fetch, and doFinally hides it after success, error or
        // disposal.
        documentsViewModel.loadingState.value = true
        // The subscription joins the view model's disposables, so it ends with them rather than
        // with this view. On failure, the throwable's toString text is shown.
        documentsViewModel.disposables.add(documentRepository.getPrescriptionDocument(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { documentsViewModel.loadingState.value = false }
            .subscribe(datos.SwitchConsumer(documentsViewModel, 22), { documentsViewModel.showDismissableError(it.toString()) }))
    }

    /** A valid referral's booking button: the service guide for the referral's field. */
    override fun onDocumentAction(entity: MyDocumentEntity, action: String) {
        // Setting the pair hands navigation to PelriTixObserver: the request code with a bundle
        // built from the referral's service name.
        documentsViewModel.navigationRequest.value =
            kotlin.Pair(GUIDELINES_REQUEST_CODE, documentsViewModel.buildDeepLinkBundle(entity.serviceName, null, null, false))
    }

    /** The title of the filter's row in the filter sheet. */
    fun getFilterLabel(filter: AppointmentFilter): String {
        // first throws NoSuchElementException when no option holds this filter.
        return getString(AppointmentFilterOption.values().first { it.filter == filter }.titleRes)
    }

    companion object {
        /** The service guide's request code, as the guide's answer comes back to the activity. */
        const val GUIDELINES_REQUEST_CODE = 1

        /** Opens the service guide (through the navigation request PelriTixObserver handles). */
        @JvmStatic
        fun openGuidelines(fragment: MyDocumentsFragment) {
            // Unlike a referral's booking button, this sends no bundle, so the guide opens with no
            // field chosen.
            fragment.documentsViewModel.navigationRequest.value = kotlin.Pair(GUIDELINES_REQUEST_CODE, null)
        }
    }
}
