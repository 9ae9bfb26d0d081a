/*
 * Drives the call screen by turning the conference manager's call state (idle, outgoing, incoming,
 * conference) into which fragments are shown, where the local camera preview sits, which audio
 * stream the volume keys control and whether the proximity sensor may lock the screen. update() is
 * the central path: it reads the call state, passes it to handleCallCommand, may finish the
 * activity when idle, then refreshes chat and the user grid. Lifecycle callbacks, EventBus events
 * delivered on the main thread and the layout's click handlers all lead back into update().
 * EventBus registration is tied to onResume/onPause, while a screen-off receiver lives from
 * onCreate to onDestroy. When mIsExpertModeStarter is set, touches and rotations are sent to the
 * interlocutor through the JNI manager, and incoming aim events draw short-lived markers over the
 * camera view.
 */
package com.vc.gui.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.rum.mobile.hooks.application.RUMApplicationHook;
import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.contacts.PeerConference;
import com.vc.data.enums.AllowShowVideoTypes;
import com.vc.data.enums.CallFragmentType;
import com.vc.data.enums.CallState;
import com.vc.data.enums.CameraPreviewState;
import com.vc.data.enums.ChatState;
import com.vc.data.enums.GroupConferenceSubType;
import com.vc.data.enums.JniConferenceType;
import com.vc.data.enums.UserGridType;
import com.vc.data.gui.GridLayoutParams;
import com.vc.data.gui.Margin;
import com.vc.data.preference.PreferencesManager;
import com.vc.gui.fragments.SDLFragment;
import com.vc.gui.logic.actions.ContactActions;
import com.vc.gui.views.AimView;
import com.vc.hwlib.audio.AudioSettings;
import com.vc.hwlib.display.DeviceScreenInfo;
import com.vc.hwlib.display.ProximityScreenLockHelper;
import com.vc.intent.EventAudioOutChanged;
import com.vc.intent.EventCameraStateChanged;
import com.vc.intent.EventCameraTaskFinished;
import com.vc.intent.EventCentrateImage;
import com.vc.intent.EventChatMessageReceived;
import com.vc.intent.EventChatMessageRequest;
import com.vc.intent.EventConferenceChangeRoleRequest;
import com.vc.intent.EventConferenceEntryRequest;
import com.vc.intent.EventConferenceFinish;
import com.vc.intent.EventConferenceRoleNotify;
import com.vc.intent.EventConferenceRoleOffer;
import com.vc.intent.EventConferenceStateChanged;
import com.vc.intent.EventConferenceUsersClicked;
import com.vc.intent.EventExpertMode;
import com.vc.intent.EventHideCameraPreview;
import com.vc.intent.EventRecordRequestReceived;
import com.vc.intent.EventRotateDevice;
import com.vc.interfaces.IConferenceManager;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.interfaces.IVibrationManager;
import com.vc.interfaces.observer.OnChatActionListener;
import com.vc.interfaces.observer.OnChatPagesLoadFinishedListener;
import com.vc.interfaces.observer.OnConferenceUiEventListener;
import com.vc.interfaces.observer.OnContactActionListener;
import com.vc.interfaces.observer.OnDialogFragmentListener;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.model.IntentStarter;
import com.vc.model.PropertiesChecker;
import com.vc.utils.GAHelper;
import com.vc.utils.convertvalues.MeasurementsHelper;
import com.vc.utils.log.TraceHelper;
import com.vc.utils.txt.AppName;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.io.File;

