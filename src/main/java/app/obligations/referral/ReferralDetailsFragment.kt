/*
 * Runs a referral details form. The user picks a referral from a list, builds up to five treatment
 * code rows, chooses a treatment field, and submits everything into the coordinator's aggregated
 * data. Click handlers write requests into ReferralViewModel as pendingAction, pendingIndex and
 * LiveData values. Observer classes registered in onActivityCreated turn those values back into
 * view work, and ReferralSelectionScroller, for one, reads referralSelectionView, so the views
 * must be bound in onViewCreated first. Search results come back through
 * registerSearchResultListener, and onResume replays pendingAction after 200 ms to bring focus
 * back to the element that started the search.
 */
package app.obligations.referral

import accessibility.AccessibilityUtils
import app.obligation2.AccessibilityTextDelegate
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.listitems.ItemAdapter
import app.login.strong.DeferredCallback
import app.obligation.referral.ReferralListDisplayData
import app.obligation.referral.TreatmentCodeUiEntity
import app.referral.ReferralEvent
import app.referral.Screen
import com.renletix.obnetec.ui.obligations.compoundview.ObligationRequestCompoundView
import com.renletix.obnetec.ui.obligations.referraldetails.view.ObligationRequestAddTreatmentCodeButton
import com.renletix.obnetec.ui.obligations.referraldetails.view.ObligationRequestExpandableGuidelinesCard
import di.injection.ContentView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber
import obligations.treatment.TreatmentCode
import obligations.treatment.TreatmentField
import melrotix.ReferralViewModel
import melrotix.ReferralViewModel.ReferralCodeType
import ui.obligations.treatmentcodeselection.TreatmentCodeSelectionFragment
import app.selection.SelectionFragmentFactory
import singleselect.SingleSelectionBottomSheet
import com.renletix.obnetec.R

/**
 * Implements ItemAdapter.ItemActionListener so that add and remove clicks on a treatment code row
 * land in onAddClicked and onRemoveClicked with that row's position.
 */
class ReferralDetailsFragment : Fragment(), ContentView, ItemAdapter.ItemActionListener {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate builds the
     * view model lazily with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var guidelinesCard: ObligationRequestExpandableGuidelinesCard
    lateinit var referralSelectionContainer: LinearLayout
    lateinit var referralSelectionView: ObligationRequestCompoundView
    lateinit var treatmentCodesList: RecyclerView
    lateinit var addTreatmentCodeButton: ObligationRequestAddTreatmentCodeButton
    lateinit var treatmentCodeDisabledText: TextView
    lateinit var fieldSelectionView: ObligationRequestCompoundView

    lateinit var treatmentCodesAdapter: ItemAdapter

    @Inject
    lateinit var referralSelectionBottomSheetFactory: SelectionFragmentFactory

    /** The referral chooser last shown, so it can be dismissed once a referral is picked. */
    @JvmField
    var referralSheet: SingleSelectionBottomSheet? = null

    /** The treatment code or field search last opened from this screen; its results come back here. */
    var searchFragment: TreatmentCodeSelectionFragment? = null
        set(value) {
            // A non-null sheet gets this fragment's result callback at once; assigning null only
            // clears the field and leaves the previous sheet's callback in place.
            field = value
            value?.let(::registerSearchResultListener)
        }

