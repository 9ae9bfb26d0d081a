/*
 * Drives the screen where a user picks a treatment date and place for an obligation request, or
 * says no appointment was set. onViewCreated binds the views, sets accessibility delegates and the
 * date range, and sends clicks to requestViewModel; onActivityCreated then initializes that view
 * model and observes its LiveData, turning each value into text, visibility or button styling.
 * Views are bound before any observer runs, because onViewCreated comes before onActivityCreated.
 * requestViewModel is scoped to this fragment, while searchViewModel is scoped to the activity and
 * so shared with the activity's other fragments.
 */
package app.obligation.request

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.obligation.DateAndPlaceViewModel
import ui.obligations.treatmentcodeselection.TreatmentCodeSelectionFragment
import app.obligation.ui3.ObligationDateAndPlaceViewModel
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker
import datepicker.DatePickerPresenter
import di.injection.ContentView
import java.util.Calendar
import javax.inject.Inject

class ObligationRequestFragment: Fragment(), ContentView {

    companion object {
        /** The no-appointment button's click (ObligationClickListener kind 0). */
        @JvmStatic
        fun onNoAppointmentClicked(fragment: ObligationRequestFragment) {
            // Calls the same view model method as the button's own click listener in
            // onViewCreated.
            fragment.requestViewModel.onNoAppointmentClicked()
        }
    }

    /**
     * Both view model lazies read this factory, so it must be injected before either is first
     * accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var buttonNoAppointment: Button
    lateinit var referralHeaderView: TextView
    lateinit var textViewSearchPlace: TextView
    lateinit var chooseOptionErrorView: TextView
    lateinit var searchPlaceErrorView: TextView
    lateinit var guidelinesView: View
    lateinit var btnApprove: Button
    lateinit var treatmentDatePickerView: TreatmentDatePicker

    /**
     * Exposed as a Lazy field rather than a delegated property, so callers read it through value.
     */
    @JvmField val searchViewModel: Lazy<ObligationDateAndPlaceViewModel> = activityViewModels<ObligationDateAndPlaceViewModel> { viewModelFactory }
    val requestViewModel: DateAndPlaceViewModel by viewModels {viewModelFactory}


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.obligation_request_fragment_v2, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs init only once per view model instance; after a configuration change the retained
        // view model keeps its state and is not reset.
        if (requestViewModel.isNotInitialized()) {
            requestViewModel.init()
        }

        // A null message clears the header rather than leaving stale text.
        requestViewModel.message.observe(viewLifecycleOwner, Observer {
            referralHeaderView.text = it ?: ""
            searchPlaceErrorView.requestFocus()
        })
        // SELECTED and NOT_SELECTED share the mac_M text color and differ only in background;
        // ERROR gets mac_N and the error drawable. A null state throws at the non-null assertion.
        requestViewModel.selectionState.observe(viewLifecycleOwner, Observer {
            updateNoAppointmentButton(
                when (it!!) {
                    DateAndPlaceViewModel.SelectionState.SELECTED -> {
                        R.color.mac_M
                    }
                    DateAndPlaceViewModel.SelectionState.NOT_SELECTED -> {
                        R.color.mac_M
                    }
                    DateAndPlaceViewModel.SelectionState.ERROR -> {
                        R.color.mac_N
                    }
                },
                when (it) {
                    DateAndPlaceViewModel.SelectionState.SELECTED -> {
                        R.drawable.selected_button_rounded
                    }
                    DateAndPlaceViewModel.SelectionState.NOT_SELECTED -> {
                        R.drawable.not_selected_button_rounded
                    }
                    DateAndPlaceViewModel.SelectionState.ERROR -> {
                        R.drawable.error_button_rounded
                    }
                },
                it!!
            )
        })
        requestViewModel.submitting.observe(viewLifecycleOwner, Observer {
            // GONE rather than INVISIBLE, so the hidden picker also takes no layout space.
            treatmentDatePickerView.visibility = when (it!!) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        })

        requestViewModel.dateRequestEvent.observe(viewLifecycleOwner, Observer {
            // Each date request clears the picker's date rather than setting one.
            treatmentDatePickerView.date = null
        })
        // This stream drives the activity's loading indicator, not a view in this fragment.
        requestViewModel.selected.observe(viewLifecycleOwner, ActivityBooleanObserver(this))
        requestViewModel.busy.observe(viewLifecycleOwner,  Observer {
            // A busy state shows the choose-option error text.
            chooseOptionErrorView.visibility = when (it!!) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        })
        requestViewModel.dialogShown.observe(viewLifecycleOwner, Observer {
            searchPlaceErrorView.visibility = when (it!!) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        })

        // Place requests are handled by OpenTreatmentSearchObserver, which is given this fragment.
        requestViewModel.placeRequestEvent.observe(viewLifecycleOwner, OpenTreatmentSearchObserver(this))

        requestViewModel.placeText.observe(viewLifecycleOwner, Observer { textViewSearchPlace.text = it })
        requestViewModel.pickedDate.observe(viewLifecycleOwner, TreatmentDateObserver(this))
        requestViewModel.dateText.observe(viewLifecycleOwner, Observer {
            // The date text is only announced to accessibility services here; it is not shown in a
            // view.
            treatmentDatePickerView.announceForAccessibility(it)
        })

