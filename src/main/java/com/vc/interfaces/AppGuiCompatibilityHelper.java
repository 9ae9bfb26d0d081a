/*
 * Declares the GUI-side hooks that shared call and contact code calls into: int resource ids for
 * audio-output, call and image icons, call-rejection and conference-result notices, call and
 * contact fragments, and the contact and status-bar resource providers.
 */
package com.vc.interfaces;

import android.content.Context;
import androidx.fragment.app.Fragment;

import com.vc.data.enums.AudioOutDevice;
import com.vc.data.enums.CallFragmentType;
import com.vc.data.enums.CallTypes;
import com.vc.data.enums.ImageResource;
import com.vc.data.enums.JniConferenceCreatedResult;

public interface AppGuiCompatibilityHelper {
    int getAudioOutDeviceIcon(AudioOutDevice type, boolean isBzBtEnabled);

    int getCallIcon(CallTypes callType);

    int getImageResource(ImageResource type);

    void showCallRejected(Context context, String buddy, String reason, int audioId, boolean isVideo);

    void showConferenceCreatedResult(JniConferenceCreatedResult.Values result);

    Fragment getCallFragment(CallFragmentType type);

    ContactFragment getContactFragment();

    ContactResources getContactResources();

    StatusBarResources getStatusBarResources();
}
