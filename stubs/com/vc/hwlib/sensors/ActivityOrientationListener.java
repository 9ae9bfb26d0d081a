// Stand-in for the video-call engine SDK (com.vc, not served by any registry): reports the screen orientation from the orientation sensor.
package com.vc.hwlib.sensors;

import android.content.Context;
import android.view.OrientationEventListener;

public class ActivityOrientationListener extends OrientationEventListener {
    public interface OnScreenOrientationListener {
        void onScreenOrientationChanged(int orientation);

        void onUpheaval();
    }

    private OnScreenOrientationListener mListener;
    private int mLastOrientation = -1;

    public ActivityOrientationListener(Context context) {
        super(context);
    }

    public void setListener(OnScreenOrientationListener listener) {
        mListener = listener;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        OnScreenOrientationListener listener = mListener;
        if (listener == null) {
            return;
        }
        if (degrees == ORIENTATION_UNKNOWN) {
            listener.onUpheaval();
            return;
        }
        int orientation = ((degrees + 45) / 90 % 4) * 90;
        if (orientation != mLastOrientation) {
            mLastOrientation = orientation;
            listener.onScreenOrientationChanged(orientation);
        }
    }
}
