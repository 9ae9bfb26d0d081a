/*
 * Shows a member's vaccination groups in a vertical list with dividers and handles taps on its
 * rows. onViewCreated finds the list views. onActivityCreated then reads the member id and id code
 * from the arguments, asks the group view model to load vaccinations, and attaches observers for
 * the list, selection, loading, errors, navigation and toolbar title. A tap looks the row up in
 * the current vaccinations value, logs its group name, and publishes a VaccinationGroupData as the
 * selection event. onStart refreshes the shared toolbar state and records the screen.
 */
package app.vaccinations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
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
import app.vaccinations.list.VaccinationGroupClickListener
import vaccinationgroups.VaccinationGroupData
import app.navigation3.NavigationManager
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import di.injection.ContentView
import javax.inject.Inject
import vaccinations.VaccinationsViewModel
import vaccinations.group.VaccinationGroupViewModel
import com.renletix.obnetec.R

open class VaccinationGroupFragment : Fragment(), ContentView, VaccinationGroupClickListener {

    companion object {
        private const val ARG_MEMBER_ID = "ARG_MEMBER_ID"
        private const val ARG_MEMBER_ID_CODE = "ARG_MEMBER_ID_CODE"
    }

    /**
     * This view model is scoped to the host activity, so its toolbar title, selected option and
     * disposable are shared across that activity. groupViewModel below belongs to this fragment
     * alone.
     */
    val vaccinationsViewModel by activityViewModels<VaccinationsViewModel> { viewModelFactory }
    val groupViewModel by viewModels<VaccinationGroupViewModel> { viewModelFactory }

    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: LinearLayout

    /**
     * Both lazy view model delegates read this factory, so it must be injected before either view
     * model is first touched.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    override fun onItemClick(position: Int) {
        // getOrNull sends a list that is not loaded yet, or an index outside it, to the error
        // branch instead of throwing; position 3 in a three-item list gives null.
        val item = groupViewModel.vaccinations.value?.getOrNull(position)
        item?.let {
            // The log call that carries ids is used only when a member id is known and
            // selectedIndex is not -1; otherwise only the group name is logged.
            if (groupViewModel.memberId != null && groupViewModel.selectedIndex != -1) {
                BiLogger.logSingleVariableWithIds(
                    "4242:4243:4277:1611",
                    "vaccine_group_name",
                    item.vaccinationGroupName,
                    groupViewModel.selectedIndex.toString(),
                    groupViewModel.memberId!!
                )
            } else {
                BiLogger.logSingleVariable("4242:4243:4277:1611", "vaccine_group_name", item.vaccinationGroupName)
            }

            // Assigning value notifies VaccinationGroupObserver, which is registered in
            // onActivityCreated; a direct value assignment must happen on the main thread.
            groupViewModel.vaccinationEvent.value = VaccinationGroupData(it.vaccinationGroupName, it.vaccinationGroupCode)
        } ?: run {
            // Loading is turned off before the error is reported, and that error asks for the
            // activity to exit.
            groupViewModel.setLoading(false)
            groupViewModel.handleError(TechnicalException("Cannot fetch item at position $position"), ErrorDialogAction.EXIT_ACTIVITY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_vaccination_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! turns a missing view id in the layout into an immediate NullPointerException.
        recyclerView = view.findViewById<RecyclerView>(R.id.vaccinations_recyclerView)!!
        emptyView = view.findViewById<LinearLayout>(R.id.noResultsPlaceHolder)!!

        val verticalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = verticalLayoutManager
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args = arguments
        // Both arguments are required, because getInt returns 0 for a missing key, which would
        // pass a silent default code.
        if (args != null && args.getString(ARG_MEMBER_ID) != null && args.containsKey(ARG_MEMBER_ID_CODE)) {
            groupViewModel.getVaccinations(args.getInt(ARG_MEMBER_ID_CODE), args.getString(ARG_MEMBER_ID)!!)
        } else {
            groupViewModel.setLoading(false)
            groupViewModel.handleError(TechnicalException("Missing member id and member id code - exiting"), ErrorDialogAction.EXIT_ACTIVITY)
        }
        // Observers are tied to this fragment's view lifecycle; LiveData delivers its current value
        // once they become active.
        groupViewModel.vaccinations.observe(viewLifecycleOwner, VaccinationsListObserver(this))
        groupViewModel.vaccinationEvent.observe(viewLifecycleOwner, VaccinationGroupObserver(this))
        groupViewModel.loadingState.observe(viewLifecycleOwner, ProgressObserver(this))
        groupViewModel.errorEvent.observe(viewLifecycleOwner, EmptyStateObserver(this))
        // Navigation events open the certificate through NavigationObserver, which calls back into
        // this fragment's navigationManager.
        groupViewModel.groupEvent.observe(viewLifecycleOwner, NavigationObserver(this))
        vaccinationsViewModel.toolbarTitle.observe(viewLifecycleOwner, MessageObserver(this))
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so returning to this fragment reapplies the title and marks
        // option 1 as selected in the shared view model.
        vaccinationsViewModel.updateToolbarTitle()
        vaccinationsViewModel.selectedOption = 1

        // The safe call skips disposal when the shared view model holds no disposable.
        vaccinationsViewModel.disposable?.dispose()

        // Uses the same condition as onItemClick, so the screen is recorded with ids only when
        // both a member id and a selected index exist.
        if (groupViewModel.memberId != null && groupViewModel.selectedIndex != -1) {
            BiLogger.setCurrentScreen(
                FeatureModule.VACCINATIONS,
                ScreenCode.VACCINATIONS_GROUP,
                groupViewModel.selectedIndex.toString(),
                groupViewModel.memberId!!
            )
        } else {
            BiLogger.logScreen(FeatureModule.VACCINATIONS, ScreenCode.VACCINATIONS_GROUP)
        }
    }
}