        // Move accessibility focus to the view tagged by the view model
        view?.findViewWithTag<View>(
            requestViewModel.text
        )?.apply {
            // Nothing is sent if the view is missing or no descendant carries the tag; otherwise
            // the same focused event is sent twice.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit views must be bound here before onActivityCreated, whose observers write
        // to them.
        guidelinesView = view.findViewById(R.id.guidelinesLink)
        textViewSearchPlace = view.findViewById(R.id.textViewSearchPlace)
        buttonNoAppointment = view.findViewById(R.id.buttonDidntSetAppointment)
        btnApprove = view.findViewById(R.id.btn_approve)
        referralHeaderView = view.findViewById(R.id.textViewReferralHeader)
        treatmentDatePickerView = view.findViewById(R.id.l_treatmentDateBox)
        // The layout is looked up from the whole view hierarchy's root, not from this fragment's
        // view; the cast throws if its parent is not a LinearLayout.
        val dateBoxParent = treatmentDatePickerView.rootView.findViewById<ConstraintLayout>(R.id.treatmentDateLayout)
        val layoutParams = dateBoxParent.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(
            0,
            0, 0, 0
        )
        dateBoxParent.layoutParams = layoutParams
        // The date header text is set to 13 dp.
        treatmentDatePickerView.rootView.findViewById<TextView>(R.id.tv_treatmentDateSelectionHeader).setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, 13F
        )
        chooseOptionErrorView = view.findViewById(R.id.textViewChooseOptionError)
        searchPlaceErrorView = view.findViewById(R.id.textViewSearchPlaceError)
        // Both actions use ACTION_CLICK with different labels, so the same click can be announced
        // as add or edit; both delegates get the same pair.
        val searchPlaceAddAction =
            AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, getString(R.string.acc_search_place_add))
        val searchPlaceEditAction =
            AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, getString(R.string.acc_search_place_edit))
        ViewCompat.setAccessibilityDelegate(
            textViewSearchPlace,
            SearchPlaceAccessibilityDelegate(
                this,
                searchPlaceEditAction,
                searchPlaceAddAction
            )
        )
        treatmentDatePickerView.setAccessibilityDelegate(
            TreatmentDateAccessibilityDelegate(
                this,
                searchPlaceEditAction,
                searchPlaceAddAction
            )
        )

        buttonNoAppointment.setOnClickListener { requestViewModel.onNoAppointmentClicked() }
        btnApprove.setOnClickListener {
            // The picker's date may be null here; the place is passed as whatever text the search
            // field shows.
            requestViewModel.onApproveClicked(
                treatmentDatePickerView.date,
                textViewSearchPlace.text.toString()
            )
        }

        // The presenter is created around the picker and no reference to it is kept.
        DatePickerPresenter(treatmentDatePickerView)
        treatmentDatePickerView.errorMessage = ""
        treatmentDatePickerView.updateDisplayedDate(getString(R.string.text_date_box))
        // The callback passes no date; the chosen date stays in the picker and is read from it
        // when approve is clicked.
        treatmentDatePickerView.setOnDatePickedListener { requestViewModel.onDatePicked() }

        // Selectable range: from a year ago up to six months ahead
        val dateToday = Calendar.getInstance()
        // Starting from now, plus six months gives the max; minus six months then returns to
        // roughly now and minus one year gives the min. Calendar clamps month ends, so starting on
        // a 31st can leave the min a few days later than exactly one year back.
        dateToday.add(Calendar.MONTH, 6)
        treatmentDatePickerView.setMaxDate(dateToday.time)

        dateToday.add(Calendar.MONTH, -6)
        dateToday.add(Calendar.YEAR, -1)
        treatmentDatePickerView.setMinDate(dateToday.time)

        // Restores a date the view model kept, for example across recreation.
        if (requestViewModel.selectedDate != null) {
            treatmentDatePickerView.date = requestViewModel.selectedDate
        }

        val spannable =
            SpannableString(getString(R.string.obligation_terms_of_use))

        // Bolds from character index 29 to the end; a localized string shorter than 29 characters
        // makes setSpan throw.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), 29,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (guidelinesView as? TextView)?.text = spannable

        guidelinesView.setOnClickListener { requestViewModel.onGuidelinesClicked() }
        textViewSearchPlace.setOnClickListener { requestViewModel.onSearchPlaceClicked() }

        // After recreation the fragment manager restores the search fragment, but its result
        // callback still points at nothing, so a listener for this instance is attached; if no
        // fragment has that tag, nothing happens.
        if (savedInstanceState != null) {
            (parentFragmentManager
                .findFragmentByTag("ObligationRequestTreatmentSearchFragment") as TreatmentCodeSelectionFragment?)
                ?.resultCallback = TreatmentSearchResultListener(this)
        }
    }


    /**
     * textColor and backgroundVariant are resource ids resolved against the activity. Only
     * SELECTED reads as selected in the content description; NOT_SELECTED and ERROR both read as
     * not selected.
     */
    fun updateNoAppointmentButton(
        textColor: Int,
        backgroundVariant: Int,
        selectionState: DateAndPlaceViewModel.SelectionState
    ) {
        buttonNoAppointment.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                textColor
            )
        )
        buttonNoAppointment.background = ContextCompat.getDrawable(requireActivity(), backgroundVariant)
        buttonNoAppointment.contentDescription =
            String.format(
                getString(R.string.obligation_didnt_set_appointment_button_content_description),
                if (DateAndPlaceViewModel.SelectionState.SELECTED == (selectionState))
                    getString(R.string.acc_value_selected)
                else getString(R.string.acc_value_not_selected)
            )
    }


}
