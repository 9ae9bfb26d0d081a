/*
 * Wraps one SharedPreferences store with typed getters and setters for app settings, login state,
 * server lists, list scroll positions and capture options. Almost every key is a string resource
 * resolved through the held Context on each call, so a getter and its setter stay paired only by
 * using the same resource id. Reads go straight to the store and return a per-key default when
 * nothing is stored. Writes go through a single editor created in the constructor, and each setter
 * flushes it with commit or apply. List-valued entries are kept as JSON text, and each update
 * parses the list, changes it and rewrites it whole.
 */
package com.vc.data.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.vc.data.enums.AllowedVideoRecordingType;
import com.vc.data.enums.ContactClickActionType;
import com.vc.data.enums.PreferredEncoderType;
import com.vc.utils.PackageHelper;
import com.vc.videochat.BuildConfig;
import com.vc.videochat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not final and its fields are protected, so a subclass can work on the same store and editor
 * directly.
 */
public class PreferencesManager {
    private static final String TAG = PreferencesManager.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    /**
     * Backing store for every getter; chosen by whichever constructor ran and never reassigned.
     */
    protected final SharedPreferences mCustomPreferences;
    /**
     * One editor shared by all setters. Staged edits stay pending until a commit or apply, and
     * each setter ends with one, so that flush also writes anything else staged on this editor
     * before the call.
     */
    protected final SharedPreferences.Editor mSettingsEditor;
    /**
     * Used to resolve key and default strings from resources, and in updatePreferences to read the
     * installed version code.
     */
    protected final Context mContext;

    /**
     * Uses the default preference store of the application context, so instances built from
     * different contexts of the same app see the same data.
     */
    public PreferencesManager(final Context context) {
        mContext = context;
        mCustomPreferences = PreferenceManager.getDefaultSharedPreferences(context
                .getApplicationContext());
        // The editor is taken once here; setters reuse it rather than calling edit() for each
        // write.
        mSettingsEditor = mCustomPreferences.edit();
    }

    public PreferencesManager(final Context context, String prefName, int mode) {
        mContext = context;
        // This instance reads and writes the named shared preferences file.
        mCustomPreferences = context.getSharedPreferences(prefName, mode);
        mSettingsEditor = mCustomPreferences.edit();
    }

    /**
     * Wraps a store supplied by the caller; the shared editor is still created here from that
     * store.
     */
    public PreferencesManager(final Context context, final SharedPreferences sharedPreferences) {
        mContext = context;
        mCustomPreferences = sharedPreferences;
        mSettingsEditor = mCustomPreferences.edit();
    }

    /**
     * Runs a one-time migration when the installed version code is higher than the stored one. The
     * stored code defaults to 0, so on a fresh install any positive code triggers it. E.g. stored
     * 41 and installed 42 removes the click-action choice and stores 42; the next launch at 42
     * does nothing.
     */
    public void updatePreferences() {
        int prevVersion = getPreviousLaunchVersionCode();
        int curVersion = PackageHelper.getVersionCode(mContext);
        if (curVersion > prevVersion) {
            // remove contact list click action
            mSettingsEditor.remove(mContext.getString(R.string.pr_list_key_contact_list_click_action));
            // Storing the current code in the same commit keeps the removal from repeating on
            // later launches.
            mSettingsEditor.putInt(
                    mContext.getString(R.string.pref_previous_launch_version_code), curVersion);
            // Debug builds also switch system-log saving on, but only on a launch where the
            // version code went up.
            if (BuildConfig.DEBUG) {
                mSettingsEditor.putBoolean(
                        mContext.getString(R.string.pr_cb_key_save_system_logs),
                        true);
            }
            // commit writes synchronously, so the migration is on disk before this method returns.
            mSettingsEditor.commit();
        }
    }

    /**
     * Returns an empty string when no server has been stored yet.
     */
    public String getLastPerformConnectionServer() {
        return mCustomPreferences.getString(
                mContext.getString(R.string.pref_last_perform_connection_server), "");
    }

    public void putLastPerformConnectionServer(String server) {
        mSettingsEditor.putString(
                mContext.getString(R.string.pref_last_perform_connection_server), server);
        mSettingsEditor.commit();
    }

    /**
     * There are two separate timestamps: this pair is for the user's own external contacts and the
     * next pair for all external contacts. Both read 0 until first stored.
     */
    public long getSendMyExternalContactsTime() {
        return mCustomPreferences.getLong(
                mContext.getString(R.string.pref_send_external_contacts_time), 0L);
    }

    public void putSendMyExternalContactsTime(long time) {
        mSettingsEditor.putLong(
                mContext.getString(R.string.pref_send_external_contacts_time), time);
        mSettingsEditor.commit();
    }

    public long getSendExternalContactsTime() {
        return mCustomPreferences.getLong(
                mContext.getString(R.string.pref_send_all_external_contacts_time), 0L);
    }

    public void putSendExternalContactsTime(
            long time) {
        mSettingsEditor.putLong(
                mContext.getString(R.string.pref_send_all_external_contacts_time), time);
        mSettingsEditor.commit();
    }

    /**
     * Reads 0 until a benchmark run time has been stored.
     */
    public long getVideoCodecBenchmarkRunTime() {
        return mCustomPreferences.getLong(
                mContext.getString(R.string.pref_video_codec_benchmark_run_time), 0L);
    }

    public void putVideoCodecBenchmarkRunTime(long time) {
        mSettingsEditor.putLong(
                mContext.getString(R.string.pref_video_codec_benchmark_run_time), time);
        mSettingsEditor.commit();
    }

