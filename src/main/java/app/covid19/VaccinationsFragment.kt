/*
 * Shows a screen of COVID-19 service buttons and forwards each tap, with the host activity, to a
 * fragment-scoped AnalyticsViewModel. onViewCreated binds the views, wires the listeners and sets
 * the accessibility descriptions. It then passes optional member identification from the arguments
 * to that view model and subscribes observer classes to the view models' events for the view's
 * lifetime. Those observers take the fragment and read its members when an event arrives, so the
 * injected fields must be set before the view is created. onResume reports the screen to BiLogger,
 * adding member details when the view model has them.
 */
package app.covid19

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.common2.AppUtils
import app.deeplink.DeepLinkRouter
import app.navigation3.CallbackActivity
import app.navigation3.NavigationManager
import app.presenter.Covid19ServicesViewModel
import app.presenter.AnalyticsViewModel
import com.renletix.obnetec.R
import di.injection.ContentView
import drawer.deeplink.DynamicItemList
import javax.inject.Inject

/**
 * Open for subclassing, but its lifecycle callbacks are final, so subclasses cannot change view
 * creation, binding or screen logging.
 */
open class VaccinationsFragment : Fragment(), ContentView {

    // UI elements
    private lateinit var vaccinationCertificateCard: CardView
    private lateinit var vaccinationsPerformedButton: TextView
    private lateinit var recoveringApprovalButton: TextView
    /**
     * Public, unlike the other views; like them it is assigned only in onViewCreated and throws if
     * read before then.
     */
    lateinit var scheduleVaccineAppointmentButton: TextView
    private lateinit var scheduleAppointmentButton: TextView
    private lateinit var testResultsButton: TextView
    private lateinit var medicalReportButton: TextView
    private lateinit var psychologicalPhoneTreatmentButton: TextView
    private lateinit var eligibilityCoronaVaccineButton: TextView
    private lateinit var eligibleCoronaTestButton: TextView

