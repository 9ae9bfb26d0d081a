/*
 * Shows the Zoom install screen and connects its two buttons to a toolbar view model shared with
 * the host activity. The member ID and its code come from the fragment arguments and go to the
 * fragment-scoped MainViewModel; if either is missing, an error with a back-navigation action is
 * reported instead. Status, loading and close LiveData are then observed through dedicated
 * observer classes for the view's lifetime.
 */
package app.solvazo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.appointments3.ConsumeTouchListener
import app.landevex.BiLogger
import app.landevex.FeatureModule
import app.landevex.ScreenCode
import app.errordialog.ErrorDialogAction
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException
import di.injection.ContentView
import videocall.waitingroom.VideoCallToolbarViewModel
import com.renletix.obnetec.R

class SolvaZoFragment : Fragment(), ContentView {
    /**
     * Both view models are created lazily with viewModelFactory, so the factory must be assigned
     * before either property is first read; this one lives only as long as the fragment.
     */
    val mainViewModel: MainViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so button events reach whoever else observes the same instance.
     */
    private val viewModel: VideoCallToolbarViewModel by activityViewModels { viewModelFactory }

    lateinit var rootView: View
    lateinit var actionButton: Button
    lateinit var installZoomAppLinkTextButton: TextView

    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All three conditions must hold; for example, an empty member ID string fails the last
        // check and takes the error branch.
        val isValid =
            arguments != null && requireArguments().containsKey(EXTRA_MEMBER_ID_CODE) && requireArguments().containsKey(
                EXTRA_MEMBER_ID
            ) && !requireArguments().getString(EXTRA_MEMBER_ID).isNullOrEmpty()
        if (isValid) {
            // The member ID cannot be null here because the validity check already rejected null
            // or empty values.
            mainViewModel.onExtrasReceived(
                requireArguments().getInt(EXTRA_MEMBER_ID_CODE),
                requireArguments().getString(EXTRA_MEMBER_ID)!!
            )
        } else {
            mainViewModel.handleError(
                TechnicalException("Missing required arguments"),
                ErrorDialogAction.BACK_PREVIOUS_FRAGMENT
            )
        }
        // viewLifecycleOwner is available because onCreateView has already run, and the observers
        // stop when the view is destroyed.
        mainViewModel.statusLiveData.observe(viewLifecycleOwner, StatusObserver(this))
        mainViewModel.loadingLiveData.observe(viewLifecycleOwner, LoadingObserver(this))
        mainViewModel.closeEvent.observe(viewLifecycleOwner, CloseObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_zoom_install, container, false)
        // The root view consumes touches so they do not fall through to views beneath this
        // fragment.
        rootView.setOnTouchListener(ConsumeTouchListener.defaultTouchBlocker)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Sends "0" as the member ID when the view model has none.
        BiLogger.setCurrentScreen(FeatureModule.HYBRID_VIDEO, ScreenCode.IMPORTANT_TO_KNOW, mainViewModel.memberIdCode.toString(), mainViewModel.memberId ?: "0")
        view?.announceForAccessibility(getString(R.string.talkback_screen_informative))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the inflated layout lacks these view IDs.
        installZoomAppLinkTextButton = view.findViewById<TextView>(R.id.installApp)!!
        actionButton = view.findViewById<Button>(R.id.button_understood)!!
        installZoomAppLinkTextButton.setOnClickListener {
            viewModel.fireDownloadZoomEvent()
        }
        actionButton.setOnClickListener {
            viewModel.fireIntroOpenZoomEvent()
        }
    }

    companion object {
        const val EXTRA_MEMBER_ID = "EXTRA_MEMBER_ID"
        const val EXTRA_MEMBER_ID_CODE = "EXTRA_MEMBER_ID_CODE"
    }
}
