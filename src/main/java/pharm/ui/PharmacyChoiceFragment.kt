/*
 * Shows a screen with two pharmacy ordering buttons, logs each tap as an analytics click, and for
 * one button starts the coupon purchase flow on the activity-scoped FamilyViewModel. The layout is
 * inflated in onCreateView, and its views are looked up and wired in onViewCreated. The loading
 * observer is attached in onActivityCreated, once viewLifecycleOwner exists. onResume logs the
 * screen each time it becomes visible.
 */
package pharm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.landevex.BiLogger
import landevex.EventCode
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import di.injection.ContentView
import javax.inject.Inject
import app.family2.FamilyViewModel
import com.renletix.obnetec.R

class PharmacyChoiceFragment : Fragment(),
    ContentView {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The ViewModel is shared with the host activity. viewModelFactory must be injected before
     * viewModel is first read, because the lambda reads it when the ViewModel is created.
     */
    val viewModel: FamilyViewModel by activityViewModels { viewModelFactory }

    lateinit var buttonObnetecPharm: Button
    private lateinit var buttonSolviRio: Button
    lateinit var obnetecPharmTitle: TextView
    lateinit var studyPayment: TextView
    lateinit var studyPaymentLink: TextView
    lateinit var linkLayout: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.pharmacy_choice_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes a missing id in the layout fail here at once, not later on first use.
        buttonObnetecPharm = view.findViewById(R.id.buttonObnetecPharm)!!
        buttonSolviRio = view.findViewById(R.id.buttonSolviRio)!!
        obnetecPharmTitle = view.findViewById(R.id.textViewObnetecPharmTitle)!!
        studyPayment = view.findViewById(R.id.textViewStudyPayment)!!
        studyPaymentLink = view.findViewById(R.id.textViewStudyPaymentLink)!!
        linkLayout = view.findViewById(R.id.constraintLayoutLink)!!

        buttonObnetecPharm.setOnClickListener {
            // The member index is sent as text, so with no selection it is logged as "-1".
            BiLogger.clickAction(
                FeatureModule.ORDER_FROM_PHARM,
                ScreenCode.ORDER_FROM_PHARM,
                EventCode.ORDER_VIA_OBNETEC_PHARM, viewModel.selectedMemberIndex.toString(), viewModel.memberId
            )
            // The click is logged before the flow starts, so it is recorded whatever the flow then
            // does.
            viewModel.initiateCouponPurchaseFlow()
        }

        buttonSolviRio.setOnClickListener {
            BiLogger.clickAction(
                FeatureModule.ORDER_FROM_PHARM,
                ScreenCode.ORDER_FROM_PHARM,
                EventCode.ORDER_VIA_SUPER_PHARM, viewModel.selectedMemberIndex.toString(), viewModel.memberId
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            val index = selectedMemberIndex
            // An index of -1 or a null memberId falls back to logging the screen without member
            // details.
            if (index != -1 && memberId != null) {
                BiLogger.setCurrentScreen(FeatureModule.ORDER_FROM_PHARM, ScreenCode.ORDER_FROM_PHARM,
                    index.toString(), memberId)
            }
            else BiLogger.logScreen(FeatureModule.ORDER_FROM_PHARM, ScreenCode.ORDER_FROM_PHARM)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to the fragment's view lifecycle.
        viewModel.isLoading.observe(viewLifecycleOwner, PharmLinkVisibilityObserver(this))
    }
}
