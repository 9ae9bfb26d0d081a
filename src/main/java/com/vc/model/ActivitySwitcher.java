/*
 * Redirects an activity to another screen when global app state calls for it. showUrgentActivity
 * maps the activity to an ActivityType and runs checks joined by ||, so they run in order and stop
 * at the first check that switches. Each switch goes through switchActivity, which starts the
 * target screen and finishes the current activity. The checks read crash-report mode, the
 * outdated-client flag, autologin, the JNI state value and the stored user id, and the sets in
 * ActivityType decide which checks apply to a screen.
 */
package com.vc.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.gui.activities.Call;
import com.vc.utils.log.TraceHelper;

import java.util.HashSet;
import java.util.Set;

public class ActivitySwitcher {

    private static final boolean PRINT_LOG = false;

    /**
     * CLEAR_TOP drops activities stacked above an existing instance of the target, and finishing
     * the caller keeps it from staying under the new screen; callers return true right after this,
     * meaning the current activity is closing.
     */
    private static void switchActivity(Activity currentActivity,
                                       ActivityType switchTo) {
        Intent switchIntent = new Intent(App.getAppContext(), App.getActivity(switchTo));
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION;
        switchIntent.addFlags(flags);
        currentActivity.startActivity(switchIntent);
        currentActivity.finish();
    }

    /**
     * Example: REGISTER opened as the task root is sent to LOGIN, while LOGIN, CONTACT_TABS, CHAT
     * and CALL are allowed roots, and any activity that is not the task root passes untouched.
     */
    private static boolean fixRootActivity(ActivityType ati, Activity currentActivity) {
        boolean needSwitch = currentActivity.isTaskRoot() && !ati.isAllowedLaunchApp();
        if (needSwitch) {
            TraceHelper.printTraceMethodName(App.getConfig().isShowActivityLifeCycle);
            switchActivity(currentActivity, ActivityType.LOGIN);
        }
        return needSwitch;
    }

    private static boolean runCrashReportIfNeed(Activity currentActivity) {
        boolean result = App.isCrashReportMode();
        if (result) {
            switchActivity(currentActivity, ActivityType.CRASH_REPORT);
        }
        return result;
    }

    private static boolean updateClient(Activity currentActivity) {
        boolean result = App.getManagers().getAppLogic()
                                        .getConnectionChangesHandler()
                                        .isOldClient();
        if (result) {
            switchActivity(currentActivity, ActivityType.UPDATE);
        }
        return result;
    }

    /**
     * A logged-in screen goes to LOGIN only when autologin is unavailable, the JNI state is not 3
     * and a user id is stored; LOGIN or REGISTER goes to CONTACT_TABS when a user id is stored and
     * either autologin is available or the state is 3. Types in neither set, such as ABOUT, return
     * false.
     */
    private static boolean switchLoggedInMode(ActivityType type, Activity currentActivity) {
        if (type.isLoggedInModeActivity()) {
            if ((!MyProfile.isAutologinAvailable()
                    && (App.getManagers().getAppLogic().getJniManager().GetFSMState()
                            != 3)) && !TextUtils.isEmpty(MyProfile.getMyId())) {
                TraceHelper.printTraceMethodName(App.getConfig().isShowActivityLifeCycle);
                switchActivity(currentActivity, ActivityType.LOGIN);
                return true;
            }
        } else if (type.isNotLoggedInModeActivity()
                && ((MyProfile.isAutologinAvailable()
                            || (App.getManagers().getAppLogic().getJniManager().GetFSMState()
                                    == 3))
                        && !TextUtils.isEmpty(MyProfile.getMyId()))) {
            TraceHelper.printTraceMethodName(App.getConfig().isShowActivityLifeCycle);
            switchActivity(currentActivity, ActivityType.CONTACT_TABS);
            return true;
        }
        return false;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    public static boolean showUrgentActivity(Activity currentActivity) {
        // getType returns CALL for a Call instance and throws for null or for any other activity,
        // so of the cases below only CALL is reached and other activities get the exception.
        ActivityType ati = ActivityType.getType(currentActivity);
        switch (ati) {
            case LOGIN:
                return fixRootActivity(ati, currentActivity)
                        || runCrashReportIfNeed(currentActivity)
                        || updateClient(currentActivity)
                        || switchLoggedInMode(ati, currentActivity);
            case CONTACT_TABS:
            case DIALER:
            case CHAT:
            case CALL:
                return runCrashReportIfNeed(currentActivity)
                        || updateClient(currentActivity)
                        || switchLoggedInMode(ati, currentActivity);
            // Only crash reporting applies here; running updateClient would switch the update
            // screen to itself again while the client stays old.
            case UPDATE:
                return runCrashReportIfNeed(currentActivity);
            case REGISTER:
                return fixRootActivity(ati, currentActivity)
                        || runCrashReportIfNeed(currentActivity)
                        || updateClient(currentActivity)
                        || switchLoggedInMode(ati, currentActivity);
            case USER_PROFILE:
            case CONFERENCE_SETTINGS:
            case SETTINGS:
            case ABOUT:
            case WEB_SEARCH:
                return fixRootActivity(ati, currentActivity)
                        || runCrashReportIfNeed(currentActivity)
                        || updateClient(currentActivity)
                        || switchLoggedInMode(ati, currentActivity);
            default:
                return false;
        }
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static final int VOICE_SEARCH_REQUEST_CODE = 555;


    @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "UnnecessaryBoxing"})
    public enum ActivityType {
        ABOUT,
        CHAT,
        CONTACT_TABS,
        CRASH_REPORT,
        LOGIN,
        CALL,
        REGISTER,
        SETTINGS,
        UPDATE,
        USER_PROFILE,
        WEB_SEARCH,
        CONFERENCE_SETTINGS,
        DIALER,
        IMAGE;