@SuppressWarnings("SuspiciousNameCombination")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class Call extends TCBaseActivity implements View.OnTouchListener, OnChatActionListener, OnChatPagesLoadFinishedListener,
        OnConferenceUiEventListener, OnContactActionListener, OnDialogFragmentListener {

	private static final String TAG = "Call_Activity";
	private static final String CAST_TAG = "MIRACAST";
	private static final boolean PRINT_LOG = false;
	private static final boolean PRINT_CAST_LOG = false;
	private static final boolean SHOW_CHAT = true;
	/**
	 * Aim markers live for SHOW_AIM_TIMEOUT - 500 = 2500 ms; a new aim event within 3000 ms of the
	 * previous one clears the old markers first.
	 */
	private static final long SHOW_AIM_TIMEOUT = 3000;
	/**
	 * Delay before an incoming call is accepted automatically when the auto-reply preference is
	 * on.
	 */
	private static final int AUTO_REPLY_TIMEOUT = 10000; // milliseconds

	public static final String IMAGE_PATH = "image_path";

	private View mCallButtonContainer;
	private ViewGroup vgCamera;
	private View mCallView;
	private ProgressBar mProgressBar;

	/**
	 * Camera preview width in pixels, used as the landscape-side margin for the user grid.
	 */
	private int mCameraViewSize;
	private int mConferenceManageButtonSize;
	/**
	 * Both margins go to UserGridType.getGridLayoutParams, which picks one according to the grid
	 * type it was asked for.
	 */
	private Margin mLayoutMarginPortrait;
	private Margin mLayoutMarginlLandscape;

	// ---------------------------------------------------------------------------------------------
	// variables for expert conference
	// ---------------------------------------------------------------------------------------------
	private boolean mIsExpertModeStarter = false;
	/**
	 * Together with mIsExpertModeStarter, forces proximity listening in update() even when the
	 * user has chosen to ignore the sensor.
	 */
	private boolean mIsGoblinModeWasReceived = false;

	/**
	 * Time of the most recent aim event in milliseconds, compared against SHOW_AIM_TIMEOUT in
	 * handleCentrateEvent.
	 */
	private long mFirstExpertClickTime = 0;

	private boolean mIsGoblinFlasLigthOn = false;
	/**
	 * Last angle received in EventRotateDevice; stays -1 until such an event arrives.
	 */
	private int mExpertAngel = -1;

	private TextView mConfStartView;

	private enum DialogTypes {
		UNKNOWN, ENTRY_REQUEST, RECORD_REQUEST, ROLE_REQUEST
	}

	/**
	 * Camera id read from the video manager at each onResume.
	 */
	private int mStartedCameraId = -1;

	private PreferencesManager pm;
	/**
	 * Threshold passed to DeviceScreenInfo.isSmallScreen; on screens it reports as small,
	 * minimizing the user grid is turned off.
	 */
	private static final int LOW_DP_SCREEN_WHIDE = 350;

	/**
	 * Keeps startRinging and stopRinging paired: RECEIVE_CALL starts ringing only while this is
	 * false, and the screen-off receiver stops it only while it is true. It starts as true, and
	 * onResume resets it to false so the next update() can start ringing.
	 */
	private boolean mIsRinging = true;
	/**
	 * Set while mAcceptCallRunnable is queued on the app handler, so repeated updates in
	 * RECEIVE_CALL do not queue it again.
	 */
	private boolean mAutoAcceptStarted;
	private Runnable mAcceptCallRunnable;

	private ImageView mEarImage;

	private RelativeLayout.LayoutParams cameraParams;

    /**
     * Locks the screen from the proximity sensor; update() and onPause switch its listening on and
     * off.
     */
    private final ProximityScreenLockHelper mScreenLockHelper = new ProximityScreenLockHelper();

	/**
	 * The activity has no window or views yet, so the window source is written as callbacks that
	 * read getWindow(), mCallView and mEarImage only when the helper asks, after onCreate has
	 * assigned them. Preferences use the application context for the same reason.
	 */
	public Call() {
		pm = new PreferencesManager(App.getAppContext());

		mScreenLockHelper.setWindowSource(new ProximityScreenLockHelper.WindowSource() {
			@Override
			public Window getScreenWindow() {
				return getWindow();
			}

			@Override
			public View getViewForLock() {
				return mCallView;
			}

			@Override
			public View getViewForDisappeare() {
				return mEarImage;
			}
		});
		// Auto-accept reuses the video choice stored by the last acceptCall, so an unattended
		// answer matches the user's previous answer.
		mAcceptCallRunnable = new Runnable() {
			@Override
			public void run() {
				acceptCall(pm.isLastReceiveWithVideo());
			}
		};
	}

	/**
	 * The order matters: the views must be looked up before updateCameraStateFromPref, because
	 * updateCameraState reads vgCamera's layout params. The preview stays hidden until a call
	 * state shows it, and the final update() applies whatever state the conference manager already
	 * holds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        trackScreen();
		initScreenOffReceiver();
		setContentView(R.layout.activity_call);
		// Text to show while an outgoing group call is starting; handleCallCommand shows it only
		// in PLACE_CALL when the call is not peer-to-peer.
		String msg = getIntent().getStringExtra(getResources().getString(
				R.string.extra_conference_join_or_create));
		mCallView = findViewById(R.id.vg_call);
		mProgressBar = (ProgressBar) findViewById(R.id.pb_hw_wait);
		vgCamera = (ViewGroup) findViewById(R.id.vg_camera);
		vgCamera.setVisibility(View.GONE);
		mCallButtonContainer = findViewById(R.id.rl_call);
		mEarImage = (ImageView) findViewById(R.id.im_view_ear);

		mConfStartView = (TextView)findViewById(R.id.conferenceStartText);
		mConfStartView.setText(msg);

		updateCameraStateFromPref();
		showProgress(false);
		// Lets the call screen appear over the lock screen, wake the display and keep it on for
		// the whole call.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
						WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mCameraViewSize = MeasurementsHelper.dimenToPx(this, R.dimen.conference_camera_view_width);

		mConferenceManageButtonSize = MeasurementsHelper.dimenToPx(this, R.dimen.conference_manage_button_width);
		mLayoutMarginPortrait = new Margin(0, mConferenceManageButtonSize, 0, mConferenceManageButtonSize);
        mLayoutMarginlLandscape = new Margin(mCameraViewSize, 0, mConferenceManageButtonSize, 0);

		// On small screens the grid cannot be minimized, and UserGridType.getType receives that
		// through isMinimizeUserGridAvailable.
		boolean isSmallScreen = DeviceScreenInfo.isSmallScreen(LOW_DP_SCREEN_WHIDE);
		getConferenceManager().setMinimizeUserGridAvailable(!isSmallScreen);

		update();
	}

	/**
	 * Paired with unregisterReceiver in onDestroy, so the receiver hears screen-off even while the
	 * activity is paused.
	 */
	private void initScreenOffReceiver() {
		IntentFilter screenOFF = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenOffReceiver, screenOFF);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onStop() {
		RUMApplicationHook.onActivityStopped(this);
		super.onStop();
	}

	/**
	 * listenCallbacks throws if this activity is already registered, so every onResume must be
	 * matched by an onPause. mIsRinging is cleared before update() so that a call still in
	 * RECEIVE_CALL restarts ringing on return.
	 */
	@Override
	protected void onResume() {
		RUMApplicationHook.onActivityResumed(this);
		updateCameraStateFromPref();
		App.getManagers().getHardware().getVideo().setWaitForCameraStart(true);

		mStartedCameraId = App.getManagers().getHardware().getVideo().getCurrentCameraId();
		listenCallbacks();
		updateCameraInfo();
		mIsRinging = false;
		update();

		super.onResume();
	}

	/**
	 * Proximity listening is switched off here because update() will not run again until the next
	 * onResume.
	 */
	@Override
	protected void onPause() {
		RUMApplicationHook.onActivityPaused(this);

		mScreenLockHelper.listenProximity(false);
		notListenCallbacks();
		super.onPause();
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
	}

	/**
	 * Back closes one layer at a time: open chat first, then the add-user list, then the user
	 * grid. Only when none of them is shown does it hang up and re-run update(), which may finish
	 * the activity.
	 */
	@Override
	public void onBackPressed() {
		ChatState state = getConferenceManager().getChatState();

		if (state != ChatState.IDLE) {
			getConferenceManager().switchChatShowing(ChatState.IDLE);
			updateChat();
		} else if (getConferenceManager().isShowAddUserList()) {
			getConferenceManager().setShowAddUserList(false);
			updateAddUserList();
		} else if (getConferenceManager().isShowUserGrid()) {
			getConferenceManager().setShowUserGridState(false);
			updateUserGrid();
		} else {
			closeConference();
			update();
		}

	}

	/**
	 * Removes the screen-off receiver registered in onCreate.
	 */
	@Override
	protected void onDestroy() {
		notListenCallbacks();
		unregisterReceiver(screenOffReceiver);

		super.onDestroy();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * While the proximity helper wants the screen locked, all touches are consumed so contact with
	 * the ear does nothing.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mScreenLockHelper.isNeedScreenLock()) {
			return true;
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * The call key is consumed with no action so it cannot start another call from this screen.
	 * The listed hang-up, stop and escape keys end the call. Any other key goes to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean processed;
		
		log("keyCode = " + keyCode + " event = " + event);
		
		switch (keyCode) {
			case KeyEvent.KEYCODE_CALL:
				processed = true;
				break;
			case KeyEvent.KEYCODE_ENDCALL:
			case KeyEvent.KEYCODE_HEADSETHOOK:
			case KeyEvent.KEYCODE_MEDIA_STOP:
			case KeyEvent.KEYCODE_ESCAPE:
			case KeyEvent.KEYCODE_BREAK:
			case KeyEvent.KEYCODE_MEDIA_CLOSE:
			case KeyEvent.KEYCODE_PROG_RED:
				processed = true;
				getConferenceManager().finishCall();
				break;
			default:
				processed = super.onKeyDown(keyCode, event);
				break;
		}
		
		return processed;
	}
	
	/**
	 * Zoom keys are turned into volume keys with the same times, action and repeat count, so a
	 * zoom rocker changes call volume through the stream chosen by setVolumeControlStream.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_ZOOM_IN) {
			return super.dispatchKeyEvent(new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(),
					KeyEvent.KEYCODE_VOLUME_UP, event.getRepeatCount()));
		} else if (event.getKeyCode() == KeyEvent.KEYCODE_ZOOM_OUT) {
			return super.dispatchKeyEvent(new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(),
					KeyEvent.KEYCODE_VOLUME_DOWN, event.getRepeatCount()));
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	/**
	 * Re-lays out the grid for the new orientation while keeping the minimized flag; force is
	 * false, so only the stored grid type and params change, not the fragments. The expert starter
	 * also sends the new screen rotation to the interlocutor.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		updateUserGrid(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT, getConferenceManager()
				.getShowUserGridType().isMinimized(), false);
		Log.e(TAG, "Current Rotation " + DeviceScreenInfo.ScreenRotation.getCurrentScreenRotation().toInt());
		if (mIsExpertModeStarter){
			App.getManagers().getAppLogic().getJniManager().SendCommandRotate(getConferenceManager().getInterlocutorId(),
					DeviceScreenInfo.ScreenRotation.getCurrentScreenRotation().toInt());
		}
		super.onConfigurationChanged(newConfig);
	}

	// ---------------------------------------------------------------------------------------------
	// other
	// ---------------------------------------------------------------------------------------------

	public void onAddUserClick(View v) {
		onUserAddListShowClick(v);
	}

	/**
	 * Any touch on the watched view closes an open chat. For the expert starter, a press is also
	 * sent as a target point. Returning false lets the view keep handling the touch.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ChatState state = getConferenceManager().getChatState();

		if (!state.equals(ChatState.IDLE)) {
			getConferenceManager().switchChatShowing(ChatState.IDLE);
			updateChat();
		}

		if (mIsExpertModeStarter) {
			int[] coordinate = normalizeClickCoordinate(event);
			if (coordinate.length > 0) {
				App.getManagers().getAppLogic().getJniManager()
						.SendCommandShowTarget(getConferenceManager().getInterlocutorId(), coordinate[0], coordinate[1]);
			}
		}
		return false;
	}

	/**
	 * Scales the touch to 0..1000 of the real screen size so the peer can map it to its own
	 * screen: x = 540 on a 1080-pixel-wide screen gives (540 / 1080) * 1000 = 500. Actions other
	 * than ACTION_DOWN give an empty array, which onTouch checks by its length.
	 */
	private int[] normalizeClickCoordinate(MotionEvent event) {
		Point dInfo = DeviceScreenInfo.getRialSize();
		int[] normalizeCoordinate;
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			float x = event.getX();
			float y = event.getY();

			int normalizeX = (int) (x / dInfo.x * 1000);
			int normalizeY = (int) (y / dInfo.y * 1000);

			normalizeCoordinate = new int[] {normalizeX, normalizeY};
		} else {
			normalizeCoordinate = new int[] {};
		}

		return normalizeCoordinate;
	}

	/*******************
	 * Callbacks start
	 ************************/

	private void listenCallbacks() {
		// Fails loudly on a second registration, which would mean onResume ran twice without an
		// onPause.
		if (EventBus.getDefault().isRegistered(this)) {
			throw new IllegalStateException(TAG + ": This element was been suscribed");
		}

		EventBus.getDefault().register(this);
	}

	private void notListenCallbacks() {
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls each onEventMainThread overload on the main thread for its event type, so
	 * these handlers may touch views directly.
	 */
	public void onEventMainThread(EventChatMessageReceived event) {
	}

	public void onEventMainThread(EventChatMessageRequest event) {
		updateChat(event.getChatId());
	}

	public void onEventMainThread(EventRecordRequestReceived event) {
	}

	/**
	 * The audio output changed, so the volume keys are pointed at the player stream the audio
	 * settings now report.
	 */
	public void onEventMainThread(EventAudioOutChanged event) {
		setVolumeControlStream(AudioSettings.getAudioPlayerStream());
	}

	/**
	 * The preview is hidden only in cardboard mode. The change is posted to the view so it runs
	 * after the view's pending work.
	 */
	public void onEventMainThread(EventHideCameraPreview event) {
		if (getPreferenceHolder().isUseCardBoard()) {
			vgCamera.post(new Runnable() {
				@Override
				public void run() {
					vgCamera.setVisibility(View.GONE);
				}
			});
		}
	}

	public void onEventMainThread(EventConferenceEntryRequest callEvent) {
	}


	public void onEventMainThread(EventConferenceChangeRoleRequest callEvent) {
	}

	public void onEventMainThread(EventConferenceRoleOffer callEvent) {
	}

	/**
	 * Exceptions from a state-driven refresh are printed rather than allowed to crash the
	 * activity.
	 */
	public void onEventMainThread(EventConferenceStateChanged event) {
		try {
			update();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onEventMainThread(EventConferenceRoleNotify conferenceRoleNotify) {
		updateGridFragmentContacts();
	}

	public void onEventMainThread(EventConferenceUsersClicked conferenceUsersClicked) {
		updateUserGrid();
	}

	/**
	 * Camera info is refreshed before update() so the new state sees the camera as the finished
	 * task left it.
	 */
	public void onEventMainThread(EventCameraTaskFinished event) {
		updateCameraInfo();
		try {
			update();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onEventMainThread(EventCameraStateChanged event) {
		updateCameraState(App.getManagers().getHardware().getVideo().isCameraEnabled());
	}

	/**
	 * Adds the finished conference's duration to the running total kept in preferences.
	 */
	public void onEventMainThread(EventConferenceFinish event) {
		incrementCallDurationForRating(event.getDuration());
	}

	public void onEventMainThread(EventExpertMode event) {
	}

	public void onEventMainThread(EventCentrateImage event) {
		handleCentrateEvent(event);
	}

	public void onEventMainThread(EventRotateDevice event) {
		mExpertAngel = event.getAngel();
	}

	/**
	 * Maps the peer's 0..1000 coordinates back to local pixels, multiplying before dividing: 500
	 * on a 1080-pixel-wide screen gives 540. The tag marks aim views so only they are removed from
	 * vgCamera. Each marker also removes itself 2500 ms after it is added.
	 */
	private void handleCentrateEvent(EventCentrateImage event) {
		Point dInfo = DeviceScreenInfo.getRialSize();
		final View aimView = new AimView(vgCamera.getContext(), event.getX() * dInfo.x / 1000, event.getY() * dInfo.y / 1000);
		aimView.setTag(new Object());
		
		long currentTime = System.currentTimeMillis();

		// The timestamp is updated in both branches, so the 3000 ms window is measured from the
		// previous aim event, not the first one.
		if ((currentTime - mFirstExpertClickTime) >= SHOW_AIM_TIMEOUT) {
			mFirstExpertClickTime = currentTime;
		} else {
			mFirstExpertClickTime = currentTime;
			log("ViewCount " + vgCamera.getChildCount());
			// Walks from the last child down so that removing a child does not shift the indices
			// still to be visited.
			for (int i = vgCamera.getChildCount() - 1; i >= 0; i--) {
				View v = vgCamera.getChildAt(i);
				if (v.getTag() != null) {
					vgCamera.removeView(v);
				}
			}
		}

		vgCamera.addView(aimView);
		vgCamera.postDelayed(new Runnable() {
			@Override
			public void run() {
				vgCamera.removeView(aimView);

			}
		}, SHOW_AIM_TIMEOUT - 500);

	}

	/**
	 * Applies one call state to the screen. CONFERENCE swaps the call fragments for the GL view in
	 * fullscreen with the preview at DEFAULT. PLACE_CALL and RECEIVE_CALL show their own fragment
	 * with the preview in a top corner. IDLE removes all three fragments and hides the preview.
	 * Only CONFERENCE and IDLE cancel a pending auto-accept.
	 */
	private void handleCallCommand(CallState command) {
		log("Type call is " + command);
		boolean isP2PCall = getConferenceManager().isP2PCall();

		log("ConferenceType " + getJniManager().GetConferenceType());

		switch (command) {
			case CONFERENCE:
				cancelAutoAcceptCall();
				showProgress(false);
                mConfStartView.setVisibility(View.GONE);
				setVolumeControlStream(AudioSettings.getAudioPlayerStream());
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				switchFragment(CallFragmentType.CONFERENCE_GL_VIEW, CallFragmentType.RECEIVE_CALL,
						CallFragmentType.PLACE_CALL);
				switchCameraFragmentState(CameraPreviewState.DEFAULT);
				vgCamera.setVisibility(View.VISIBLE);
				break;
			case PLACE_CALL:
				setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
				GAHelper.trackScreen(getResources().getString(R.string.out_call));
				// Both branches switch the same fragments; they differ only in whether the start
				// text is visible.
				if (isP2PCall) {

                    mConfStartView.setVisibility(View.GONE);
					switchFragment(CallFragmentType.PLACE_CALL, CallFragmentType.RECEIVE_CALL,
                            CallFragmentType.CONFERENCE_GL_VIEW);
				} else {
                    mConfStartView.setVisibility(View.VISIBLE);
					switchFragment(CallFragmentType.PLACE_CALL, CallFragmentType.RECEIVE_CALL,
							CallFragmentType.CONFERENCE_GL_VIEW);
				}
				switchCameraFragmentState(CameraPreviewState.TOP_FRONT);
				break;
			case RECEIVE_CALL:
                mConfStartView.setVisibility(View.GONE);
				setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
				GAHelper.trackScreen(getResources().getString(R.string.incom_call));
				switchFragment(CallFragmentType.RECEIVE_CALL, CallFragmentType.PLACE_CALL,
						CallFragmentType.CONFERENCE_GL_VIEW);
				switchCameraFragmentState(CameraPreviewState.TOP_BACK);
				// Ringing starts only if it is not already marked as ringing, so repeated updates
				// in this state do not restart it.
				if (!mIsRinging) {
					mIsRinging = true;
					App.getManagers().getAppLogic().getConferenceManager().startRinging();
				}

				vgCamera.setVisibility(View.VISIBLE);
				performAutoAcceptCall();
				break;
			case IDLE:
				cancelAutoAcceptCall();
                mConfStartView.setVisibility(View.GONE);
				setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
				vgCamera.setVisibility(View.GONE);
				switchFragment(null, CallFragmentType.RECEIVE_CALL, CallFragmentType.PLACE_CALL,
						CallFragmentType.CONFERENCE_GL_VIEW);
				break;
			default:

				break;
		}
	}

	/**
	 * Reports the conference type to analytics; a group call is broken down further by its
	 * subtype, and unknown types or subtypes send nothing.
	 */
	private void sendConfernceTypeToAnalytics(int confType) {
		switch (JniConferenceType.getType(confType)) {
			case CT_PRIVATE:
				GAHelper.trackScreen(getResources().getString(R.string.conf_type_p2p));
				break;
			case CT_MULTISTREAM:
				int subType = getJniManager().GetConferenceSubType();
				switch (GroupConferenceSubType.getType(subType)) {
					case GCST_FULL:
						GAHelper.trackScreen(getResources().getString(R.string.conf_type_all2all));
						break;
					case GCST_ALL_TO_OWNER:
						GAHelper.trackScreen(getResources().getString(R.string.conf_type_one2all));
						break;
					case GCST_PENDING_ALL_TO_OWNER:
						GAHelper.trackScreen(getResources().getString(R.string.conf_type_pending));
						break;
					case GCST_ROLE:
						GAHelper.trackScreen(getResources().getString(R.string.conf_type_role));
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Queues the accept only once per pending call; the flag is cleared by cancelAutoAcceptCall.
	 */
	private void performAutoAcceptCall() {
		if (pm.isAutoReplyCall() && !mAutoAcceptStarted) {
			mAutoAcceptStarted = true;
			App.getHandler().postDelayed(mAcceptCallRunnable, AUTO_REPLY_TIMEOUT);
		}
	}

	private void cancelAutoAcceptCall() {
		if (pm.isAutoReplyCall() && mAutoAcceptStarted) {
			mAutoAcceptStarted = false;
			App.getHandler().removeCallbacks(mAcceptCallRunnable);
		}
	}

	/**********
	 * Callbacks finish
	 ****************************/

	private void updateCameraStateFromPref() {
		int showVideoInt;
		try {
			showVideoInt = Integer.parseInt(getPreferenceHolder().getAllowShowVideoType());
		} catch (NumberFormatException e) {
			showVideoInt = AllowShowVideoTypes.REMEMBER.toInt();
		}
		AllowShowVideoTypes type = AllowShowVideoTypes.getType(showVideoInt);
		switch (type) {
			case REMEMBER:
				updateCameraState(App.getManagers().getHardware().getVideo().isCameraEnabled());
				break;
			case ALWAYS:
				updateCameraState(true);
				App.getManagers().getHardware().getVideo().setCameraState(true, true);
				break;
			case TRUECONF_USERS:
				if (getConferenceManager().isConference()) {
					updateCameraState(true);
				} else if (getConferenceManager().getInterlocutorId().startsWith("#")) {
					updateCameraState(false);
				} else {
					updateCameraState(true);
				}
				break;
			case NEVER:
				updateCameraState(false);
				App.getManagers().getHardware().getVideo().setCameraState(false, true);
				break;
			default:
				break;
		}
	}

	/**
	 * Keeps the last non-zero layout params so they can be restored after the preview has been
	 * collapsed to 0x0. Up to API 10, the preview is hidden by collapsing it. On newer versions
	 * only a layout pass is requested, posted so it runs after the current frame.
	 */
	private void updateCameraState(boolean cameraEnabled) {
		RelativeLayout.LayoutParams currentParams = (RelativeLayout.LayoutParams) vgCamera.getLayoutParams();
		if (currentParams.width != 0 || currentParams.height != 0) {
			cameraParams = currentParams;
		}

		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			updateCameraStateGingerbird(cameraEnabled);
		} else {
			vgCamera.post(new Runnable() {
				@Override
				public void run() {
					vgCamera.requestLayout();
				}
			});
		}
	}

	private void updateCameraStateGingerbird(boolean enabled) {
		if (!enabled) {
			RelativeLayout.LayoutParams notVisibleParams = new RelativeLayout.LayoutParams(0, 0);
			vgCamera.setLayoutParams(notVisibleParams);
			vgCamera.requestLayout();
		} else {
			vgCamera.setLayoutParams(cameraParams);
			vgCamera.requestLayout();
		}
	}

	private void updateCameraInfo() {
		App.getManagers().getHardware().getVideo().updateCameraStateInfo();
	}

	/**
	 * Pressing the power button during an incoming call silences it: the first screen-off stops
	 * ringing and clears the flag, so later screen-offs do nothing.
	 */
	private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {

		private static final String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(SCREEN_OFF)) {
				if (mIsRinging) {
					mIsRinging = false;
					App.getManagers().getAppLogic().getConferenceManager().stopRinging();
				}
			}
		}
	};

	private IPreferenceHolder getPreferenceHolder() {
		return App.getManagers().getData().getPreferenceHolder();
	}

	/**
	 * finishByState may call finish(); the progress bar is shown only while idle with the activity
	 * still open, for example while waiting for the camera. The proximity lock is used only in
	 * CONFERENCE and PLACE_CALL.
	 */
	private void update() {
		CallState callState = getConferenceManager().getCallState();
		handleCallCommand(callState);

		if (callState == CallState.IDLE && !finishByState()) {
			showProgress(true);
		}

		switch (callState) {
			case CONFERENCE:
			case PLACE_CALL:
				mScreenLockHelper.listenProximity(!getPreferenceHolder().isIgnoreProximitySensor() || mIsExpertModeStarter
						|| mIsGoblinModeWasReceived);
				break;
			default:
				mScreenLockHelper.listenProximity(false);
		}

		updateChat();
		updateUserGrid();
	}

	/**
	 * Called by the grid resize buttons; force is true so the grid fragment is shown with the new
	 * size.
	 */
	private void resizeUserGrid(boolean minimize) {
		int orientation = getResources().getConfiguration().orientation;
		updateUserGrid(orientation == Configuration.ORIENTATION_PORTRAIT, minimize, true);
	}

	private void updateUserGrid() {
		int orientation = getResources().getConfiguration().orientation;
		updateUserGrid(orientation == Configuration.ORIENTATION_PORTRAIT, getConferenceManager().getShowUserGridType()
				.isMinimized(), true);
	}

	/**
	 * While the grid is shown, its type is chosen from orientation, whether minimizing is
	 * available and the request, and the type and its layout params are stored on the conference
	 * manager for the fragment to read. With force, the grid fragment is refreshed or added. When
	 * the grid is hidden, its fragment is removed and the add-user list is closed with it.
	 */
	private void updateUserGrid(boolean isPortrait, boolean minimize, boolean force) {
		boolean minimizeUserGridAvailable = getConferenceManager().isMinimizeUserGridAvailable();

		if (getConferenceManager().isShowUserGrid()) {
			UserGridType userGridType = UserGridType
					.getType(isPortrait, minimizeUserGridAvailable, minimize);
			getConferenceManager().setShowUserGridType(userGridType);
			GridLayoutParams gridLayoutParams = userGridType.getGridLayoutParams(mLayoutMarginPortrait, mLayoutMarginlLandscape);
			getConferenceManager().setUserGridParams(gridLayoutParams);

			if (force) {
				boolean updated = updateGridFragmentUi();
				if (!updated) {
					switchFragment(CallFragmentType.USERS_GRID);
				}
			}
		} else {
			switchFragment(null, CallFragmentType.USERS_GRID);
			getConferenceManager().setShowAddUserList(false);
			updateAddUserList();
		}
	}

	private void updateDisplayName() {
	}

	private void showProgress(boolean show) {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	private void updateAddUserList() {
		if (getConferenceManager().isShowAddUserList()) {
			switchFragment(CallFragmentType.USERS_ADD_LIST);
		} else {
			switchFragment(null, CallFragmentType.USERS_ADD_LIST);
		}

	}

	private void updateChat() {
		updateChat(null);
	}

	private void updateChat(String chatId) {
	}

	/**
	 * Stores the preview state on the conference manager and lays out vgCamera. The top states
	 * place a square of cameraWidth pixels below the action bar, offset by a 10 dp margin:
	 * TOP_FRONT at the right, TOP_BACK at the left. DEFAULT puts the square at the bottom left,
	 * and FULL_SCREEN fills the parent. In the top states the MATCH_PARENT params are replaced by
	 * the final setLayoutParams call.
	 */
	private void switchCameraFragmentState(CameraPreviewState state) {
		getConferenceManager().setCameraPreviewState(state);
		int cameraWidth = MeasurementsHelper.dimenToPx(this, R.dimen.conference_camera_view_width);
		int back_margin  = MeasurementsHelper.dpToPx(10);
		int abHeight = MeasurementsHelper.getDimension(R.dimen.abc_action_bar_default_height);
		RelativeLayout.LayoutParams layoutParams;
		
		switch (state) {
			case TOP_FRONT:
				RelativeLayout.LayoutParams top_params;
				if (getJniManager().GetConferenceType() == JniConferenceType.CT_PRIVATE.ordinal()){

				}
					top_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
					vgCamera.setLayoutParams(top_params);
				layoutParams = new RelativeLayout.LayoutParams(cameraWidth,  cameraWidth);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layoutParams.setMargins(0, abHeight + back_margin, back_margin, 0);
				vgCamera.setLayoutParams(layoutParams);
				break;
			case TOP_BACK:
                RelativeLayout.LayoutParams back_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                vgCamera.setLayoutParams(back_params);

                layoutParams = new RelativeLayout.LayoutParams(cameraWidth, cameraWidth);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.setMargins(back_margin, abHeight + back_margin, 0, 0);
                vgCamera.setLayoutParams(layoutParams);
				break;
			case FULL_SCREEN:
				RelativeLayout.LayoutParams conferenceParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				vgCamera.setLayoutParams(conferenceParams);
				break;
			case DEFAULT:
				layoutParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.conference_camera_view_width),
						(int) getResources().getDimension(R.dimen.conference_camera_view_width));
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				vgCamera.setLayoutParams(layoutParams);
				break;
			default:
				break;
		}

	}

	/**
	 * Stops any slide show, makes sure the temp image folder exists on external storage and
	 * deletes temp.jpg in it, then ends the call. mkdir creates only the last folder level, and a
	 * missing file makes delete return false without error.
	 */
	private void closeConference() {
		TraceHelper.printTraceMethodNameIfNeed();
		getJniManager().SlideShowStop("");
		File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "TrueConf");
		if (!directory.exists()) {
			directory.mkdir();
		}
		File temp = new File(directory, "temp.jpg");
		temp.delete();
		getConferenceManager().finishCall();
	}

	/**
	 * The activity closes only when there is no conference and the camera manager is idle. The
	 * isFinishing check keeps finish() from being requested twice. update() uses the result to
	 * decide whether to show progress.
	 */
	private boolean finishByState() {
		boolean finishByState;
		boolean showConference = getConferenceManager().isConference();
		boolean cameraFree = App.getManagers().getHardware().getVideo().getCameraManager().isIdle();

		if (!showConference && cameraFree) {
			finishByState = true;
		} else {
			finishByState = false;
		}

		if (App.getConfig().isShowActivitiesSwitching) {
			Log.e(TAG, "isShowConference = " + showConference + " cameraFree = " + cameraFree +
					(finishByState ? " finish activity" : " finish no need"));
		}

		if (finishByState && !isFinishing()) {
			finish();
		}

		return finishByState;
	}

    private IConferenceManager getConferenceManager() {
		return App.getManagers().getAppLogic().getConferenceManager();
	}
    
    private IVibrationManager getVibrationManager() {
    	return App.getManagers().getHardware().getVibrationManager();
    }

	// ---------------------------------------------------------------------------------------------
	// fragments
	// ---------------------------------------------------------------------------------------------

	private void switchFragment(CallFragmentType addFragmentType, CallFragmentType... detachFragmentTypes) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		if (detachFragmentTypes != null) {
			for (CallFragmentType fragmentType : detachFragmentTypes) {

				String tag = generateFragmentTag(getContainer(fragmentType), fragmentType);
				Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

				if (fragment != null) {
					ft.remove(fragment);
				}
			}
		}

		if (addFragmentType != null) {
			String tag = generateFragmentTag(getContainer(addFragmentType), addFragmentType);
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

			if (fragment != null) {
				preAttachFragmentHandle(fragment);
				ft.attach(fragment);
			} else {
				fragment = App.getGuiHelper().getCallFragment(addFragmentType);

				preAttachFragmentHandle(fragment);
				ft.add(getContainer(addFragmentType), fragment, tag);
			}
		}

		ft.commitAllowingStateLoss();
	}

	/**
	 * Returns null when no fragment has the tag; a fragment that is not an SDLFragment throws
	 * ClassCastException.
	 */
	private SDLFragment findSDLFragment(CallFragmentType fragmentType){
		getSupportFragmentManager().beginTransaction();

		String tag = generateFragmentTag(getContainer(fragmentType), fragmentType);
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		return (SDLFragment) fragment;
	}

	private void preAttachFragmentHandle(Fragment fragment) {
		if (fragment != null && fragment.getArguments() == null) {
			new Bundle();
		}
	}

    /**
     * @param type enum type from layouts that call screen
     * @return R.id resource id type from layout
     */
	private int getContainer(CallFragmentType type) {
		int containerId;
		
		switch (type) {
			case CONFERENCE_GL_VIEW:
				containerId = R.id.rl_gl;
			break;
			default:
				containerId = R.id.rl_call;
			break;
		}
		
		return containerId;
	}

	/**
	 * Example tag: "Call_Activity:" + container id + ":USERS_GRID", so each type in a container
	 * has one stable tag for lookups.
	 */
	private String generateFragmentTag(int viewId, CallFragmentType callFragmentType) {
		return Call.TAG + ":" + viewId + ":" + callFragmentType;
	}

    /**
     * @param type type from layouts that call screen
     * @return Fragment found by its tag, or null
     */
	private Fragment getFragment(CallFragmentType type) {
		String tag = generateFragmentTag(getContainer(type), type);
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		return fragment;
	}

	private void updateGridFragmentContacts() {
	}

	/**
	 * Always returns false, so a forced updateUserGrid always goes through
	 * switchFragment(USERS_GRID).
	 */
	private boolean updateGridFragmentUi() {
		boolean result = false;
		return result;
	}

	private JniMethodConvention getJniManager() {
		return App.getManagers().getAppLogic().getJniManager();
	}

	// ---------------------------------------------------------------------------------------------
	// fragments callbacks
	// ---------------------------------------------------------------------------------------------
	public void onCameraCbClick(View v) {
		// Requires the clicked view to be a CompoundButton; its checked state becomes the camera
		// state.
		CompoundButton cbCamera = (CompoundButton) v;
		App.getManagers().getHardware().getVideo().setCameraState(cbCamera.isChecked(), true);
	}

	/**
	 * The flag is never reset, so only the first hang-up tap in this activity instance has any
	 * effect.
	 */
	private boolean mOnceHangUpClick = true;
	public void onHangupClick(View v) {
		if (mOnceHangUpClick) {
			closeConference();
			update();
			mOnceHangUpClick = false;
		}
	}

	/**
	 * Like hang-up, only the first tap accepts. Video is always on when answering by hand, and
	 * progress shows until the state changes.
	 */
	private boolean mOnceAcceptClick = true;
	public void onAcceptClick(View v) {
		if (mOnceAcceptClick) {
			acceptCall(true);
			showProgress(true);
			mOnceAcceptClick = false;
		}
	}

	/**
	 * The video choice is saved first so that a later auto-accept reuses it; update() then redraws
	 * the screen for the new call state.
	 */
	public void acceptCall(boolean withVideo) {
		pm.putLastReceiveWithVideo(withVideo);
		App.getManagers().getHardware().getVideo().setCameraState(withVideo, true);
		getConferenceManager().acceptCall();
		update();
	}

	public void onCameraClick(View v) {
	}

	/**
	 * Shares a text invitation containing the public conference URL for the user's own id.
	 */
	public void onShareClick(View v) {
		IntentStarter.sendText(this, AppName.format(R.string.i_invite_you_to_connect,
				PropertiesChecker.getUrlPublicConference(MyProfile.getMyId())));
	}

	public void onUnreadChatClick(View v) {
		getConferenceManager().switchChatShowing(ChatState.SELECT_CHAT);
		updateChat();
	}

	public void onUserNameClick(View v) {
	}

	/**
	 * Left and top buttons restore the grid, while right and bottom minimize it; the orientation
	 * decides which pair is shown.
	 */
	public void onUserGridSpinnetLeftClick(View v) {
		resizeUserGrid(false);
	}

	public void onUserGridSpinnetRightClick(View v) {
		resizeUserGrid(true);
	}

	public void onUserGridSpinnetTopClick(View v) {
		resizeUserGrid(false);
	}

	public void onUserGridSpinnetBottomClick(View v) {
		resizeUserGrid(true);
	}

	public void onUserGridRefresh(View view) {
		updateGridFragmentContacts();
	}

	public void onUserAddListShowClick(View v) {
	}

	// ---------------------------------------------------------------------------------------------
	// dialogs callbacks
	// ---------------------------------------------------------------------------------------------
	@Override
	public void onPositiveClick(Bundle settings) {
	}

	@Override
	public void onNegativeClick(Bundle settings) {
	}

	@Override
	public void onDialogFragmentCancel(Bundle bundle) {
	}
	
	// ---------------------------------------------------------------------------------------------

	@Override
	public void makeCall(String peerId) {
	}

	// ---------------------------------------------------------------------------------------------
	// chat callbacks
	// ---------------------------------------------------------------------------------------------

	@Override
	public void showChat(String peerId, String chatId) {
		// Switches chat to its message view and refreshes it.
		String chatName = getConferenceManager().getGroupChatName();
		getConferenceManager().switchChatShowing(ChatState.CHAT_MSGS);
		updateChat();
	}

	@Override
	public void showProfile(String peerId) {
	}

	@Override
	public void showCallHistory(String peerId) {
	}

	@Override
	public void onMsgMenu(String message) {

	}

	// ---------------------------------------------------------------------------------------------
	// chat callbacks
	// ---------------------------------------------------------------------------------------------
	@Override
	public void onLoadFinished(boolean successfully) {
		if (!successfully) {
			getConferenceManager().switchChatShowing(ChatState.SELECT_CHAT);
			updateChat();
		}
	}

	@Override
	public void onConferencePeerAction(PeerConference peer, ConferencePeerAction action) {
		// A null peer or peer id is rejected with IllegalArgumentException before any action runs.
		if (peer == null || peer.getPeerId() == null) {
			throw new IllegalArgumentException("peer = " + peer);
		}

		String peerId = peer.getPeerId();
		String conferenceSID;

		switch (action) {
			case ADD_TO_AB:
				ContactActions.addToAb(this, peerId);
				break;
			case BAN:
				getJniManager().AddToBanList(peerId);
				break;
			case CHAT:
				// The user's own id is compared without case. Chat with oneself opens the
				// conference group chat by its SID, and only if the SID is not empty.
				if (peerId.equalsIgnoreCase(MyProfile.getMyId())) {
					conferenceSID = getJniManager().GetConferenceSID();
					if (!TextUtils.isEmpty(conferenceSID)) {
						showChat("", conferenceSID);
					}
				} else {
					showChat(peerId, "");
				}

				break;
			case KICK:
				// Kicking oneself leaves the call instead of kicking a peer.
				if (peerId.equalsIgnoreCase(MyProfile.getMyId())) {
					getConferenceManager().finishCall();
				} else {
					getJniManager().KickPeer(peerId);
				}

				break;
			case INVITE_TO_PODIUM:
				// For the user's own id, the podium is entered directly and the owner's podium
				// state is recorded; other peers get an invitation.
				if (peerId.equalsIgnoreCase(MyProfile.getMyId())) {
					getJniManager().GotoPodium();
					getConferenceManager().setConferenceOwnerPodiumState(true);
				} else {
					getJniManager().InviteToPodium(peerId);
				}

				break;
			case REMOVE_FROM_PODIUM:
				if (peerId.equalsIgnoreCase(MyProfile.getMyId())) {
					getJniManager().LeaveFromPodium();
					getConferenceManager().setConferenceOwnerPodiumState(false);
				} else {
					getJniManager().KickFromPodium(peerId);
				}

				break;
			default:
				break;
		}
	}

	// ---------------------------------------------------------------------------------------------
	// for debugs
	// ---------------------------------------------------------------------------------------------

	private void incrementCallDurationForRating(int duration) {
		int oldCallTime = pm.getCallDurationforRating();
		pm.setCallDurationForRating(oldCallTime + duration);
	}

	private void log(String msg) {
		// PRINT_LOG is a compile-time false, so nothing is logged; when enabled, the hash code
		// tells apart activity instances.
		if (PRINT_LOG) {
			int hash = hashCode();
			Log.d(TAG, hash + ": Call_Activity" + " " + msg);
		}
	}
}
