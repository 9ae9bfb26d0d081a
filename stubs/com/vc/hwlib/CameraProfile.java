// Stand-in for the video-call engine SDK (com.vc, not served by any registry): logs the cameras' recording profiles.
package com.vc.hwlib;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.util.Log;

public class CameraProfile {
    private static final String TAG = "CameraProfile";
    private static final CameraProfile INSTANCE = new CameraProfile();

    public static CameraProfile getInstance() {
        return INSTANCE;
    }

    public void printCameraProfiles() {
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            if (CamcorderProfile.hasProfile(id, CamcorderProfile.QUALITY_HIGH)) {
                CamcorderProfile profile = CamcorderProfile.get(id, CamcorderProfile.QUALITY_HIGH);
                Log.d(TAG, "camera " + id + ": " + profile.videoFrameWidth + "x" + profile.videoFrameHeight
                        + " @" + profile.videoFrameRate);
            }
        }
    }
}
