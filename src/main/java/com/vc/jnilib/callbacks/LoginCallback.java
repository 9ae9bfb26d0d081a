/*
 * Handles login, logout, login-processing and rights notifications from the native layer, moving
 * the connection-changes handler between the not-completed, in-process and logged-in states and
 * posting the matching EventBus events. Static helpers start logins: loginUser reads the FSM
 * state, starts a login only when needed and stamps lastLoginCallTime, which isLoginTimeout and
 * getLoginTimeoutSeconds measure against LOGIN_DELAY. The static lastId and lastLoginCallTime are
 * shared between the callbacks and the helpers: OnLogin sets lastId, while OnLogout and resetMyId
 * clear it.
 */
package com.vc.jnilib.callbacks;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.preference.PreferencesManager;
import com.vc.intent.EventLogin;
import com.vc.intent.EventLoginStarted;
import com.vc.intent.EventLogout;
import com.vc.intent.EventUserRightUpdated;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.ILoginCallback;
import com.vc.model.PropertiesChecker;
import com.vc.model.ServerConnectionStateHandler;
import com.vc.utils.RegexHelper;

import de.greenrobot.event.EventBus;

public class LoginCallback extends ContextWrapper implements IClassRegisterTag, ILoginCallback {
    /**
     * Window in milliseconds (40 s) during which isLoginTimeout stays true after loginUser stamps
     * the time.
     */
    public static final long LOGIN_DELAY = 40000;

    /**
     * Matches a password already in encrypted form: "$", digits, ":", then exactly 32 characters
     * from the hex class; "$1:" followed by 32 hex digits makes needEncryptPassword return false.
     */
    private final static String REGEXP_ENCRYPTED_PASSWORD = "^\\$\\d+:[0-9,a-f,A-F]{32}$";
    private final static String TAG = LoginCallback.class.getSimpleName();
    /**
     * Id from the last OnLogin; empty means no logged-in id, and loginUser then always goes on to
     * attempt a login.
     */
    private static String lastId = "";
    /**
     * Time of the last loginUser attempt in ms; 0 makes isLoginTimeout false, because the current
     * time is far beyond 40000.
     */
    private static long lastLoginCallTime = 0;

    public enum LoginResult {
        UNKNOWN(-1),
        USER_LOGGEDIN_OK(0),
        USER_ALREADY_LOGGEDIN(1),
        NO_USER_LOGGEDIN(2),
        ACCESS_DENIED(3),
        SILENT_REJECT_LOGIN(4),
        LICENSE_USER_LIMIT(5),
        USER_DISABLED(6),
        RETRY_LOGIN(7),
        INVALID_CLIENT_TYPE(8);

        private int value;

        LoginResult(int value) {
            this.value = value;
        }

        /**
         * Linear search over the values; an unmatched code such as 42 yields UNKNOWN.
         */
        public static LoginResult getType(int id) {
            for (LoginResult result : values()) {
                if (result.toInt() == id) {
                    return result;
                }
            }
            return UNKNOWN;
        }

        public int toInt() {
            return value;
        }
    }

    public enum LogoutResult {
        USER_LOGGEDOUT_OK(0),
        USER_ALREADY_LOGGEDOUT(1);

        private int value;

        LogoutResult(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }

    public enum LogoutCause {
        USER_LOGGEDOUT_BY_REQUEST(0),
        USER_LOGGEDIN(1);

        private int value;

        LogoutCause(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }

    private PreferencesManager pm;

    public LoginCallback(Context ctx) {
        super(ctx);
        pm = new PreferencesManager(ctx);
    }

    @Override
    public String getTag() {
        return "com.trueconf.videochat.VSJActivityLoginHelper";
    }

