package mitefen

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common2.Analytics
import app.eligibility2.MiteFenConsultant
import app.landevex.BiLogger
import com.obnetec.customviews.ui.datePicker.DatePickerView
import com.renletix.obnetec.R
import java.util.Calendar
import ui.popup.PopupData
import ui.popup.PopupSummary

/** The booking went through: the host is told that the time step is finished. */
class BookingCompletedObserver(val fragment: MiteFenFragment) : Observer<Void?> {
    override fun onChanged(value: Void?) {
        fragment.callback.onFinished()
    }
}

/** The booking failed: the loader goes away so the user can try again. */
class BookingErrorObserver(val fragment: MiteFenFragment) : Observer<Void?> {
    override fun onChanged(value: Void?) {
        fragment.loader.setLoading(false)
    }
}

/** Shows the date picker again. */
class ShowCalendarObserver(val fragment: MiteFenFragment) : Observer<Void?> {
    override fun onChanged(value: Void?) {
        fragment.view?.findViewById<DatePickerView>(R.id.miteFenDatePicker)?.visibility = View.VISIBLE
    }
}

/** Approve was tapped with no date chosen: the date picker shows its error background. */
class CloseObserver(val fragment: MiteFenFragment) : Observer<Void?> {
    override fun onChanged(value: Void?) {
        val picker = fragment.view?.findViewById<DatePickerView>(R.id.miteFenDatePicker) ?: return
        if (picker.errorBackgroundRes != 0) picker.setBackgroundResource(picker.errorBackgroundRes)
    }
}

/** Approve was tapped with no consultant chosen after the date: the consultant search opens again. */
class RetryObserver(val fragment: MiteFenFragment) : Observer<Void?> {
    override fun onChanged(value: Void?) {
        fragment.view?.findViewById<View>(R.id.doctorNameInput)?.performClick()
    }
}

/** The consultant and date are handed to the host. */
class ConfirmSlotObserver(val fragment: MiteFenFragment) : Observer<Pair<MiteFenConsultant, Calendar>> {
    override fun onChanged(value: Pair<MiteFenConsultant, Calendar>) {
        fragment.callback.onTimeSubmitted(value)
    }
}

/** Reads the chosen time slot out to accessibility services. */
class TimeSlotObserver(val fragment: MiteFenFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.view?.announceForAccessibility(value)
    }
}

/** Shows the chosen consultant ("name, description") in the consultant field. */
class DateObserver(val fragment: MiteFenFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.view?.findViewById<TextView>(R.id.doctorNameInput)?.text = value
    }
}

/** A new date clears the consultant field, as the consultant must be chosen again. */
class ClearSelectionObserver(val fragment: MiteFenFragment) : Observer<Void?> {
    override fun onChanged(value: Void?) {
        fragment.view?.findViewById<TextView>(R.id.doctorNameInput)?.text = ""
    }
}

class LoadingObserver(val fragment: MiteFenFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.loader.setLoading(value)
    }
}

/** Not eligible: logs the deny reasons and shows them in the popup. */
class SummaryObserver(val fragment: MiteFenFragment) : Observer<Pair<PopupData, PopupSummary>> {
    override fun onChanged(value: Pair<PopupData, PopupSummary>) {
        BiLogger.logVariables(value.second.logId, value.second.params)
        val popup = PopupDialogFragment()
        popup.arguments = Bundle().apply { putParcelable(PopupDialogFragment.popupDataKey, value.first) }
        popup.show(fragment.childFragmentManager, "popupDialog")
    }
}

/** Opens the URL that the event carries. */
class MessageObserver(val fragment: MiteFenFragment) : Observer<String> {
    override fun onChanged(value: String) {
        Analytics.openUrl(value, fragment.requireActivity())
    }
}
