package appointment.details;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.R;

import app.appointments3.ShowDialogListener;
import app.startup.CallbackDispatcher;
import di.injection.ContentView;
import kotlin.Unit;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import videocall.waitingroom.VideoCallToolbarViewModel;
import videocall.waitingroom.VideoCallWaitingRoomViewModel;

import javax.inject.Inject;

/**
 * The video call waiting room ("VideoCallWaitingRoomFragment"): joins the waiting room of the
 * appointment in its arguments and shows the appointment's state. Its toolbar, loader and close
 * go through the activity's VideoCallToolbarViewModel.
 */
public final class AppointmentDetailsFragment extends Fragment implements ContentView, View.OnClickListener {
    public static final Companion Companion = new Companion();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public VideoCallWaitingRoomViewModel detailsViewModel;
    public VideoCallToolbarViewModel protocolViewModel;

    public View rootView;
    public ImageView icon;
    public TextView greetingTitleTextView;
    public TextView mainTextTextView;
    public TextView videoProtocolTextView;
    public TextView practitionerNameTextView;
    public TextView practitionerSpecializationTextView;
    public TextView appointmentTimeTextView;
    public View whatsImportantToKnowButton;
    /** The dialog on screen, if any. */
    public Dialog dialog;

    public final VideoCallWaitingRoomViewModel getDetailsViewModel() {
        if (detailsViewModel == null) {
            detailsViewModel = new ViewModelProvider(this, viewModelFactory).get(VideoCallWaitingRoomViewModel.class);
        }
        return detailsViewModel;
    }

    /** Shared with the host activity. */
    public final VideoCallToolbarViewModel getProtocolViewModel() {
        if (protocolViewModel == null) {
            protocolViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(VideoCallToolbarViewModel.class);
        }
        return protocolViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_call_waiting_room, container, false);
        rootView = view.findViewById(R.id.waiting_room_root);
        icon = view.findViewById(R.id.waiting_room_icon);
        greetingTitleTextView = view.findViewById(R.id.waiting_room_greeting_title);
        mainTextTextView = view.findViewById(R.id.waiting_room_main_text);
        videoProtocolTextView = view.findViewById(R.id.waiting_room_video_protocol);
        practitionerNameTextView = view.findViewById(R.id.waiting_room_practitioner_name);
        practitionerSpecializationTextView = view.findViewById(R.id.waiting_room_practitioner_specialization);
        appointmentTimeTextView = view.findViewById(R.id.waiting_room_appointment_time);
        whatsImportantToKnowButton = view.findViewById(R.id.waiting_room_whats_important_button);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VideoCallWaitingRoomViewModel viewModel = getDetailsViewModel();
        VideoCallToolbarViewModel toolbarViewModel = getProtocolViewModel();
        viewModel.screenStateLiveData.observe(getViewLifecycleOwner(), new AppointmentDataObserver(this));
        viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new ForwardBooleanObserver(this));
        viewModel.toolbarButtonLiveData.observe(getViewLifecycleOwner(), new ForwardEventObserver(this));
        viewModel.greetingResIdsEvent.observe(getViewLifecycleOwner(), new ShowDialogFromPairObserver(this));
        // A visit past its time (missed), a link expired and a cancelled visit each show their dialog.
        viewModel.dismissEvent.observe(getViewLifecycleOwner(), new ShowErrorDialogObserver(this));
        viewModel.hideSubtitleEvent.observe(getViewLifecycleOwner(), new ShowInfoDialogObserver(this));
        viewModel.hideHeaderEvent.observe(getViewLifecycleOwner(), new ShowMessageDialogObserver(this));
        viewModel.closeEvent.observe(getViewLifecycleOwner(), unused -> toolbarViewModel.emitCloseEvent());
        toolbarViewModel.screenStateLiveData.observe(getViewLifecycleOwner(), new CloseEventObserver(this));
        // The waiting room is joined once per view model, with the appointment in the arguments.
        Bundle arguments = getArguments();
        if (viewModel.isFirstLoad && arguments != null) {
            viewModel.isFirstLoad = false;
            // The model sends its int field appointmentId as the member id code (as its analytics
            // events do) and joinWaitingRoom's argument as the appointment id.
            viewModel.appointmentId = Integer.parseInt(arguments.getString("ARGUMENT_MEMBER_ID_CODE"));
            viewModel.memberId = arguments.getString("ARGUMENT_MEMBER_ID");
            viewModel.joinWaitingRoom(arguments.getString("ARGUMENT_APPOINTMENT_ID"));
        }
    }

    /** The "what's important to know" button: the activity opens that screen. */
    @Override
    public void onClick(View view) {
        getProtocolViewModel().navigateEvent.setValue(Unit.INSTANCE);
    }

    /** Shows the text, or hides the view when there is none. */
    public final void bindText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * A dialog of the waiting room state: its showing is logged (ShowDialogListener default kind)
     * and its button closes the waiting room (startup CallbackDispatcher default kind).
     */
    public final void showErrorDialog(int titleResId, int messageResId) {
        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.ok);
        buttonBuilder.listener = new CallbackDispatcher(this, 7);
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(requireActivity());
        dialogBuilder.title = getString(titleResId);
        dialogBuilder.message = getString(messageResId);
        dialogBuilder.positiveButton = buttonBuilder.create();
        CustomDialog customDialog = new CustomDialog(dialogBuilder);
        customDialog.setOnShowListener(new ShowDialogListener(this, 7));
        customDialog.setCanceledOnTouchOutside(false);
        dialog = customDialog;
        customDialog.show();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
