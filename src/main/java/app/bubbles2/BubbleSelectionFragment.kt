/*
 * Shows a bubble selection screen built from two lists passed in the arguments: a recommended list
 * and an additional list. The fragment-scoped SelectionViewModel is seeded from those arguments
 * only once. Each view creation wires the back and reset buttons and observes the view model's
 * LiveData events through observer classes that are given this fragment. onMessage toggles one
 * name and fires clearEvent, while resetBubbles restores the default selection and fires
 * resetEvent.
 */
package app.bubbles2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.landevex.BiLogger
import app.selection2.SelectionViewModel
import app.ui.callbacks.MessageCallback
import com.renletix.obnetec.R
import di.injection.ContentView
import bubbles.Bubble
import javax.inject.Inject

class BubbleSelectionFragment : Fragment(), ContentView, MessageCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to this fragment and built by the injected factory, so
     * viewModelFactory must be injected before viewModel is first read. Reading it earlier throws,
     * because the lateinit field is still unset.
     */
    val viewModel: SelectionViewModel by viewModels(
            ownerProducer = { this },
            factoryProducer = { viewModelFactory }
    )

    @JvmField
    var listener: BubbleActionListener? = null

    @JvmField
    var isA11yEnabled = false

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bubble, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isPersonalized = requireArguments().getBoolean("IS_PERSONALIZED")
        val recommendedBubbles =
                (requireArguments().getSerializable("RECOMMENDED_BUBBLES") as ArrayList<Bubble>?)
                        ?: arrayListOf()
        val additionalBubbles =
                (requireArguments().getSerializable("ADDITIONAL_BUBBLES") as ArrayList<Bubble>?)
                        ?: arrayListOf()
        // Seeding runs only while the view model is uninitialized, so a recreated view keeps the
        // selection the user already made instead of reloading the argument lists.
        if (!viewModel.initialized){
            viewModel.selectionChanged = isPersonalized
            viewModel.allBubbles = recommendedBubbles
            viewModel.filteredBubbles = additionalBubbles
            viewModel.bubblesEvent.value = viewModel.allBubbles
            viewModel.filteredBubblesEvent.value = viewModel.filteredBubbles
            viewModel.collectSelectedNames(viewModel.allBubbles)
            viewModel.collectSelectedNames(viewModel.filteredBubbles)
            // The event value is null, but setting it still notifies observers. Personalized
            // arguments fire clearEvent, and all others fire resetEvent.
            if (viewModel.selectionChanged){
                viewModel.clearEvent.value = null
            } else viewModel.resetEvent.value = null
            viewModel.initialized = true
        }

        // Unlike the seeded data, this flag is read on every view creation. When it is set,
        // finishEvent fires, and its observer is registered below.
        isA11yEnabled = requireArguments().getBoolean("IS_A11Y_ENABLED")
        if (isA11yEnabled) {
            viewModel.finishEvent.value = null
        }
        // The callback is bound to the view lifecycle, so it is removed along with the view. The
        // on-screen back button goes through the same dispatcher, so both paths reach this
        // callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))
        requireView().findViewById<FrameLayout>(R.id.flBackBtn)!!.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        requireView().findViewById<TextView>(R.id.btnReset)!!.setOnClickListener { resetBubbles(this) }
        viewModel.bubblesEvent.observe(viewLifecycleOwner, RecommendedBubblesObserver(this))
        viewModel.filteredBubblesEvent.observe(viewLifecycleOwner, AdditionalBubblesObserver(this))
        viewModel.clearEvent.observe(viewLifecycleOwner, ResetButtonEnableObserver(this))
        viewModel.resetEvent.observe(viewLifecycleOwner, ResetButtonDisableObserver(this))
        viewModel.selectionResultEvent.observe(viewLifecycleOwner, BubblesToggleObserver(this))
        viewModel.finishEvent.observe(viewLifecycleOwner, FocusTitleObserver(this))
    }

    fun updateResetButtonDescription() {
        val resetTitle =
                requireContext().resources.getString(R.string.accessibility_general_btn)
        val description =
                "$resetTitle ${requireView().findViewById<TextView>(R.id.tvResetTitle)!!.text}"
        requireView().findViewById<TextView>(R.id.btnReset)!!.contentDescription =
                description
    }

    interface BubbleActionListener {

    }

    /**
     * Toggles itemId: if it is in selectedNames it is removed, otherwise it is added, so two
     * messages with the same id cancel out. Either way, selectionChanged is set and clearEvent
     * fires.
     */
    override fun onMessage(itemId: String) {
        viewModel.selectionChanged = true
        with(viewModel.selectedNames) {
            if (this.contains(itemId)) this.remove(itemId) else this.add(itemId)
        }
        viewModel.clearEvent.value = null
    }

    companion object {

        /**
         * Restores the default state: every recommended bubble selected, every additional bubble
         * unselected, and selectedNames rebuilt from the recommended list only. Clearing before
         * collecting drops names left over from the additional list.
         */
        fun resetBubbles(fragment: BubbleSelectionFragment) {
            val viewModel = fragment.viewModel
            for (item in viewModel.allBubbles) {
                item.selected = true
            }
            viewModel.bubblesEvent.value = viewModel.allBubbles
            for (item in viewModel.filteredBubbles) {
                item.selected = false
            }
            viewModel.filteredBubblesEvent.value = viewModel.filteredBubbles
            viewModel.selectedNames.clear()
            viewModel.collectSelectedNames(viewModel.allBubbles)
            viewModel.resetEvent.value = null
            viewModel.selectionChanged = false
            BiLogger.logEvent("2268:2707:4427:1611")
        }

        const val DEFAULT_STATE = 0

    }
}
