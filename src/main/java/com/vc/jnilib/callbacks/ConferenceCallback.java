/*
 * Receives conference lifecycle, invite, role, hardware and audio-frequency callbacks from the
 * native layer and forwards them to the conference manager, hardware manager and EventBus. It also
 * answers requests from the native side, rendering text into bitmaps through a BitmapGenerator and
 * resolving string resources by id. Several callbacks are accepted but have empty bodies. The
 * nested enums map native integer codes to Java values, some by an explicit code and some only by
 * ordinal.
 */
package com.vc.jnilib.callbacks;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.intent.EventConferenceRoleNotify;
import com.vc.intent.EventConferenceUsersClicked;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.IConferenceCallback;
import com.vc.utils.graphics.bitmap.BitmapGenerator;
import com.vc.utils.log.TraceHelper;

import de.greenrobot.event.EventBus;

public class ConferenceCallback extends ContextWrapper implements IClassRegisterTag, IConferenceCallback {
	private static final boolean PRINT_LOG = false;
    private static final String TAG = ConferenceCallback.class.getSimpleName();
    private static final String STR_THREE_DOTS = "…";

    /**
     * Built once per instance from the base context's resources and reused by every GetTextBitmap
     * call.
     */
    private final BitmapGenerator sBitmapGenerator;
    public ConferenceCallback(Context base) {
        super(base);
        sBitmapGenerator = new BitmapGenerator(base.getResources());

    }

	@Override
	public void OnConferenceCreated(int result) {
        // The manager is told the result first, then connection info is refreshed with false, as
        // after deletion and invites.
        App.getManagers().getAppLogic().getConferenceManager().onConferenceCreated(result);
        App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
	}

	@Override
	public void OnConferenceDeleted() {
        // Receiver hardware is released before the manager finishes the call.
        App.getManagers().getHardware().hardwareReleaseReceiver();
        App.getManagers().getAppLogic().getConferenceManager().onCallFinished();
        App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
	}

	@Override
	public void OnAcceptReceived(String peerId) {
	}

	@Override
	public void OnRejectReceived(String peerId, int cause) {
        // The rejection is shown first, with an empty name and the raw cause code, then the
        // manager records the reject and ends the call.
        App.getGuiHelper().showCallRejected(App.getAppContext(), peerId, "", cause, true);

        App.getManagers().getAppLogic().getConferenceManager().onRejectReceived(peerId);
        App.getManagers().getAppLogic().getConferenceManager().onCallFinished();
	}

	@Override
	public void OnInviteReceived(String peerId, String conferenceName, int conferenceType) {
		Log.d("Bug29516", "peerId = " + peerId + " conferenceName = " + conferenceName + " conferenceType = " + conferenceType);
	    // The native type code is mapped by its declared value; unknown codes become UNKNOWN and,
	    // like every type other than CT_PRIVATE and CT_MULTISTREAM, start no incoming call, though
	    // connection info is still refreshed.
	    InviteConferenceType confType = InviteConferenceType.getType(conferenceType);
		if (confType == InviteConferenceType.CT_PRIVATE) {
			App.getManagers().getAppLogic().getConferenceManager().incommingCall(this, peerId);
		} else if (confType == InviteConferenceType.CT_MULTISTREAM) {
			// Multistream invites hand the manager the server address rather than the inviting
			// peer id.
			App.getManagers().getAppLogic().getConferenceManager().incommingConference(this, App.getManagers().getAppLogic().getJniManager().GetServerAddress());
		}
        App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
	}

	@Override
	public void OnInviteSended(String peerId) {
	}

	@Override
	public void OnRequestInviteReceived(String peerId) {
        App.getManagers().getAppLogic().getConferenceManager().handleInvite(peerId);
	}

	@Override
	public void OnRequestInviteSended(String peerId) {
	}

	@Override
	public void OnRegistrationInfoReceived(String peerId) {
	}

	@Override
	public void OnListenersFilterChanged(int mode) {
	}