    /**
     * Returns -1 until an fps value has been stored, which tells that case apart from a stored 0.
     */
    public int getLastVideoCodecBenchmarkFps() {
        return mCustomPreferences.getInt(
                mContext.getString(R.string.pref_video_codec_benchmark_last_fps), -1);
    }

    public void putLastVideoCodecBenchmarkFps(int fps) {
        mSettingsEditor.putInt(
                mContext.getString(R.string.pref_video_codec_benchmark_last_fps), fps);
        mSettingsEditor.commit();
    }

    /**
     * Returns an empty string when no custom server is stored.
     */
    public String getCustomServer() {
        return mCustomPreferences.getString(mContext.getString(R.string.pref_custom_server), "");
    }

    public void putCustomServer(String server) {
        mSettingsEditor.putString(mContext.getString(R.string.pref_custom_server), server);
        mSettingsEditor.commit();
    }

    public String getLastSuccessfulLogin() {
        return mCustomPreferences.getString(
                mContext.getString(R.string.pref_last_successful_login), "");
    }

    /**
     * Reads a boolean stored under the login text itself, written by putFullLogin. A login never
     * passed there reads true; it is stored true after the first putFullLogin with that login and
     * false after any later one.
     */
    public boolean isFirstLogin(String login) {
        return mCustomPreferences.getBoolean(login, true);
    }

