/*
 * Shows a member's recent doctors in a list and turns a tap on a row either into appointment
 * navigation or into a doctor-details event. The "schedule different appointment" button runs an
 * eligibility check instead. The activity-scoped doctors view model supplies the full list and row
 * items. The fragment-scoped selection view model holds the selected doctor id, member id and
 * list, and exposes the LiveData events this fragment observes. Views are bound in onViewCreated,
 * state is seeded and observers are registered in onActivityCreated, and the screen is logged in
 * onResume.
 */
package app.evrono.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import ui.dialog2.DividerDecoration
import di.injection.ContentView
import app.doctor3.ErrorDialogFactory
import app.errordialog.ErrorDialogAction
import appointment.navigation.AppointmentType
import appointment.navigation.DoctorNavigationListener
import appointment.navigation.EvroNoNavigationData
import app.lormeren.DoctorDetails
import app.galdebex.ChangeDoctorViewModel
import app.galdebex.EvroNoViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EvroNoFragment : Fragment(), ContentView, DoctorNavigationListener {

    lateinit var recyclerView: RecyclerView
    lateinit var scheduleDifferentAppointmentButton: TextView

    lateinit var errorDialogFactory: ErrorDialogFactory

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments of the same activity share it; viewModelFactory
     * must be assigned before first access or the lateinit read throws.
     */
    val doctorsViewModel: EvroNoViewModel by activityViewModels { viewModelFactory }

    /**
     * Scoped to this fragment, so it survives configuration changes together with its seeded
     * state.
     */
    val selectionViewModel: ChangeDoctorViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_recent_doctors, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initialization
        val arguments = arguments
        // Both keys are required; the containsKey check is needed because getInt returns 0 for a
        // missing key rather than null.
        if (arguments != null
            && arguments.getString("a_mid") != null
            && arguments.containsKey("a_mic")) {

            val selectedDoctorId = arguments.getInt("a_mic")
            val memberId = arguments.getString("a_mid")!!

            val list = doctorsViewModel.allEvroNoList
            val doctorItems = doctorsViewModel.doctorItems
            val selectionViewModel = selectionViewModel
            // The eligible flag makes seeding happen once per view model, so a recreated view
            // keeps the earlier selection instead of overwriting it from arguments.
            if (!selectionViewModel.eligible) {
                selectionViewModel.eligible = true
                selectionViewModel.selectedDoctorId = selectedDoctorId
                selectionViewModel.memberId = memberId
                selectionViewModel.doctorsList = list
            }
            // Reassigned on every call so the list observer receives the current items again after
            // the view is recreated.
            selectionViewModel.doctorsListEvent.value = doctorItems
        } else {
            // Missing arguments end in an error handled with the EXIT_ACTIVITY action; the
            // observers below are still registered.
            selectionViewModel.apply {
                handleError(
                    TechnicalException("Missing data - Cannot open EvroNoSelection"),
                    ErrorDialogAction.EXIT_ACTIVITY
                )
            }
        }

        selectionViewModel.apply {
            // Every observer is bound to viewLifecycleOwner, so delivery stops when the view is
            // destroyed even if the fragment lives on.
            retryEvent.observe(viewLifecycleOwner, ReloadObserver(this@EvroNoFragment))
            analyticsEvent.observe(viewLifecycleOwner, ResultObserver(this@EvroNoFragment))
            doctorsListEvent.observe(viewLifecycleOwner, DoctorListObserver(this@EvroNoFragment))
            navigateToAppointmentEvent.observe(viewLifecycleOwner, NavigationObserver(this@EvroNoFragment))
            eligibilityState.observe(viewLifecycleOwner, EligibilityObserver(this@EvroNoFragment))
            finishEvent.observe(viewLifecycleOwner, ErrorClearObserver(this@EvroNoFragment))
            messageState.observe(viewLifecycleOwner, ChangeDoctorDialogObserver(this@EvroNoFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        selectionViewModel.apply {
            BiLogger.setCurrentScreen(
                FeatureModule.APPOINTMENTS,
                ScreenCode.RECENT_DOCTORS,
                selectedDoctorId.toString(),
                memberId
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up here and stored in lateinit fields, so they must not be touched
        // before onViewCreated.
        recyclerView = view.findViewById(R.id.recent_doc_recycler)
        scheduleDifferentAppointmentButton = view.findViewById(R.id.schedule_different_appointment_button)

        // initialization
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val divider = DividerDecoration(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.recent_doctors_divider))
        recyclerView.addItemDecoration(divider)

        // The button reuses onCancel, so it starts the same eligibility check as a cancel from the
        // navigation listener.
        scheduleDifferentAppointmentButton.setOnClickListener {
            onCancel()
        }
    }

    override fun onItemSelected(position: Int) {
        val changeDoctorsVm = selectionViewModel
        // A position with no matching doctor gives null, and nothing further happens.
        changeDoctorsVm.findDoctorById(position)?.apply {
            // Types "2" and "3" navigate as OBNETEC and "8" as GALSALIN. Any other type sends the
            // doctor's details through analyticsEvent instead.
            if (summonsType == "2"
                || summonsType == "3"
                || summonsType == "8") {
                changeDoctorsVm.logEvent("1671:4423:4425:1611")

                // For example, summonsType "8" gives GALSALIN, while "2" or "3" gives OBNETEC.
                val candidateType = when (summonsType) {
                    "8" -> AppointmentType.GALSALIN
                    "2"
                        , "3" -> AppointmentType.OBNETEC
                    else -> null
                }

                // Looks the doctor up again by the same position; hasTriage is true only when that
                // doctor has a non-null triageType.
                val hasTriage = changeDoctorsVm.findDoctorById(position)?.triageType != null
                if (candidateType != null)
                    changeDoctorsVm.navigateToAppointmentEvent.value = EvroNoNavigationData(
                        candidateType,
                        uniqueIdentifier,
                        hasTriage
                    )
                else
                    changeDoctorsVm.retryEvent.value = null
            } else {
                changeDoctorsVm.logEvent("1671:4423:4426:1611")
                // A failed second lookup sets retryEvent to null instead of sending details.
                changeDoctorsVm.findDoctorById(position)?.let {
                    changeDoctorsVm.analyticsEvent.value = DoctorDetails(it.objectType, it.objectId, it.employeeId)
                } ?: run { changeDoctorsVm.retryEvent.value = null }
            }
        }
    }

    override fun onCancel() {
        selectionViewModel.apply {
            logEvent("1671:4423:7723:1611")
            // Set to true before the request starts and back to false in doFinally, so observers
            // see a flag that covers the whole request.
            eligibilityState.value = true
            // Adding the subscription to disposables lets the view model cancel the request when
            // it clears them.
            disposables.add(
                changeDoctorEligibilityHelper
                    .checkIfEligibleToChangeDoctor(
                        selectedDoctorId,
                        memberId
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        // Runs on success, error or disposal; observeOn places delivery on the
                        // main thread, as LiveData's value setter requires.
                        eligibilityState.value = false
                    }
                    .subscribe(
                        this::onEligibleOutOfMapMember,
                        this::onRegularErrorReceived
                    )
            )
        }
    }

    companion object
}
