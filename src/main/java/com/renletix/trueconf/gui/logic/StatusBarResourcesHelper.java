/*
 * Maps status bar notification kinds to drawable ids for the small and large notification icons,
 * using 0 where a kind has no entry.
 */
package com.renletix.trueconf.gui.logic;

import com.renletix.obnetec.R;
import com.vc.interfaces.StatusBarResources;

public class StatusBarResourcesHelper implements StatusBarResources {
    /**
     * WARNING and ONLINE share ic_stat_notify_app; an unlisted kind returns 0.
     */
    @Override
    public int getIconId(StatusBarResource resType) { 
        int resId = 0;
        switch (resType) {
            case WARNING:
                resId = R.drawable.ic_stat_notify_app;
                break;
            case IN_CONFERENCE:
                resId = R.drawable.ic_stat_notify_in_conference;
                break;
            case MSG:
                resId = R.drawable.ic_stat_notify_msg;
                break;
            case ONLINE:
                resId = R.drawable.ic_stat_notify_app;
                break;
            case CALL_MISSED:
                resId = R.drawable.ic_stat_notify_call_missed;
                break;
            case NEW_CONTACT_ADDED:
                resId = R.drawable.ic_stat_notify_user_with_plus;
                break;
        }
        return resId;
    };

    /**
     * Groups kinds that share a large icon; the six kinds handled in getIconId each have a case
     * here as well.
     */
    @Override
    public int getBigIconId(StatusBarResource resType) { 
        int resId = 0;
        switch (resType) {
            case IN_CONFERENCE:
                resId = R.drawable.ic_notify_conference;
                break;

            case CALL_MISSED:
            case MSG:
                resId = R.drawable.ic_notify_user_stub;
                break;

            case WARNING:
            case ONLINE:
            case NEW_CONTACT_ADDED:
                resId = R.drawable.ic_notify_online;
                break;
        }
        return resId;
    };

    /**
     * Ignores value and returns 0 for every input.
     */
    @Override
    public int getNumericBarResourceId(int value) {
        return 0;
    };
}
