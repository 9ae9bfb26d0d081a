/*
 * Shows one future subsidiary appointment and turns the user's taps into calls on an
 * AppointmentViewModel. Views are looked up in onViewCreated. Fragments run that before
 * onActivityCreated, which reads the arguments, initializes the view model and the follow-up dates
 * list, and then attaches observers to the view model's LiveData streams. Click handlers live in
 * the companion object and take the fragment as a parameter; several of them pass a fixed string
 * to addToCalendar before acting. Adding the appointment to the device calendar needs both
 * calendar permissions, and a disclosure dialog is shown first when they are missing.
 */
package app.appointments.future

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appointment4.AppointmentArgs
import app.appointment4.AppointmentCalendarEntity
import app.appointment4.AppointmentScreenState
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.calendar.AppointmentTitleFormatter
import app.clicklisteners.CameraDismissClickListener
import app.clicklisteners.DialogClickListener
import app.common2.PermissionsManager
import di.Injectable
import app.dialog.MessageDialog
import app.dialogs.GenericDialogHelper
import app.errordialog.ErrorDialogAction
import timber.log.Timber
import navigation.AppNavigator
import app.navigation3.NavigationManager
import app.ui3.AppointmentViewModel
import app.ui3.ProfileViewModel
import app.callback2.MultiTypeCallback
import links.ProviderSite
import appointments.AppointmentResultHandler
import com.google.android.material.textfield.j_2
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFollowupDatesCustomView
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import javax.inject.Inject

class SubsidiaryFutureAppointmentsFragment : Fragment(), Injectable {
    /**
     * Built in onCreate rather than injected, so it exists before onRequestPermissionsResult or
     * onCalendarPermissionsRequested can use it.
     */
    lateinit var permissionsManager: PermissionsManager
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var navigationManager: NavigationManager
    @Inject
    lateinit var prominentDisclosureHelper: GenericDialogHelper
    @Inject
    lateinit var calendarAppointmentTitleProvider: AppointmentTitleFormatter

