/*
 * Shows the abroad-insurance screen and turns its clicks and data into actions on two view models:
 * a report view model scoped to this fragment and a customer view model shared through the host
 * activity. The arguments are checked first and seed the report view model once, and the view is
 * then bound to that model's live data for errors, loading, URLs and visibility. Views must be
 * bound in onViewCreated before onActivityCreated registers observers that write to them. The
 * offer button picks one of two dialogs by the customer's age, and each dialog's show listener
 * tells the report view model which one appeared.
 */
package abroad.insurance

import app.landevex.BiLogger
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import ui.dialog2.CustomDialog
import ui.dialog2.DialogButton
import app.errordialog.ErrorDialogAction
import app.featuretoggles.FeatureToggle
import di.injection.ContentView
import app.insurance.ElmeTixViewModel
import app.insurance.FamilyInsuranceViewModel
import javax.inject.Inject
import app.navigation3.NavigationManager
import app.errordialog.ErrorType
import com.renletix.obnetec.ui.elmetix.view.ElmeTixActivity

class ElmeTixFragment : Fragment(), ContentView {

    /**
     * Both view-model delegates read this factory lazily, so it must be injected before either
     * view model is first touched.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var navigator: NavigationManager

    /**
     * Scoped to the host activity, so member data, the minor flag and the selection come from the
     * same instance the activity holds.
     */
    val customerViewModel: FamilyInsuranceViewModel by activityViewModels { viewModelFactory }

    /**
     * Scoped to this fragment, so it outlives recreation of the view, which is what makes the
     * isLoading guard below work.
     */
    val reportViewModel: ElmeTixViewModel by viewModels { viewModelFactory }

    /**
     * These are assigned only in onViewCreated, and reading them earlier throws an
     * uninitialized-property exception.
     */
    lateinit var buttonGetOffer: Button
    lateinit var policyMainPointsCardView: CardView
    lateinit var policyDetailsCardView: CardView
    lateinit var englishReportCardView: CardView

    lateinit var minorTitleView: TextView
    lateinit var minorSubtitleView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_abroad_insurance_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buttonGetOffer = view.findViewById(R.id.buttonGetOffer)
        policyMainPointsCardView = view.findViewById(R.id.cv_policy_main_points)
        policyDetailsCardView = view.findViewById(R.id.cv_view_policy_details)
        englishReportCardView = view.findViewById(R.id.cv_english_report)

        minorSubtitleView = view.findViewById(R.id.textViewMinorSubTitle)
        minorTitleView = view.findViewById(R.id.textViewMinorTitle)

        // The cards only forward clicks, and any resulting URL comes back through the openUrlEvent
        // and insuranceUrl observers.
        policyMainPointsCardView.setOnClickListener {
            reportViewModel.onPolicyMainPointsButtonClicked()
        }
        policyDetailsCardView.setOnClickListener {
            reportViewModel.onPolicyDetailsButtonClicked()
        }
        englishReportCardView.setOnClickListener {
            reportViewModel.onEnglishReportButtonClicked()
        }

