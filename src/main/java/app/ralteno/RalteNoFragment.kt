/*
 * Shows a screen where the user either picks one provider from a list (Yes) or answers No and
 * types a place as free text, then stores that choice as an ObligationRequest in the shared
 * tracking data. onCreateView inflates the layout, onViewCreated binds the views and the list
 * adapter, and onActivityCreated seeds the view model, wires observers and click handlers and
 * fills the text field; the lateinit views must be bound before onActivityCreated reads them.
 * Continue goes through viewModel.onValidateClick, and submitSelectedPlace runs only when
 * resultEvent fires. State that must outlive the view, such as the provider list, the selection
 * flags and currentInput, is kept in the view model.
 */
package app.ralteno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.components.DataBindingViewHolderFactory
import app.common2.KeyboardUtils
import app.common.setA11yHeadingRole
import app.listing.ListingAdapter
import app.preferred.PreferredProviderViewModel
import app.referral.ReferralEvent
import providers.ProviderModel
import di.injection.ContentView
import obligation.model.ObligationRequest
import data.DataState
import javax.inject.Inject
import com.renletix.obnetec.R

class RalteNoFragment : Fragment(),ContentView {
    /**
     * Built by the injected viewModelFactory, so injection must have run before viewModel is first
     * read.
     */
    val viewModel: PreferredProviderViewModel by viewModels { viewModelFactory }
    private lateinit var closeButton: ImageButton
    private lateinit var recyclerView: RecyclerView
    lateinit var divider: View
    private lateinit var noButton: Button
    private lateinit var yesButton: Button
    lateinit var typePlaceTitle: TextView
    private lateinit var typePlaceEditText: EditText
    private lateinit var continueButton: Button
    private lateinit var adapter: ListingAdapter<ProviderModel>
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var toolbarTitle: TextView
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar
        toolbarTitle = view.findViewById(R.id.tvToolbarTitle)
        closeButton = view.findViewById(R.id.ibClose)

        recyclerView = view.findViewById(R.id.recyclerView)

        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager

        // Disable item animations
        recyclerView.itemAnimator = null

        // Initialize adapter
        adapter = ListingAdapter(DataBindingViewHolderFactory(), PlaceSelectListener(this), PlaceDiffCallback())
        recyclerView.adapter = adapter

        divider = view.findViewById(R.id.divider)

        val question = view.findViewById<TextView>(R.id.textViewOtherPlace)
        noButton = view.findViewById(R.id.buttonNo)
        yesButton = view.findViewById(R.id.buttonYes)

        typePlaceTitle = view.findViewById(R.id.editTextTypePlaceTitle)
        typePlaceEditText = view.findViewById(R.id.editTextTypePlace)
        continueButton = view.findViewById(R.id.buttonContinue)
        nestedScrollView = view.findViewById(R.id.nestedScrollView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.preferred_providers_fragment, container, false)
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // selectionChanged lives in the view model, so this seeding runs once per view model; a
        // recreated view keeps the user's current list and selection instead of rebuilding them
        // from the stored result.
        if (!viewModel.selectionChanged) {
            viewModel.selectionChanged = true
            // The earlier stored answer, or null when searchResult holds no ObligationRequest data
            // yet.
            val ralteNo = viewModel.trackingInfo.aggregatedData.searchResult.value?.data as ObligationRequest?
            viewModel.providers = viewModel.trackingInfo.aggregatedData.referralEntries.map { provider ->
                val place = viewModel.preferredProvidersMapper.apply(provider)
                // Pre-checks the provider whose id equals the stored request's code, so a
                // returning user sees the earlier pick.
                if (ralteNo != null && place.id == ralteNo.code) {
                    place.checked = true
                }
                place
            }.toMutableList()
            // A stored free-text answer selects the typed input, as No does, and is copied into
            // currentInput, which fills the text field further down. Any other answer resets
            // resultEvent and selects the provider list.
            if (ralteNo != null && ralteNo.origin == ObligationRequest.Origin.FREE_TEXT) {
                viewModel.setProvidersSelected(false)
                viewModel.setInputSelected(true)
                viewModel.currentInput = ralteNo.name
            } else {
                viewModel.resultEvent.value = null
                viewModel.setProvidersSelected(true)
            }
            viewModel.publishProviders()
        }
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again on the next onActivityCreated.
        viewModel.resultEvent.observe(
                viewLifecycleOwner, object : EventObserver<Unit>() {
            override fun onEventUnhandledContent(value: Unit) {
                submitSelectedPlace()
            }
        })
        viewModel.closeEvent.observe(
                viewLifecycleOwner, object : EventObserver<Unit>() {
            override fun onEventUnhandledContent(value: Unit) {
                requireActivity().finish()
            }
        })

