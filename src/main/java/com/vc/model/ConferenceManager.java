/*
 * Tracks the single call or conference this app can run at a time, as one shared instance. The
 * call state moves IDLE → PLACE_CALL or RECEIVE_CALL → CONFERENCE → IDLE through compare-and-set
 * on an atomic holder, so when start requests race only the first one proceeds and the others just
 * bring the call screen forward. Outgoing and incoming paths post a timeout runnable on the app
 * handler, ask the JNI layer to place, join or accept the call, and open the call activity.
 * startConference records the start time once the native side connects. finishCall only asks the
 * native side to hang up or reject, while onCallFinished does the local teardown and returns to
 * IDLE. State changes are posted on EventBus, and UI toggles such as chat, user grid and public
 * flag are stored here and pushed to the native side through SendStatesToJniHelper.
 */
package com.vc.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.ConferenceProperties;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.CallState;
import com.vc.data.enums.CallTypes;
import com.vc.data.enums.CameraPreviewState;
import com.vc.data.enums.ChatState;
import com.vc.data.enums.ConferenceEntranceType;
import com.vc.data.enums.ConferenceType;
import com.vc.data.enums.GroupConferenceSubType;
import com.vc.data.enums.JniConferenceCreatedResult;
import com.vc.data.enums.JniConferenceType;
import com.vc.data.enums.UserGridType;
import com.vc.data.gui.GridLayoutParams;
import com.vc.data.struct.AudioTask;
import com.vc.intent.EventConferenceChangeRoleRequest;
import com.vc.intent.EventConferenceEntryRequest;
import com.vc.intent.EventConferenceFinish;
import com.vc.intent.EventConferenceRoleOffer;
import com.vc.intent.EventConferenceStateChanged;
import com.vc.interfaces.IAudioManager;
import com.vc.interfaces.IConferenceManager;
import com.vc.interfaces.IVibrationManager;
import com.vc.jnilib.SendStatesToJniHelper;
import com.vc.jnilib.callbacks.ConferenceCallback;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.listeners.PhoneStateChangeHandler;
import com.vc.utils.convertvalues.DateTimeHelper;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class ConferenceManager implements IConferenceManager
{
	/**
	 * Timeouts in milliseconds: about 61 s for an incoming call and 59 s for an outgoing one. When
	 * they run out, StartConferenceTimeoutRunnable finishes a call that is still ringing.
	 */
	private static final int RECEIVE_CALL_TIMEOUT = 61000;
	private static final int PLACE_CALL_TIMEOUT = 59000;
	/**
	 * Threshold in seconds. A conference shorter than one minute is reported to
	 * EventConferenceFinish as 0 seconds instead of its real length.
	 */
	private static final int ONE_MIN_IN_SEC = 60;

	/**
	 * Gates the private log() helper. While this is false, log() prints nothing.
	 */
	private static final boolean PRINT_LOG = false;
	private static final boolean PRINT_RECEIVED_CONFERENCE_SETTINGS = false;

	//////////////////////////////////////////////////////////////////////////////

	private static final ConferenceManager INSATANCE = new ConferenceManager();

	/**
	 * @return instance of ConferenceManager
	 */
	public static ConferenceManager getInsatance()
	{
		// Created eagerly when the class loads, so every caller shares the same state holders
		// below.
		return INSATANCE;
	}

	//////////////////////////////////////////////////////////////////////////////

	private static final String TAG = ConferenceManager.class.getSimpleName();

	//////////////////////////////////////////////////////////////////////////////

	private final AtomicReference<CallState> mCallStateHolder = new AtomicReference<>(CallState.IDLE);
	/**
	 * The type that createConference passes to the native side. It changes only through
	 * setCurrentConferenceType and never from native callbacks.
	 */
	private final AtomicReference<ConferenceType> mCurrentConferenceTypeHolder = new AtomicReference<>(ConferenceType.UNKNOWN);
	private final AtomicReference<ConferenceEntranceType> mEntranceTypeHolder = new AtomicReference<>(ConferenceEntranceType.BY_CONFERENCE_ID);
	/**
	 * When true, handleInvite admits an asking peer at once. When false, it posts a request event
	 * so the user can decide.
	 */
	private final AtomicBoolean mAutomaticEntryToConferenceHolder = new AtomicBoolean(true);
	private final AtomicBoolean mPublicConferenceHolder = new AtomicBoolean(true);
	/**
	 * Peer id and name are set only for P2P calls. Group paths clear them to "", and
	 * getInterlocutorName falls back to a native display-name lookup when the name is empty.
	 */
	private final AtomicReference<String> mPeerIdHolder = new AtomicReference<>();
	private final AtomicReference<String> mPeerNameHolder = new AtomicReference<>();
	/**
	 * Owner the user asked to join through joinConference. onRejectReceived ends the attempt only
	 * when the reject comes from this id.
	 */
	private final AtomicReference<String> mConferenceOwnerIdHolder = new AtomicReference<>();
	/**
	 * Call kind kept for history. An incoming P2P call starts as DEFAULT_MISSED_CALL and is
	 * promoted to DEFAULT_INCOMING_CALL only if the conference actually starts.
	 */
	private final AtomicReference<CallTypes> mCallType = new AtomicReference<>(CallTypes.DEFAULT_OUTGOING_CALL);
	private final AtomicReference<ChatState> mChatStateHolder = new AtomicReference<>(ChatState.IDLE);
	private final AtomicBoolean mNotifyCallHistory = new AtomicBoolean(false);
	/**
	 * Marks an outgoing call that got no answer, or an incoming one refused because a phone call
	 * was active. It is cleared when a call starts or connects.
	 */
	private final AtomicBoolean mPlaceCallNoResponse = new AtomicBoolean(false);
	private final AtomicBoolean mIsP2PCall = new AtomicBoolean(false);
	/**
	 * True only when the call screen was launched from a non-Activity context while the app was
	 * not in the foreground. forgotCallFromBackground reads it and clears it.
	 */
	private final AtomicBoolean mIsCallFromBackground = new AtomicBoolean(false);
	private final AtomicReference<CameraPreviewState> mCameraPreviewStateHolder = new AtomicReference<>(CameraPreviewState.DEFAULT);
	private final PhoneStateChangeHandler mPhoneStateListener = new PhoneStateChangeHandler();
	/**
	 * A single runnable instance, so removeCallbacks can cancel every pending post of it no matter
	 * which path posted it.
	 */
	private final Runnable mStartConferenceTimeoutRunnable = new StartConferenceTimeoutRunnable();
	/**
	 * Start time in wall-clock milliseconds. 0 means no conference is running, and
	 * getConferenceDuration relies on that.
	 */
	private final AtomicLong mConferenceStartTimeHolder = new AtomicLong(0);
	private final AtomicLong mLastConferenceDurationHolder = new AtomicLong(0);
	private final AtomicReference<String> mConferenceTopicHolder = new AtomicReference<>("");
	private final AtomicReference<String> mLastConferenceOwnerIdHolder = new AtomicReference<>("");
	private final AtomicReference<GridLayoutParams> mGridLayoutParamsHolder = new AtomicReference<>(null);
	private final AtomicReference<UserGridType> mUserGridTypeHolder = new AtomicReference<>(UserGridType.NONE);
	/**
	 * Set by finishCall so onCallFinished can tell a locally requested end from a remote one. A
	 * local end just stops ringing; otherwise a busy tone plays.
	 */
	private final AtomicBoolean mWaitForFinishByRequestHolder = new AtomicBoolean(false);
	/**
	 * Locks the accept and reject buttons once an action has been sent. acceptCall uses a
	 * compare-and-set on it, and onCallFinished unlocks it.
	 */
	private final AtomicBoolean mLockCallDialogButtonsStateHolder = new AtomicBoolean(false);
	private final AtomicBoolean mUserPanelStateHolder = new AtomicBoolean(false);
	private final AtomicBoolean mMinimizeUserGridAvailableHolder = new AtomicBoolean(false);
	private final AtomicBoolean mShowAddUserListHolder = new AtomicBoolean(false);
	private final AtomicBoolean mConferenceOwnerPodiumStateHolder = new AtomicBoolean(false);
	private final SendStatesToJniHelper mSendStatesToJniHelper = new SendStatesToJniHelper();

	//////////////////////////////////////////////////////////////////////////////

	@Override
	public boolean call(Context context, String id, String name)
	{
		// Strips any "/resource" suffix before the id is stored or dialled.
		id = fixPeerId(id);

		// The else binds to the inner if. So while a cellular call is active nothing happens at
		// all, and while another call is in progress the call screen is only shown again.
		if (isPhoneStateIdle())
			if (mCallStateHolder.compareAndSet(CallState.IDLE, CallState.PLACE_CALL))
			{
				// Posted before the native request. startConference, finishCall or onCallFinished
				// removes it, and otherwise it ends the ringing call.
				App.getHandler().postDelayed(mStartConferenceTimeoutRunnable, PLACE_CALL_TIMEOUT);

				mPlaceCallNoResponse.set(false);

				mPeerIdHolder.set(id);
				mPeerNameHolder.set(name);
				// A null or empty id throws IllegalArgumentException instead of dialling.
				if (id == null || id.length() == 0)
					throw new IllegalArgumentException("No peer id. Unable to start conference");

				mIsP2PCall.set(true);
				mCallType.set(CallTypes.DEFAULT_OUTGOING_CALL);

				onCallStart();

				// Plays the waiting tone while the outgoing P2P call rings. stopRinging or the
				// busy tone in onCallFinished replaces it.
				getAudio().setAudioTask(new AudioTask(R.raw.wait, AudioManager.STREAM_NOTIFICATION));
				getAudio().runAudioTask();

				getJniManager().MakeCallP2P(id);

				Log.i(TAG, "Show call Activity");
				showCallActivity(context, "");
			}
			else
			{
				// A call is already in progress, so only its screen is brought forward.
				showCallActivity(context, "");
			}

		// Always returns false, whether or not a call was placed.
		return false;
	}

	private IAudioManager getAudio()
	{
		return App.getManagers().getHardware().getAudio();
	}

	private IVibrationManager getVibrationManager()
	{
		return App.getManagers().getHardware().getVibrationManager();
	}

	@Override
	public boolean createConference(Context context, boolean isPublicConference, List<String> list, String conferencePassword)
	{
		mIsP2PCall.set(false);
		// The type comes from setCurrentConferenceType, not from any argument.
		final ConferenceType type = getCurrentConferenceType();
		// The invitee list must not be null. An empty list gives an empty id array.
		String[] conferenceIds = list.toArray(new String[list.size()]);

		boolean result = false;
		if (isPhoneStateIdle())
			if (mCallStateHolder.compareAndSet(CallState.IDLE, CallState.PLACE_CALL))
			{
				mPeerIdHolder.set("");
				mPeerNameHolder.set("");
				mCallType.set(CallTypes.UNKNOWN);

				App.getHandler().postDelayed(mStartConferenceTimeoutRunnable, PLACE_CALL_TIMEOUT);

				// The topic stored with setConferenceTopic becomes the room name.
				final String conferenceName = mConferenceTopicHolder.get();

				onCallStart();

				// The native flag means "private", so the public argument is inverted.
				getJniManager().MakeConferenceRoom(type.toInt(), !isPublicConference, conferenceIds, conferenceName, conferencePassword);
				showCallActivity(context, context.getString(R.string.conference_starts));
				result = true;
			}
			else
			{
				showCallActivity(context, context.getString(R.string.conference_starts));
			}

		// True only when the create request was actually sent to the native side.
		return result;
	}

	@Override
	public boolean incommingCall(Context context, String id)
	{
		mIsP2PCall.set(true);
		// Starts as missed. onConferenceStarted turns it into an incoming call once the conference
		// connects.
		mCallType.set(CallTypes.DEFAULT_MISSED_CALL);
		return incommingBroadcast(context, id, true);
	}

	@Override
	public boolean incommingConference(Context context, String id)
	{
		mIsP2PCall.set(false);
		mCallType.set(CallTypes.UNKNOWN);

		return incommingBroadcast(context, id, false);
	}

	/**
	 * Shared by both incoming paths. It claims RECEIVE_CALL, then either rejects the call or
	 * starts ringing the UI. A call that cannot claim the state only reopens the call screen.
	 */
	private boolean incommingBroadcast(Context context, String id, boolean isP2P)
	{
		log("id = " + id);

		// Posted on entry, even when the state is not IDLE. Handler.removeCallbacks drops every
		// pending post of this runnable, so finishCall cancels it together with the later post.
		App.getHandler().postDelayed(mStartConferenceTimeoutRunnable, RECEIVE_CALL_TIMEOUT);

		id = fixPeerId(id);

		if (mCallStateHolder.compareAndSet(CallState.IDLE, CallState.RECEIVE_CALL))
		{
			mPeerIdHolder.set(id);
			mPeerNameHolder.set("");

			if (id == null || id.length() == 0)
				throw new IllegalArgumentException("No peer id. Unable to start conference");

			// A cellular call is active. The invite is rejected through finishCall and flagged as
			// unanswered for history.
			if (!isPhoneStateIdle())
			{
				mPlaceCallNoResponse.set(true);
				mNotifyCallHistory.set(true);
				finishCall();
			}
			else
			{
				// Only P2P calls from ids missing in the address book are blocked, and only while
				// the preference is on. They are rejected quietly, with no history notice.
				if (isP2P && App.getManagers().getData().getPreferenceHolder().isBlockUnknownSourceCall()
						&& !MyProfile.getContacts().isPeerInAb(id))
				{
					mCallType.set(CallTypes.UNKNOWN);
					mPlaceCallNoResponse.set(false);
					mNotifyCallHistory.set(false);
					finishCall();
				}
				else
				{
					// History is notified later unless the call connects (onConferenceStarted) or
					// is rejected locally (finishCall).
					mNotifyCallHistory.set(true);

					onCallStart();
					App.getHandler().postDelayed(mStartConferenceTimeoutRunnable, RECEIVE_CALL_TIMEOUT);
					showCallActivity(context, context.getString(R.string.joining_a_conference));
				}
			}
		}
		else
		{
			showCallActivity(context, context.getString(R.string.joining_a_conference));
		}

		return false;
	}

	@Override
	public boolean joinConference(Context context, String peerId)
	{
		peerId = fixPeerId(peerId);

		// An empty id skips straight to showing the call screen, without changing state.
		if (!TextUtils.isEmpty(peerId) && mCallStateHolder.compareAndSet(CallState.IDLE, CallState.PLACE_CALL))
		{
			mPeerIdHolder.set("");
			mPeerNameHolder.set("");
			mCallType.set(CallTypes.UNKNOWN);
			mIsP2PCall.set(false);
			// Remembered so that a reject from this owner ends the join attempt.
			mConferenceOwnerIdHolder.set(peerId);

			App.getHandler().postDelayed(mStartConferenceTimeoutRunnable, PLACE_CALL_TIMEOUT);

			onCallStart();

			// Asks the owner to invite this user. The conference starts only if the owner accepts.
			getJniManager().InviteRequest(peerId);
			showCallActivity(context, context.getString(R.string.joining_a_conference));
		}
		else
		{
			showCallActivity(context, context.getString(R.string.joining_a_conference));
		}
		return false;
	}

	private void onCallStart()
	{
		notifyCallStateChanged();
	}

	@Override
	public boolean joinByConferenceId(Context context, String conferenceId)
	{
		// Unlike call and createConference, this path does not check the cellular phone state.
		if (mCallStateHolder.compareAndSet(CallState.IDLE, CallState.PLACE_CALL))
		{
			mCallType.set(CallTypes.UNKNOWN);
			mIsP2PCall.set(false);

			App.getHandler().postDelayed(mStartConferenceTimeoutRunnable, PLACE_CALL_TIMEOUT);

			onCallStart();

			getJniManager().JoinConference(conferenceId);
			showCallActivity(context, context.getString(R.string.joining_a_conference));
		}
		else
		{
			showCallActivity(context, context.getString(R.string.joining_a_conference));
		}
		return false;
	}

	@Override
	public boolean isIdle()
	{
		return mCallStateHolder.get() == CallState.IDLE;
	}

	@Override
	public void showAbInConference(boolean showAbInConference)
	{
	}

	@Override
	public boolean isAbInConference()
	{
		return false;
	}

	@Override
	public void printConferenceState()
	{
	}

	@Override
	public boolean isConference()
	{
		return mCallStateHolder.get() == CallState.CONFERENCE;
	}

	@Override
	public boolean isPlaceCall()
	{
		return mCallStateHolder.get() == CallState.PLACE_CALL;
	}

	@Override
	public boolean isReceiveCall()
	{
		return mCallStateHolder.get() == CallState.RECEIVE_CALL;
	}

	@Override
	public void finishCall()
	{
		// Cancelled first so the timeout cannot fire again while hang-up is in flight.
		App.getHandler().removeCallbacks(mStartConferenceTimeoutRunnable);

		// Marks the end as locally requested. onCallFinished consumes the flag to choose silence
		// over the busy tone.
		mWaitForFinishByRequestHolder.compareAndSet(false, true);

		switch (mCallStateHolder.get())
		{
			// The local state is left unchanged here. The return to IDLE happens in
			// onCallFinished.
			case PLACE_CALL:
				mLockCallDialogButtonsStateHolder.set(true);
				getJniManager().Hangup(true);
				break;
			// Rejecting an incoming invite records it as an incoming call and suppresses the
			// history notice.
			case RECEIVE_CALL:
				mLockCallDialogButtonsStateHolder.set(true);
				mCallType.set(CallTypes.DEFAULT_INCOMING_CALL);
				mNotifyCallHistory.set(false);
				getJniManager().InviteReject();
				break;
			case CONFERENCE:
				getJniManager().Hangup(false);
				break;
			// An IDLE state sends nothing to the native side.
			default:
				break;
		}
	}

	@Override
	public long getConferenceStartTime()
	{
		return mConferenceStartTimeHolder.get();
	}

	/**
	 * @return conference time or 0 if conference not started
	 */
	public long getConferenceDuration()
	{
		long conferenceStartTime = getConferenceStartTime();
		// Example: a start of 1000 and a current time of 61000 give 60000 ms. A start of 0 always
		// gives 0.
		long duration = conferenceStartTime != 0 ? System.currentTimeMillis() - conferenceStartTime : 0;
		return duration;
	}

	@Override
	public long getLastConferenceDuration()
	{
		return mLastConferenceDurationHolder.get();
	}

	@Override
	public String getInterlocutorName()
	{
		String name = mPeerNameHolder.get();
		// Falls back to the native display name for the stored id. An empty id returns "".
		if (name == null || name.isEmpty())
		{
			name = getInterlocutorId();
			if (!TextUtils.isEmpty(name))
				name = getJniManager().GetDisplayName(name);
		}
		return name;
	}

	@Override
	public boolean isCalling()
	{
		CallState callState = mCallStateHolder.get();
		return callState == CallState.PLACE_CALL || callState == CallState.RECEIVE_CALL;
	}

	@Override
	public CallState getCallState()
	{
		return mCallStateHolder.get();
	}

	@Override
	public void onCallFinished()
	{
		App.getHandler().removeCallbacks(mStartConferenceTimeoutRunnable);

		// Captured before the start time is reset to 0 below, which would make the duration 0.
		mLastConferenceDurationHolder.set(getConferenceDuration());

		App.getManagers().getAppLogic().getJniManager().SendDeviceConfProperties(
				String.valueOf(getConferenceDuration()),
				String.valueOf(App.getManagers().getData().getPreferenceHolder().isUseCameraSetDisplayOrientation()),
				null);

		// Example: 75000 ms is 75 s, which is at least 60, so the event carries 75. 45000 ms is 45
		// s, so the event carries 0.
		if ((getConferenceDuration() / 1000) >= ONE_MIN_IN_SEC)
			notifyConferenceFinish((int) getConferenceDuration() / 1000);
		else
			notifyConferenceFinish(0);

		// From here on getConferenceDuration returns 0 until startConference runs again.
		mConferenceStartTimeHolder.set(0);

		switchChatShowing(ChatState.IDLE);

		mUserPanelStateHolder.set(false);
		mShowAddUserListHolder.set(false);

		// An outgoing call that never connected. A local hang-up stops the wait tone, while a
		// remote end (busy or declined) plays the busy tone instead.
		if (mCallStateHolder.compareAndSet(CallState.PLACE_CALL, CallState.IDLE))
		{
			if (mWaitForFinishByRequestHolder.compareAndSet(true, false))
			{
				stopRinging();
			}
			else
			{
				getAudio().setAudioTask(new AudioTask(R.raw.busy, AudioManager.STREAM_NOTIFICATION, 3));
				getAudio().runAudioTask();
			}
			App.getManagers().getHardware().getVideo().hardwareCameraCaptureRelease();
			saveCallInfo();
			notifyCallStateChanged();
		}
		else if (!isIdle())
		{
			mCallStateHolder.set(CallState.IDLE);
			stopRinging();
			App.getManagers().getHardware().getVideo().hardwareCameraCaptureRelease();
			saveCallInfo();
			notifyCallStateChanged();
		}

		// Cleared in every case so the next call starts without a stale local-end mark.
		mWaitForFinishByRequestHolder.set(false);

		MyProfile.getContacts().clearConferenceInterlocutors();

		// Unlocked last, so the call buttons stay locked through the whole teardown.
		mLockCallDialogButtonsStateHolder.set(false);
	}

	@Override
	public String getGroupChatName()
	{
		String groupName = "";
		// Outside a conference the name is always "".
		if (isConference())
		{
			groupName = getJniManager().GetConferenceName();
			// An unnamed conference gets a label from the owner's display name and the current
			// date, or from the date alone when there is no owner. The owner id is kept for
			// getLastConferenceOwner.
			if (TextUtils.isEmpty(groupName))
			{
				String ownerId = getJniManager().GetConferenceOwner();

				final String currentDate = DateTimeHelper.getDateTimeInPreferredFormat();
				if (TextUtils.isEmpty(ownerId))
				{
					groupName = App.getAppContext().getString(R.string.conference_val1, currentDate);
				}
				else
				{
					mLastConferenceOwnerIdHolder.set(ownerId);

					String ownerName = getJniManager().GetDisplayName(ownerId);
					groupName = App.getAppContext().getString(R.string.conference_from_val1_val2, ownerName, currentDate);
				}
			}
		}
		return groupName;
	}

	@Override
	public boolean isP2PCall()
	{
		return mIsP2PCall.get();
	}

	@Override
	public boolean isGroupCall()
	{
		return !mIsP2PCall.get();
	}

	private String fixPeerId(String id)
	{
		// Example: "user@host/device" becomes "user@host". "/device" is returned unchanged because
		// its first part is empty. An id without "/" or a null id is returned as is.
		if (id != null && id.contains("/"))
		{
			String[] accounts = id.split("/");
			if (accounts != null)
			{
				if (accounts.length > 0 && accounts[0] != null && accounts[0].length() > 0)
				{
					id = accounts[0];
				}
			}
		}
		return id;
	}

	@Override
	public String getInterlocutorId()
	{
		String peerIdAddress = mPeerIdHolder.get();
		// Never returns null, so callers can test with isEmpty.
		if (peerIdAddress == null)
			peerIdAddress = "";
		return peerIdAddress;
	}

	private void saveCallInfo()
	{
	}

	private void addCall(CallTypes type, String myId, String name, String groupName, long dur, boolean isOwner)
	{
	}

	private void notifyCallStateChanged()
	{
		log("Post EventConferenceStateChanged ");
		EventBus.getDefault().post(new EventConferenceStateChanged());
	}

	private void notifyConferenceFinish(int sec)
	{
		log("Post EventConferenceFinish " + sec);
		EventBus.getDefault().post(new EventConferenceFinish(sec));
	}

	/**
	 * Ends a call that is still ringing after its timeout. An outgoing call is marked unanswered
	 * and flagged for history. An incoming one is simply rejected. Any other state is ignored.
	 */
	private class StartConferenceTimeoutRunnable implements Runnable
	{
		@Override
		public void run()
		{

			switch (mCallStateHolder.get())
			{
				case PLACE_CALL:
					mPlaceCallNoResponse.set(true);
					mNotifyCallHistory.set(true);
					finishCall();
					break;
				case RECEIVE_CALL:
					finishCall();
					break;
			}

		}
	}

	private void showCallActivity(Context context, String msg)
	{
		// Reset on every launch. It is set again only for a launch from a non-Activity context.
		mIsCallFromBackground.set(false);

		Intent intent = new Intent(context, App.getActivity(ActivitySwitcher.ActivityType.CALL));
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mIsCallFromBackground.set(!AppUtils.isAppOnForeground());
		}
		// The status text travels under a key taken from a string resource. P2P calls pass "".
		intent.putExtra(context.getString(R.string.extra_conference_join_or_create), msg);
		context.startActivity(intent);
	}

	/**
	 * Runs on the first move into CONFERENCE. The owner starts on the podium, a missed incoming
	 * call becomes incoming, ringing stops, and the history notice is dropped.
	 */
	private void onConferenceStarted()
	{
		setConferenceOwnerPodiumState(true);
		mCallType.compareAndSet(CallTypes.DEFAULT_MISSED_CALL, CallTypes.DEFAULT_INCOMING_CALL);
		stopRinging();
		mNotifyCallHistory.set(false);
		notifyCallStateChanged();
	}

	/**
	 * @return true if the call state is idle
	 */
	private boolean isPhoneStateIdle()
	{
		return mPhoneStateListener.isCallStateIdle();
	}

	@Override
	public void startConference()
	{
		App.getHandler().removeCallbacks(mStartConferenceTimeoutRunnable);

		mPlaceCallNoResponse.set(false);

		// Set even when the state was neither PLACE_CALL nor RECEIVE_CALL.
		mConferenceStartTimeHolder.set(System.currentTimeMillis());

		// At most one of the two compare-and-sets succeeds, because the first success already
		// makes the state CONFERENCE.
		if (mCallStateHolder.compareAndSet(CallState.PLACE_CALL, CallState.CONFERENCE))
		{
			//caller was created conference
			onConferenceStarted();
		}
		if (mCallStateHolder.compareAndSet(CallState.RECEIVE_CALL, CallState.CONFERENCE))
		{
			//called joined conference
			onConferenceStarted();
		}
	}

	private JniMethodConvention getJniManager()
	{
		return App.getManagers().getAppLogic().getJniManager();
	}

	@Override
	public List<ConferenceProperties> getConferenceSettings()
	{
		List<ConferenceProperties> result = new ArrayList<>();
		// Builds one entry per type the native side reports. ROLE uses its peer limit plus the
		// public role count, SYMMETRIC uses its limit for both values, UNKNOWN is skipped, and any
		// other type uses a single limit. Entries for which noPeerAllowed returns true are
		// dropped.
		int[] conferenceTypesTypes = getJniManager().GetConferenceTypes();

		for (int type : conferenceTypesTypes)
		{
			ConferenceProperties cs = null;
			final ConferenceType currentType = ConferenceType.getType(type);

			if (currentType == ConferenceType.ROLE)
			{
				// get max peers for this conference type
				int roleConfPeerCount = getJniManager().GetConferencePeerLimit((type));
				// get max audience participants for this conference type
				int allPeerCount = getJniManager().GetConferenceRolePublic();
				cs = new ConferenceProperties(currentType, roleConfPeerCount, allPeerCount);
			}
			else if (currentType == ConferenceType.SYMMETRIC)
			{
				// set -all- participant count and max participants for public to max value
				int roleConfPeerCount1 = getJniManager().GetConferencePeerLimit((type));
				cs = new ConferenceProperties(currentType, roleConfPeerCount1, roleConfPeerCount1);
			}
			else if (currentType == ConferenceType.UNKNOWN)
			{
				// ignore
			}
			else
			{
				// get max participants for this conference type, same for max public
				int roleConfPeerCount2 = getJniManager().GetConferencePeerLimit((type));
				cs = new ConferenceProperties(currentType, roleConfPeerCount2);
			}

			if (cs != null && !cs.noPeerAllowed())
			{
				result.add(cs);
			}
		}

		return result;
	}

	@Override
	public ConferenceType getCurrentJniConferenceType()
	{
		// Maps the native type: multistream with subtype FULL, ROLE or ALL_TO_OWNER gives
		// SYMMETRIC, ROLE or ASYMMETRIC, and PRIVATE gives P2P. A null or any other value gives
		// UNKNOWN.
		final JniConferenceType currentJniType = JniConferenceType.getCurrentType();

		if (currentJniType == null)
			return ConferenceType.UNKNOWN;

		switch (currentJniType)
		{
			case CT_MULTISTREAM:
			{
				GroupConferenceSubType subType = GroupConferenceSubType.getCurrentType();
				if (subType == null)
					return ConferenceType.UNKNOWN;

				switch (subType)
				{
					case GCST_FULL:
						return ConferenceType.SYMMETRIC;
					case GCST_ROLE:
						return ConferenceType.ROLE;
					case GCST_ALL_TO_OWNER:
						return ConferenceType.ASYMMETRIC;
				}
				break;
			}
			case CT_PRIVATE:
				return ConferenceType.P2P;

		}

		return ConferenceType.UNKNOWN;
	}

	@Override
	public ConferenceType getCurrentConferenceType()
	{
		return mCurrentConferenceTypeHolder.get();
	}

	@Override
	public void setCurrentConferenceType(ConferenceType currentConferenceType)
	{
		mCurrentConferenceTypeHolder.set(currentConferenceType);
	}

	@Override
	public ConferenceProperties getCurrentConferenceSettings()
	{
		// Queries the native side on every call. When the current type is not listed, it returns
		// properties for that type with a limit of 0.
		List<ConferenceProperties> conferenceSettings = getConferenceSettings();
		ConferenceType currentConferenceType = getCurrentConferenceType();

		for (ConferenceProperties cps : conferenceSettings)
		{
			if (cps.type == currentConferenceType)
			{
				return cps;
			}
		}

		//Conference type not found
		ConferenceProperties cs = new ConferenceProperties(currentConferenceType, 0);
		return cs;
	}

	@Override
	public void setAutomaticEntryToConference(boolean autoEntry)
	{
		mAutomaticEntryToConferenceHolder.set(autoEntry);
		// Every change is pushed to the native side right away together with the other conference
		// states.
		mSendStatesToJniHelper.sendConferenceStates();
	}

	@Override
	public boolean isAutomaticEntryToConference()
	{
		return mAutomaticEntryToConferenceHolder.get();
	}

	@Override
	public void acceptCall()
	{
		// Only the first accept is sent. Later taps do nothing until onCallFinished unlocks the
		// buttons.
		if (mLockCallDialogButtonsStateHolder.compareAndSet(false, true))
			getJniManager().InviteAccept();
	}

	@Override
	public void setEntranceType(ConferenceEntranceType entranceType)
	{
		mEntranceTypeHolder.set(entranceType);
	}

	@Override
	public ConferenceEntranceType getEntranceType()
	{
		return mEntranceTypeHolder.get();
	}

	@Override
	public void setCameraPreviewState(CameraPreviewState state)
	{
		mCameraPreviewStateHolder.set(state);
	}

	@Override
	public CameraPreviewState getCameraPreviewState()
	{
		return mCameraPreviewStateHolder.get();
	}

	@Override
	public void onConferenceCreated(int conferenceCreatedResultCode)
	{
		// Any code other than success shows the result to the user and tears the attempt down
		// locally, with the call type set to UNKNOWN.
		final JniConferenceCreatedResult.Values result = JniConferenceCreatedResult.Values.getType(conferenceCreatedResultCode);

		switch (result)
		{
			case CONFERENCE_CREATED_OK:
				break;
			default:
				App.getGuiHelper().showConferenceCreatedResult(result);
				mCallType.set(CallTypes.UNKNOWN);
				onCallFinished();
				break;
		}
	}

	@Override
	public void listenerPhoneState(Context context, boolean isListen)
	{
		// Registers or removes the phone-state handler. isPhoneStateIdle reads that handler, so
		// the incoming and outgoing checks depend on it being registered.
		TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		telMgr.listen(mPhoneStateListener, isListen
				? PhoneStateListener.LISTEN_CALL_STATE
				: PhoneStateListener.LISTEN_NONE);
	}

	@Override
	public boolean forgotCallFromBackground()
	{
		// true if call from background and had been call activity running,
		// false otherwise
		return mIsCallFromBackground.compareAndSet(true, false);
	}

	/**
	 * Add participant to conference
	 */
	@Override
	public void handleInvite(String peerId)
	{
		if (mAutomaticEntryToConferenceHolder.get())
			getJniManager().InvitePeer(peerId);
		else
			EventBus.getDefault().post(new EventConferenceEntryRequest(peerId));
	}

	/**
	 * Owner has received participant's request to change his role
	 */
	@Override
	public void handleRoleRequest(String name, ConferenceCallback.ParticipantRole role)
	{
		EventBus.getDefault().post(new EventConferenceChangeRoleRequest(name, role));
	}

	/**
	 * Participant has received owner's offer to change his role
	 */
	@Override
	public void handleRoleOffer(String name, ConferenceCallback.ParticipantRole role)
	{
		EventBus.getDefault().post(new EventConferenceRoleOffer(name, role));
	}

	@Override
	public void onRejectReceived(String peerId)
	{
		String ownerAddress = mConferenceOwnerIdHolder.get();
		// Compared ignoring case. A reject from anyone else, or when no owner was recorded, is
		// ignored.
		if (!TextUtils.isEmpty(ownerAddress) && ownerAddress.equalsIgnoreCase(peerId))
			onCallFinished();
	}

	@Override
	public void switchChatShowing(ChatState chatState)
	{
		mChatStateHolder.set(chatState);
		mSendStatesToJniHelper.sendConferenceStates();
	}

	@Override
	public ChatState getChatState()
	{
		return mChatStateHolder.get();
	}

	@Override
	public void setConferenceTopic(String topic)
	{
		mConferenceTopicHolder.set(topic);
	}

	@Override
	public String getConferenceTopic()
	{
		// During a conference the native name wins over the locally stored topic.
		return isConference() ? getJniManager().GetConferenceName() : mConferenceTopicHolder.get();
	}

	@Override
	public String getLastConferenceOwner()
	{
		return mLastConferenceOwnerIdHolder.get();
	}

	@Override
	public boolean isConferenceOwner()
	{
		boolean isOwner = false;
		// False outside a conference or when either id is null.
		if (isConference())
		{
			String ownerId = getJniManager().GetConferenceOwner();
			String myId = MyProfile.getMyId();
			isOwner = ownerId != null && myId != null && ownerId.equals(myId);
		}
		return isOwner;
	}

	/**
	 * @return last set settings, or null if settings were never set
	 */
	@Override
	public GridLayoutParams getUserGridParams()
	{
		return mGridLayoutParamsHolder.get();
	}

	@Override
	public boolean isShowUserGrid()
	{
		return mUserPanelStateHolder.get();
	}

	@Override
	public void setUserGridParams(GridLayoutParams params)
	{
		mGridLayoutParamsHolder.set(params);
	}

	@Override
	public void setShowUserGridState(boolean showUserGrid)
	{
		mUserPanelStateHolder.set(showUserGrid);
		mSendStatesToJniHelper.sendConferenceStates();
	}

	@Override
	public void setShowUserGridType(UserGridType userGridType)
	{
		mUserGridTypeHolder.set(userGridType);
	}

	@Override
	public UserGridType getShowUserGridType()
	{
		return mUserGridTypeHolder.get();
	}

	@Override
	public void setMinimizeUserGridAvailable(boolean available)
	{
		mMinimizeUserGridAvailableHolder.set(available);
	}

	@Override
	public boolean isMinimizeUserGridAvailable()
	{
		return mMinimizeUserGridAvailableHolder.get();
	}

	@Override
	public boolean isShowAddUserList()
	{
		return mShowAddUserListHolder.get();
	}

	@Override
	public void setShowAddUserList(boolean showAddUserList)
	{
		mShowAddUserListHolder.set(showAddUserList);
		mSendStatesToJniHelper.sendConferenceStates();
	}

	@Override
	public boolean canEnterByConferenceId()
	{
		// Read from a boolean resource, so it can differ per build configuration.
		return App.getAppContext().getResources().getBoolean(R.bool.canEnterByConferenceId);
	}

	@Override
	public boolean isPublicConference()
	{
		return mPublicConferenceHolder.get();
	}

	@Override
	public void setPublicConference(boolean isPublicConference)
	{
		mPublicConferenceHolder.set(isPublicConference);
		mSendStatesToJniHelper.sendConferenceStates();
	}

	@Override
	public boolean isConferenceOwnerOnPodium()
	{
		return mConferenceOwnerPodiumStateHolder.get();
	}

	@Override
	public void setConferenceOwnerPodiumState(boolean conferenceOwnerPodiumState)
	{
		mConferenceOwnerPodiumStateHolder.set(conferenceOwnerPodiumState);
	}

	@Override
	public void startRinging()
	{
		// Replaces any current audio task with the ring tone. The phone also vibrates when the
		// ringer is in vibrate mode.
		getAudio().setAudioTask(new AudioTask(R.raw.ring, AudioManager.STREAM_NOTIFICATION));
		getAudio().runAudioTask();

		if (getAudio().getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
			getVibrationManager().vibrate(IVibrationManager.VibrationType.RING);
	}

	@Override
	public void stopRinging()
	{
		// Releases whatever audio task is playing (ring, wait or busy tone) and stops vibration.
		getAudio().releaseAudioTask();
		getVibrationManager().stopVibrate();
	}

	private void log(String str)
	{
		if (PRINT_LOG) Log.i(TAG, str);
	}
}
