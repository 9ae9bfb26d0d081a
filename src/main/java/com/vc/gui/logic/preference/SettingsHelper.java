/*
 * Binds the settings screen's preferences to stored values and passes each change on to the
 * running app. initPrefs looks up the preferences through a CompatFindPrefs, sets their titles,
 * summaries and list entries, wires the log-recording button and may remove the advanced audio
 * category. It must run before change events arrive, because onSharedPreferenceChanged updates
 * summaries through the fields it fills. For each changed key, the handler reads the new value
 * from the SharedPreferences that fired, copies it into the shared IPreferenceHolder and, for some
 * keys, triggers native audio, JNI, camera, network or component updates.
 */
package com.vc.gui.logic.preference;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;

import com.vc.app.App;
import com.vc.data.enums.AudioRenderType;
import com.vc.data.preference.PreferencesManager;
import com.vc.gui.views.preference.ButtonPreference;
import com.vc.gui.views.preference.SeekBarBandWidthPreference;
import com.vc.hwlib.DeviceInfo;
import com.vc.interfaces.GetActivityDelegate;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.receivers.AutorunReceiver;
import com.vc.utils.txt.AppName;
import com.vc.videochat.R;

/**
 * Settings screen UI helper.
 * 
 */
public class SettingsHelper implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String LOGS_ZIP_FILE_NAME = "logs.zip";
    /**
     * Supplies the current activity on demand rather than holding it directly.
     */
    private final GetActivityDelegate mGetActivityDelegate;
    private ListPreference lpBackgroundNetworkPolicy;
    private ListPreference lpListContactListClickAction;
    private ListPreference lpListContactListTypes;
    private ListPreference lpAllowVideoRecordingPolicy;
    private ListPreference lpAntibanding;
    private ListPreference lpAllowShowVideoPolicy;
    private Preference mAboutInfoPref;
    private CheckBoxPreference cbAutorun;
    private ButtonPreference mSaveSystemLogs;
    private CheckBoxPreference cbShowAppStatus;
    private SeekBarBandWidthPreference mSeekBarPreferenceInput;
    private SeekBarBandWidthPreference mSeekBarPreferenceOutput;
    /**
     * The antibanding list's entries, captured in initPrefs. The change handler later passes them
     * as both the value array and the text array when it rebuilds the summary.
     */
    private CharSequence[] antibandingValues;
    private final Context mAppContext = App.getAppContext();

    /**
     * Fields initialise in declaration order, so this must stay below mAppContext; otherwise the
     * manager would receive a null context. This instance serves initPrefs and the show-video
     * branch, while the other branches read through a new instance.
     */
    private final PreferencesManager mPm = new PreferencesManager(mAppContext);

    public SettingsHelper(GetActivityDelegate getActivity) {
        mGetActivityDelegate = getActivity;
    }

    /**
     * Every preference looked up here except the antibanding list, the advanced screen and the
     * audio category must exist and have the cast type. A missing one throws NullPointerException
     * and a mismatched one throws ClassCastException, so the XML keys and types must stay in step
     * with this code.
     */
    public void initPrefs(CompatFindPrefs preferenceSource) {

        mSaveSystemLogs = (ButtonPreference) preferenceSource.findPreference(mAppContext
                .getString(R.string.pr_key_save_system_logs));
        // The toggle writes the inverted flag and then reads it back, so the button text and the
        // logcat action both follow the persisted value.
        mSaveSystemLogs.setButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPm.putSaveSystemLog(!mPm.isSaveSystemLog());
                boolean save = mPm.isSaveSystemLog();
                updateSaveLogButton(save);
                if (save) {
                    // A new log file is prepared before logging starts. When logging stops, logcat
                    // is halted before sendFiles runs, so recording has ended by the time files
                    // are handled.
                    App.getManagers().getUtils().getLogcat().prepareNewLogFile();
                    App.getManagers().getUtils().getLogcat().start(null);
                } else {
                    App.getManagers().getUtils().getLogcat().stop();
                    sendFiles();
                }
            }
        });
        // Sets the initial button text from the stored flag. Without this, the button would show
        // whatever text the layout declared until the first click.
        updateSaveLogButton(mPm.isSaveSystemLog());

        lpListContactListClickAction =
                (ListPreference) preferenceSource.findPreference(keyListContactListClickAction());
        lpListContactListTypes =
                (ListPreference) preferenceSource.findPreference(keyListContactListTypes());
        lpBackgroundNetworkPolicy =
                (ListPreference) preferenceSource.findPreference(keyListBackgroundNetworkPolicy());
        lpAllowVideoRecordingPolicy =
                (ListPreference) preferenceSource.findPreference(keyListAllowVideoRecordingPolicy());
        lpAntibanding = (ListPreference) preferenceSource.findPreference(keyAntibanding());
        lpAllowShowVideoPolicy =
                (ListPreference) preferenceSource.findPreference(keyListAllowShowVideoPolicy());
        mAboutInfoPref = preferenceSource.findPreference(keyAboutInfoPref());
        cbAutorun = (CheckBoxPreference) preferenceSource.findPreference(keyCheckBoxAutorun());
        mSeekBarPreferenceInput =
                (SeekBarBandWidthPreference) preferenceSource
                        .findPreference(keySeekBarBandwidthInput());
        mSeekBarPreferenceOutput =
                (SeekBarBandWidthPreference) preferenceSource
                        .findPreference(keySeekBarBandWidthOutput());
        cbShowAppStatus = (CheckBoxPreference) preferenceSource.findPreference(keyShowAppStatus());

        // The title and the sync summary are formatted at runtime through AppName instead of being
        // used directly from resources.
        cbShowAppStatus.setTitle(AppName.format(R.string.pr_cb_title_notifications_status));

        final CheckBoxPreference cbSyncContacts =
                (CheckBoxPreference) preferenceSource.findPreference(keySyncContacts());
        cbSyncContacts.setSummary(AppName.format(R.string.pr_cb_summary_contacts_sync));

        // These summaries come from mPm at setup. Later changes are refreshed in
        // onSharedPreferenceChanged.
        lpListContactListClickAction.setSummary(mPm.getListContactListClickActionText());
        lpAllowVideoRecordingPolicy.setSummary(mPm.getAllowVideoRecordingText());
        lpListContactListTypes.setSummary(mPm.getListContactListTypesText());
        // The show-video summary is built from the value and text resource arrays together with
        // the stored preferred value.
        lpAllowShowVideoPolicy.setSummary(mPm.getPrefListSummaryText(mAppContext.getResources()
                .getStringArray(R.array.arr_allow_show_video_policy_values), mAppContext
                .getResources().getStringArray(R.array.arr_allow_show_video_policy_text), mPm
                .getPreferredShowVideoValue()));

        // The antibanding list is optional on this screen. When it is absent, antibandingValues
        // stays null and no summary is set.
        if (lpAntibanding != null) {
            antibandingValues = lpAntibanding.getEntries();
            lpAntibanding.setSummary(mPm.getAntibandingParam());
        }

        // With custom bandwidth off, the sliders show the holder's default rates. With it on, they
        // show the stored current rates. For example, a default input of 512 shows the summary
        // "512".
        if (!getPreferenceHolder().isCustomBandwidth()) {
            mSeekBarPreferenceInput.setSummary(Integer.toString(getPreferenceHolder()
                    .getDefaultBandwidthInput()));
            mSeekBarPreferenceOutput.setSummary(Integer.toString(getPreferenceHolder()
                    .getDafaultBandwidthOutput()));
        } else {
            mSeekBarPreferenceInput.setSummary(Integer.toString(mPm.getCurrentInputBandwidth()));
            mSeekBarPreferenceOutput.setSummary(Integer.toString(mPm.getCurrentOutputBandwidth()));
        }

        mAboutInfoPref.setSummary(DeviceInfo.getModeInfo());

        // Must run after lpBackgroundNetworkPolicy is assigned above, because it sets that list's
        // entries and summary.
        updateBgNetworkPolicyList();

        // Hide the advanced audio category when the device has no built-in echo cancellation
        if (!App.getManagers().getHardware().getAudio().isBuiltInEchoCancellation()) {
            PreferenceScreen preferenceScreen =
                    (PreferenceScreen) preferenceSource
                            .findPreference(mAppContext
                                    .getString(R.string.pr_screen_key_pref_config_advanced));
            // The category is removed from the advanced screen only when both the screen and the
            // category are found. A missing one leaves the hierarchy unchanged.
            if (preferenceScreen != null) {
                Preference audioCategory =
                        preferenceSource
                                .findPreference(mAppContext
                                        .getString(R.string.pr_category_key_pref_config_advanced_audio));
                if (audioCategory != null) {
                    preferenceScreen.removePreference(audioCategory);
                }
            }
        }
    }

    /**
     * Shows "finish" while logs are being saved and "start" otherwise.
     */
    private void updateSaveLogButton(boolean save) {
        mSaveSystemLogs.setButtonText(save ? R.string.finish : R.string.start);
    }

    private Context getActivity() {
        return mGetActivityDelegate.get();
    }

    /**
     * Starts with the arrays that include telephony options and switches to the network-only
     * arrays on tablets. Entries and entry values are set together so their indexes stay paired.
     */
    private void updateBgNetworkPolicyList() {

        int entryValues = R.array.arr_network_with_telephony_usage_values;
        int entries = R.array.arr_network_with_telephony_usage_text;

        if (DeviceInfo.isTabletDevice()) {
            entryValues = R.array.arr_network_usage_values;
            entries = R.array.arr_network_usage_text;
        }

        lpBackgroundNetworkPolicy.setEntries(entries);
        lpBackgroundNetworkPolicy.setEntryValues(entryValues);
        // The summary text comes from the holder's policy, looked up through
        // getNetworkUsagePolicyText.
        lpBackgroundNetworkPolicy.setSummary(getNetworkUsagePolicyText(getPreferenceHolder()
                .getNetworkUsagePolicy()));

    }

    private void controlAutorunAvailability() {
    }

    public void sendFiles() {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Wraps the SharedPreferences that fired the event, so the values read below come from the
        // store that changed.
        PreferencesManager pm = new PreferencesManager(mAppContext, sharedPreferences);

        // Each key is tested by its own if rather than an else-if chain, so a key that matched one
        // branch is still compared against the rest. The fields used below are set by initPrefs.
        if (key.equals(keyCheckBoxAutorun())) {
            controlAutorunAvailability();

            ComponentName receiver =
                    new ComponentName(mAppContext, AutorunReceiver.class);
            PackageManager packageManager = mAppContext.getPackageManager();
            // Turns the AutorunReceiver component on or off to match the stored autorun flag.
            // DONT_KILL_APP keeps the running process alive while the component state changes.
            packageManager.setComponentEnabledSetting(
                    receiver,
                    pm.isUseAppAutorun() ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }

        if (key.equals(keyShowAppStatus())) {
        }

        if (key.equals(keyListContactListClickAction())) {
            lpListContactListClickAction.setSummary(pm.getListContactListClickActionText());
        }

        if (key.equals(keyListContactListTypes())) {
            lpListContactListTypes.setSummary(pm.getListContactListTypesText());
        }

        // The new policy is copied into the holder before the summary is rebuilt from it.
        if (key.equals(keyListBackgroundNetworkPolicy())) {
            String policy = pm.getNetworkUsagePolicy();
            getPreferenceHolder().setNetworkUsagePolicy(policy);
            lpBackgroundNetworkPolicy.setSummary(getNetworkUsagePolicyText(policy));
        }

        if (key.equals(keyListAllowVideoRecordingPolicy())) {
            lpAllowVideoRecordingPolicy.setSummary(pm.getAllowVideoRecordingText());
            getPreferenceHolder().setAllowVideoRecordingType(
                    pm.getAllowVideoRecordingPolicyEnumVal());
        }

        if (key.equals(keyListAllowShowVideoPolicy())) {
            lpAllowShowVideoPolicy
                    .setSummary(mPm.getPrefListSummaryText(mAppContext.getResources()
                            .getStringArray(R.array.arr_allow_show_video_policy_values),
                            mAppContext.getResources().getStringArray(
                                    R.array.arr_allow_show_video_policy_text),
                            mPm.getPreferredShowVideoValue()));
            getPreferenceHolder().setAllowShowVideoType(mPm.getPreferredShowVideoValue());
        }

        if (key.equals(keyUseExternalEchoCancellation())) {
            // The holder is updated before the render type is read and native audio is
            // re-initialised with it.
            getPreferenceHolder().setUseExternalEchoCancellation(
                    pm.isUseExternalEchoCancellation());
            AudioRenderType audioRenderType = getPreferenceHolder().getAudioRenderType();
            App.getManagers().getHardware().getAudio().initNativeAudio(audioRenderType);
        }

        if (key.equals(keyCheckBoxReceiveCallsOnlyRromMyContacts())) {
            getPreferenceHolder().setBlockUnknownSourceCall(pm.isBlockUnknownSourceCall());
        }

        if (key.equals(keyCheckBoxReceiveMsgsOnlyRromMyContacts())) {
            getPreferenceHolder().setBlockUnknownSourceMsg(pm.isBlockUnknownSourceMsg());
        }

        if (key.equals(keyCheckBoxBuzzDeliveryEffects())) {
            getPreferenceHolder().setUseBuzzDeliveryEffects(pm.isUseBuzzDeliveryEffects());
        }

        if (key.equals(keyCheckBoxUseCameraSetDisplayOrientation())) {
            getPreferenceHolder().setUseCameraSetDisplayOrientation(
                    pm.isUseCameraSetDisplayOrientation());
        }

        if (key.equals(keyCheckBoxSaveReceivedAudio())) {
            getPreferenceHolder().setSaveReceivedAudio(pm.isSaveReceivedAudio());
        }

        if (key.equals(keyCheckBoxSaveMicrophoneAudio())) {
            getPreferenceHolder().setSaveMicrophoneAudio(pm.isSaveMicrophoneAudio());
        }

        // Turning custom bandwidth off shows the holder's default rates. Turning it on shows the
        // holder's custom rates. In both cases the connection info is then refreshed with false.
        if (key.equals(keyCheckBoxCustomBandwidthSettings())) {
            getPreferenceHolder().setCustomBandwidth(pm.isUseCustomBandwidth());
            if (!pm.isUseCustomBandwidth()) {
                String mCustomSummaryIn1 =
                        Integer.toString(getPreferenceHolder().getDefaultBandwidthInput());
                mSeekBarPreferenceInput.setSummary(mCustomSummaryIn1);
                mSeekBarPreferenceOutput.setSummary(
                        Integer.toString(getPreferenceHolder().getDafaultBandwidthOutput()));
            } else {
                String mCustomSummaryIn =
                        Integer.toString(getPreferenceHolder().getCustomBandwithInput());
                String mCustomSummaryOut =
                        Integer.toString(getPreferenceHolder().getCustomBandwithOutput());
                mSeekBarPreferenceInput.setSummary(mCustomSummaryIn);
                mSeekBarPreferenceOutput.setSummary(mCustomSummaryOut);
            }
            App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
        }

        if (key.equals(keySeekBarBandwidthInput())) {
            // The holder takes the stored rate, while the summary takes the slider's own current
            // value text.
            getPreferenceHolder().setCustomBandwithInput(pm.getCurrentInputBandwidth());
            mSeekBarPreferenceInput.setSummary(mSeekBarPreferenceInput.getCurrentValueText());
            App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
        }

        if (key.equals(keySeekBarBandWidthOutput())) {
            getPreferenceHolder().setCustomBandwithOutput(pm.getCurrentOutputBandwidth());
            mSeekBarPreferenceOutput.setSummary(mSeekBarPreferenceOutput.getCurrentValueText());
            App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
        }

        if (key.equals(keyCheckBoxIgnoreProximitySensor())) {
            getPreferenceHolder().setIgnoreProximitySensor(pm.isIgnoreProximitySensor());
        }

        if (key.equals(keyUseCardboard())) {
            // Updates the holder, enables or disables cardboard in the JNI layer and then has the
            // camera manager change the default camera, in that order.
            getPreferenceHolder().setUseCardBoard(pm.isUseCardBoard());
            App.getManagers().getAppLogic().getJniManager().CardboardEnable(pm.isUseCardBoard());
            App.getManagers().getHardware().getVideo().getCameraManager().changeDefaultCamera();
        }

        if (key.equals(keyAntibanding())) {
            // Passes antibandingValues as both the value array and the text array, so the matched
            // entry itself becomes the summary. This relies on initPrefs having captured the
            // entries.
            lpAntibanding.setSummary(pm.getPrefListSummaryText(antibandingValues,
                    antibandingValues, pm.getAntibandingParam()));
            getPreferenceHolder().setAntibandingParam(pm.getAntibandingParam());
        }

        if (key.equals(keyUseHardwareEncoder())) {
            // Stores the hardware-encoding flag in the holder and also passes it straight to the
            // JNI manager.
            getPreferenceHolder().setHadrwareEncoded(pm.isUseHardwareEncoded());
            App.getManagers().getAppLogic().getJniManager()
                    .SetHardwareVideoEncode(pm.isUseHardwareEncoded());
        }

        if (key.equals(keyIgnoreNetworkState())) {
            // Copies the settings value into the stored network-state flag, then refreshes the
            // connection info with true, unlike the bandwidth branches, which pass false.
            pm.setIgnoreNetworkStates(pm.isIgnoreNetworkFromSettings());
            App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(true);
        }

    }

    private IPreferenceHolder getPreferenceHolder() {
        // Fetched from the app's managers on every call rather than cached in a field.
        return App.getManagers().getData().getPreferenceHolder();
    }

    /**
     * Like the other key helpers, this reads the key from string resources on each call. The same
     * resource therefore serves both findPreference and the key comparisons in
     * onSharedPreferenceChanged.
     */
    private String keyCheckBoxUseCameraSetDisplayOrientation() {
        return mAppContext.getString(R.string.pr_cb_key_use_camera_set_display_orientation);
    }

    /**
     * Searches the telephony value array and returns the description at the same index. For
     * example, a match at index 2 returns description 2. When nothing matches, including a null
     * policy, the result is an empty string.
     */
    public String getNetworkUsagePolicyText(String networkUsagePolicy) {
        String[] policies = mAppContext.getResources()
                .getStringArray(R.array.arr_network_with_telephony_usage_values);
        String[] policiesDescription = mAppContext.getResources()
                .getStringArray(R.array.arr_network_with_telephony_usage_text);

        for (int i = 0; i < policies.length; i++) {
            if (policies[i].equals(networkUsagePolicy)) {
                return policiesDescription[i];
            }
        }

        return "";
    }

    // Preference keys
    private String keyListContactListClickAction() {
        // Key of the list that sets what a click in the contact list does. It is used for both
        // lookup and change matching.
        return mAppContext.getString(R.string.pr_list_key_contact_list_click_action);
    }

    private String keyListContactListTypes() {
        return mAppContext.getString(R.string.pr_list_key_contact_list_types);
    }

    private String keyListBackgroundNetworkPolicy() {
        return mAppContext.getString(R.string.pr_list_key_background_network_usage_policy);
    }

    private String keyCheckBoxAutorun() {
        // Key that drives enabling or disabling the AutorunReceiver component.
        return mAppContext.getString(R.string.pr_cb_key_autorun_app);
    }

    private String keyListAllowVideoRecordingPolicy() {
        return mAppContext.getString(R.string.pr_list_key_allow_video_recording_policy);
    }

    private String keyAboutInfoPref() {
        return mAppContext.getString(R.string.pr_category_key_pref_config_advanced_about_info);
    }

    private String keyUseExternalEchoCancellation() {
        return mAppContext.getString(R.string.pr_cb_key_external_echo_cancellation);
    }

    private String keyCheckBoxReceiveCallsOnlyRromMyContacts() {
        return mAppContext.getString(R.string.pr_cb_key_receive_calls_only_from_my_contacts);
    }

    private String keyCheckBoxReceiveMsgsOnlyRromMyContacts() {
        return mAppContext.getString(R.string.pr_cb_key_receive_msgs_only_from_my_contacts);
    }

    private String keyCheckBoxBuzzDeliveryEffects() {
        return mAppContext.getString(R.string.pr_cb_key_buzz_delivery_effects);
    }

    private String keyCheckBoxSaveReceivedAudio() {
        return mAppContext.getString(R.string.pr_cb_key_save_received_audio_to_file);
    }

    private String keyCheckBoxSaveMicrophoneAudio() {
        return mAppContext.getString(R.string.pr_cb_key_save_microphone_audio_to_file);
    }

    private String keyShowConferenceFps() {
        return mAppContext.getString(R.string.pr_cb_key_show_fps);
    }

    private String keyShowAppStatus() {
        return mAppContext.getString(R.string.pr_cb_key_show_notifications_status);
    }

    private String keySyncContacts() {
        return mAppContext.getString(R.string.pr_cb_key_contacts_sync);
    }

    private String keyCheckBoxCustomBandwidthSettings() {
        // Key whose change switches the bandwidth sliders between default and custom values and
        // refreshes the connection info.
        return mAppContext.getString(R.string.pr_cb_key_enabling_bandwidth_settings);
    }

    private String keySeekBarBandwidthInput() {
        // Keys of the two bandwidth sliders. Each is used for lookup in initPrefs and in the
        // change handler.
        return mAppContext.getString(R.string.pr_seekbar_key_input);
    }

    private String keySeekBarBandWidthOutput() {
        return mAppContext.getString(R.string.pr_seekbar_key_output);
    }

    private String keyListPreferredEncoder() {
        return mAppContext.getString(R.string.pr_list_key_andvanced_video_encoder);
    }

    private String keyCheckBoxIgnoreProximitySensor() {
        return mAppContext.getString(R.string.pr_cb_key_custom_use_proximity_sensor);
    }

    private String keyUseCardboard() {
        return mAppContext.getString(R.string.pr_cb_key_use_cardboard);
    }

    private String keyAntibanding() {
        // Key of the optional antibanding list. initPrefs null-checks the preference found under
        // it.
        return mAppContext.getString(R.string.pr_list_key_antibanding_setting);
    }

    private String keyUseHardwareEncoder() {
        return mAppContext.getString(R.string.pr_cd_key_use_hardware_encoded);
    }

    private String keyIgnoreNetworkState() {
        // Key whose change copies the settings value into the ignore-network-state flag.
        return mAppContext.getString(R.string.pr_cb_key_ignore_network_state);
    }

    private String keyListAllowShowVideoPolicy() {
        // Key of the list whose change updates the show-video summary and the holder's show-video
        // type.
        return mAppContext.getString(R.string.pr_list_key_allow_show_video_policy);
    }
}
