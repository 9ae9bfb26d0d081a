/*
 * Supplies the GUI layer's resource choices and screen objects to the shared call logic through
 * the AppGuiCompatibilityHelper interface. Most methods are lookups that switch on an enum and
 * return an Android drawable resource id, with 0 as the "nothing found" value, so callers must be
 * ready for 0. Two methods react to call events by showing a toast through AlertGenerator. Two
 * build objects on demand: one returns a contact fragment helper, the other a call-screen
 * fragment, and both can return null for types they do not provide. The only state is the pair of
 * resource helpers created once per GuiHelper and handed out on every request; no method keeps
 * anything between calls.
 */
package com.renletix.trueconf.gui.logic;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.util.Log;

import com.renletix.obnetec.R;
import com.renletix.trueconf.gui.fragments.PlaceCallFragment;
import com.renletix.trueconf.gui.fragments.ReceiveCallFragment;
import com.vc.app.App;
import com.vc.data.enums.AudioOutDevice;
import com.vc.data.enums.CallFragmentType;
import com.vc.data.enums.CallRejectCause;
import com.vc.data.enums.CallTypes;
import com.vc.data.enums.ContactTab;
import com.vc.data.enums.ImageResource;
import com.vc.data.enums.JniConferenceCreatedResult;
import com.vc.gui.dialogs.AlertGenerator;
import com.vc.gui.fragments.SDLFragment;
import com.vc.interfaces.AppGuiCompatibilityHelper;
import com.vc.interfaces.ContactResources;
import com.vc.interfaces.StatusBarResources;

/**
 * The methods here that take an enum do no null check before the switch or getter call. A null
 * argument therefore throws a NullPointerException before any lookup happens.
 */
public class GuiHelper implements AppGuiCompatibilityHelper {
    private static final String TAG = GuiHelper.class.getSimpleName();
    /**
     * Both helpers are created once with the GuiHelper, and the getters return these same objects
     * on every call rather than new ones. Any state they hold is therefore shared by all callers
     * of this GuiHelper.
     */
    private final ContactResourcesHelper mContactResourcesHelper = new ContactResourcesHelper();
    private final StatusBarResourcesHelper mStatusBarResourcesHelper = new StatusBarResourcesHelper();

    /**
     * Returns the field built at construction with no lazy creation, so the result is never null.
     */
    @Override
    public ContactResources getContactResources() {
        return mContactResourcesHelper;
    };

    /**
     * Follows the same pattern as getContactResources: it hands back the single status bar helper,
     * which maps notification kinds to icon ids.
     */
    @Override
    public StatusBarResources getStatusBarResources() {
        return mStatusBarResourcesHelper;
    };

    /**
     * Reports a rejected call to the user in three steps: an optional diagnostic log, a ban-list
     * check on the conference name through the JNI manager, and only then a toast. A rejection
     * with isQuickActionNeeded true, for a name not on the ban list, shows the toast. The same
     * call with false, or for a banned name, shows nothing.
     */
    @Override
    public void showCallRejected(final Context context, final String conferenceName, final String peerHash, final int rejectCause, final boolean isQuickActionNeeded) {
        // Logged at error level only when the isShowConferenceStates config flag is on; the flag
        // changes only what reaches the log, not what the user sees.
        if ( App.getConfig().isShowConferenceStates ) Log.e(TAG, "showRejectForm. Reject cause=" + rejectCause);

        // The ban-list lookup runs on every call, before the quick-action flag is tested, so it
        // happens even when no toast will follow.
        final boolean isUserInGlobalBlacklist = App.getManagers().getAppLogic().getJniManager().IsInBanListWithLog(conferenceName);
        // Both conditions must hold, so a banned name suppresses the toast even when quick action
        // is requested.
        if(!isUserInGlobalBlacklist && isQuickActionNeeded) {
            // fromInt turns the integer cause into a CallRejectCause, with REJECTED_BY_PARTICIPANT
            // passed as its second argument, and the toast shows that cause's message resource.
            AlertGenerator.showToast(CallRejectCause.fromInt(rejectCause, CallRejectCause.REJECTED_BY_PARTICIPANT).getMessageId());
        }
    };

    /**
     * Shows the description of a conference-creation result as a toast. A null result fails with a
     * NullPointerException on the getter.
     */
    @Override
    public void showConferenceCreatedResult(JniConferenceCreatedResult.Values conferenceCreatedResult) {
        final int msgResId = conferenceCreatedResult.getDescriptionResId();
        // Skipping 0 keeps showToast from being called with an id that names no resource, since 0
        // is never a valid Android resource id; such results stay silent.
        if( msgResId != 0 ) {
            AlertGenerator.showToast(msgResId);
        }
    }