    /**
     * Created on first access and scoped to this fragment, so rows, pending indexes and the
     * isSubmitted flag survive view recreation.
     */
    val viewModel: ReferralViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        base.R.layout.fragment_obligation_request_referral_details,
        container,
        false
    )

    /**
     * Binds every lateinit view and wires the click handlers; onActivityCreated registers
     * observers that depend on these views, so this must run first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guidelinesCard = view.findViewById(R.id.cGuidelines)
        guidelinesCard.setEmail("requests@clinic.example")
        guidelinesCard.setOnClickListener(GuidelinesCardCallbacks(this))
        guidelinesCard.setOnClickListener(GuidelinesHelpClickListener(this, 0))
        // The spoken label joins both guidelines strings and the same literal that setEmail
        // receives.
        guidelinesCard.contentDescription = "${getString(R.string.obligation_nr_screen_reader_component_guidelines_title)}" +
                " ${getString(R.string.obligation_nr_screen_reader_component_guidelines_notification_text)}" +
                " requests@clinic.example"
        // Reads isExpanded now, so the spoken expand or collapse action matches the card's
        // starting state.
        setGuidelinesAccessibility()

        referralSelectionContainer = view.findViewById(R.id.llReferralSelectionContainer)
        referralSelectionView = referralSelectionContainer.findViewById(R.id.cmpReferralSelection)
        // The clicked view's tag is stored as a TAG pending action so that onResume can find this
        // view again and refocus it; the cast to String? stores null when the view has no tag.
        referralSelectionView.setOnClickListener { clickedView ->
            viewModel.pendingAction = ReferralCodeType.TAG.apply { value = clickedView.tag as String? }

            viewModel.run {
                // Until referrals are loaded, a click only records pendingAction and shows
                // nothing.
                if (referralsLoaded) {
                    logEvent("1399:4865:4988:4986", null)
                    // Posts the formatted label of every referral plus the current selectedIndex;
                    // ReferralSheetObserver, registered on actionLiveData, receives it.
                    actionLiveData.value = ReferralListDisplayData(
                        referralsHelper.run { items.mapTo(ArrayList()) { formatLabel(it) } },
                        selectedIndex
                    )
                    // Opposite of the setSaveEnabled(true) call that the continue button makes
                    // when no referral is chosen.
                    setSaveEnabled(false)
                }
            }
        }

        treatmentCodesList = view.findViewById(R.id.rvTreatmentCodes)
        // reverseLayout is true, so item 0 is drawn at the bottom and later rows stack above it.
        treatmentCodesList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        treatmentCodesAdapter = ItemAdapter(requireContext(), this)
        treatmentCodesList.adapter = treatmentCodesAdapter

        addTreatmentCodeButton = view.findViewById(R.id.tcbAddTreatmentCode)
        addTreatmentCodeButton.setOnClickListener {
            viewModel.run {
                // Five rows is the cap. With 4 rows a click adds a fifth empty row, and the check
                // below then sees 5 and disables next; with 5 rows the click adds nothing.
                if (treatmentCodesHelper.items.size < 5) {
                    addEmptyReferral()
                    loadReferralItems()
                    clearSelection()
                    // Setting the value, even to null, fires DelayedScrollObserver.
                    selectionClearLiveData.value = null
                }

                if (treatmentCodesHelper.items.size == 5) {
                    setNextEnabled(false)
                }
            }
        }
        // The spoken label is the generic button word, a comma, then the button's own text.
        addTreatmentCodeButton.contentDescription = getString(R.string.accessibility_general_btn) + ", " + addTreatmentCodeButton.buttonText
        AccessibilityUtils.setAccessibilityAction(
            addTreatmentCodeButton,
            AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                getString(R.string.accessibility_action_add)
            )
        )

        treatmentCodeDisabledText = view.findViewById(R.id.tvTreatmentCodeDisabledText)

        fieldSelectionView = view.findViewById(R.id.cmpFieldSelection)
        // Records its tag the same way as the referral view, switches currentScreen to the search
        // screen and fires retryEventLiveData, which FieldSearchObserver handles.
        fieldSelectionView.setOnClickListener { clickedView ->
            viewModel.pendingAction = ReferralCodeType.TAG.apply { value = clickedView.tag as String? }

            viewModel.run {
                coordinatorProvider.currentScreen = Screen.AUTO_COMPLETE_SEARCH_FROM_REFERRAL_DETAILS
                retryEventLiveData.value = null
                // Hides what otherVisibleLiveData controls; the continue button turns it back on
                // when no field has been chosen.
                setOtherVisible(false)
            }
        }
        val notSelectedDescription = getString(R.string.obligation_request_treatment_field_accessibility)
        fieldSelectionView.setEmptyContentDescription(notSelectedDescription)

        // Same listener class as the guidelines card, but built with 1 instead of 0.
        view.findViewById<View>(R.id.guidelinesLink).setOnClickListener(GuidelinesHelpClickListener(this, 1))

        val continueBtn = view.findViewById<Button>(R.id.btnContinue)
        // Validates the referral and the treatment field, then copies the form into aggregatedData
        // and emits completion only if both pass.
        continueBtn.setOnClickListener {
            viewModel.run {
                logEvent("1399:4865:2004:1611", null)

                // isReferralValid tracks only the referral check; isValid tracks the whole form.
                var isReferralValid = true
                var isValid = true

                // A missing referral counts only once referrals are loaded; if they never loaded,
                // no referral is required.
                if (referralsLoaded && selectedReferral == null) {
                    setSaveEnabled(true)
                    isReferralValid = false
                    isValid = false
                }

                // pendingError holds the TreatmentField chosen in onResult, and null means no
                // field yet. Example: with referrals loaded, none selected and no field, both
                // setSaveEnabled(true) and setOtherVisible(true) run, but errorEventLiveData is
                // not fired because the referral already failed.
                if (pendingError == null) {
                    setOtherVisible(true)
                    // Only point at the field when the referral part is already fine
                    if (isReferralValid) {
                        errorEventLiveData.value = null
                    }
                    isValid = false
                }

                if (isValid) {
                    // The draft is overwritten only when a referral is chosen; otherwise its
                    // earlier value stays.
                    selectedReferral?.let { coordinatorProvider.aggregatedData.draft = it }

                    // Rows lacking a code or a description, such as the empty row that the add
                    // button inserts, are left out of the submitted sections.
                    coordinatorProvider.aggregatedData.sections = treatmentCodesHelper.items
                        .filter { it.code != null && it.description != null }
                        .map {
                            val source = it.source
                            // A row with a source came from a search result and keeps that
                            // source's extra codes as REPOSITORY; a row without one becomes
                            // REFERRAL with those fields null.
                            if (source != null) {
                                TreatmentCode(
                                    it.code!!,
                                    it.description!!,
                                    it.mohCode!!,
                                    source.cptCode,
                                    source.sequence,
                                    source.attribute,
                                    source.internalCode,
                                    TreatmentCode.Source.REPOSITORY
                                )
                            } else {
                                TreatmentCode(
                                    it.code!!,
                                    it.description!!,
                                    it.mohCode!!,
                                    null,
                                    null,
                                    null,
                                    null,
                                    TreatmentCode.Source.REFERRAL
                                )
                            }
                        }

                    // The chosen treatment field is stored as the appointment.
                    coordinatorProvider.aggregatedData.appointment = pendingError
                    // Emitted only after draft, sections and appointment are all written, so
                    // whoever handles it sees the complete data.
                    coordinatorProvider.completionEvents.emit(ReferralEvent.REFERRAL_DETAILS_COLLECTION_COMPLETED)
                }
            }
        }

        val fieldSelectionHint = AccessibilityActionCompat(
            AccessibilityNodeInfoCompat.ACTION_CLICK,
            getString(R.string.accessibility_action_choose)
        )
        val addTreatmentCodeHint = AccessibilityActionCompat(
            AccessibilityNodeInfoCompat.ACTION_CLICK,
            getString(R.string.accessibility_action_add)
        )

        // The referral view and the field view share the same choose hint; the add button gets the
        // add hint.
        ViewCompat.setAccessibilityDelegate(referralSelectionView, HostAccessibilityDelegate(fieldSelectionHint))
        ViewCompat.setAccessibilityDelegate(addTreatmentCodeButton, CardAccessibilityDelegate(addTreatmentCodeHint))
        ViewCompat.setAccessibilityDelegate(fieldSelectionView, SearchAccessibilityDelegate(fieldSelectionHint))

        /* Re-attach the result listener to a search sheet that was restored with the fragment */
        if (savedInstanceState != null) {
            // A search sheet restored by the fragment manager under this tag comes back without
            // the result callback, so it is re-registered here.
            val originalFactory =
                parentFragmentManager.findFragmentByTag("ObligationRequestTreatmentSearchFragment")
                        as TreatmentCodeSelectionFragment?

            originalFactory?.let(::registerSearchResultListener)
        }
    }

    /**
     * The first block runs once per view model, guarded by isSubmitted; the observers below are
     * registered on every call.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val coordinator = viewModel

        // isSubmitted lives in the view model, so recreating the fragment neither resets the rows
        // nor fetches the draft again.
        if (!coordinator.isSubmitted) {

            coordinator.run {
                /*Fetch the saved draft*/
                if (isStrongSession) {
                    val (groupId, memberId) = coordinatorProvider.aggregatedData.run {
                        groupId to memberId
                    }

                    // Fetches on the io scheduler and delivers on the main thread; both the
                    // success path and doOnError clear the busy flag, and errors go to
                    // logException.
                    disposables += repository
                        .fetchDraftData(groupId, memberId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { isBusyLiveData.postValue(false) }
                        .map(::map)
                        .subscribeBy(::logException) {
                            isBusyLiveData.postValue(false)
                            draft = it
                        }

                    // Set synchronously right after subscribing, before any result can arrive,
                    // because observeOn posts delivery to the main thread; the later
                    // postValue(false) therefore wins.
                    isBusyLiveData.value = true
                } else {
                    isBusyLiveData.value = false
                }

                // Starts the form with a single empty treatment code row.
                treatmentCodesHelper.items.clear()
                addEmptyReferral()
                loadReferralItems()

                // Added to disposables so the screenEvents subscription is released with the view
                // model's other subscriptions.
                disposables += coordinatorProvider.screenEvents.subscribe(::listenToScreenEvents)

                isSubmitted = true
            }
        }

        // Tied to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and do not pile up across recreations.
        viewModel.run {
            loadingLiveData.observe(viewLifecycleOwner, ObligationRequestObserver(this@ReferralDetailsFragment))
            actionLiveData.observe(viewLifecycleOwner, ReferralSheetObserver(this@ReferralDetailsFragment))
            navigationLiveData.observe(viewLifecycleOwner, SheetShowObserver(this@ReferralDetailsFragment))
            messageLiveData.observe(viewLifecycleOwner, ReferralTextObserver(this@ReferralDetailsFragment))
            referralItemsLiveData.observe(viewLifecycleOwner, ReferralListObserver(this@ReferralDetailsFragment))
            selectionLiveData.observe(viewLifecycleOwner, GlobalLayoutObserver(this@ReferralDetailsFragment))
            selectionClearLiveData.observe(viewLifecycleOwner, DelayedScrollObserver(this@ReferralDetailsFragment))
            nextEnabledLiveData.observe(viewLifecycleOwner, AddTreatmentButtonObserver(this@ReferralDetailsFragment))
            saveEnabledLiveData.observe(viewLifecycleOwner, ReferralSelectionObserver(this@ReferralDetailsFragment))
            saveEventLiveData.observe(viewLifecycleOwner, ReferralSelectionScroller(this@ReferralDetailsFragment))
            cancelEventLiveData.observe(viewLifecycleOwner, CodeSearchObserver(this@ReferralDetailsFragment))
            retryEventLiveData.observe(viewLifecycleOwner, FieldSearchObserver(this@ReferralDetailsFragment))
            descriptionLiveData.observe(viewLifecycleOwner, FieldSelectionTextObserver(this@ReferralDetailsFragment))
            otherVisibleLiveData.observe(viewLifecycleOwner, FieldSelectionVisibilityObserver(this@ReferralDetailsFragment))
            errorEventLiveData.observe(viewLifecycleOwner, FieldSelectionAccessibilityObserver(this@ReferralDetailsFragment))
            isBusyLiveData.observe(viewLifecycleOwner, ReferralContainerVisibilityObserver(this@ReferralDetailsFragment))
            toastLiveData.observe(viewLifecycleOwner, EmailObserver(this@ReferralDetailsFragment))
        }
    }

    /**
     * Stores the row position both as an INDEX pending action, used to refocus it in onResume, and
     * as pendingIndex, which tells onResult which row to fill. cancelEventLiveData then triggers
     * CodeSearchObserver.
     */
    override fun onAddClicked(position: Int) {
        viewModel.pendingAction = ReferralCodeType.INDEX.apply { value = position }

        viewModel.run {
            pendingIndex = position
            coordinatorProvider.currentScreen = Screen.AUTO_COMPLETE_SEARCH_FROM_REFERRAL_DETAILS
            cancelEventLiveData.value = null
        }
    }

    /**
     * The position must be a valid index. setNextEnabled(true) undoes the disable applied once
     * five rows were reached.
     */
    override fun onRemoveClicked(position: Int) {
        viewModel.run {
            treatmentCodesHelper.items.removeAt(position)
            setNextEnabled(true)
            loadReferralItems()
            clearSelection()
        }
    }

    /**
     * Reports this screen to BiLogger on every resume, then replays the pending focus action.
     */
    override fun onResume() {
        super.onResume()

        viewModel.run {
            val (groupId, memberId) = coordinatorProvider.aggregatedData.run {
                groupId to memberId
            }

            BiLogger.setCurrentScreen(
                FeatureModule.OBLIGATIONS_AND_APPROVALS,
                ScreenCode.REQUEST_REFERRAL_DETAILS,
                groupId.toString(),
                memberId
            )

            // A TAG action is never cleared here, so it repeats on each resume; an INDEX action is
            // cleared after one use.
            pendingAction?.also {
                when (it) {
                    ReferralCodeType.TAG -> {
                        view?.let { root ->
                            root.findViewWithTag<View>(it.value as String)?.let { target ->
                                target.postDelayed(
                                    app.login.strong.LoginErrorRunnable(target, this@ReferralDetailsFragment, 6),
                                    200
                                )
                            }
                        }
                    }
                    ReferralCodeType.INDEX -> {
                        // Holds the row position saved by onAddClicked.
                        val index = it.value as Int
                        treatmentCodesList.postDelayed(DeferredCallback(this@ReferralDetailsFragment, index, 1), 200)

                        pendingAction = null
                    }
                }
            }
        }
    }

    /**
     * Registers the listener for results of the treatment search sheet.
     *
     * @param fragment The search bottom sheet to register a result listener.
     */
    fun registerSearchResultListener(fragment: TreatmentCodeSelectionFragment) {

        // Replaces any callback already set on the sheet. The result arrives as Any and is handled
        // according to its runtime type.
        fragment.resultCallback =
            object : TreatmentCodeSelectionFragment.ResultCallback {
                override fun onResult(result: Any) {
                    val LOG = Timber.tag("ObligationRequestReferralDetailsFragment")
                    LOG.log(Log.VERBOSE, "Received search result: $result")

                    val viewModel = viewModel

                    when (result) {

                        is TreatmentCode -> viewModel.run {
                            // If no row is pending, a TreatmentCode result is dropped.
                            pendingIndex?.also { index ->

                                val obj = TreatmentCodeUiEntity(
                                    result.code,
                                    result.description,
                                    result.mohCode,
                                    result
                                )

                                // A row's key is its mohCode when it has no source and its code
                                // otherwise. The new entity always carries the result as its
                                // source, so its key is result.code; if any row already has that
                                // key, the result is a duplicate.
                                val isDuplicate = with(treatmentCodesHelper) {
                                    val pending = obj.run { if (source == null) mohCode else code }
                                    val other = pending?.run {
                                        items.any {
                                            if (it.source == null) it.mohCode == this
                                            else it.code == this
                                        }
                                    }
                                    // A null key never counts as a duplicate.
                                    other == true
                                }

                                if (isDuplicate) {
                                    // For a duplicate, the pending row is removed instead of being
                                    // filled, and next is re-enabled because the row count
                                    // dropped.
                                    treatmentCodesHelper.items.removeAt(index)
                                    setNextEnabled(true)
                                } else {
                                    logEvent("1399:4865:4989:4986", null)

                                    // Replaces the empty row that onAddClicked was pointing at.
                                    treatmentCodesHelper.items[index] = obj
                                }

                                loadReferralItems()
                                clearSelection()

                                // Cleared so a later result with no new add click changes no row.
                                pendingIndex = null
                            }
                        }

                        is TreatmentField -> viewModel.run {
                            logEvent(
                                "1399:4865:4992:4991",
                                mapOf("treatment_department " to result.hebrewText)
                            )

                            // From here the continue button's field check passes, and the field is
                            // copied into appointment when the form is submitted.
                            pendingError = result
                            descriptionLiveData.value = result.hebrewText
                        }

                        else -> {
                            // Results of any other type are only logged, with their class name,
                            // and change no state.
                            val simpleName = result::class.java.simpleName
                            Timber.tag("ObligationRequestReferralDetailsFragmentViewModel").log(
                                30,
                                "Treatment search result received at ObligationRequestReferralDetailsFragmentViewModel " +
                                        ", however, result class type is not supported." +
                                        " Simple class name: $simpleName. " +
                                        "Instance: $result"
                            )
                        }
                    }
                }
            }
    }

    /**
     * Builds the delegate from isExpanded at the moment of the call, so it must be called again
     * whenever the card expands or collapses for the spoken action to stay correct.
     */
    fun setGuidelinesAccessibility() {
        val guidelinesSelection = if (guidelinesCard.isExpanded) {
            getString(R.string.accessibility_action_collapse)
        } else {
            getString(R.string.accessibility_action_expand)
        }

        val clickAction = AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, guidelinesSelection)
        val selectionDescription = getString(R.string.accessibility_general_btn)

        ViewCompat.setAccessibilityDelegate(
            guidelinesCard,
            AccessibilityTextDelegate(selectionDescription, clickAction)
        )
    }

}
