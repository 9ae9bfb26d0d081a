/*
 * Shows one group's vaccinations for one family member as a divided list. onCreateView inflates
 * the layout and onViewCreated binds the list and disclaimer views. onActivityCreated then reads
 * the member and group arguments, asks the per-group view model to load, and starts observing it.
 * The observers rebuild the adapter for each new list, show the disclaimer while loading, pass
 * completion to the activity-scoped view model, and announce the toolbar title for accessibility.
 * onResume reports the screen to BiLogger, adding group details when they are known.
 */
package vaccinations.ui

import accessibility.AccessibilityUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.errordialog.ErrorDialogAction
import di.injection.ContentView
import vaccination.viewmodel.VaccinationsPerGroupViewModel
import vaccinations.VaccinationsViewModel
import java.util.Date
import javax.inject.Inject
import com.renletix.obnetec.R

class VaccinationsFragment : Fragment(), ContentView {

    companion object

    /**
     * This must be injected before either view model below is first read, because both delegates
     * use it lazily.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val vaccinationsViewModel: VaccinationsPerGroupViewModel by viewModels { viewModelFactory }
    /**
     * This view model is shared with the host activity, whereas vaccinationsViewModel is scoped to
     * this fragment only.
     */
    private val activityViewModel: VaccinationsViewModel by activityViewModels { viewModelFactory }
    /**
     * Assigned in onViewCreated; the observers touch these views, so observe relies on that having
     * run first.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var disclaimerView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.component_vaccinations_per_group_main_layout,
        container,
        false
    )

    private fun observe() {
        // A new adapter is created for each emitted list instead of updating the current one.
        vaccinationsViewModel.vaccinations.observe(viewLifecycleOwner) { vaccinations ->
            recyclerView.adapter = VaccinationsAdapter(vaccinations)
        }

        vaccinationsViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            disclaimerView.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // Forwards completion to the activity-level loading state, so the activity can react when
        // this fragment's load finishes.
        vaccinationsViewModel.completed.observe(viewLifecycleOwner) { isCompleted ->
            activityViewModel.loadingState.value = isCompleted
        }

        activityViewModel.toolbarTitle.observe(viewLifecycleOwner) { toolbarTitle ->
            view?.let { AccessibilityUtils.announce(it, toolbarTitle) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing bundle, a missing member id, a birth date that is absent or not a Date, or a
        // failure inside loadVaccinations all fall to the catch. In that case observe is never
        // called and the error is handled with a back-to-previous-fragment action.
        try {
            // getInt returns 0 when the key is absent, so missing codes do not throw here.
            val memberIdCode = arguments!!.getInt("EXTRA_MEMBER_ID_CODE")
            val memberId = arguments!!.getString("EXTRA_MEMBER_ID")!!
            val vaccinationGroupCode =
                arguments!!.getInt("EXTRA_VACCINATION_GROUP_CODE")
            val memberBirthDate =
                arguments!!.getSerializable("EXTRA_MEMBER_BIRTH_DATE") as Date

            vaccinationsViewModel.loadVaccinations(
                memberIdCode,
                memberId,
                vaccinationGroupCode,
                memberBirthDate
            )
            observe()
        } catch (exception: Exception) {
            vaccinationsViewModel.handleError(exception, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT)
        }
    }

    override fun onResume() {
        super.onResume()

        val groupId = vaccinationsViewModel.groupId
        val groupTitle = vaccinationsViewModel.groupName
        // Only when both group values are known is the detailed screen logged; otherwise the plain
        // screen event is sent.
        if (groupTitle != null && groupId != null) {
            BiLogger.setCurrentScreen(
                FeatureModule.VACCINATIONS,
                ScreenCode.VACCINATIONS_PER_GROUP,
                groupId.toString(),
                groupTitle
            )
        } else {
            BiLogger.logScreen(FeatureModule.VACCINATIONS, ScreenCode.VACCINATIONS_PER_GROUP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.rvVaccinationsList)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            )
        )
        disclaimerView = view.findViewById(R.id.tvDisclaimer)
    }

}