    @Inject lateinit var featureToggleDataProvider: DynamicItemList
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var deepLinkHandler: DeepLinkRouter
    @Inject lateinit var navigationManager: NavigationManager

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance; only its
     * titleEvent is used here. It is built lazily by viewModelFactory on first read, so the
     * factory must be injected before then or the lateinit access throws.
     */
    private val viewModel: Covid19ServicesViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Scoped to this fragment and built by the same factory on first read. It receives every
     * button tap and the member identification, and supplies most of the observed events.
     */
    val servicesViewModel: AnalyticsViewModel by viewModels {
        viewModelFactory
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_vaccinations, container, false)
    }

    final override fun onResume() {
        super.onResume()
        // Member details are logged only when both label and value are non-null; the early return
        // keeps the plain logScreen call below from also running.
        with(servicesViewModel) {
            if (label != null) {
                val memberIdCode = value
                if (memberIdCode != null) {
                    BiLogger.setCurrentScreen(FeatureModule.COVID_19,
                        ScreenCode.COVID_19_SERVICES_AND_INFO, memberIdCode.toString(), label!!)
                    return
                }
            }
        }
        BiLogger.logScreen(FeatureModule.COVID_19, ScreenCode.COVID_19_SERVICES_AND_INFO)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views must be bound here before the listeners and descriptions below use them;
        // reading any of these lateinit fields earlier throws
        // UninitializedPropertyAccessException.
        vaccinationCertificateCard = view.findViewById(R.id.vaccinationCertificateCardView)
        vaccinationsPerformedButton = view.findViewById(R.id.vaccinationsPerformedButton)
        recoveringApprovalButton = view.findViewById(R.id.recoveringApprovalButton)
        scheduleVaccineAppointmentButton = view.findViewById(R.id.scheduleVaccineAppointmentButton)
        scheduleAppointmentButton = view.findViewById(R.id.scheduleAppointmentButton)
        testResultsButton = view.findViewById(R.id.testResultsButton)
        medicalReportButton = view.findViewById(R.id.medicalReportButton)
        psychologicalPhoneTreatmentButton = view.findViewById(R.id.psychologicalPhoneTreatmentButton)
        eligibilityCoronaVaccineButton = view.findViewById(R.id.eligibilityCoronaVaccineButton)
        eligibleCoronaTestButton = view.findViewById(R.id.eligibleCoronaTestButton)

        // Handlers that cast requireActivity() to CallbackActivity throw ClassCastException if the
        // host is any other activity; the other handlers receive the plain FragmentActivity.
        vaccinationCertificateCard.setOnClickListener { servicesViewModel.onClickVaccineCertificate(requireActivity() as CallbackActivity) }
        vaccinationsPerformedButton.setOnClickListener { servicesViewModel.onClickIncarceratedKids(requireActivity()) }
        recoveringApprovalButton.setOnClickListener {
            servicesViewModel.onClickRecoveringApproval(requireActivity() as CallbackActivity)
        }
        scheduleVaccineAppointmentButton.setOnClickListener {
            servicesViewModel.onScheduleVaccineAppointmentClicked(requireActivity() as CallbackActivity)
        }
        scheduleAppointmentButton.setOnClickListener {
            servicesViewModel.onScheduleVaccineAppointmentForAKidClicked(requireActivity())
        }
        testResultsButton.setOnClickListener {
            servicesViewModel.onSeeTestsResultClicked(requireActivity() as CallbackActivity)
        }
        medicalReportButton.setOnClickListener { servicesViewModel.onClickMedicalOpinionReport(requireActivity()) }
        psychologicalPhoneTreatmentButton.setOnClickListener { servicesViewModel.onClickTeleTreatment(requireActivity()) }
        eligibilityCoronaVaccineButton.setOnClickListener {
            servicesViewModel.onClickEligibilityKorona(requireActivity() as CallbackActivity)
        }
        eligibleCoronaTestButton.setOnClickListener {
            servicesViewModel.onEligiblePreVaccinationClicked(requireActivity())
        }

        // shown only when its feature toggle is enabled
        scheduleVaccineAppointmentButton.visibility = if (featureToggleDataProvider.items.contains(114275)) View.VISIBLE else View.GONE
        // Each description is built by AppUtils from the button's title resource and a second
        // resource: R.string.positive_popver_button for most buttons and R.string.digital_icon for
        // the last two.
        vaccinationCertificateCard.contentDescription = AppUtils.formatResourcePair(context, R.string.popver_title_confirmation, R.string.positive_popver_button)
        recoveringApprovalButton.contentDescription = AppUtils.formatResourcePair(context, R.string.covid_19_services_and_info_3, R.string.positive_popver_button)
        vaccinationsPerformedButton.contentDescription = AppUtils.formatResourcePair(context, R.string.services_and_info_7, R.string.positive_popver_button)
        scheduleVaccineAppointmentButton.contentDescription = AppUtils.formatResourcePair(context, R.string.covid_19_services_and_info_1, R.string.positive_popver_button)
        scheduleAppointmentButton.contentDescription = AppUtils.formatResourcePair(context, R.string.covid_19_services_and_info_0, R.string.positive_popver_button)
        testResultsButton.contentDescription = AppUtils.formatResourcePair( context, R.string.details_of_the_corona_test_15, R.string.positive_popver_button)
        // Unlike the others, this one passes an already resolved title string instead of a
        // resource id.
        medicalReportButton.contentDescription = AppUtils.formatIfNotEmpty(context, getString(R.string.medical_report_button_title), R.string.positive_popver_button)
        psychologicalPhoneTreatmentButton.contentDescription = AppUtils.formatResourcePair( context, R.string.covid_19_services_and_info_8, R.string.positive_popver_button)
        eligibilityCoronaVaccineButton.contentDescription = AppUtils.formatResourcePair(context, R.string.covid_19_services_and_info_10, R.string.digital_icon)
        eligibleCoronaTestButton.contentDescription = AppUtils.formatResourcePair(context, R.string.classifications_13, R.string.digital_icon)

        // missing or incomplete arguments leave the member unset
        val identification = try {
            Pair(requireArguments().getString("ARG_MEMBER_ID")!!, requireArguments().getInt("ARG_MEMBER_ID_CODE"))
        } catch (exception: Exception) {
            null
        }
        if (identification != null) {
            val (memberId, memberIdCode) = identification
            servicesViewModel.setMemberIdentification(memberId, memberIdCode)
        }

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again when it is recreated, without stacking on one LiveData. This
        // titleEvent belongs to the activity-scoped view model and is separate from
        // servicesViewModel.titleEvent below.
        viewModel.titleEvent.observe(viewLifecycleOwner, AccessibilityAnnouncementObserver(this))
        servicesViewModel.refreshEvent.observe(viewLifecycleOwner, RecoveringApprovalObserver(this))
        servicesViewModel.errorEvent.observe(viewLifecycleOwner, SnackbarObserver(this))
        servicesViewModel.closeEvent.observe(viewLifecycleOwner, VaccinationsObserver(this))
        servicesViewModel.messageEvent.observe(viewLifecycleOwner, ShowMessageObserver(this))
        servicesViewModel.titleEvent.observe(viewLifecycleOwner, ShowErrorMessageObserver(this))
        servicesViewModel.showEvent.observe(viewLifecycleOwner, ShowEventObserver(this))
        servicesViewModel.hideEvent.observe(viewLifecycleOwner, HideEventObserver(this))
        servicesViewModel.retryEvent.observe(viewLifecycleOwner, OpenWebsiteObserver(this))
        // analyticsEvents carries a CertificateType, for which NavigationResultObserver opens the
        // certificate screen.
        servicesViewModel.analyticsEvents.observe(viewLifecycleOwner, NavigationResultObserver(this))

    }

    companion object Helper {
        @JvmStatic
        fun VaccinationsFragment.openDeepLink(deepLinkUrl: String) {
            deepLinkHandler.routeUriString(requireActivity() as CallbackActivity, deepLinkUrl)
        }
    }
}
