/*
 * Lets the user pick a consultant through a child search dialog and a day through a date picker,
 * and keeps both choices in TimeSlotBookingViewModel so they survive view recreation. On approve,
 * the choices go with member details from the host intent to the repository's fetchServiceTopics.
 * Results and every UI reaction come back as view model LiveData events, which are handled by
 * separate observer classes bound to the view lifecycle. The host must set viewModelFactory,
 * navigationManager and callback before the view model is first used or a button is pressed.
 */
package mitefen

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.custom.CustomWhiteButtonNew
import com.obnetec.customviews.ui.datePicker.DatePickerView
import di.OnBackPressedHandler
import java.sql.Time
import java.util.Calendar
import loader.LoaderManager
import app.eligibility2.MiteFenConsultant
import app.navigation3.NavigationManager
import app.common2.DateUtils
import app.mitefen.booking.TimeSlotBookingViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MiteFenFragment : Fragment(),
    OnBackPressedHandler,
    DatePickerView.DateSelectionListener,
    ConsultantSearchFragment.SuggestionListener,
    PopupDialogFragment.ButtonClickListener {

    interface MiteFenCallback {
        fun onCancelled()
        fun onTimeSubmitted(result: Pair<MiteFenConsultant, Calendar>)
        fun onFinished()
        fun navigateJoinClubWebsite()
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var navigationManager: NavigationManager

    val viewModel: TimeSlotBookingViewModel by viewModels { viewModelFactory }

    lateinit var callback: MiteFenCallback

    lateinit var loader: LoaderManager

    /**
     * Holds one CompositeDisposable per submitted request, so onDestroy can cancel every request
     * that is still pending.
     */
    private val requestDisposables = CompositeDisposable()

    override fun onBackClicked() {
        // Posts a fixed message string; MessageObserver receives it.
        viewModel.messageEvent.value = "https://www.provider.example/6991-he/Default.aspx"
    }

    override fun onUnderstandClicked() {
        // A null value still dispatches, so this triggers FinishObserver.
        viewModel.dismissEvent.value = null
    }

    override fun onExtraInfoClicked() {
        viewModel.messageEvent.value =
            "https://online.provider.example/requestsAndApprovals/RefundRequest/New/?topicCode=3407&subTopicCode=1015"
    }

    override fun onConsultantSelected(consultant: MiteFenConsultant) {
        // Setting isCalendarVisible to true here is one of the two conditions submitRequest needs
        // before it sends anything.
        viewModel.selectedConsultant = consultant
        viewModel.isCalendarVisible = true
        // The description is appended after a comma only when it is non-null: practitionerName "X"
        // with cptDescription "Y" gives "X, Y", and with a null description gives "X".
        val selectedPractitionerName =
            StringBuilder()
                .append(consultant.practitionerName)
                .append(
                    if (consultant.cptDescription == null)
                        ""
                    else
                        StringBuilder()
                            .append(", ")
                            .append(consultant.cptDescription).toString()
                )
                .toString()
        viewModel.dateEvent.value = selectedPractitionerName
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Child dialogs expose lateinit listeners, and this is where they receive this fragment;
        // without this assignment their first callback would throw.
        when (childFragment) {
            is ConsultantSearchFragment -> {
                childFragment.suggestionListener = this
            }
            is PopupDialogFragment -> {
                childFragment.buttonClickListener = this
            }
        }
    }

    override fun onResume() {
        super.onResume()
        BiLogger.logScreen(
            FeatureModule.OBLIGATIONS_AND_APPROVALS,
            ScreenCode.REFUND_REQUEST_ELIGIBILITY
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity
        // Member details are taken from the hosting activity's intent when both extras exist
        val extraData = activity
            ?.intent
            ?.let { intent ->
                when {
                    intent.hasExtra("EXTRA_MEMBER_ID_CODE") && intent.hasExtra("EXTRA_MEMBER_ID") ->
                        Pair(
                            intent.extras!!.getInt("EXTRA_MEMBER_ID_CODE"),
                            intent.extras!!.getString("EXTRA_MEMBER_ID")!!
                        )
                    else -> null
                }
            }
            ?: run { Pair(DEFAULT_FLAG, "") }
        // The selection is reset only the first time for each view model, so a recreated view
        // keeps the earlier choices.
        if (viewModel.isEligible.not()) {
            viewModel.isDateSelected = false
            viewModel.isCalendarVisible = false
            viewModel.isEligible = true
            // The calendar starts at millisecond 0 of the epoch, so the first day the picker
            // reports almost certainly fails the same-day check and is stored.
            viewModel.chosenTimeCalendar =
                Calendar.getInstance().apply { time = Time(DEFAULT_FLAG.toLong()) }
        }
        viewModel.selectedYear = extraData.first
        viewModel.memberIdNumber = extraData.second
        val tvMiteFenEligibilityLink =
            view.findViewById<TextView>(R.id.tvMiteFenEligibilityLink)
        val miteFenEligibilityLinkString = SpannableString(tvMiteFenEligibilityLink.text)
        // The underline covers the whole text, from 0 to its length, with no span flags.
        miteFenEligibilityLinkString.setSpan(
            UnderlineSpan(),
            DEFAULT_FLAG,
            miteFenEligibilityLinkString.length,
            DEFAULT_FLAG
        )
        tvMiteFenEligibilityLink.text = miteFenEligibilityLinkString
        view.findViewById<CustomWhiteButtonNew>(R.id.btnCancel).setOnClickListener {
            callback.onCancelled()
        }
        view.findViewById<Button>(R.id.btnApprove).setOnClickListener {
            submitRequest()
        }
        view.findViewById<TextView>(R.id.tvMiteFenEligibilityLink)
            .setOnClickListener {
                viewModel.messageEvent.value =
                    "https://online.provider.example/requestsAndApprovals/RefundRequest/New/?topicCode=3407&subTopicCode=1015"
            }
        view.findViewById<View>(R.id.iDisclaimer).setOnClickListener {
            showDialog(
                PopupDialogFragment.TWO_BUTTON_TYPE,
                Bundle().apply {
                    putString(BUNDLE_TITLE, DISCLAIMER_TITLE)
                    putString(BUNDLE_SUBTITLE, DISCLAIMER_SUB_TITLE)
                    putString(BUNDLE_FIRST_BUTTON_TEXT, DISCLAIMER_BTN_TEXT)
                    putString(BUNDLE_SECOND_BUTTON_TEXT, DISCLAIMER_SECOND_BTN_TEXT)
                },
                PopupDialogFragment.RETURN_TO_REFUND_ELIGIBILITY
            )
        }
        view.findViewById<View>(R.id.doctorNameInput).setOnClickListener {
            // The currently chosen day is passed as its Date.toString text;
            // ConsultantSearchFragment uses that text as its fetch query.
            val fragment: ConsultantSearchFragment = ConsultantSearchFragment()
            fragment.arguments = Bundle().apply {
                putString("CONSULT_DATE", viewModel.chosenTimeCalendar.time.toString())
            }
            // Because the dialog is shown with childFragmentManager, onAttachFragment runs for it
            // and sets its suggestionListener.
            fragment.show(
                childFragmentManager,
                "suggestionsDialog"
            )
        }
        view.findViewById<DatePickerView>(R.id.miteFenDatePicker).apply {
            setDateRange(2556L)
            setListener(this@MiteFenFragment)
        }
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not added twice when it is recreated.
        viewModel.bookingCompletedEvent.observe(viewLifecycleOwner, BookingCompletedObserver(this))
        viewModel.bookingErrorEvent.observe(viewLifecycleOwner, BookingErrorObserver(this))
        viewModel.showCalendarEvent.observe(viewLifecycleOwner, ShowCalendarObserver(this))
        viewModel.closeEvent.observe(viewLifecycleOwner, CloseObserver(this))
        viewModel.retryEvent.observe(viewLifecycleOwner, RetryObserver(this))
        viewModel.confirmSlotEvent.observe(viewLifecycleOwner, ConfirmSlotObserver(this))
        viewModel.timeSlotEvent.observe(viewLifecycleOwner, TimeSlotObserver(this))
        viewModel.dateEvent.observe(viewLifecycleOwner, DateObserver(this))
        viewModel.clearSelectionEvent.observe(viewLifecycleOwner, ClearSelectionObserver(this))
        viewModel.loadingState.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.summaryEvent.observe(viewLifecycleOwner, SummaryObserver(this))
        viewModel.messageEvent.observe(viewLifecycleOwner, MessageObserver(this))
        viewModel.dismissEvent.observe(viewLifecycleOwner, FinishObserver(this))
        activity
            ?.let {
                val loaderLayout = it.findViewById<View>(R.id.include_screen_loader_nested)
                // View.findViewById checks the view itself first, so this search by the same id
                // returns loaderLayout itself.
                val pbLayout = loaderLayout.findViewById<View>(R.id.include_screen_loader_nested)
                val lotteryAnimation = loaderLayout.findViewById<LottieAnimationView>(R.id.animation_view)
                loader = LoaderManager(pbLayout, lotteryAnimation)
            }
    }

    override fun onDateSelected(calendar: Calendar) {
        // The comparison covers year, month and day only, so picking a different time on the same
        // day changes nothing.
        if (isDateEqualsToChosenDate(calendar).not()) {
            viewModel.chosenTimeCalendar = calendar
            viewModel.isDateSelected = true
            viewModel.isCalendarVisible = false
            // Setting the event to null still notifies ClearSelectionObserver.
            viewModel.clearSelectionEvent.value = null
            // selectedTime becomes a zero-padded yyyy-MM-dd string only when isWithinThreeYears
            // accepts the day; otherwise it is empty.
            viewModel.selectedTime = if (viewModel.isWithinThreeYears(calendar)) {
                DateUtils.formatDate(viewModel.chosenTimeCalendar.time, "yyyy-MM-dd")
            } else {
                ""
            }
        }
    }

    private fun isDateEqualsToChosenDate(calendar: Calendar) =
        calendar.get(Calendar.YEAR) == viewModel.chosenTimeCalendar.get(Calendar.YEAR) &&
                calendar.get(Calendar.MONTH) == viewModel.chosenTimeCalendar.get(Calendar.MONTH) &&
                calendar.get(Calendar.DAY_OF_MONTH) ==
                viewModel.chosenTimeCalendar.get(Calendar.DAY_OF_MONTH)

    private fun submitRequest() {
        // The request goes out only when a date has been chosen and isCalendarVisible is true.
        // onDateSelected sets that flag to false and onConsultantSelected sets it to true, so the
        // consultant must be picked after the latest date change. Each missing condition posts its
        // own event, so both closeEvent and retryEvent can fire in one call.
        if (!viewModel.isDateSelected || viewModel.isCalendarVisible.not()) {
            if (viewModel.isDateSelected.not()) {
                viewModel.closeEvent.value = null
            }
            if (viewModel.isCalendarVisible.not()) {
                viewModel.retryEvent.value = null
            }
        } else {
            val selectedCalendar = viewModel.chosenTimeCalendar
            // isWithinThreeYears is checked again on the stored calendar. A day it rejects skips
            // the network call and posts confirmSlotEvent with the consultant and the calendar.
            if (viewModel.isWithinThreeYears(selectedCalendar)) {
                val selectedTime = viewModel.selectedTime
                val selectedConsultant = viewModel.selectedConsultant
                val cptCode = selectedConsultant.cptCode
                val serviceNumber = selectedConsultant.cptServiceNumber
                val serviceCharacteristic = selectedConsultant.cptServiceCharacteristic
                val doctorType = selectedConsultant.supplierType
                val supplierCode = selectedConsultant.supplierId
                val doctorName = selectedConsultant.practitionerName
                // Loading is switched on before subscribing; turning it off is left to the view
                // model's response handlers.
                viewModel.loadingState.value = true
                val compositeDisposable = CompositeDisposable()
                // Registering the inner container in requestDisposables lets onDestroy cancel this
                // request.
                requestDisposables.add(compositeDisposable)
                compositeDisposable.add(
                    viewModel.miteFenRepository.fetchServiceTopics(
                        viewModel.selectedYear,
                        viewModel.memberIdNumber,
                        selectedTime,
                        cptCode,
                        serviceNumber,
                        serviceCharacteristic,
                        doctorType,
                        supplierCode,
                        doctorName
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { bookingResponse ->
                                viewModel.onBookingReceived(bookingResponse)
                            },
                            { error ->
                                viewModel.onError(error)
                            }
                        )
                )
            } else {
                viewModel.confirmSlotEvent.value =
                    Pair(viewModel.selectedConsultant, selectedCalendar)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_medical_advice, container, false)
    }

    override fun onDestroy() {
        // clear disposes every held request but leaves the container usable, and it runs before
        // super.onDestroy so that no callback reaches a destroyed fragment.
        requestDisposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Zero is reused as the fallback member code, as the start time in milliseconds, and as
         * the span start and flags.
         */
        const val DEFAULT_FLAG = 0
    }
}
