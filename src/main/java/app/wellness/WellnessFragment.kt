/*
 * Shows a list of wellness tips and wires the fragment's link text to view model state.
 * onViewCreated sets up the recycler with a TipsAdapter, registers observers on the
 * fragment-scoped view model's LiveData, then requests the tips. Every observer is bound to
 * viewLifecycleOwner, so updates stop once the view is destroyed.
 */
package app.wellness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.assign.DoctorAssignViewModel
import di.injection.ContentView
import healthtips.ui.TipsAdapter
import javax.inject.Inject
import titlebar.TitleViewModel

class WellnessFragment : Fragment(), ContentView {

    private lateinit var recyclerView: RecyclerView
    private var adapter: TipsAdapter? = null

    companion object

    /**
     * Must be injected before the lazy view model delegates below are first read, since both build
     * through it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so it is recreated with it; the title view model below is shared
     * across the activity.
     */
    private val wellnessViewModelInstance by viewModels<DoctorAssignViewModel> { viewModelFactory }
    private val secondaryViewModel by activityViewModels<TitleViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_wellness, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.rvWellness)
        recyclerView.layoutManager = LinearLayoutManager(context)

        adapter = TipsAdapter(TipClickListener(this))
        recyclerView.adapter = adapter

        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(ServiceException(this))
        // Each emitted pair becomes the link's message and click target through LinkTextObserver.
        getWellnessViewModel().validationErrors.observe(viewLifecycleOwner, LinkTextObserver(this))

        getWellnessViewModel().doctorList.observe(viewLifecycleOwner, ComposedModifier(this))
        getWellnessViewModel().statusMessage.observe(
            viewLifecycleOwner,
            CropHost(this)
        )

        // When loading turns false, VisibilityObserver hides the link.
        getWellnessViewModel().loading.observe(viewLifecycleOwner, VisibilityObserver(this))
        // Called after all observers are registered, so results posted by this request reach them.
        getWellnessViewModel().getWellnessTips()

    }


    fun getWellnessViewModel() = wellnessViewModelInstance
}