	@Override
	public void OnRoleInquiry(String peerId, int role) {
        // The role code is an ordinal into ParticipantRole, e.g. 2 means PR_LEADER; codes outside
        // 0 to 5 are ignored.
        if ((role >= 0) && (role < ParticipantRole.values().length)) {
            ParticipantRole participantRole = ParticipantRole.values()[role];
            App.getManagers().getAppLogic().getConferenceManager().handleRoleRequest(peerId, participantRole);
        }
	}

	@Override
	public void OnMyRoleInquiry(String peerId, int role) {
        if ((role >= 0) && (role < ParticipantRole.values().length)) {
            ParticipantRole participantRole = ParticipantRole.values()[role];
            // Same ordinal mapping and bounds as OnRoleInquiry, but the result goes to
            // handleRoleOffer.
            App.getManagers().getAppLogic().getConferenceManager().handleRoleOffer(peerId, participantRole);
        }
	}

	@Override
	public void OnRoleAnswer(String peerId, int role) {
	}

	@Override
	public void OnRoleConfirm(String peerId, int role) {
	}

	@Override
	public void OnRoleNotify(String peerId, int role) {
		// The role code is not used; the participant list is refreshed and a generic role event is
		// posted.
		MyProfile.getConferenceInterlocutors().update();
        EventBus.getDefault().post(new EventConferenceRoleNotify());
	}

	@Override
	public void OnMyRoleConfirm(int role) {
	}

	@Override
	public void OnMyRoleNotify(int role) {
	}

	@Override
	public void OnHardwareSenderRequest() {
        App.getManagers().getHardware().hardwareAcquireSender();
	}

	@Override
	public void OnHardwareReceiverRequest(String peerId) {
        App.getManagers().getHardware().hardwareAcquireReceiver();
	}

	@Override
	public void OnHardwareSenderRelease() {
		App.getManagers().getHardware().hardwareReleaseSender();
	}

	@Override
	public void OnHardwareReceiverRelease(String peerId) {
	}

	@Override
	public void OnConferencePeersUpdated() {
        // Same refresh and event as OnRoleNotify, so subscribers cannot tell the two causes apart.
        MyProfile.getConferenceInterlocutors().update();
        EventBus.getDefault().post(new EventConferenceRoleNotify());
	}

	@Override
	public void OnConferenceUsersClicked(boolean showGrid) {
	    // The grid choice is stored in the manager before the event is posted, so subscribers that
	    // read it see the new value.
	    App.getManagers().getAppLogic().getConferenceManager().setShowUserGridState(showGrid);
        EventBus.getDefault().post(new EventConferenceUsersClicked());
	}

	@Override
	public Bitmap GetTextBitmap(String text, boolean stripHtml, int characterLimit,
	        float scaleSize, int color, int bgColor, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
	        float shadowRadius, float shadowDx, float shadowDy, int shadowColor, int maxwidth) {

        // HTML is stripped before the limit is applied, so the limit counts visible characters.
        if (stripHtml) {
            text = Html.fromHtml(text).toString().trim();
        }

        // Cut overlong text down to the limit and mark it with an ellipsis
        if (characterLimit > 0 && text.length() > characterLimit) {
            // E.g. a 12-character text with limit 10 becomes its first 10 characters plus a
            // one-character ellipsis, 11 in all; a limit of 0 or less disables the cut.
            text = text.substring(0, characterLimit) + STR_THREE_DOTS;
        }

	     final Bitmap bitmap = sBitmapGenerator.textToBitmap(text, scaleSize, color, bgColor, paddingLeft,
                                        paddingTop, paddingRight, paddingBottom, shadowRadius, shadowDx, shadowDy, shadowColor, maxwidth);

	    return bitmap;
	}

    @Override
    public String GetString(int resId) {
        // Delegates to the Context resource lookup so the native side can fetch strings by
        // resource id.
        return getString(resId);
    }

    @Override
    public String GetString(int resId, Object[] formatArgs) {
        return getString(resId, formatArgs);
    }

	@Override
	public String getTag() {
		return "com.trueconf.videochat.VSJActivityConferenceHelper";
	}