        // Screens that need a session; switchLoggedInMode sends them to LOGIN when the session
        // conditions fail.
        private static final Set<ActivityType> LOGGED_IN_ACTIVITIES_SET = new HashSet<ActivityType>();
        // Screens of the logged-out flow; switchLoggedInMode moves them to CONTACT_TABS once a
        // session is available.
        private static final Set<ActivityType> NOT_LOGGED_IN_ACTIVITIES_SET = new HashSet<ActivityType>();
        // Screens allowed as the first activity of a task; fixRootActivity redirects any other
        // root to LOGIN.
        private static final Set<ActivityType> ALLOWED_ROOT_ACTIVITIES_SET = new HashSet<ActivityType>();

        static {
            LOGGED_IN_ACTIVITIES_SET.add(CHAT);
            LOGGED_IN_ACTIVITIES_SET.add(CONTACT_TABS);
            LOGGED_IN_ACTIVITIES_SET.add(DIALER);
            LOGGED_IN_ACTIVITIES_SET.add(CALL);
            LOGGED_IN_ACTIVITIES_SET.add(SETTINGS);
            LOGGED_IN_ACTIVITIES_SET.add(USER_PROFILE);
            LOGGED_IN_ACTIVITIES_SET.add(WEB_SEARCH);
            LOGGED_IN_ACTIVITIES_SET.add(CONFERENCE_SETTINGS);
        }

        static {
            NOT_LOGGED_IN_ACTIVITIES_SET.add(LOGIN);
            NOT_LOGGED_IN_ACTIVITIES_SET.add(REGISTER);
        }

        static {
            ALLOWED_ROOT_ACTIVITIES_SET.add(LOGIN);
            ALLOWED_ROOT_ACTIVITIES_SET.add(CONTACT_TABS);
            ALLOWED_ROOT_ACTIVITIES_SET.add(CHAT);
            ALLOWED_ROOT_ACTIVITIES_SET.add(CALL);
        }

        public boolean isAllowedLaunchApp() {
            return ALLOWED_ROOT_ACTIVITIES_SET.contains(this);
        }

        public boolean isLoggedInModeActivity() {
            return LOGGED_IN_ACTIVITIES_SET.contains(this);
        }

        public boolean isNotLoggedInModeActivity() {
            return NOT_LOGGED_IN_ACTIVITIES_SET.contains(this);
        }



        // Resolves the type by instanceof, so each activity class passed to showUrgentActivity
        // needs a branch here or the call ends in UnsupportedOperationException.
        @SuppressWarnings("SuspiciousMethodCalls")
        public static ActivityType getType(Activity activity) {

            if (activity == null) {
                throw new IllegalArgumentException("null value is not valid");
            } else if (activity instanceof Call) {
                return ActivityType.CALL;
            }

            throw new UnsupportedOperationException("Logic for process " + activity
                    + " not implemented yet!");
        }

    }
}
