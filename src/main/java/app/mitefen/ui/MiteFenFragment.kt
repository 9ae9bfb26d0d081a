/*
 * Hosts a topic-selection screen driven by two view models: one shared with the host activity and
 * one scoped to this fragment. After the activity is created, it asks the fragment-scoped model to
 * load topics. It then binds each event and state stream to an observer object that receives this
 * fragment. A child MiteFenTimeFragment is wired back here on attach, and its callbacks write the
 * chosen consultant and date into the view model or pop the child back stack.
 */
package app.mitefen.ui

import accessibility.AccessibilityUtils
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.medicinerequest.ViewClickListener
import app.refund2.FamilyMemberViewModel
import app.refund2.RefundRequestViewModel
import app.ui.listeners.ClickDispatcher
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm
import di.Injectable
import io.reactivex.disposables.CompositeDisposable
import mitefen.MiteFenFragment as MiteFenTimeFragment
import app.eligibility2.MiteFenConsultant
import app.common2.DensityUtils
import app.startup.CallbackDispatcher
import java.util.Calendar

class MiteFenFragment : Fragment(), Injectable, MiteFenTimeFragment.MiteFenCallback {

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ifushi_request, container, false)

    /**
     * This must be set before either view model is first read, because both delegates below build
     * their model with this factory.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val adviceViewModel: FamilyMemberViewModel by activityViewModels { viewModelFactory }
    val detailsViewModel: RefundRequestViewModel by viewModels { viewModelFactory }

    /**
     * Topics are requested before any observer is attached. Each observer is bound to
     * viewLifecycleOwner, so it stops receiving updates once the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        detailsViewModel.loadTopics()

        adviceViewModel.retryEvent.observe(viewLifecycleOwner, BackNavigationObserver(this))
        adviceViewModel.toggleEvent.observe(viewLifecycleOwner, ValidationResultObserver(this))

        detailsViewModel.titleState.observe(viewLifecycleOwner, TitleTextObserver(this))
        detailsViewModel.topicsState.observe(viewLifecycleOwner, ButtonListObserver(this))
        detailsViewModel.isLoadingState.observe(viewLifecycleOwner, EligibilityLinkObserver(this))
        detailsViewModel.showMinorDisclaimerEvent.observe(viewLifecycleOwner, MinorDisclaimerObserver(this))
        // The same observer class handles analyticsEvent here and clearSelectionEvent below.
        // FinishActivityObserver likewise serves both showToastEvent and closeEvent.
        detailsViewModel.analyticsEvent.observe(viewLifecycleOwner, ClearSelectionObserver(this))
        detailsViewModel.navigateToFormEvent.observe(viewLifecycleOwner, TopicItemsObserver(this))
        detailsViewModel.showToastEvent.observe(viewLifecycleOwner, FinishActivityObserver(this))
        detailsViewModel.toolbarActionState.observe(viewLifecycleOwner, SelectedTopicObserver(this))
        detailsViewModel.isNextEnabled.observe(viewLifecycleOwner, SubTitleVisibilityObserver(this))
        detailsViewModel.dialogEvent.observe(viewLifecycleOwner, GeneralMessageDialogObserver(this))
        detailsViewModel.subjectNotAllowedEvent.observe(viewLifecycleOwner, ReplaceChildFragmentObserver(this))
        detailsViewModel.retryEvent.observe(viewLifecycleOwner, PopChildBackStackObserver(this))
        detailsViewModel.clearSelectionEvent.observe(viewLifecycleOwner, ClearSelectionObserver(this))
        detailsViewModel.joinClubWebsiteEvent.observe(viewLifecycleOwner, OpenWebsiteObserver(this))
        detailsViewModel.closeEvent.observe(viewLifecycleOwner, FinishActivityObserver(this))
    }

    /**
     * Only a MiteFenTimeFragment child gets this fragment as its callback; other children are left
     * unchanged.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is MiteFenTimeFragment) {
            childFragment.callback = this
        }
    }

    /**
     * The composite is disposed in onDestroy, not onDestroyView, so it outlives view recreation.
     * Once disposed, anything added to it later is disposed immediately.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The first resume only arms the flag; later ones refresh the current screen.
        if (detailsViewModel.isSubmitting) {
            // If no topic is chosen yet, the topic selection screen is tracked; otherwise the
            // subject selection screen is tracked. Both are tracked under the obligations section.
            if (detailsViewModel.selectedTopic == null) {
                detailsViewModel.trackScreenIfAllowed(detailsViewModel.obligationsSection, detailsViewModel.topicSelectionScreen)
            } else {
                detailsViewModel.trackScreenIfAllowed(detailsViewModel.obligationsSection, detailsViewModel.subjectSelectionScreen)
            }
        } else {
            detailsViewModel.isSubmitting = true
        }
    }

    // Views
    lateinit var topicSelectionTitle: TextView
    lateinit var topicSelectionSubTitle: TextView
    lateinit var buttonList: ButtonListMvvm
    lateinit var eligibilityLinkTextView: TextView
    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    var showFooter = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topicSelectionTitle = view.findViewById(R.id.topicSelectionTitle)
        topicSelectionSubTitle = view.findViewById(R.id.topicSelectionSubTitle)
        eligibilityLinkTextView = view.findViewById(R.id.eligibilityLinkTextView)
        eligibilityLinkTextView.setOnClickListener(ClickDispatcher(this, 13))
        // The underline runs from 0 to length, so every character of the layout's existing text is
        // styled.
        eligibilityLinkTextView.text = SpannableString(eligibilityLinkTextView.text).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        buttonList = view.findViewById(R.id.buttonList)
        // Only the item-selected handler is supplied. It builds a fresh CallbackDispatcher for
        // each selection and passes the chosen index, while the other two listeners are null.
        buttonList.setListeners(
            { index -> CallbackDispatcher(this, 0).onItemSelected(index) }, null, null
        )

        view.findViewById<ConstraintLayout>(R.id.footerContainer).setOnClickListener(ViewClickListener(this, 5))

        // This only raises the flag when accessibility is on; nothing here lowers it otherwise.
        if (AccessibilityUtils.isAccessibilityEnabled(requireContext())) detailsViewModel.isAdditionalSubjectAllowed = true
    }

    fun setButtonListMargin(topMarginDp: Float) {
        val params = buttonList.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is converted from dp to pixels and truncated by toInt, so 12.6 px becomes
        // 12. The other three margins are kept as they were.
        params.setMargins(params.leftMargin, DensityUtils.dpToPx(topMarginDp).toInt(), params.rightMargin, params.bottomMargin)
    }

    override fun navigateJoinClubWebsite() {
        detailsViewModel.onJoinClubWebsiteClicked()
    }

    /**
     * The consultant's name goes into comment, and its description goes into additionalInfo, or an
     * empty string when it is null. All three fields are set before navigateToForm so that call
     * sees them.
     */
    override fun onTimeSubmitted(miteFenDetails: Pair<MiteFenConsultant, Calendar>) {
        with(detailsViewModel) {
            comment = miteFenDetails.first.practitionerName
            additionalInfo = miteFenDetails.first.cptDescription.orEmpty()
            refundDate = miteFenDetails.second
            navigateToForm()
        }
    }

    override fun onFinished() {
        // popBackStack is queued, not immediate, so the latest child transaction is undone
        // asynchronously.
        childFragmentManager.popBackStack()
    }

    override fun onCancelled() {
        // Pushing null into clearSelectionEvent reaches the ClearSelectionObserver registered in
        // onActivityCreated.
        detailsViewModel.clearSelectionEvent.value = null
    }

    companion object {
    }
}