    @Override
    public void OnLogin(String myId, int result, String cookie, String uid) {
        if (App.getConfig().isLogJniCallbacks){
            Log.e(TAG, "OnLogin myId=" + myId + " result=" + result + " cookie=" + ((cookie == null || cookie.isEmpty()) ? "<empty>" : "<hidden>") + " uid=" + uid);
        }
        lastId = myId;
        // A null id is normalised to an empty string, so loginUser can call lastId.length()
        // safely.
        lastId = (lastId != null) ? lastId : "";

        MyProfile.getSearchHandler().clear();
        if (MyProfile.isAutologinAvailable() && !((cookie == null) || cookie.isEmpty()) && !((uid == null) || uid.isEmpty())) {
            MyProfile.setAutologinAvailable(true);
        }

        // A silent reject keeps the timestamp, so the timeout window continues; any other result
        // ends it.
        if (result != LoginResult.SILENT_REJECT_LOGIN.toInt()) {
            lastLoginCallTime = 0;
        }

        // Needs an id longer than 2 whose "@" is neither first nor last, plus result 0 or 1: "a@b"
        // with 0 passes, while "a@" or "@b" takes the not-completed branch.
        if ((lastId != null) && (lastId.length() > 2) && (lastId.indexOf("@") > 0) && (lastId.indexOf("@") < lastId.length() - 1) && ((result == LoginResult.USER_LOGGEDIN_OK.toInt()) || (result == LoginResult.USER_ALREADY_LOGGEDIN.toInt()))) {
            App.getManagers().getAppLogic().getConnectionChangesHandler().toLoggedInState();
            // Passes true when the app version or the server changed since the last check.
            App.getManagers().getAppLogic().getJniManager().SendDeviceLoginProperties(pm.isAppVersionChanged() || ServerConnectionStateHandler.getInstance().isServerChange());
        } else {
            // Any other outcome is handed to MyProfile as a LoginResult, with unknown codes
            // becoming UNKNOWN.
            MyProfile.handleAutologinResult(LoginResult.getType(result));
            App.getManagers().getAppLogic().getConnectionChangesHandler().toLoginNotCompletedState();
        }

        EventBus.getDefault().post(new EventLogin(myId, result, cookie, uid));
    }

    @Override
    public void OnLogout(int result, int cause) {
        if (App.getConfig().isLogJniCallbacks){
            Log.e(TAG, "LC OnLogout result=" + result + " cause=" + cause);
        }
        // Clears the id, the connection state, the stored login, the rating duration, autologin
        // and contacts before the event is posted.
        resetMyId();
        App.getManagers().getAppLogic().getConnectionChangesHandler().toLoginNotCompletedState();
        pm.putLastGoogleAccount("");
        pm.clearLogin();
        pm.setCallDurationForRating(0);
        MyProfile.setAutologinAvailable(false);
        MyProfile.getContacts().clear();
        // Only cause 1 (USER_LOGGEDIN) refreshes the network connection info.
        if (cause == LogoutCause.USER_LOGGEDIN.toInt()) {
            App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
        }
        ServerConnectionStateHandler.getInstance().setServerChange(false);
        EventBus.getDefault().post(new EventLogout(result, cause));
        new PreferencesManager(getApplicationContext()).putLogoutCause(cause);
    }

    @Override
    public void OnUserLoginProcessing(String serverId, String myId) {
        App.getManagers().getAppLogic().getConnectionChangesHandler().toLoginInProcessState();
        EventBus.getDefault().post(new EventLoginStarted());
    }

    public static void resetMyId() {
        lastId = "";
    }

    public static boolean needEncryptPassword(String password) {
        return !RegexHelper.isMatches(password, REGEXP_ENCRYPTED_PASSWORD);
    }

    public static boolean loginUser(String login, String password) {
        int state = App.getManagers().getAppLogic().getJniManager().GetFSMState();
        if (App.getConfig().isShowChangeFormsByFSMState) {
            Log.e(TAG, "FSMState state: " + state);
        }
        // FSM states 0, 1 and 2 need a login; any other state with a non-empty lastId returns true
        // without calling LoginUser.
        boolean needLogin = ((state == 0) || (state == 1) || (state == 2));
        if (!needLogin && (lastId.length() != 0)) {
            return true;
        }

        // The time is stamped before the credentials are checked, so even an empty login or
        // password starts the 40 s window.
        lastLoginCallTime = System.currentTimeMillis();
        if ((login.length() <= 0) || (password.length() <= 0)) {
            return false;
        }
        boolean isUseCookie = true;
        boolean encryptPassword = false;

        // Authentication method "1" never requests encryption; otherwise encryption is requested
        // only when the password does not already match the encrypted pattern.
        if (!PropertiesChecker.getAuthenticationMethod().equals("1")) {
            encryptPassword = needEncryptPassword(password);
        }
        if (App.getConfig().isDebug) {
            Log.e(TAG, "Logining login " + login + " encryptPassword " + encryptPassword + " (authentication_method =" + PropertiesChecker.getAuthenticationMethod() + ")");
        }
        return App.getManagers().getAppLogic().getJniManager().LoginUser(login, password, encryptPassword, isUseCookie);
    }

    public static boolean isLoginTimeout() {
        // True while less than 40 s have passed since the last attempt, e.g. 10 s after it.
        return System.currentTimeMillis() - lastLoginCallTime < LOGIN_DELAY;
    }

    public static int getLoginTimeoutSeconds() {
        // Remaining seconds rounded to nearest: 12300 ms left gives (12300+500)/1000 = 12, and
        // 12600 ms gives 13.
        return (int) ((lastLoginCallTime + LOGIN_DELAY - System.currentTimeMillis() + 500) / 1000);
    }

    @Override
    public void OnRightsUpdated(int rights) {
        EventBus.getDefault().post(new EventUserRightUpdated());
    }
}
