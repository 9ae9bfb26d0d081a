/*
 * Runs a request form where the user picks an entry from valtaTroTypesList, enters a phone number
 * and an address, and can supply request details before continuing. onViewCreated reads a member
 * id and code from the arguments to initialize the fragment-scoped PrileVexViewModel, binds the
 * views, sends clicks to viewModel actions and attaches one observer per LiveData. On Continue,
 * updateFormState copies the field text into the viewModel, validates each field, stores per-field
 * results and the first failing field, and emits a ValtaTroStage1Data through stageEvent only when
 * all three checks pass. The activity-scoped ObligationDateAndPlaceViewModel is touched only in
 * onDestroy.
 */
package app.accessory.stage2

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import accessibility.AccessibilityUtils
import app.prilevex.PrileVexViewModel
import app.obligation.ui3.ObligationDateAndPlaceViewModel
import app.obligation.ui2.PhoneLengthInputFilter
import app.obligation.ui2.PhoneNumberInputFilter
import app.selection.SelectionFragmentFactory
import app.validation.ValidationResult
import app.bottomsheet.ValtaTroStage1Data
import app.referral.ReferralEvent
import app.errordialog.ErrorDialogAction
import app.ui.textinput.TextLimitWatcher
import resources.ContactType
import singleselect.SingleSelectionBottomSheet
import di.injection.ContentView
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import javax.inject.Inject

/**
 * The fragment acts as the TextLimitWatcher listener and hands itself to a separate observer or
 * callback object for each LiveData and field, so all UI reactions reach back to these view
 * fields.
 */
class ValtaTroFragment : Fragment(), ContentView, TextLimitWatcher.Listener {

    /**
     * Must be injected before either view model delegate below is first read, in onViewCreated or
     * onDestroy; otherwise the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModels scopes this instance to the fragment, so it is created with the fragment and
     * dropped when the fragment is destroyed.
     */
    val viewModel: PrileVexViewModel by viewModels { viewModelFactory }
    /**
     * activityViewModels shares this instance with the host activity and other fragments, so it
     * outlives this screen.
     */
    val obligationViewModel: ObligationDateAndPlaceViewModel by activityViewModels { viewModelFactory }

    lateinit var tvEligibilityConditionLink: TextView
    lateinit var tvTermOfUse: TextView
    lateinit var singleLineTextAndErrorValtaTro: SingleLineTextAndError
    lateinit var singleLineTextAndErrorAddress: SingleLineTextAndError
    lateinit var singleLineTextAndErrorPhone: SingleLineTextAndError
    lateinit var bContinue: Button
    lateinit var scrollView: NestedScrollView
    lateinit var tvRequestDetails: TextView
    lateinit var characterCountText: TextView
    @Inject
    lateinit var requestDetailsFilter: SelectionFragmentFactory
    lateinit var requestDetailsValidator: SingleSelectionBottomSheet