        buttonGetOffer.setOnClickListener {
            showOfferDialog()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both extras are required: a missing member-id string or a missing code key sends a
        // technical error that exits the activity, and no view-model state is seeded.
        if (arguments == null ||
            arguments?.getString("EXTRA_MEMBER_ID") == null ||
            !requireArguments().containsKey("EXTRA_MEMBER_ID_CODE")
        ) {
            reportViewModel.handleError(
                TechnicalException(
                    "Arguments null or missing essential data - " +
                            "cannot proceed to ElmeTixFragment"
                ),
                ErrorDialogAction.EXIT_ACTIVITY
            )
        } else {
            // The code's presence is checked with containsKey above because getInt returns 0 for
            // an absent key, so 0 cannot tell absent from present.
            val abroadCode = requireArguments().getInt("EXTRA_MEMBER_ID_CODE")
            val abroadStatus = requireArguments().getString("EXTRA_MEMBER_ID")!!

            // Initialise the view model only once
            if (!reportViewModel.isLoading) {
                reportViewModel.apply {
                    isLoading = true
                    abroadStatus.let { this.abroadStatus = it }
                    abroadCode.let { this.abroadCode = it }
                    // The toggle is read once here; isEnabledLiveData then drives the English
                    // report card's visibility in the observer below.
                    isEnabledLiveData.value = featureToggles.isEnabled(
                        FeatureToggle.ABROAD_INSURANCE_ENGLISH_REPORT
                    )
                }
            }
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so these
        // lambdas never write to views from a discarded layout.
        customerViewModel.isMinorLiveData.observe(viewLifecycleOwner, { isMinor ->
            minorTitleView.isVisible = isMinor
            minorSubtitleView.isVisible = isMinor
        })

        reportViewModel.errorEvent.observe(viewLifecycleOwner, { error ->
            displayErrorMessage(error)
        })

        reportViewModel.isLoadingLiveData.observe(viewLifecycleOwner, { isLoading ->
            showLoading(isLoading)
        })

        reportViewModel.isEnabledLiveData.observe(viewLifecycleOwner, { isEnabled ->
            englishReportCardView.isVisible = isEnabled
        })

        // Each of the two sources gets its own observer instance built with this fragment.
        reportViewModel.openUrlEvent.observe(viewLifecycleOwner, ElmeTixMessageObserver(this))
        reportViewModel.insuranceUrl.observe(viewLifecycleOwner, ElmeTixMessageObserver(this))
    }

    override fun onResume() {
        super.onResume()

        // On every resume, the current family-members title is read out to accessibility services.
        view?.announceForAccessibility(
            customerViewModel.familyMembersLiveData.value?.title
        )
    }

    fun showOfferDialog() {
        // trackEvent adds the selected member's index and name to this event.
        trackEvent("3154:3155:2557:1611")

        // A customer aged 90 or more gets the elderly dialog, whose Close button finishes the
        // activity; 89 falls to the approval dialog with a call option. Both dialogs offer the
        // same continue action, startNewPSADForm.
        if (customerViewModel.basicCustomerInfo.age >= 90) {
            // When the fragment is not attached to an activity, no dialog is built or shown.
            activity?.let { activity ->
                val closeButton = DialogButton(
                    DialogButton.Builder(R.string.close).apply {
                        onClick = { activity.finish() }
                    }
                )
                val continueButton = DialogButton(
                    DialogButton.Builder(R.string.abroad_insurance_continue_usual_purchase).apply {
                        onClick = { reportViewModel.startNewPSADForm() }
                    }
                )
                val message = getString(R.string.abroad_insurance_above_90_pop_up_sub_title)
                val dialog: Dialog = CustomDialog(
                    CustomDialog.Builder(activity).apply {
                        icon = R.drawable.dialog_medical
                        title = getString(R.string.abroad_insurance_elderly_dialog_title)
                        this.message = message
                        positiveButton = closeButton
                        negativeButton = continueButton
                    }
                )
                // The show listener fires only when the dialog actually appears, so the view model
                // is told which of the two dialogs was displayed.
                dialog.setOnShowListener {
                    reportViewModel.onAbove90DialogShown()
                }
                dialog.show()
            }
        } else {
            activity?.let { activity ->
                val callButton = DialogButton(
                    DialogButton.Builder(R.string.abroad_insurance_call_meuhedet_button).apply {
                        onClick = { reportViewModel.onCallButtonClicked() }
                    }
                )
                val continueButton = DialogButton(
                    DialogButton.Builder(R.string.abroad_insurance_continue_usual_purchase).apply {
                        onClick = { reportViewModel.startNewPSADForm() }
                    }
                )
                val message = getString(R.string.abroad_insurance_approval_pop_up_sub_title)
                val dialog: Dialog = CustomDialog(
                    CustomDialog.Builder(activity).apply {
                        icon = R.drawable.dialog_medical
                        title = getString(R.string.abroad_insurance_dialog_title)
                        this.message = message
                        positiveButton = callButton
                        negativeButton = continueButton
                    }
                )
                dialog.setOnShowListener {
                    reportViewModel.onApprovalDialogShown()
                }
                dialog.show()
            }
        }
    }

    private fun displayErrorMessage(error: ErrorType) {
        // Errors are shown only when the host is an ElmeTixActivity with a presenter; otherwise
        // nothing is displayed.
        val activity = activity as? ElmeTixActivity ?: return
        activity.errorDialogPresenter?.showErrorDialog(error, activity, activity.viewModel)
    }

    /**
     * The same host cast applies here: any other host, or a null loader manager, gets no loading
     * indicator.
     */
    private fun showLoading(isLoading: Boolean) {
        (activity as? ElmeTixActivity)?.loaderManager?.setLoading(isLoading)
    }

    /**
     * A null selected member name is logged as an empty string, and the index is logged as text.
     */
    fun trackEvent(event: String) {
        BiLogger.logEventWithIds(
            event,
            customerViewModel.selectedIndex.toString(),
            customerViewModel.selectedMemberName.orEmpty()
        )
    }

    companion object

}
