// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the engine's base screen.
package com.vc.gui.activities;

import androidx.fragment.app.FragmentActivity;

import com.vc.utils.GAHelper;

public class TCBaseActivity extends FragmentActivity {
    /** Reports this screen to the analytics. */
    protected void trackScreen() {
        GAHelper.trackScreen(getClass().getSimpleName());
    }
}