        viewModel.providersLiveData.observe(
                viewLifecycleOwner, object : Observer<List<ProviderModel>> {
            override fun onChanged(places: List<ProviderModel>) {
                // Hands the new list to the adapter, which compares old and new items through
                // PlaceDiffCallback.
                adapter.submitList(places)
            }
        })

        toolbarTitle.setA11yHeadingRole()
        closeButton.setOnClickListener {
            viewModel.onDismiss()
        }

        noButton.setOnClickListener {
            // No shows the text field and Yes hides it with GONE; submitSelectedPlace later reads
            // this visibility to choose between a free-text request and a provider request.
            applySelectionStyle(noButton, yesButton, View.VISIBLE)
            viewModel.setProvidersSelected(false)
            viewModel.setInputSelected(true)
        }

        yesButton.setOnClickListener {
            applySelectionStyle(yesButton, noButton, View.GONE)
            viewModel.setProvidersSelected(true)
            viewModel.setInputSelected(false)
        }

        // Any scroll while the text field has focus hides the keyboard.
        nestedScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                    if (typePlaceEditText.hasFocus()) {
                        KeyboardUtils.hideKeyboard(typePlaceEditText)
                    }
                }
        )

        continueButton.setOnClickListener { viewModel.onValidateClick(Unit) }

        // Runs on every view creation; after the first seeding currentInput holds the stored
        // free-text name.
        typePlaceEditText.setText(viewModel.currentInput)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setCurrentLandeVexScreen()
    }

    /**
     * Styles the chosen button as filled and the other as outlined, and adds a selected or
     * unselected suffix to each content description for screen readers. typePlaceVisibility is
     * applied to both the input title and the field.
     */
    private fun applySelectionStyle(selectedButton: Button, unselectedButton: Button, typePlaceVisibility: Int) {
        val activity = requireActivity()
        selectedButton.setTextColor(ContextCompat.getColor(activity, R.color.primaryColor))
        selectedButton.background = ContextCompat.getDrawable(activity, R.drawable.red_button)
        selectedButton.contentDescription = selectedButton.text.toString() + String.format(getString(R.string.value_selected), getString(R.string.cta_option_selected))
        unselectedButton.setTextColor(ContextCompat.getColor(activity, R.color.listEntryTypeColor))
        unselectedButton.background = ContextCompat.getDrawable(activity, R.drawable.red_button_border)
        unselectedButton.contentDescription = unselectedButton.text.toString() + String.format(getString(R.string.value_selected), getString(R.string.cta_option_unselected))
        typePlaceTitle.visibility = typePlaceVisibility
        typePlaceEditText.visibility = typePlaceVisibility

        if (typePlaceVisibility == View.VISIBLE) {
            // The 100 ms delay gives the layout time to run after the visibility change, so
            // typePlaceEditText.bottom reflects the shown field before scrolling to it and opening
            // the keyboard.
            nestedScrollView.postDelayed({
                nestedScrollView.scrollTo(0, typePlaceEditText.bottom)
                KeyboardUtils.showKeyboard(typePlaceEditText)
            }, 100)
        }
    }

    private fun submitSelectedPlace() {
        var obligationRequest: ObligationRequest? = null
        // Visibility decides the path, not the text itself: a visible but empty field still yields
        // a FREE_TEXT request with an empty name.
        val otherPlace = if (typePlaceEditText.visibility == View.VISIBLE) {
            typePlaceEditText.text.toString()
        } else {
            null
        }

        if (otherPlace != null) {
            obligationRequest = ObligationRequest(otherPlace, null, null, ObligationRequest.Origin.FREE_TEXT)
        } else {
            // If getSelectedProvider throws NoSuchElementException, no request is built and
            // searchResult is left as it was, but the completion event below is still emitted.
            try {
                val selectedProvider = viewModel.getSelectedProvider()
                val id = selectedProvider.id
                val name = selectedProvider.name
                // Position is 1-based: the first provider gives 1, the third gives 3, and a
                // provider not in the list gives -1 + 1 = 0.
                val index = viewModel.providers.indexOf(viewModel.getSelectedProvider()) + 1
                obligationRequest = ObligationRequest(name, id, null, ObligationRequest.Origin.FAVORITES, index)
            } catch (e: NoSuchElementException) {
            }
        }

        // The request is written to searchResult before PREFERRED_PLACE_COMPLETED is emitted, so
        // anything that reacts to the completion event can already read the new result.
        obligationRequest?.let { viewModel.trackingInfo.aggregatedData.searchResult.emit(DataState(it)) }
        viewModel.trackingInfo.completionEvents.emit(ReferralEvent.PREFERRED_PLACE_COMPLETED)
    }

    companion object {
        const val DEFAULT_FLAG : Int = 0
    }
}