    lateinit var appointmentDetailsView: View
    lateinit var descriptionView: TextView
    lateinit var subsidiaryDetailsView: TextView
    lateinit var dateView: TextView
    lateinit var hourView: TextView
    lateinit var followupDatesView: SubsidiaryFollowupDatesCustomView
    lateinit var visitInstructionsView: VisitInstructionsViewMvvm
    lateinit var waysOfArrivalsTitleView: TextView
    lateinit var waysOfArrivalsTextView: TextView
    lateinit var ibCall: ImageButton
    lateinit var btnCancel: Button
    lateinit var visitInstructionsLinkLayout: ConstraintLayout
    lateinit var clAddToCalendar: ConstraintLayout
    lateinit var visitInstructionsLinkView: TextView
    /**
     * Both delegates read viewModelFactory on first access, so injection must have happened before
     * either property is touched. viewModel belongs to this fragment, while
     * visitInstructionsViewModel is scoped to the hosting activity and shared with its other
     * fragments.
     */
    val viewModel: AppointmentViewModel by viewModels { viewModelFactory }
    val visitInstructionsViewModel: ProfileViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsManager = PermissionsManager(this)
    }

    /**
     * Forwarded so the PermissionsManager can match the result to the request it issued.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Get arguments
        arguments?.getParcelable<AppointmentArgs>("ARG_FUTURE_APPOINTMENT_ARGS")?.apply {
            // Initialize viewModel with data

            when {
                // A visitType of -1 or an empty memberId counts as unusable arguments: the error
                // closes the activity, and neither the view model nor the list is initialized. If
                // the bundle holds no AppointmentArgs at all, the whole block is skipped in the
                // same way.
                visitType == -1 || memberId.isEmpty() -> viewModel.handleError(
                    TechnicalException("Arguments null or missing essential data - cannot proceed to " +
                            "SubsidiaryFutureAppointmentsFragment"
                    ), ErrorDialogAction.EXIT_ACTIVITY)
                else -> {
                    with(viewModel) {
                        // this@apply is the parsed AppointmentArgs. The navigator is bound to the
                        // current activity, so requireActivity() throws if the fragment is
                        // detached.
                        init(this@apply, AppNavigator(requireActivity()),
                             this@SubsidiaryFutureAppointmentsFragment.calendarAppointmentTitleProvider)
                    }

                    // The RecyclerView sits inside the custom follow-up view set in onViewCreated,
                    // and the !! throws if that layout lacks it. A null visitInstructions list
                    // gives an empty adapter rather than a crash.
                    with(followupDatesView.findViewById<RecyclerView>(R.id.followupDatesListView)!!) {
                        layoutManager = LinearLayoutManager(this@SubsidiaryFutureAppointmentsFragment.context)
                        adapter = AppointmentDatesAdapter(requireContext(), this@apply.visitInstructions ?: emptyList())
                    }
                }
            }
        }

        // Subscribe to ui state update events
        viewModel.screenStateLiveData.observe(viewLifecycleOwner, AppointmentDetailsObserver(this))
        // Every observer receives the fragment and is bound to viewLifecycleOwner, so it stops
        // receiving updates when the view is destroyed, even if the fragment itself survives.
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner, FollowupDatesVisibilityObserver(this))
        viewModel.contentTypeLiveData.observe(viewLifecycleOwner, VisitInstructionsObserver(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, SearchQueryObserver(this))
        viewModel.titleLiveData.observe(viewLifecycleOwner, CancelDialogObserver(this))
        viewModel.messageEvent.observe(viewLifecycleOwner, ResultMessageObserver(this))
        viewModel.dismissEvent.observe(viewLifecycleOwner, ClearObserver(this))
        viewModel.actionLiveData.observe(viewLifecycleOwner, ActionDialogObserver(this))
    }

    /**
     * Every activity result reaches AppointmentResultHandler, whatever its requestCode or
     * resultCode, together with the possibly null data intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val appointmentResultHandler = AppointmentResultHandler(requireActivity())
        appointmentResultHandler.handleAppointmentResult(data, navigationManager)
    }

    override fun onResume() {
        super.onResume()

        run {
            // Reports the screen on every resume, not only the first, with visitType turned into a
            // string and the memberId attached.
            BiLogger.setCurrentScreen(FeatureModule.APPOINTMENTS,
                              ScreenCode.SUBSIDIARY_FUTURE_APPOINTMENT_DETAILS,
                              viewModel.appointmentArgs.visitType.toString(),
                              viewModel.appointmentArgs.memberId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup uses !!, so a missing id fails at once with a NullPointerException. The four
        // text fields and the follow-up view come from the appointment_details subtree, and the
        // rest come from the root view.
        appointmentDetailsView = view.findViewById<View>(R.id.appointment_details)!!

        descriptionView = appointmentDetailsView.findViewById<TextView>(R.id.tvVisitDescription)!!
        subsidiaryDetailsView = appointmentDetailsView.findViewById<TextView>(R.id.tvSubsidiaryDetails)!!
        dateView = appointmentDetailsView.findViewById<TextView>(R.id.tvDate)!!
        hourView = appointmentDetailsView.findViewById<TextView>(R.id.tvHour)!!

        followupDatesView = appointmentDetailsView.findViewById<SubsidiaryFollowupDatesCustomView>(R.id.followupAppointmentsDates)!!
        visitInstructionsView = view.findViewById<VisitInstructionsViewMvvm>(R.id.visitInstructionsView)!!
        // Binds the shared state holder here, before the view model is initialized in
        // onActivityCreated. activity is passed as is and may be null.
        visitInstructionsView.bindViewModel(viewModel.stateHolder, activity)
        visitInstructionsLinkLayout = view.findViewById<ConstraintLayout>(R.id.visitInstructionsLayout)!!
        visitInstructionsLinkView = visitInstructionsLinkLayout.findViewById<TextView>(R.id.visitInstructionsLink)!!
        waysOfArrivalsTitleView = view.findViewById<TextView>(R.id.ways_of_arrivals_title)!!
        waysOfArrivalsTextView = view.findViewById<TextView>(R.id.ways_of_arrivals_text)!!
        ibCall = view.findViewById<ImageButton>(R.id.ib_call)!!
        btnCancel = view.findViewById<Button>(R.id.btn_cancel)!!
        clAddToCalendar = view.findViewById<ConstraintLayout>(R.id.constraintLayoutAddToCalendar)!!

        // Each listener forwards to a companion function with this fragment, so the handlers can
        // also be called without a view.
        with(visitInstructionsLinkLayout) {
            setOnClickListener { onVisitInstructionsLinkClick(this@SubsidiaryFutureAppointmentsFragment) }
        }

        with(clAddToCalendar) {
            setOnClickListener { onAddToCalendarClick(this@SubsidiaryFutureAppointmentsFragment) }
        }

        with(btnCancel) {
            setOnClickListener(j_2(this@SubsidiaryFutureAppointmentsFragment, 7))
        }

        with(ibCall) {
            setOnClickListener { onCallClick(this@SubsidiaryFutureAppointmentsFragment) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_subsidiary_appointment_details, container, false)
    }

    /**
     * Builds a calendar entry lasting 30 minutes from the current screen state and posts it to
     * actionLiveData, where ActionDialogObserver picks it up. Callers reach it only after both
     * calendar permissions are confirmed.
     */
    fun addAppointmentToCalendar() {
        viewModel.addToCalendar("1671:8044:2436:1611")
        // Before any state has arrived, an empty AppointmentScreenState stands in, so the location
        // and title fall back to empty strings instead of failing.
        val state = viewModel.screenStateLiveData.value ?: AppointmentScreenState()
        val locationName = state.details?.subsidiaryDetails?.trim() ?: ""
        val description = viewModel.dateFormatter.formatTitle(viewModel.appointmentArgs.titleCode, locationName)
        val title = state.title ?: ""
        val startDateTime = viewModel.appointment.appointmentCalDate.timeInMillis
        // DateUtils.MINUTE_IN_MILLIS is 60,000, so 30 minutes adds 1,800,000 ms; a start at 10:00
        // ends at 10:30.
        val endDateTime = startDateTime + DateUtils.MINUTE_IN_MILLIS * 30
        try {
            val entry = AppointmentCalendarEntity(startDateTime, endDateTime, description, title)
            // setValue must run on the main thread. That holds here because this runs from a click
            // handler.
            viewModel.actionLiveData.value = entry
        } catch (ex: Exception) {
            Timber
                .tag("SubsidiaryFutureAppointmentsFragmentViewModelX")
                .log(40, ex, "Error initializing AppointmentCalendarEntity, FutureAppointmentEntry = %s",
                   state)
            // A failure while building the entry is logged with the state and shown as an error
            // that only dismisses the dialog, so the screen stays open.
            viewModel.handleError(ex, ErrorDialogAction.DISMISS_ONLY)
        }
    }

    internal companion object {
        /** The toolbar's back button acts as the activity's back. */
        @JvmStatic
        fun onToolbarBackClicked(fragment: SubsidiaryFutureAppointmentsFragment) {
            fragment.requireActivity().onBackPressed()
        }

        /**
         * A null description makes the click do nothing. Otherwise the string is recorded and the
         * description is pushed into errorEvent, which SearchQueryObserver renders.
         */
        fun onVisitInstructionsLinkClick(fragment: SubsidiaryFutureAppointmentsFragment) = fragment.viewModel.run {
            when(appointmentArgs.description) {
                null -> return@run
                else -> {
                    addToCalendar("1671:8044:8046:1611")
                    errorEvent.value = appointmentArgs.description!!
                }
            }
        }

        @JvmStatic
        fun onAddToCalendarClick(fragment: SubsidiaryFutureAppointmentsFragment) {
            // Nothing happens when the fragment is detached. all() requires both permissions: with
            // write granted and read denied the result is false, so the disclosure dialog appears.
            // Below API 23 runtime permissions do not exist, so each one counts as granted.
            when {
                fragment.activity != null -> {
                    when(arrayOf(Manifest.permission.WRITE_CALENDAR,
                                 Manifest.permission.READ_CALENDAR).all {
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(fragment.requireContext(), it)
                            == PackageManager.PERMISSION_GRANTED)
                    }) {
                        true -> {
                            fragment.addAppointmentToCalendar()
                        }
                        false -> {
                            fragment.run {
                                when (activity != null) {
                                    // The dialog's neutral and secondary buttons get listener
                                    // objects built around the dialog with the codes 3 and 2;
                                    // show() is called only after both are set.
                                    true -> prominentDisclosureHelper.createDialog(requireContext(),
                                                                                   getString(R.string.prominent_disclosure_dialog_title),
                                                                                   getString(R.string.prominent_disclosure_dialog_text)).apply {
                                        neutralClickListener = DialogClickListener(fragment, this, 3)
                                        secondaryClickListener = CameraDismissClickListener(this, 2)
                                        show()
                                    }
                                    false -> Unit
                                }
                            }
                        }
                    }
                }
                else -> return
            }
        }

        @JvmStatic
        fun onCallClick(fragment: SubsidiaryFutureAppointmentsFragment) = fragment.viewModel.run {
            screenStateLiveData.value?.subtitle?.let {
                if (it.isNotBlank()) {
                    addToCalendar("1671:8044:2435:1611")
                    navigator.openUrl(it)
                } else {
                    return@run
                }
            }
        }

        @JvmStatic
        fun onSubsidiarySelected(fragment: SubsidiaryFutureAppointmentsFragment,
                                 subsidiary: String,
                                 dialog: MessageDialog) = fragment.viewModel.run {
            // Exactly four names are recognized, and the last two map to the same ProviderSite.
            // Any other name yields null, so messageEvent is left untouched. dismissEvent is fired
            // and the dialog closed in every case.
            addToCalendar("1671:8044:8040:2004:1611")
            subsidiary.run {
                when(this) {
                    "Example Subsidiary One" -> ProviderSite.OBNETEC_DENT
                    "Example Subsidiary Two" -> ProviderSite.OBNETEC_TIVI
                    "Example Subsidiary Three" -> ProviderSite.ASUTA_MEDICAL_CENTERS
                    "Example Subsidiary Four" -> ProviderSite.ASUTA_MEDICAL_CENTERS
                    else -> null
                }
            }?.run{
                messageEvent.value = this
            }
            dismissEvent.value = null
            dialog.dismiss()
        }

        fun onCalendarPermissionsRequested(fragment: SubsidiaryFutureAppointmentsFragment,
                                           dialog: MessageDialog) {
            // The request goes out with both calendar permissions and a callback tagged 21. The
            // dialog is dismissed right away, without waiting for the user's answer, which comes
            // back through onRequestPermissionsResult.
            fragment.permissionsManager.requestPermissions(
                    MultiTypeCallback(fragment, 21),
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR)
            dialog.dismiss()
        }
    }
}