    @Inject
    lateinit var phoneSuffixInputFilter: PhoneLengthInputFilter
    @Inject
    lateinit var phoneCharactersInputFilter: PhoneNumberInputFilter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_mobility_accessory,
            container,
            false
        )
    }

    /**
     * Writing titleLiveData here resets the shared activity-level title to the formatted
     * OBLIGATION title once this screen is destroyed, because that view model survives the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        obligationViewModel.run {
            titleLiveData.value = getFormattedTitle(ReferralEvent.EventKind.OBLIGATION)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments null check must come first, because requireArguments() throws when there
        // are no arguments; the || short-circuits before that can happen.
        if (arguments == null || requireArguments().getString("EXTRA_MEMBER_ID") == null || !requireArguments().containsKey(
                "EXTRA_MEMBER_ID_CODE"
            )
        ) {
            // On this branch initialize is skipped, but the view binding below still runs, so the
            // listeners and observers are attached either way.
            viewModel.handleError(
                TechnicalException("Missing member id and member id code - exiting"),
                ErrorDialogAction.BACK_PREVIOUS_FRAGMENT
            )
        } else {
            // containsKey was checked above, so getInt returns the stored value instead of its
            // default of 0.
            val memberIdCode =
                requireArguments().getInt("EXTRA_MEMBER_ID_CODE")
            val memberId =
                requireArguments().getString("EXTRA_MEMBER_ID")

            if (memberId == null) throw NullPointerException("ValtaTro1: memberId")

            viewModel.initialize(memberId, memberIdCode)
        }

        tvEligibilityConditionLink =
            view.findViewById(R.id.tvEligibilityConditionLink)
        tvTermOfUse =
            view.findViewById(R.id.tvTermOfUse)
        singleLineTextAndErrorValtaTro =
            view.findViewById(R.id.singleLineTextAndErrorValtaTro)
        singleLineTextAndErrorPhone =
            view.findViewById(R.id.singleLineTextAndErrorPhone)
        singleLineTextAndErrorAddress =
            view.findViewById(R.id.singleLineTextAndErrorAddress)
        bContinue =
            view.findViewById(R.id.bContinue)
        tvRequestDetails =
            view.findViewById(R.id.tvRequestDetails)
        characterCountText =
            view.findViewById(R.id.tvRequestDetailsCharacterCount)
        scrollView =
            view.findViewById(R.id.nsvRequestDetails)

        // TalkBack reads the formatted string built from the link's visible text instead of the
        // raw text.
        val openLinksAccessibilityText =
            String.format(
                getString(R.string.format_accessibility_clickable_link),
                tvEligibilityConditionLink.text
            )
        tvEligibilityConditionLink.contentDescription = openLinksAccessibilityText

        // Replaces the spoken label of the click action with the double-tap hint; the click
        // behaviour itself comes from the listener set below.
        AccessibilityUtils.setAccessibilityAction(
            tvEligibilityConditionLink,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                getString(R.string.accessibility__double_tap_to_activate)
            )
        )

        tvEligibilityConditionLink.setOnClickListener {
            viewModel.handleAction(PrileVexViewModel.Action.EligibilityLinkClick)
        }

        // Runs after the contentDescription was built, and it only adds a span, so the spoken text
        // is unaffected.
        setUpUnderlineText(tvEligibilityConditionLink)
        tvRequestDetails.setOnClickListener {
            viewModel.handleAction(PrileVexViewModel.Action.RequestAdditionalDetailsClick)
        }
        singleLineTextAndErrorValtaTro.setOnClickCallback(ValtaTroPickerListener(this))
        singleLineTextAndErrorPhone.setWatcherCallback(TextWatcherAdapter(this))
        // The length filter comes first in the array and the character filter second.
        singleLineTextAndErrorPhone.setTextFilters(arrayOf(phoneSuffixInputFilter, phoneCharactersInputFilter))
        singleLineTextAndErrorAddress.setWatcherCallback(AddressTextWatcher(this))

        val termsAccessibilityText =
            String.format(
                getString(R.string.format_accessibility_clickable_link),
                tvTermOfUse.text
            )
        tvTermOfUse.contentDescription = termsAccessibilityText

        AccessibilityUtils.setAccessibilityAction(
            tvTermOfUse,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                getString(R.string.accessibility__double_tap_to_activate)
            )
        )
        tvTermOfUse.setOnClickListener {
            viewModel.handleAction(PrileVexViewModel.Action.UsageTermsLinkClick)
        }

        // The Continue button gets its own label, which differs from the one used on the two
        // links.
        AccessibilityUtils.setAccessibilityAction(
            bContinue,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                getString(R.string.accessibility__double_tap_to_continue)
            )
        )
        bContinue.setOnClickListener {
            updateFormState()
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and re-added when the view is recreated. No observer stays attached to a dead
        // view.
        viewModel.run {
            errorMessageLiveData.observe(viewLifecycleOwner, ToastMessageObserver(this@ValtaTroFragment))
            submitEvent.observe(viewLifecycleOwner, UsageGuidelinesObserver(this@ValtaTroFragment))
            navigationLiveData.observe(
                viewLifecycleOwner,
                ValtaTroSheetObserver(this@ValtaTroFragment)
            )
            // updateFormState writes titleLiveData and subtitleLiveData, so those writes also
            // reach these two observers.
            titleLiveData.observe(viewLifecycleOwner, PhoneTextObserver(this@ValtaTroFragment))
            subtitleLiveData.observe(viewLifecycleOwner, AddressTextObserver(this@ValtaTroFragment))
            dialogLiveData.observe(viewLifecycleOwner, ValtaTroSelectObserver(this@ValtaTroFragment))
            finishEvent.observe(viewLifecycleOwner, ValtaTroDismissObserver(this@ValtaTroFragment))
            clearErrorEvent.observe(viewLifecycleOwner, PhoneErrorClearObserver(this@ValtaTroFragment))
            stage1Result.observe(viewLifecycleOwner, PhoneErrorStateObserver(this@ValtaTroFragment))
            stage3Result.observe(viewLifecycleOwner, ValtaTroErrorObserver(this@ValtaTroFragment))
            stage2Result.observe(viewLifecycleOwner, AddressErrorObserver(this@ValtaTroFragment))
            stageEvent.observe(viewLifecycleOwner, StageDataObserver(this@ValtaTroFragment))
            buttonTextLiveData.observe(viewLifecycleOwner, RequestDetailsObserver(this@ValtaTroFragment))
            isLoadingLiveData.observe(viewLifecycleOwner, FlagForwardObserver(this@ValtaTroFragment))
            selectedAccessoryLiveData.observe(viewLifecycleOwner, ValtaTroObserver(this@ValtaTroFragment))
            progressLiveData.observe(viewLifecycleOwner, FocusFieldObserver(this@ValtaTroFragment))
        }

    }

    override fun onTextEdited() {}

    /**
     * Applies one UnderlineSpan across the whole current text, from 0 to its length, with flags 0.
     * Empty text gives a zero-length span.
     */
    private fun setUpUnderlineText(textView: TextView) {
        val length = textView.text.length
        val underlinedText = SpannableString(textView.text)
        underlinedText.setSpan(UnderlineSpan(), 0, length, 0)
        textView.text = underlinedText
    }

    // Validates the form fields and, when all of them are valid, publishes the request data.
    fun updateFormState() {
        viewModel.run {
            val details = tvRequestDetails.text.toString()
            val phone = singleLineTextAndErrorPhone.getText()
            val address = singleLineTextAndErrorAddress.getText()
            // The field values are stored first because the checks below read them back from the
            // LiveData, not from the views.
            subtitleLiveData.value = address
            titleLiveData.value = phone

            // Only whether a selection exists is checked here, not which entry it is.
            stage3Result.value = when (selectedIndex) {
                null -> ValidationResult.EMPTY
                else -> ValidationResult.VALID
            }

            val stage3Valid = selectedIndex != null

            // A null phone counts as valid and leaves stage1Result unchanged. A blank value is
            // EMPTY; otherwise phoneUtil decides between VALID and INVALID.
            val stage1Valid = when (titleLiveData.value?.toString()) {
                null -> true
                else -> when {
                    titleLiveData.value!!.isBlank() -> ValidationResult.EMPTY.run {
                        stage1Result.value = this
                        false
                    }

                    phoneUtil.isValid(titleLiveData.value!!) -> ValidationResult.VALID.run {
                        stage1Result.value = this
                        true
                    }

                    else -> ValidationResult.INVALID.run {
                        stage1Result.value = this
                        false
                    }
                }
            }

            // Address only has to be non-empty. For example, "  " has length 2, so it counts as
            // VALID. A null address counts as valid and leaves stage2Result unchanged.
            val stage2Valid = when (subtitleLiveData.value?.toString()) {
                null -> true
                else -> {
                    stage2Result.value = when (subtitleLiveData.value?.length) {
                        0 -> ValidationResult.EMPTY
                        else -> ValidationResult.VALID
                    }
                    subtitleLiveData.value!!.length > 0
                }
            }
            // Names the first failing field in the order selection, phone, address. For example, a
            // selection with a blank phone and an empty address gives PHONE, even though the
            // address also failed.
            progressLiveData.value = when {
                !stage3Valid -> ContactType.MOBILITY_ACCESSORY
                !stage1Valid -> ContactType.PHONE
                !stage2Valid -> ContactType.ADDRESS
                else -> ContactType.NONE
            }

            // stageEvent is emitted only when all three checks pass. A failed attempt still
            // updates the per-field results and progressLiveData.
            if (stage1Valid && stage3Valid && stage2Valid) {
                // selectedIndex is used directly as a position in valtaTroTypesList, so
                // it must be within that list's bounds.
                val stage3Value =
                    selectedIndex?.let { valtaTroTypesList[it] }

                // Data is passed in the order details, selected entry, phone and address, with
                // phone and address taken from the views as read above.
                stageEvent.value = ValtaTroStage1Data(
                    details,
                    stage3Value,
                    phone,
                    address
                )
            }
        }
    }


    companion object
}
