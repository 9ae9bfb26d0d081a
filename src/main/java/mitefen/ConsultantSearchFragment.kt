/*
 * Runs a full-screen dialog in which the user searches for a consultant and picks one. onCreate
 * sets the dialog style. onCreateView inflates the layout. onViewCreated starts one repository
 * fetch per view model, using the CONSULT_DATE argument as the query. onActivityCreated, which
 * runs after onViewCreated, then wires the views and subscribes observers to the view model's
 * LiveData. Because LiveData keeps its latest value, a result that arrives before those observers
 * exist is still delivered to them. A tapped item is passed to suggestionListener before the
 * dialog closes.
 */
package mitefen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.renletix.obnetec.R
import com.renletix.obnetec.ui.userrequests.refund.mitefen.view.CustomAutoCompleteTextView
import di.OnBackPressedHandler
import app.ui.dialog2.BaseDialogFragment
import loader.LoaderManager
import app.eligibility2.MiteFenConsultant
import app.resetpassword.ResetPasswordTouchListener
import app.mitefen.booking.ConsultantListViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ConsultantSearchFragment : BaseDialogFragment(),
    OnBackPressedHandler,
    CustomAutoCompleteTextView.DismissListener,
    ConsultantArrayAdapter.ItemClickListener {

    companion object {}

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate is lazy, so viewModelFactory must be assigned before the first
     * access in onViewCreated, onResume or an observer; otherwise the lateinit property throws.
     */
    val viewModel: ConsultantListViewModel by viewModels { viewModelFactory }

    lateinit var loader: LoaderManager
    /**
     * The parent assigns this in its onAttachFragment; onItemClick throws
     * UninitializedPropertyAccessException if it was never set.
     */
    lateinit var suggestionListener: SuggestionListener

    interface SuggestionListener {
        fun onConsultantSelected(consultant: MiteFenConsultant)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // is called in onCreate.
        setStyle(
            androidx.fragment.app.DialogFragment.STYLE_NORMAL,
            R.style.FullScreenDialogStyle
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
        // where a plain dismiss would throw.
        requireView().findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<CustomAutoCompleteTextView>(R.id.autoCompleteInput)
            .setOnTouchListener(
                ResetPasswordTouchListener(
                    this,
                    2
                )
            )
        requireView().findViewById<ConstraintLayout>(R.id.clAutoCompleteDialogRoot)
            .setOnTouchListener(
                ResetPasswordTouchListener(
                    this,
                    2
                )
            )
        // The loader is built from views inside this dialog's own layout, so requireView must
        // already return the inflated view.
        loader = LoaderManager(
            requireView().findViewById<ConstraintLayout>(
                R.id.include_screen_loader
            ), requireView().findViewById<LottieAnimationView>(R.id.animation_view)
        )

        // The fragment itself, not a view lifecycle, is the owner, so these observers stay
        // attached until the fragment is destroyed.
        viewModel.consultants.observe(this, ConsultantsObserver(this))
        viewModel.loadingEvent.observe(this, ConsultantLoadingObserver(this))
        viewModel.navigationEvent.observe(this, ConsultantNavigationObserver(this))
        viewModel.refreshEvent.observe(this, ConsultantRefreshObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // setValue(null) still notifies observers, so this re-sends a loading event only while
        // isLoading is true; the navigation event is re-sent every time.
        if (viewModel.isLoading) viewModel.loadingEvent.value = null
        viewModel.navigationEvent.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An absent argument or missing arguments bundle gives an empty query.
        val searchQuery = arguments?.getString("CONSULT_DATE") ?: ""
        // Consultants are fetched only once per view model
        if (viewModel.isRefreshing.not()) {
            // The flag is set before the request starts, so a view that is recreated for the same
            // view model does not fetch again.
            viewModel.isRefreshing = true
            viewModel.refreshEvent.value = true
            viewModel.searchQuery = searchQuery
            val compositeDisposable = CompositeDisposable()
            // The fetch runs on the io scheduler, and both onConsultantsReceived and
            // onAutoCompleteError run on the main thread.
            compositeDisposable.add(
                viewModel.miteFenRepository.fetchTopics(viewModel.searchQuery)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        viewModel::onConsultantsReceived,
                        viewModel::onAutoCompleteError
                    )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_auto_complete, container, false)

    /**
     * position indexes the input's adapter. The cast throws if that item is not a
     * MiteFenConsultant.
     */
    override fun onItemClick(position: Int) {
        val customAutoCompleteTextView: CustomAutoCompleteTextView =
            requireView().findViewById(R.id.autoCompleteInput)
        val suggestion =
            customAutoCompleteTextView.adapter.getItem(position) as MiteFenConsultant
        customAutoCompleteTextView.setText(suggestion.practitionerName)
        suggestionListener.onConsultantSelected(suggestion)
        // The listener runs before dismiss, so the parent has the selection stored by the time the
        // dialog goes away.
        dismiss()
    }

    override fun onDismissed() {
        // After this, onResume no longer re-sends loadingEvent.
        viewModel.isLoading = false
    }

    fun showSuggestionsIfReady(
        itemCount: Int,
        lastElementIndex: Int
    ) {
        // The drop-down opens only once itemCount reaches lastElementIndex and the typed text
        // meets the view's filter threshold.
        if (itemCount == lastElementIndex) {
            val customAutoCompleteTextView: CustomAutoCompleteTextView =
                requireView().findViewById(R.id.autoCompleteInput)
            if (customAutoCompleteTextView.enoughToFilter()) {
                customAutoCompleteTextView.showDropDown()
            }
        }
    }
}