    @Override
    public void OnAudioRecordingFrequencyChanged(int Freq) {
        TraceHelper.print("frequency = " + Freq);
        // Frequency changes are traced and forwarded unchanged to the audio manager; the player
        // variant below works the same way.
        App.getManagers().getHardware().getAudio().onAudioRecordingFrequencyChanged(Freq);
    }

    @Override
    public void OnAudioPlayerFrequencyChanged(int Freq) {
        TraceHelper.print("frequency = " + Freq);
        App.getManagers().getHardware().getAudio().onAudioPlayerFrequencyChanged(Freq);
    }


    public enum JniConferenceDeletedResult {
        CONFERENCE_DOESNT_EXIST, CONFERENCE_DELETED_OK
    }

    /**
     * No explicit codes are declared, so each cause is identified only by its ordinal; inserting
     * or reordering constants shifts every later one.
     */
    public enum JniRejectCause {
        REJECTED_BY_PARTICIPANT, CONFERENCE_IS_BUSY, PARTISIPANT_IS_BUSY, PARTISIPANT_NOT_AVAILABLE_NOW, INVALID_CONFERENCE,
        INVALID_PARTISIPANT,
        JOIN_OK, REACH_MONEY_LIMIT, REJECTED_BY_ACCESS_DENIED,
        REJECTED_BY_LOGOUT,
        REJECTED_BY_RESOURCE_LIMIT,
        REJECTED_BY_LOCAL_RES,
        CONFERENCE_PASSWORD_REQUIRED, // пaрoль на присоединение к
                                      // конфeрeнции нeобxoдим
        REJECTED_BY_WRONG_PASSWORD, // oтклoнeнo пo причинe нeвeрно введeнного
                                    // пaрoля на присоeдинeниe кo грoвoй
                                    // конфeрeнции.
        REJECTED_BY_NOFRIEND, // oтклoнeнo пo причинe дoбaвлeния condition_friend
                              // в блoкиpoвaнии пoльзoвaтeлeй (принимaтьь звoнки
                              // тoлькo у друзeй)
        REJECTED_BY_BADRATING, // oтклoнeнo в связи с высoким `Reject Ratio`
        REJECTED_BY_TIMEOUT  // oтклoнeнo в связи с истeчeниeм врeмeни oжидaния
    }

    /**
     * Each state carries an explicit code, equal to its ordinal here, which toInt returns.
     */
    public enum JniConferenceState {
        CONNECT(0), /* <-- connected to server (socket connect) */
        HANDSHAKE_REQUEST(1), /* <-- handshake request */
        HANDSHAKE_ANSWER(2), /* <-- handshake answer */
        READY(3), /* <-- ready */
        CLOSE(4); /* <-- closed  */

        private int value;

        JniConferenceState(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }

    /**
     * Codes are explicit and one less than the ordinals because UNKNOWN takes -1; getType searches
     * linearly by code, e.g. 5 gives CT_MULTISTREAM and 9 gives UNKNOWN.
     */
    public enum InviteConferenceType {
        UNKNOWN(-1), CT_PRIVATE(0), CT_PRIVATE_DIRECTLY(1), CT_PUBLIC(2), CT_HALF_PRIVATE(3), CT_BROADCAST(4), CT_MULTISTREAM(5), CT_INTERCOM(6), CT_VIPPUBLIC(
                7);

        private int value;

        InviteConferenceType(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }

        public static InviteConferenceType getType(int value) {
            for (InviteConferenceType type : InviteConferenceType.values()) {
                if (type.toInt() == value) {
                    return type;
                }
            }
            return InviteConferenceType.UNKNOWN;
        }
    }

    public static enum ParticipantRole {
        PR_EQUAL, PR_COMMON, PR_LEADER, PR_PODIUM, PR_REPORTER, PR_REMARK;

        /**
         * Returns null instead of throwing for indexes outside 0 to 5, e.g. -1 or 6.
         */
        public static ParticipantRole getRoleByIndex(int index) {
            ParticipantRole role = null;
            if ((index >= 0) && (index < ParticipantRole.values().length)) {
                role = ParticipantRole.values()[index];
            }
            return role;
        }
    }
}
