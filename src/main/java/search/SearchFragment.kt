/*
 * Shows a list inside a RecyclerView with a button below it. The activity-scoped MenuViewModel
 * feeds its menuItems to an AdapterObserver bound to the view lifecycle. The views are looked up
 * in onViewCreated, before onActivityCreated starts observing.
 */
package search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renletix.obnetec.R
import di.injection.ContentView
import javax.inject.Inject
import app.menu5.MenuViewModel
import app.ui4.ClickHandler

class SearchFragment : Fragment() ,ContentView {

    /**
     * Shared with the host activity. The factory is only read on first access, so injection must
     * finish before viewModel is touched.
     */
    val viewModel: MenuViewModel by activityViewModels {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var recyclerView: RecyclerView

    lateinit var buttonSearchOtherService: Button

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Using viewLifecycleOwner stops updates when the view is destroyed, even if the fragment
        // instance lives on.
        viewModel.menuItems.observe(viewLifecycleOwner, AdapterObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Touching viewModel here forces the lazy lookup, so a missing factory fails at resume.
        requireNotNull(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_content_with_button, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lateinit views are set only here; reading them earlier throws
        // UninitializedPropertyAccessException.
        recyclerView = view.findViewById(R.id.recyclerView)
        buttonSearchOtherService = view.findViewById(R.id.buttonSearchOtherService)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        // A LinearLayoutManager is set first so the list can lay out rows; the click is handled by
        // ClickHandler with this fragment and 16.
        buttonSearchOtherService.setOnClickListener(ClickHandler(this, 16))
    }

    companion object
}