    /**
     * Defaults to true, so the invitation stays wanted until the paired setter stores false.
     */
    public boolean isNeedInviteFBFriends() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pref_is_need_invite_fb_friends),
                true);
    }

    public void putInvitationFBFreinds(boolean isNeed) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pref_is_need_invite_fb_friends),
                isNeed);
        mSettingsEditor.commit();
    }

    /**
     * Only the presence of the key matters, not its value. The key is the login with a profile_
     * prefix, so it sits in the same store as the resource-keyed entries.
     */
    public boolean isProfileShownForLogin(String login) {
        return mCustomPreferences.contains("profile_" + login);
    }

    public void putProfileShownForLogin(String login) {
        mSettingsEditor.putBoolean("profile_" + login, true);
        // apply updates the in-memory store at once and writes to disk in the background, so
        // isProfileShownForLogin sees the mark immediately.
        mSettingsEditor.apply();
    }

    public boolean isInviteShownForLogin(String login) {
        // Same presence check as the profile mark, under an invite_ prefix.
        return mCustomPreferences.contains("invite_" + login);
    }

    public void putInviteShownForLogin(String login) {
        mSettingsEditor.putBoolean("invite_" + login, true);
        mSettingsEditor.apply();
    }

    /**
     * Defaults to false until putPublicConference stores a value.
     */
    public boolean isPublicConference() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pref_public_conference), false);
    }

    public void putPublicConference(boolean isPublic) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pref_public_conference), isPublic);
        mSettingsEditor.commit();
    }

    public void putLastSocialShareShowTime(long timeMillis) {
        mSettingsEditor.putLong(
                mContext.getString(R.string.pref_last_social_share_show_time), timeMillis);
        mSettingsEditor.commit();
    }

    /**
     * Reads 0 until a show time has been stored.
     */
    public long getLastSocialShareShowTime() {
        return mCustomPreferences.getLong(
                mContext.getString(R.string.pref_last_social_share_show_time),
                0);
    }

    public void putSocialShareDone(boolean done) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pref_social_share_done), done);
        mSettingsEditor.commit();
    }

    /**
     * Defaults to false until putSocialShareDone stores a value.
     */
    public boolean isSocialShareDone() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pref_social_share_done),
                false);
    }

    public String getFullLogin() {
        return mCustomPreferences.getString(
                mContext.getString(R.string.pref_full_login), "");
    }

    /**
     * Besides storing the login, records a flag keyed by the login text: true when that key was
     * absent before this call, false when it already existed. E.g. the first call with user1
     * stores user1=true and a second call stores user1=false; isFirstLogin returns that value.
     */
    public void putFullLogin(String login) {
        boolean isFirstLogin = !mCustomPreferences.contains(login);
        mSettingsEditor.putBoolean(login, isFirstLogin);
        mSettingsEditor.putString(mContext.getString(R.string.pref_full_login), login);
        mSettingsEditor.commit();
    }

    /**
     * Removes only the stored full login. The flag keyed by the login text stays, so isFirstLogin
     * keeps its answer for that login.
     */
    public void clearLogin() {
        mSettingsEditor.remove(mContext.getString(R.string.pref_full_login));
        mSettingsEditor.commit();
    }

    /**
     * Returns an empty string when no account is stored.
     */
    public String getLastGoogleAccount() {
        return mCustomPreferences.getString(
                mContext.getString(R.string.pref_last_google_acc), "");
    }

    public boolean isSavedLastGoogleAccount() {
        // True only when the stored account is non-null and non-empty; each check reads the store
        // again.
        return getLastGoogleAccount() != null && !getLastGoogleAccount().equals("");
    }

    public void putLastGoogleAccount(String acc) {
        mSettingsEditor.putString(mContext.getString(R.string.pref_last_google_acc), acc);
        mSettingsEditor.commit();
    }

    public void putLastPeerRejectedCallTime(long rejectTime) {
        mSettingsEditor.putLong(mContext.getString(R.string.pref_last_peer_rejected_call_time),
                rejectTime);
        mSettingsEditor.commit();
    }

    /**
     * Reads 0 until a reject time has been stored.
     */
    public long getLastPeerRejectedCallTime() {
        return mCustomPreferences.getLong(
                mContext.getString(R.string.pref_last_peer_rejected_call_time), 0);
    }

    public void putLastCallStartTime(long callStartTime) {
        mSettingsEditor.putLong(mContext.getString(R.string.pref_last_call_start_time),
                callStartTime);
        mSettingsEditor.commit();
    }

    /**
     * Reads 0 until a call start time has been stored.
     */
    public long getLastCallStartTime() {
        return mCustomPreferences.getLong(
                mContext.getString(R.string.pref_last_call_start_time), 0);
    }

    public void putShowSearchInAb(boolean show) {
        mSettingsEditor.putBoolean(mContext.getString(R.string.pref_show_search_in_ab), show);
        mSettingsEditor.commit();
    }

    /**
     * Defaults to false until putShowSearchInAb stores a value.
     */
    public boolean isShowSearchInAb() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pref_show_search_in_ab),
                false);
    }

    /**
     * Reads a settings checkbox key; false when the user has never set it. This class has no
     * setter for it.
     */
    public boolean isBlockUnknownSourceCall() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_receive_calls_only_from_my_contacts),
                false);
    }

    public boolean isBlockUnknownSourceMsg() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_receive_msgs_only_from_my_contacts),
                false);
    }

    /**
     * Checkbox getter with a false default and no setter here, like the two above.
     */
    public boolean isAutoReplyCall() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_auto_receive_calls),
                false);
    }

    /**
     * Defaults to true until putLastReceiveWithVideo stores a choice.
     */
    public boolean isLastReceiveWithVideo() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_last_receive_with_video),
                true);
    }

    public void putLastReceiveWithVideo(boolean value) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pr_cb_key_last_receive_with_video), value);
        // apply rather than commit: the write to disk is asynchronous and its result is not
        // reported.
        mSettingsEditor.apply();
    }

    /**
     * Defaults to true when the checkbox has never been set.
     */
    public boolean isUseBuzzDeliveryEffects() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_buzz_delivery_effects),
                true);
    }

    /**
     * Also defaults to true.
     */
    public boolean isUseAppAutorun() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_autorun_app),
                true);
    }

    /**
     * Both the key and the fallback come from string resources, so the default is changed in
     * resources, not in code.
     */
    public String getNetworkUsagePolicy() {
        return mCustomPreferences.getString(
                mContext.getString(R.string.pr_list_key_background_network_usage_policy),
                mContext.getString(R.string.pr_list_defaultv_background_network_usage_policy));
    }

    /**
     * 0 - never, 1 - by request, 2 - always
     */
    private String getAllowVideoRecording() {
        // Returns the raw stored code as text; the two methods below turn it into a label or an
        // enum.
        return mCustomPreferences.getString(
                mContext.getString(R.string.pr_list_key_allow_video_recording_policy),
                mContext.getString(R.string.pr_list_defaultv_allow_video_recording_policy));
    }

    /**
     * Maps the stored code to its label through two parallel resource arrays: the index of the
     * match in the values array picks the same index in the text array. E.g. a stored value equal
     * to values[1] returns text[1]; a value not in the array returns an empty string.
     */
    public String getAllowVideoRecordingText() {
        String value = getAllowVideoRecording();
        String[] values = mContext.getResources().getStringArray(R.array.arr_allow_video_recording_policy_values);
        String[] text = mContext.getResources().getStringArray(R.array.arr_allow_video_recording_policy_text);
        for (int i=0; i<values.length; i++) {
            if (values[i].equals(value)) {
                return text[i];
            }
        }
        return "";
    }

    /**
     * Parses the stored string as an integer. A parse failure is logged and leaves -1, which, like
     * any code outside 0 to 2, gives BY_REQUEST.
     */
    public AllowedVideoRecordingType getAllowVideoRecordingPolicyEnumVal() {
        int allowCode = -1;
        try {
            allowCode = Integer.valueOf(getAllowVideoRecording());
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (allowCode) {
            case 0:
                return AllowedVideoRecordingType.NEVER;
            case 1:
                return AllowedVideoRecordingType.BY_REQUEST;
            case 2:
                return AllowedVideoRecordingType.ALWAYS;
            default:
                return AllowedVideoRecordingType.BY_REQUEST;
        }
    }

    /**
     * Defaults to false when the checkbox has never been set.
     */
    public boolean isUseExternalEchoCancellation() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_external_echo_cancellation), false);
    }

    /**
     * Returns the stored encoder code as text, or the resource default when nothing is stored.
     */
    public String getPreferredEncoder() {
        return mCustomPreferences.getString(
                mContext.getString(R.string.pr_list_key_andvanced_video_encoder),
                mContext.getString(R.string.pr_list_default_video_encoder));
    }

    /**
     * Same key-plus-resource-default pattern, for the show-video policy.
     */
    public String getPreferredShowVideoValue() {
        return mCustomPreferences.getString(
                mContext.getString(R.string.pr_list_key_allow_show_video_policy),
                mContext.getString(R.string.pr_list_default_show_video_policy));
    }

    /**
     * Finds the first entry equal to border and returns the value at the same index, cast to
     * String. E.g. entries {a, b}, values {x, y} and border b returns y; no match returns an empty
     * string. A non-String value at the matched index throws ClassCastException.
     */
    public <T> String getPrefListSummaryText(T[] entries, T[] values, String border) {
        for (int i=0; i<entries.length; i++) {
            if (entries[i].equals(border)) {
                return (String)values[i];
            }
        }
        return "";
    }

    /**
     * Parses the stored encoder code; a non-numeric value is logged and 0 is returned.
     */
    public int getPreferredEncoderIntValue() {
        int value = 0;
        try {
            value =  Integer.valueOf(getPreferredEncoder());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /*
     *  H264(0), VP8(1);
     */
    public PreferredEncoderType getPreffedEncodedEnumValue() {
        // -1 marks a failed parse. It gives H264, as does every code other than 1, so only a
        // stored 1 selects VP8.
        int prefEncode = -1;
        try {
            prefEncode =  Integer.valueOf(getPreferredEncoder());
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (prefEncode) {
            case 0:
                return PreferredEncoderType.H264;
            case 1:
                return PreferredEncoderType.VP8;
            default:
                return PreferredEncoderType.H264;
        }
    }

    // /////////////////////
    // contact pagger
    // /////////////////////

    public int getLastAddressBookTab() {
        // The tab index defaults to 0 when none was saved; the setter below writes it with apply.
        return mCustomPreferences.getInt(
                mContext.getString(R.string.pref_last_address_book_tab), 0);
    }

    public void putLastAddressBookTab(int currentTab) {
        mSettingsEditor.putInt(mContext.getString(R.string.pref_last_address_book_tab), currentTab);
        mSettingsEditor.apply();
    }

    /**
     * Defaults to true: the filter covers all entries until a choice is stored.
     */
    public boolean isAddressBookFilterAll() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pref_is_address_book_filter_all), true);
    }

    public void putAddressBookFilterAll(boolean all) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pref_is_address_book_filter_all), all);
        mSettingsEditor.commit();
    }

    /**
     * Same true default as the address book filter.
     */
    public boolean isCallHistoryFilterAll() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pref_is_call_history_filter_all), true);
    }

    public void putCallHistoryFilterAll(boolean all) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pref_is_call_history_filter_all), all);
        mSettingsEditor.commit();
    }

    /**
     * The index and the top offset are staged on the shared editor and written in one commit, so
     * the two values change together.
     */
    public void putAddressBookScrollPosition(int index, int top) {
        mSettingsEditor.putInt(mContext.getString(R.string.pref_address_book_scroll_index), index);
        mSettingsEditor.putInt(mContext.getString(R.string.pref_address_book_scroll_top), top);
        mSettingsEditor.commit();
    }

    /**
     * Each value of the pair defaults to 0, which puts the list back at its start when nothing was
     * saved.
     */
    public int getAddressBookScrollPositionIndex() {
        return mCustomPreferences.getInt(
                mContext.getString(R.string.pref_address_book_scroll_index), 0);
    }

    public int getAddressBookScrollPositionTop() {
        return mCustomPreferences.getInt(
                mContext.getString(R.string.pref_address_book_scroll_top), 0);
    }

    // ////////////////////////////
    // call history
    // ////////////////////////////

    public int getCallHistoryScrollPositionTop() {
        // Same 0 default as the address book pair; the setter below writes both values in one
        // commit.
        return mCustomPreferences.getInt(
                mContext.getString(R.string.pref_call_history_scroll_top), 0);
    }

    public int getCallHistoryScrollPositionIndex() {
        return mCustomPreferences.getInt(
                mContext.getString(R.string.pref_call_history_scroll_index), 0);
    }

    /**
     * Stores the index and the top offset together, like putAddressBookScrollPosition.
     */
    public void putCallHistoryScrollPosition(int index, int top) {
        mSettingsEditor.putInt(
                mContext.getString(R.string.pref_call_history_scroll_index), index);
        mSettingsEditor.putInt(
                mContext.getString(R.string.pref_call_history_scroll_top), top);
        mSettingsEditor.commit();
    }

    // ////////////////////////////
    // service data
    // ////////////////////////////

    public void putNeedQuit(boolean isNeed) {
        mSettingsEditor.putBoolean(mContext.getString(R.string.pref_need_quit), isNeed);
        mSettingsEditor.commit();
    }

    /**
     * Defaults to false until putNeedQuit stores true.
     */
    public boolean isNeedQuit() {
        return mCustomPreferences.getBoolean(mContext.getString(R.string.pref_need_quit), false);
    }

    public String getServerIp() {
        // Returns an empty string when no server address is stored.
        return mCustomPreferences.getString(mContext.getString(R.string.pref_server_ip), "");
    }

    public void putServerIp(String server) {
        mSettingsEditor.putString(mContext.getString(R.string.pref_server_ip), server);
        mSettingsEditor.commit();
    }

    public String getFacebookUserId() {
        // Returns an empty string when no id has been stored.
        return mCustomPreferences.getString(mContext.getString(R.string.pref_facebook_id), "");
    }

    public void putFacebookUserId(String id) {
        mSettingsEditor.putString(mContext.getString(R.string.pref_facebook_id), id);
        mSettingsEditor.commit();
    }

    // ////////////////////////////
    // camera setDisplayOrientation
    // ////////////////////////////

    public boolean
    isUseCameraSetDisplayOrientation() {
        // Defaults to true, unlike most checkbox getters here, which default to false.
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_use_camera_set_display_orientation),
                true);
    }

    /**
     * Copies each element's toString into a new list. If reading an element throws JSONException,
     * the error is logged and the elements copied so far are returned.
     */
    private ArrayList<String> getArrayListFromJSONArray(JSONArray jsonArray) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            int len = jsonArray.length();
            if (jsonArray != null) {
                for (int i = 0; i < len; i++) {
                    list.add(jsonArray.get(i).toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Parses text as a JSON array and converts it. Text that is not a valid JSON array is logged
     * and gives an empty list, never null.
     */
    private ArrayList<String> getArrayListFromJSONArrayString(String jsonArrStr) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            JSONArray jsonArray = new JSONArray(jsonArrStr);
            list = getArrayListFromJSONArray(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    // ////////////////////////////
    // server properties fake values
    // ////////////////////////////

    public HashMap<String, String> getServerPropertyFakeValues() {
        // Stored as one JSON object that maps property names to values. If parsing or reading
        // throws, the exception is logged and the map holds what was copied before the failure;
        // when nothing is stored, parsing fails and the map is empty.
        String jsonStr = mCustomPreferences.getString(
                mContext.getString(R.string.pref_server_fake_property_values), "");
        HashMap<String, String> fakeValues = new HashMap<String, String>();
        try {
            JSONObject properties = new JSONObject(jsonStr);
            Iterator<?> itr = properties.keys();
            while (itr.hasNext()) {
                String key = (String) itr.next();
                fakeValues.put(key, properties.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fakeValues;
    }

    public void putServerPropertyFakeValues(HashMap<String, String> propertyMap) {
        // Serializes the whole map, replacing the stored object rather than merging with it.
        String jsonPropertyString = new JSONObject(propertyMap).toString();
        mSettingsEditor.putString(mContext.getString(R.string.pref_server_fake_property_values),
                jsonPropertyString);
        mSettingsEditor.commit();
    }

    // ////////////////////////////
    // servers array
    // ////////////////////////////

    public ArrayList<String> getServersArray() {
        // The default is an empty JSON array, so the result is an empty list when no server was
        // ever added.
        String jsonArrStr = mCustomPreferences.getString(
                mContext.getString(R.string.pref_servers_arr), "[]");
        ArrayList<String> list = getArrayListFromJSONArrayString(jsonArrStr);
        return list;
    }

    /**
     * Appends the server only if it is non-empty and not yet present, then rewrites the whole
     * array. E.g. with [a] stored, adding b stores [a,b]; adding a again returns before any write,
     * as does null or empty input.
     */
    public void addToServersArray(String server) {
        if (server == null || server.length() == 0) {
            return;
        }
        ArrayList<String> serversArr = getServersArray();
        if (!serversArr.contains(server)) {
            serversArr.add(server);
        } else {
            return;
        }
        // The list is rebuilt as a JSONArray so the stored text parses again in getServersArray.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < serversArr.size(); i++) {
            jsonArray.put(serversArr.get(i));
        }
        mSettingsEditor.putString(mContext.getString(R.string.pref_servers_arr),
                jsonArray.toString());
        mSettingsEditor.commit();
    }

    /**
     * Removes the server and rewrites the array. Nothing is written when the server is null, empty
     * or absent.
     */
    public void deleteFromServersArray(String server) {
        if (server == null || server.length() == 0) {
            return;
        }
        ArrayList<String> serversArr = getServersArray();
        if (serversArr.contains(server)) {
            // remove with a String argument removes the first equal element, not an index.
            serversArr.remove(server);
        } else {
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < serversArr.size(); i++) {
            jsonArray.put(serversArr.get(i));
        }
        mSettingsEditor.putString(mContext.getString(R.string.pref_servers_arr),
                jsonArray.toString());
        mSettingsEditor.commit();
    }

    public void putLastServerConnectionError(int error) {
        mSettingsEditor.putInt(
                mContext.getString(R.string.pref_server_error), error);
        mSettingsEditor.commit();
    }

    /**
     * Defaults to 0 when no error has been stored.
     */
    public int getLastServerConnectionError() {
        return mCustomPreferences.getInt(
                mContext.getString(R.string.pref_server_error), 0);
    }

    /**
     * Same add-if-absent pattern as addToServersArray, applied to the used-accounts list;
     * insertion order is kept.
     */
    public void putUsedGoogleAccount(String account) {
        if (null == account || 0 == account.length()) {
            return;
        }
        ArrayList<String> accountsArr = getUsedGoogleAccounts();
        if (!accountsArr.contains(account)) {
            accountsArr.add(account);
        } else {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < accountsArr.size(); i++) {
            jsonArray.put(accountsArr.get(i));
        }
        mSettingsEditor.putString(mContext.getString(R.string.pref_used_google_accounts),
                jsonArray.toString());
        mSettingsEditor.commit();
    }

    public ArrayList<String> getUsedGoogleAccounts() {
        String jsonArrStr = mCustomPreferences.getString(
                mContext.getString(R.string.pref_used_google_accounts), "[]");
        ArrayList<String> list = getArrayListFromJSONArrayString(jsonArrStr);
        return list;
    }

    public boolean isUsedGoogleAccount(String account) {
        // Parses the whole stored list on every call and compares by exact string equality.
        return getUsedGoogleAccounts().contains(account);
    }

    /**
     * Scans the stored array of objects with server and login fields and returns the login of the
     * first entry whose server equals the argument. Any exception, such as an element that is not
     * an object or lacks a server field, is logged and ends the scan with an empty string. Empty
     * string is also the result when nothing matches.
     */
    public String getServerLogin(String server) {
        String jsonArrStr = mCustomPreferences.getString(
                mContext.getString(R.string.pref_servers_logins_arr), "[]");
        try {
            JSONArray jsonArray = new JSONArray(jsonArrStr);
            int len = jsonArray.length();
            if (jsonArray != null) {
                for (int i = 0; i < len; i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    if (jsonObject.getString("server").equals(server)) {
                        return jsonObject.getString("login");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the stored entries as JSONObjects. An element that fails the cast stops the loop,
     * and the entries read before it are returned.
     */
    private ArrayList<JSONObject> getServersLogins() {
        String jsonArrStr = mCustomPreferences.getString(
                mContext.getString(R.string.pref_servers_logins_arr), "[]");
        ArrayList<JSONObject> list = new ArrayList<JSONObject>();
        try {
            JSONArray jsonArray = new JSONArray(jsonArrStr);
            int len = jsonArray.length();
            if (jsonArray != null) {
                for (int i = 0; i < len; i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    list.add(jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Sets the login of the first entry for this server, or appends a new server/login object when
     * none matches, then stores the list. ArrayList.toString joins the objects' JSON text with
     * commas inside brackets, so the stored string reads back as a JSON array.
     */
    public void addToServersLoginsArray(String server, String login) {
        if (null == server || 0 == server.length()) {
            return;
        }
        ArrayList<JSONObject> serversLoginsArr = getServersLogins();
        try {
            for (int i = 0; i < serversLoginsArr.size(); i++) {
                JSONObject jsonObject = serversLoginsArr.get(i);
                if (jsonObject.getString("server").equals(server)) {
                    // The object is changed in place inside the list, so writing the list stores
                    // the change.
                    jsonObject.put("login", login);
                    mSettingsEditor.putString(
                            mContext.getString(R.string.pref_servers_logins_arr),
                            serversLoginsArr.toString());
                    mSettingsEditor.commit();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no entry matched, or when the scan above threw; either way a new entry is
        // appended for the server.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("server", server);
            jsonObject.put("login", login);
            serversLoginsArr.add(jsonObject);
            mSettingsEditor.putString(mContext.getString(R.string.pref_servers_logins_arr),
                    serversLoginsArr.toString());
            mSettingsEditor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isShowConferenceFps() {
        // Defaults to false when the checkbox has never been set.
        return mCustomPreferences.getBoolean(mContext.getString(R.string.pr_cb_key_show_fps), false);
    }

    /**
     * Defaults to false; putShowAppStatusFlag writes the same checkbox key.
     */
    public boolean isShowAppStatus() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_show_notifications_status), false);
    }

    public void putShowAppStatusFlag(boolean flag) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pr_cb_key_show_notifications_status), flag);
        mSettingsEditor.commit();
    }

    /**
     * Defaults to true when the checkbox has never been set.
     */
    public boolean isSyncContacts() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_contacts_sync), true);
    }

    /**
     * Also set to true by updatePreferences on debug builds when the version code goes up.
     */
    public boolean isSaveSystemLog() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_save_system_logs), false);
    }

    public void putSaveSystemLog(boolean save) {
        mSettingsEditor.putBoolean(mContext.getString(R.string.pr_cb_key_save_system_logs), save);
        mSettingsEditor.commit();
    }

    /**
     * The version name is stored apart from the version code, which only updatePreferences writes.
     */
    public void putPreviousLaunchVersionName(String version) {
        mSettingsEditor.putString(
                mContext.getString(R.string.pref_previous_launch_version_name), version);
        mSettingsEditor.commit();
    }

    public String getPreviousLaunchVersionName() {
        return mCustomPreferences.getString(
                mContext.getString(R.string.pref_previous_launch_version_name), "");
    }

    /**
     * Reads 0 until updatePreferences first stores a code, which makes that first run count as an
     * upgrade.
     */
    public int getPreviousLaunchVersionCode() {
        return mCustomPreferences.getInt(
                mContext.getString(R.string.pref_previous_launch_version_code), 0);
    }

    /**
     * updatePreferences removes this key on upgrade, and after that the resource default is
     * returned.
     */
    public String getCurrentContactsListClickAction() {
        return mCustomPreferences.getString(
                mContext.getString(R.string.pr_list_key_contact_list_click_action),
                mContext.getString(R.string.pr_list_defaultv_contact_list_click_action));
    }

    /**
     * Parses the stored action code: 0 gives MENU, 1 CALL, 2 CHAT and 3 PROFILE. A failed parse
     * leaves -1, which, like any other code, gives MENU.
     */
    public ContactClickActionType getCurrentContactsListClickActionEnumVal() {
        int action = -1;
        try {
            action = Integer.valueOf(getCurrentContactsListClickAction());
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (action) {
            case 0:
                return ContactClickActionType.MENU;
            case 1:
                return ContactClickActionType.CALL;
            case 2:
                return ContactClickActionType.CHAT;
            case 3:
                return ContactClickActionType.PROFILE;
            default:
                return ContactClickActionType.MENU;
        }
    }

    public String getCurrentContactsListType() {
        return mCustomPreferences.getString(
                mContext.getString(R.string.pr_list_key_contact_list_types),
                mContext.getString(R.string.pr_list_defaultv_contact_list_types));
    }

    /**
     * Same parallel-array label lookup as getAllowVideoRecordingText, on the click-action arrays;
     * returns an empty string when the stored value is not listed.
     */
    public String getListContactListClickActionText() {
        String value = getCurrentContactsListClickAction();
        String[] values = mContext.getResources().getStringArray(R.array.arr_contact_list_click_action_values);
        String[] text = mContext.getResources().getStringArray(R.array.arr_contact_list_click_action_text);
        for (int i=0; i<values.length; i++) {
            if (values[i].equals(value)) {
                return text[i];
            }
        }
        return "";
    }

    /**
     * The same lookup on the contact-list-type arrays.
     */
    public String getListContactListTypesText() {
        String value = getCurrentContactsListType();
        String[] values = mContext.getResources().getStringArray(R.array.arr_contact_list_types_values);
        String[] text = mContext.getResources().getStringArray(R.array.arr_contact_list_types_text);
        for (int i=0; i<values.length; i++) {
            if (values[i].equals(value)) {
                return text[i];
            }
        }
        return "";
    }

    public void putLastNoNetworkExitTime(long currentTimeMillis) {
        mSettingsEditor.putLong(mContext.getString(R.string.pref_last_no_network_exit_time),
                currentTimeMillis);
        mSettingsEditor.commit();
    }

    /**
     * Reads 0 until an exit time has been stored.
     */
    public long getLastNoNetworkExitTime() {
        return mCustomPreferences.getLong(
                mContext.getString(R.string.pref_last_no_network_exit_time), 0L);
    }

    /**
     * Stored as a JSON array of strings. Returns an empty array when nothing is stored or the text
     * does not parse.
     */
    public String[] getCaptureImageSizeInPixelsEntryValuesArray() {
        String jsonArrStr = mCustomPreferences.getString(
                mContext.getString(R.string.pref_array_capture_image_size_in_pixels_entry_values),
                "[]");
        ArrayList<String> list = getArrayListFromJSONArrayString(jsonArrStr);
        return list.toArray(new String[list.size()]);
    }

    /**
     * Null or empty input returns without writing, so an array stored earlier is kept rather than
     * cleared.
     */
    public void putCaptureImageSizeInPixelsEntryValuesArray(
            String[] captureImageSizeInPixelsEntryValuesArray) {
        if (captureImageSizeInPixelsEntryValuesArray == null
                || captureImageSizeInPixelsEntryValuesArray.length == 0) {
            return;
        }

        // Elements are added in the caller's order, and
        // getCaptureImageSizeInPixelsEntryValuesArray returns them in that order.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < captureImageSizeInPixelsEntryValuesArray.length; i++) {
            jsonArray.put(captureImageSizeInPixelsEntryValuesArray[i]);
        }
        mSettingsEditor.putString(
                mContext.getString(
                        R.string.pref_array_capture_image_size_in_pixels_entry_values),
                jsonArray.toString());
        mSettingsEditor.commit();
    }

    /**
     * Counterpart of the entries setter below, with the same empty-array default.
     */
    public String[] getCaptureImageSizeInPixelsEntriesArray() {
        String jsonArrStr = mCustomPreferences.getString(
                mContext.getString(R.string.pref_array_capture_image_size_in_pixels_entries), "[]");
        ArrayList<String> list = getArrayListFromJSONArrayString(jsonArrStr);
        return list.toArray(new String[list.size()]);
    }

    public void putCaptureImageSizeInPixelsEntriesArray(
            String[] captureImageSizeInPixelsEntriesArray) {
        // Same null-or-empty guard as the entry-values setter, so an empty array never overwrites
        // stored data.
        if (captureImageSizeInPixelsEntriesArray == null
                || captureImageSizeInPixelsEntriesArray.length == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < captureImageSizeInPixelsEntriesArray.length; i++) {
            jsonArray.put(captureImageSizeInPixelsEntriesArray[i]);
        }
        mSettingsEditor.putString(
                mContext.getString(R.string.pref_array_capture_image_size_in_pixels_entries),
                jsonArray.toString());
        mSettingsEditor.commit();
    }

    /**
     * Reads the format entry values, with the same empty-array default as the size arrays.
     */
    public String[] getCaptureImageFormatEntryValuesArray() {
        String jsonArrStr = mCustomPreferences.getString(
                mContext.getString(R.string.pref_array_capture_image_format_entry_values), "[]");
        ArrayList<String> list = getArrayListFromJSONArrayString(jsonArrStr);
        return list.toArray(new String[list.size()]);
    }

    public void putCaptureImageFormatEntryValuesArray(
            String[] captureImageFormatEntryValuesArray) {
        // Null or empty input leaves the stored array unchanged.
        if (captureImageFormatEntryValuesArray == null
                || captureImageFormatEntryValuesArray.length == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < captureImageFormatEntryValuesArray.length; i++) {
            jsonArray.put(captureImageFormatEntryValuesArray[i]);
        }
        mSettingsEditor.putString(
                mContext.getString(R.string.pref_array_capture_image_format_entry_values),
                jsonArray.toString());
        mSettingsEditor.commit();
    }

    /**
     * Reads the format entries, returning an empty array when nothing parses.
     */
    public String[] getCaptureImageFormatEntriesArray() {
        String jsonArrStr = mCustomPreferences.getString(
                mContext.getString(R.string.pref_array_capture_image_format_entries), "[]");
        ArrayList<String> list = getArrayListFromJSONArrayString(jsonArrStr);
        return list.toArray(new String[list.size()]);
    }

    public void putCaptureImageFormatEntriesArray(String[] captureImageFormaEntriesArray) {
        // Same guard as the other capture-array setters.
        if (captureImageFormaEntriesArray == null || captureImageFormaEntriesArray.length == 0) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < captureImageFormaEntriesArray.length; i++) {
            jsonArray.put(captureImageFormaEntriesArray[i]);
        }
        mSettingsEditor.putString(
                mContext.getString(R.string.pref_array_capture_image_format_entries),
                jsonArray.toString());
        mSettingsEditor.commit();
    }

    // ////////////////////////////
    // App suspended
    // ////////////////////////////

    public void setAppSuspended(boolean suspended) {
        // Written with commit, so the flag is on disk before the method returns.
        mSettingsEditor.putBoolean(mContext.getString(R.string.pref_is_app_suspended), suspended);
        mSettingsEditor.commit();
    }

    public boolean isAppSuspended() {
        // Defaults to false until setAppSuspended stores a value.
        return mCustomPreferences.getBoolean(mContext.getString(R.string.pref_is_app_suspended),
                false);
    }

    public boolean isSaveMicrophoneAudio() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_save_microphone_audio_to_file), false);
    }

    public boolean isSaveReceivedAudio() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_save_received_audio_to_file), false);
    }

    /**
     * Switches use of the map from getServerPropertyFakeValues on or off; the map itself is stored
     * under a separate key.
     */
    public boolean isUseFakePropertyValues() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pref_use_server_fake_property_values), false);
    }

    public void putUseFakePropertyValues(boolean use) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pref_use_server_fake_property_values), use);
        mSettingsEditor.commit();
    }

    public boolean isUseCustomBandwidth() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_enabling_bandwidth_settings), false);
    }

    public void putUseCustomBandwidth(boolean use) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pr_cb_key_enabling_bandwidth_settings), use);
        mSettingsEditor.commit();
    }

    public int getCurrentInputBandwidth() {
        // Defaults to 512 when no seek bar value has been stored; the output getter below uses the
        // same default.
        return mCustomPreferences.getInt(
                mContext.getString(R.string.pr_seekbar_key_input), 512);
    }

    public int getCurrentOutputBandwidth() {
        return mCustomPreferences.getInt(
                mContext.getString(R.string.pr_seekbar_key_output),
                512);
    }

    public void putUUID(String uuid) {
        mSettingsEditor.putString(mContext.getString(R.string.pref_uuid), uuid);
        mSettingsEditor.commit();
    }

    public String getUUID() {
        // Returns null, not an empty string, when no UUID has been stored.
        return mCustomPreferences.getString(mContext.getString(R.string.pref_uuid), null);
    }

    public void putAppVersionChanged(boolean changed) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pref_is_version_app_changed), changed);
        mSettingsEditor.commit();
    }

    public boolean isAppVersionChanged() {
        // Defaults to false until putAppVersionChanged stores a value.
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pref_is_version_app_changed), false);
    }

    public boolean isIgnoreProximitySensor() {
        // Always returns false; no stored preference is read.
        return false;
    }

    public boolean isUseCardBoard(){
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_use_cardboard),
                false);
    }

    public String getAntibandingParam() {
        // When nothing is stored, falls back to a string resource rather than to any value from
        // the stored antibanding list.
        return mCustomPreferences.getString(
                mContext.getString(R.string.pr_list_key_antibanding_setting),
                mContext.getString(R.string.pr_msg_not_used));
    }


    public boolean isUseHardwareEncoded() {
      return  mCustomPreferences.getBoolean(mContext.getString(R.string.pr_cd_key_use_hardware_encoded), false);
    }

    public void putLogoutCause(final int error) {
        mSettingsEditor.putInt(mContext.getString(R.string.pref_logout_error), error);
        mSettingsEditor.commit();
    }

    public int getLogoutCause() {
        // Returns -1 until a logout cause has been stored.
        return  mCustomPreferences.getInt(mContext.getString(R.string.pref_logout_error), -1);
    }

    public void putAntibandingList(final List<String> params) {
        // Serializes the list in order as a JSON array; an empty list is stored as an empty array.
        JSONArray jsonArray = new JSONArray(params);
        mSettingsEditor.putString(
                mContext.getString(R.string.pref_antibanding_params_list),
                jsonArray.toString());
        mSettingsEditor.commit();
    }

    public List<String> getAntibandingList() {
        final String str = mCustomPreferences.getString(
                mContext.getString(R.string.pref_antibanding_params_list),
                "");
        // Returns null when nothing was ever stored, and a list, possibly empty, once
        // putAntibandingList has run, so callers can tell the two apart. Stored text that fails to
        // parse also gives an empty list.
        return str.isEmpty() ? null : getArrayListFromJSONArrayString(str);
    }

    public void setRateUsPositive(final boolean positive) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pref_is_positive_rate_us),
                positive);
        mSettingsEditor.commit();
    }

    public boolean isRateUsPositive() {
        // Defaults to false until setRateUsPositive stores a value.
        return  mCustomPreferences.getBoolean(
                mContext.getString(R.string.pref_is_positive_rate_us),
                false);
    }

    public void setCallDurationForRating(final int duration) {
        mSettingsEditor.putInt(
                mContext.getString(R.string.pref_call_duration_for_rating),
                duration);
        mSettingsEditor.commit();
    }

    public int getCallDurationforRating() {
        // Defaults to 0 when no duration has been stored.
        return  mCustomPreferences.getInt(
                mContext.getString(R.string.pref_call_duration_for_rating),
                0);
    }

    public void setBackgroundAppFlag(final boolean flag) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pref_app_was_in_background_state),
                flag);
        mSettingsEditor.commit();
    }

    public boolean getBackgroundAppFlag() {
        // Defaults to false until setBackgroundAppFlag stores a value.
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pref_app_was_in_background_state),
                false);
    }

    public void putExternalConferenceId(final String id) {
        mSettingsEditor.putString(
                mContext.getString(R.string.pref_external_conference_id),
                id);
        mSettingsEditor.commit();
    }

    public String getExternalConferenceId() {
        // Returns an empty string when no conference id has been stored.
        return mCustomPreferences.getString(
                mContext.getString(R.string.pref_external_conference_id),
                "");
    }

    /**
     * Separate from isIgnoreNetworkFromSettings below: this flag is written by
     * setIgnoreNetworkStates, and the other reads a checkbox key.
     */
    public boolean isIgnoreNetworkStates() {
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pref_ignore_network_states),
                false);
    }

    public void setIgnoreNetworkStates(final boolean isIgnore) {
        mSettingsEditor.putBoolean(
                mContext.getString(R.string.pref_ignore_network_states),
                isIgnore);
        mSettingsEditor.commit();
    }

    public boolean isIgnoreNetworkFromSettings(){
        // Reads the settings checkbox key, which has no setter in this class; defaults to false.
        return mCustomPreferences.getBoolean(
                mContext.getString(R.string.pr_cb_key_ignore_network_state),
                false);
    }
}