    /**
     * Builds a new ContactFragmentHelper on each call; the helper has no fields, so separate
     * instances behave the same.
     */
    @Override
    public com.vc.interfaces.ContactFragment getContactFragment() {
        return new ContactFragmentHelper();
    }
    /**
     * Static nested class, so it holds no reference to the enclosing GuiHelper and can be created
     * from the factory method alone.
     */
    private static class ContactFragmentHelper implements com.vc.interfaces.ContactFragment {
        /**
         * Maps a contact tab to the fragment that shows it. Each listed tab leaves f as null, and
         * the switch has no default, so any other tab does too. Every call that does not throw
         * therefore returns null, and the caller must handle a missing fragment.
         */
        @Override
        public Fragment newInstance(ContactTab contactTab) {
            Fragment f = null;
            switch (contactTab) {
                case AddressBook:
                    f = null;
                    break;

                case Chats:
                    f = null;
                    break;

                case CallHistory:
                    f = null;
                    break;
            }
            return f;
        }
    }

    /**
     * Picks the icon for the current audio output device in its pressed or normal state. resId
     * starts as the quiet-speaker icon, so an unlisted device still gets that icon rather than 0,
     * unlike the other lookups here. For example, SPEAKERPHONE with pressed true yields
     * ic_conf_second_level_speakerphone_on_pressed, and BLUETOOTH_HEADSET with pressed false
     * yields the bluetooth_headset_on_normal drawable. Every result is one of the "on" variants.
     */
    @Override
    public int getAudioOutDeviceIcon(final AudioOutDevice audioOutDevice, final boolean pressed) { 
        int resId = pressed ? R.drawable.ic_conf_second_level_quiet_speaker_on_pressed : R.drawable.ic_conf_second_level_quiet_speaker_on_normal;
        switch (audioOutDevice) {
            case QUIET_SPEAKER:
                resId = pressed ? R.drawable.ic_conf_second_level_quiet_speaker_on_pressed : R.drawable.ic_conf_second_level_quiet_speaker_on_normal;
                break;
            case SPEAKERPHONE:
                resId = pressed ? R.drawable.ic_conf_second_level_speakerphone_on_pressed : R.drawable.ic_conf_second_level_speakerphone_on_normal;
                break;
            case WIRED_HEADSET:
                resId = pressed ? R.drawable.ic_conf_second_level_wired_headset_on_pressed : R.drawable.ic_conf_second_level_wired_headset_on_normal;
                break;
            case BLUETOOTH_HEADSET:
                resId = pressed ? R.drawable.ic_conf_second_level_bluetooth_headset_on_pressed : R.drawable.ic_conf_second_level_bluetooth_headset_on_normal;
                break;
            case WIRED_HEADPHONES:
                resId = pressed ? R.drawable.ic_conf_second_level_wired_headphones_on_pressed : R.drawable.ic_conf_second_level_wired_headphones_on_normal;
                break;
            case BLUETOOTH_HEADPHONES:
                resId = pressed ? R.drawable.ic_conf_second_level_bluetooth_headphones_on_pressed : R.drawable.ic_conf_second_level_bluetooth_headphones_on_normal;
                break;
        }
        return resId;
    }

    /**
     * Chooses the call-history icon for a call type; unlisted types return 0, which is not a valid
     * resource id. Outgoing and accomplished calls share the ic_call_out drawable, so the icon
     * alone cannot tell them apart. The first four drawables come from the com.vc.videochat
     * resource class and the last from this app's R, so both resource classes must be available at
     * build time.
     */
    @Override
    public int getCallIcon(final CallTypes callType) {
        int iconResId = 0;
        switch (callType) {
            case DEFAULT_OUTGOING_CALL:
                iconResId = com.vc.videochat.R.drawable.ic_call_out;
                break;
            case DEFAULT_INCOMING_CALL:
                iconResId = com.vc.videochat.R.drawable.ic_call_in;
                break;
            case DEFAULT_ACCOMPLISHED_CALL:
                iconResId = com.vc.videochat.R.drawable.ic_call_out;
                break;
            case DEFAULT_MISSED_CALL:
                iconResId = com.vc.videochat.R.drawable.ic_call_missed;
                break;
            case FACEBOOK_INCOMING:
                iconResId = R.drawable.ic_notify_facebook_missed;
                break;
        }
        return iconResId;
    }

    /**
     * Translates an ImageResource constant into the matching conference-control drawable. The
     * drawable name is the constant in lower case with an ic_conf_ prefix; for example,
     * SECOND_LEVEL_MIC_OFF_PRESSED becomes ic_conf_second_level_mic_off_pressed. The exceptions
     * are the two FIRST_LEVEL_HANGUP entries, which both resolve to ic_conf_hangup_normal. A
     * constant without a case returns 0, so a new value added to ImageResource needs a case here
     * or the caller gets no image.
     */
    @Override
    public int getImageResource(final ImageResource imageResource) { 
        int resId = 0;
        switch (imageResource) {
            // Each button comes in pressed and normal variants and sometimes a disable variant.
            // Every state needs its own case, because no state is derived from another.
            case SECOND_LEVEL_BG_CORNER_BUTTONS:
                resId = R.drawable.ic_conf_second_level_bg_corner_buttons;
                break;
            case SECOND_LEVEL_FLASHLIGHT_ON_PRESSED:
                resId = R.drawable.ic_conf_second_level_flashlight_on_pressed;
                break;
            case SECOND_LEVEL_FLASHLIGHT_ON_NORMAL:
                resId = R.drawable.ic_conf_second_level_flashlight_on_normal;
                break;
            case SECOND_LEVEL_FLASHLIGHT_OFF_PRESSED:
                resId = R.drawable.ic_conf_second_level_flashlight_off_pressed;
                break;
            case SECOND_LEVEL_FLASHLIGHT_OFF_NORMAL:
                resId = R.drawable.ic_conf_second_level_flashlight_off_normal;
                break;
            case SECOND_LEVEL_CAMERA_ON_PRESSED:
                resId = R.drawable.ic_conf_second_level_camera_on_pressed;
                break;
            case SECOND_LEVEL_CAMERA_ON_NORMAL:
                resId = R.drawable.ic_conf_second_level_camera_on_normal;
                break;
            case SECOND_LEVEL_CAMERA_OFF_PRESSED:
                resId = R.drawable.ic_conf_second_level_camera_off_pressed;
                break;
            case SECOND_LEVEL_CAMERA_OFF_NORMAL:
                resId = R.drawable.ic_conf_second_level_camera_off_normal;
                break;
            case SECOND_LEVEL_SWITCH_CAMERA_TO_WHITE_PRESSED:
                resId = R.drawable.ic_conf_second_level_switch_camera_to_white_pressed;
                break;
            case SECOND_LEVEL_SWITCH_CAMERA_TO_WHITE_NORMAL:
                resId = R.drawable.ic_conf_second_level_switch_camera_to_white_normal;
                break;
            case SECOND_LEVEL_SWITCH_CAMERA_TO_BLUE_PRESSED:
                resId = R.drawable.ic_conf_second_level_switch_camera_to_blue_pressed;
                break;
            case SECOND_LEVEL_SWITCH_CAMERA_TO_BLUE_NORMAL:
                resId = R.drawable.ic_conf_second_level_switch_camera_to_blue_normal;
                break;
            case SECOND_LEVEL_CHAT_OPEN_PRESSED:
                resId = R.drawable.ic_conf_second_level_chat_open_pressed;
                break;
            case SECOND_LEVEL_CHAT_OPEN_NORMAL:
                resId = R.drawable.ic_conf_second_level_chat_open_normal;
                break;
            case SECOND_LEVEL_CHAT_OPEN_DISABLE:
                resId = R.drawable.ic_conf_second_level_chat_open_disable;
                break;
            case SECOND_LEVEL_SPINNER_UP_PRESSED:
                resId = R.drawable.ic_conf_second_level_spinner_up_pressed;
                break;
            case SECOND_LEVEL_SPINNER_UP_NORMAL:
                resId = R.drawable.ic_conf_second_level_spinner_up_normal;
                break;
            case SECOND_LEVEL_SPINNER_UP_DISABLE:
                resId = R.drawable.ic_conf_second_level_spinner_up_disable;
                break;
            case SECOND_LEVEL_SPINNER_RIGHT_PRESSED:
                resId = R.drawable.ic_conf_second_level_spinner_right_pressed;
                break;
            case SECOND_LEVEL_SPINNER_RIGHT_NORMAL:
                resId = R.drawable.ic_conf_second_level_spinner_right_normal;
                break;
            case SECOND_LEVEL_SPINNER_RIGHT_DISABLE:
                resId = R.drawable.ic_conf_second_level_spinner_right_disable;
                break;
            case SECOND_LEVEL_SPINNER_LEFT_PRESSED:
                resId = R.drawable.ic_conf_second_level_spinner_left_pressed;
                break;
            case SECOND_LEVEL_SPINNER_LEFT_NORMAL:
                resId = R.drawable.ic_conf_second_level_spinner_left_normal;
                break;
            case SECOND_LEVEL_SPINNER_LEFT_DISABLE:
                resId = R.drawable.ic_conf_second_level_spinner_left_disable;
                break;
            case SECOND_LEVEL_SPINNER_DOWN_PRESSED:
                resId = R.drawable.ic_conf_second_level_spinner_down_pressed;
                break;
            case SECOND_LEVEL_SPINNER_DOWN_NORMAL:
                resId = R.drawable.ic_conf_second_level_spinner_down_normal;
                break;
            case SECOND_LEVEL_SPINNER_DOWN_DISABLE:
                resId = R.drawable.ic_conf_second_level_spinner_down_disable;
                break;
            case SECOND_LEVEL_SETTINGS_PRESSED:
                resId = R.drawable.ic_conf_second_level_settings_pressed;
                break;
            case SECOND_LEVEL_SETTINGS_NORMAL:
                resId = R.drawable.ic_conf_second_level_settings_normal;
                break;
            case SECOND_LEVEL_SETTINGS_DISABLE:
                resId = R.drawable.ic_conf_second_level_settings_disable;
                break;
            case SECOND_LEVEL_REPLICA_PRESSED:
                resId = R.drawable.ic_conf_second_level_replica_pressed;
                break;
            case SECOND_LEVEL_REPLICA_NORMAL:
                resId = R.drawable.ic_conf_second_level_replica_normal;
                break;
            case SECOND_LEVEL_REPLICA_DISABLE:
                resId = R.drawable.ic_conf_second_level_replica_disable;
                break;
            case SECOND_LEVEL_REFRESH_PRESSED:
                resId = R.drawable.ic_conf_second_level_refresh_pressed;
                break;
            case SECOND_LEVEL_REFRESH_NORMAL:
                resId = R.drawable.ic_conf_second_level_refresh_normal;
                break;
            case SECOND_LEVEL_REFRESH_DISABLE:
                resId = R.drawable.ic_conf_second_level_refresh_disable;
                break;
            case SECOND_LEVEL_HEADPHONES_OFF_PRESSED:
                resId = R.drawable.ic_conf_second_level_headphones_off_pressed;
                break;
            case SECOND_LEVEL_HEADPHONES_OFF_NORMAL:
                resId = R.drawable.ic_conf_second_level_headphones_off_normal;
                break;
            case SECOND_LEVEL_HEADPHONES_ON_PRESSED:
                resId = R.drawable.ic_conf_second_level_headphones_on_pressed;
                break;
            case SECOND_LEVEL_HEADPHONES_ON_NORMAL:
                resId = R.drawable.ic_conf_second_level_headphones_on_normal;
                break;
            case SECOND_LEVEL_MIC_OFF_PRESSED:
                resId = R.drawable.ic_conf_second_level_mic_off_pressed;
                break;
            case SECOND_LEVEL_MIC_OFF_NORMAL:
                resId = R.drawable.ic_conf_second_level_mic_off_normal;
                break;
            case SECOND_LEVEL_MIC_ON_PRESSED:
                resId = R.drawable.ic_conf_second_level_mic_on_pressed;
                break;
            case SECOND_LEVEL_MIC_ON_NORMAL:
                resId = R.drawable.ic_conf_second_level_mic_on_normal;
                break;
            case SECOND_LEVEL_ESCAPE_FROM_THE_PODIUM_PRESSED:
                resId = R.drawable.ic_conf_second_level_escape_from_the_podium_pressed;
                break;
            case SECOND_LEVEL_ESCAPE_FROM_THE_PODIUM_NORMAL:
                resId = R.drawable.ic_conf_second_level_escape_from_the_podium_normal;
                break;
            case SECOND_LEVEL_ESCAPE_FROM_THE_PODIUM_DISABLE:
                resId = R.drawable.ic_conf_second_level_escape_from_the_podium_disable;
                break;
            case SECOND_LEVEL_GO_TO_THE_PODIUM_PRESSED:
                resId = R.drawable.ic_conf_second_level_go_to_the_podium_pressed;
                break;
            case SECOND_LEVEL_GO_TO_THE_PODIUM_NORMAL:
                resId = R.drawable.ic_conf_second_level_go_to_the_podium_normal;
                break;
            case SECOND_LEVEL_GO_TO_THE_PODIUM_DISABLE:
                resId = R.drawable.ic_conf_second_level_go_to_the_podium_disable;
                break;
            case SECOND_LEVEL_USERS_PRESSED:
                resId = R.drawable.ic_conf_second_level_users_pressed;
                break;
            case SECOND_LEVEL_USERS_NORMAL:
                resId = R.drawable.ic_conf_second_level_users_normal;
                break;
            case SECOND_LEVEL_USERS_DISABLE:
                resId = R.drawable.ic_conf_second_level_users_disable;
                break;
            case SECOND_LEVEL_WIRED_HEADSET_OFF_PRESSED:
                resId = R.drawable.ic_conf_second_level_wired_headset_off_pressed;
                break;
            case SECOND_LEVEL_WIRED_HEADSET_OFF_NORMAL:
                resId = R.drawable.ic_conf_second_level_wired_headset_off_normal;
                break;
            case SECOND_LEVEL_WIRED_HEADPHONES_OFF_PRESSED:
                resId = R.drawable.ic_conf_second_level_wired_headphones_off_pressed;
                break;
            case SECOND_LEVEL_WIRED_HEADPHONES_OFF_NORMAL:
                resId = R.drawable.ic_conf_second_level_wired_headphones_off_normal;
                break;
            case SECOND_LEVEL_BLUETOOTH_HEADSET_OFF_PRESSED:
                resId = R.drawable.ic_conf_second_level_bluetooth_headset_off_pressed;
                break;
            case SECOND_LEVEL_BLUETOOTH_HEADSET_OFF_NORMAL:
                resId = R.drawable.ic_conf_second_level_bluetooth_headset_off_normal;
                break;
            case SECOND_LEVEL_BLUETOOTH_HEADPHONES_OFF_PRESSED:
                resId = R.drawable.ic_conf_second_level_bluetooth_headphones_off_pressed;
                break;
            case SECOND_LEVEL_BLUETOOTH_HEADPHONES_OFF_NORMAL:
                resId = R.drawable.ic_conf_second_level_bluetooth_headphones_off_normal;
                break;
            case SECOND_LEVEL_SPEAKERPHONE_ON_PRESSED:
                resId = R.drawable.ic_conf_second_level_speakerphone_on_pressed;
                break;
            case SECOND_LEVEL_SPEAKERPHONE_ON_NORMAL:
                resId = R.drawable.ic_conf_second_level_speakerphone_on_normal;
                break;
            case SECOND_LEVEL_GROUPCHAT_OPEN_PRESSED:
                resId = R.drawable.ic_conf_second_level_groupchat_open_pressed;
                break;
            case SECOND_LEVEL_GROUPCHAT_OPEN_NORMAL:
                resId = R.drawable.ic_conf_second_level_groupchat_open_normal;
                break;
            case SECOND_LEVEL_GROUPCHAT_OPEN_DISABLE:
                resId = R.drawable.ic_conf_second_level_groupchat_open_disable;
                break;
            case SECOND_LEVEL_WIRED_HEADPHONES_ON_PRESSED:
                resId = R.drawable.ic_conf_second_level_wired_headphones_on_pressed;
                break;
            case SECOND_LEVEL_WIRED_HEADPHONES_ON_NORMAL:
                resId = R.drawable.ic_conf_second_level_wired_headphones_on_normal;
                break;
            case SECOND_LEVEL_WIRED_HEADSET_ON_PRESSED:
                resId = R.drawable.ic_conf_second_level_wired_headset_on_pressed;
                break;
            case SECOND_LEVEL_WIRED_HEADSET_ON_NORMAL:
                resId = R.drawable.ic_conf_second_level_wired_headset_on_normal;
                break;
            case SECOND_LEVEL_BLUETOOTH_HEADPHONES_ON_PRESSED:
                resId = R.drawable.ic_conf_second_level_bluetooth_headphones_on_pressed;
                break;
            case SECOND_LEVEL_BLUETOOTH_HEADPHONES_ON_NORMAL:
                resId = R.drawable.ic_conf_second_level_bluetooth_headphones_on_normal;
                break;
            case SECOND_LEVEL_BLUETOOTH_HEADSET_ON_PRESSED:
                resId = R.drawable.ic_conf_second_level_bluetooth_headset_on_pressed;
                break;
            case SECOND_LEVEL_BLUETOOTH_HEADSET_ON_NORMAL:
                resId = R.drawable.ic_conf_second_level_bluetooth_headset_on_normal;
                break;
            case SECOND_LEVEL_SPEAKERPHONE_OFF_PRESSED:
                resId = R.drawable.ic_conf_second_level_speakerphone_off_pressed;
                break;
            case SECOND_LEVEL_SPEAKERPHONE_OFF_NORMAL:
                resId = R.drawable.ic_conf_second_level_speakerphone_off_normal;
                break;

            // The first-level entries follow. Their order does not matter, since each case assigns
            // and breaks on its own.
            case FIRST_LEVEL_HEADPHONES_ON_NORMAL:
                resId = R.drawable.ic_conf_first_level_headphones_on_normal;
                break;
            case FIRST_LEVEL_CHAT_OPEN_DISABLE:
                resId = R.drawable.ic_conf_first_level_chat_open_disable;
                break;
            case FIRST_LEVEL_CHAT_OPEN_NORMAL:
                resId = R.drawable.ic_conf_first_level_chat_open_normal;
                break;
            case FIRST_LEVEL_CHAT_OPEN_PRESSED:
                resId = R.drawable.ic_conf_first_level_chat_open_pressed;
                break;
            case FIRST_LEVEL_USERS_DISABLE:
                resId = R.drawable.ic_conf_first_level_users_disable;
                break;
            case FIRST_LEVEL_USERS_NORMAL:
                resId = R.drawable.ic_conf_first_level_users_normal;
                break;
            case FIRST_LEVEL_USERS_PRESSED:
                resId = R.drawable.ic_conf_first_level_users_pressed;
                break;
            case FIRST_LEVEL_SETTINGS_DISABLE:
                resId = R.drawable.ic_conf_first_level_settings_disable;
                break;
            case FIRST_LEVEL_SETTINGS_NORMAL:
                resId = R.drawable.ic_conf_first_level_settings_normal;
                break;
            case FIRST_LEVEL_SETTINGS_PRESSED:
                resId = R.drawable.ic_conf_first_level_settings_pressed;
                break;
            case FIRST_LEVEL_HANGUP_NORMAL:
                resId = R.drawable.ic_conf_hangup_normal;
                break;
            case FIRST_LEVEL_HANGUP_PRESSED:
                resId = R.drawable.ic_conf_hangup_normal;
                break;
            case FIRST_LEVEL_BG_CORNER_BUTTONS:
                resId = R.drawable.ic_conf_first_level_bg_corner_buttons;
                break;
            case FIRST_LEVEL_MAIN_MENU_DISABLE:
                resId = R.drawable.ic_conf_first_level_main_menu_disable;
                break;
            case FIRST_LEVEL_MAIN_MENU_NORMAL:
                resId = R.drawable.ic_conf_first_level_main_menu_normal;
                break;
            case FIRST_LEVEL_MAIN_MENU_PRESSED: 
                resId = R.drawable.ic_conf_first_level_main_menu_pressed;
                break;
        }
        return resId;
    }

    /**
     * Creates the fragment for a call screen type. Three types get a fresh instance:
     * CONFERENCE_GL_VIEW gives an SDLFragment, PLACE_CALL a PlaceCallFragment and RECEIVE_CALL a
     * ReceiveCallFragment. The chat and user-list types, and any type not listed, return null, so
     * callers must check the result before adding it to a fragment transaction. A new object is
     * made each time, so the caller owns it and repeated calls never return the same fragment.
     */
    @Override
     public Fragment getCallFragment(final CallFragmentType callFragmentType) {
        Fragment fragment = null;
        switch (callFragmentType) {
            case CHAT_MSGS:
                fragment = null;
                break;

            case CHAT_SELECT:
                fragment = null;
                break;

            case CONFERENCE_GL_VIEW:
                fragment = new SDLFragment();
                break;

            case PLACE_CALL:
                fragment = new PlaceCallFragment();
                break;

            case RECEIVE_CALL:
                fragment = new ReceiveCallFragment();
                break;

            case USERS_GRID:
                fragment = null;
                break;

            case USERS_ADD_LIST:
                fragment = null;
                break;
        }
        return fragment;
    }

}
