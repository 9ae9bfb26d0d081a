/*
 * Runs as an Android service that takes a scheme-specific string of parameters joined by "&" and
 * "=", stores them as commands, and drives the app through connecting to a server, logging in, and
 * then placing a call, joining a multi conference or running a contact action. onStartCommand
 * parses the intent and reacts to the current FSM state from the JNI manager. Later steps are
 * resumed by EventBus callbacks on the main thread (FSM state, server connection, peer status,
 * conference finish, logout), and most steps remove the keys they consume so they are not
 * repeated. Native work is posted to CommandHandler, where a pending delayed MSG_WAIT_USER_TIMEOUT
 * message means the service is still waiting for a peer. When nothing is pending,
 * stopServiceIfNeed either reconnects to the previous server after a temporary login or notifies
 * the client Messenger and stops the service.
 */
package com.vc.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.ConnectionEvents;
import com.vc.data.enums.PeerStatus;
import com.vc.data.preference.PreferencesManager;
import com.vc.data.struct.Triple;
import com.vc.gui.dialogs.AlertGenerator;
import com.vc.gui.logic.actions.ContactActions;
import com.vc.intent.CustomIntent;
import com.vc.intent.EventConferenceFinish;
import com.vc.intent.EventConferenceResult;
import com.vc.intent.EventFSMStateChanged;
import com.vc.intent.EventLogout;
import com.vc.intent.EventPeerStatusUpdated;
import com.vc.intent.EventServerConnectionStateChanged;
import com.vc.intent.EventServerNotChanged;
import com.vc.jnilib.callbacks.LoginCallback;
import com.vc.model.ServerConnectionStateHandler;
import com.vc.utils.txt.AppName;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ExternalSchemeHelperService extends Service {
    private static final String COMMAND_HOST = "h";
    private static final String COMMAND_FORCE = "f";
    private static final String COMMAND_DNS = "d";
    private static final String COMMAND_LOGIN = "login";
    private static final String COMMAND_PASSWORD = "password";
    private static final String COMMAND_ENCRYPT = "encrypt";
    private static final String COMMAND_DO_ACTION = "do";
    private static final String COMMAND_DO_ACTION_CHAT = "chat";
    private static final String COMMAND_DO_ACTION_HISTORY = "history";
    private static final String COMMAND_DO_ACTION_PROFILE = "profile";
    private static final String COMMAND_DO_ACTION_BAN = "ban";
    private static final String COMMAND_DO_ACTION_UNBAN = "unban";
    private static final String COMMAND_DO_ACTION_ADD_TO_AB = "add_to_addressbook";
    private static final String COMMAND_DO_ACTION_REMOVE_FROM_AB = "remove_from_addressbook";
    private static final String COMMAND_CONFERENCE = "conftype";
    private static final String COMMAND_CONFERENCE_CALL = "hotquery";
    private static final String COMMAND_CONFERENCE_MULTI = "multi";
    private static final String COMMAND_AUTOCLOSE = "ac";
    private static final String COMMAND_TEMPLOGIN = "tl";
    /**
     * Only the exact string "1" switches temporary login or encryption on; any other value counts
     * as off.
     */
    private static final String TEMPLOGIN_ON = "1";
    private static final String TEMPLOGIN_OFF = "0";
    private static final String ENCRYPT_ON = "1";
    private static final String ENCRYPT_OFF = "0";
    private static final String ID = "id";
    /**
     * Gates only the private log() helper; direct Log.d and Log.e calls still print.
     */
    private static final boolean PRINT_LOG = false;
    /**
     * Message codes handled by CommandHandler on the main looper; the timeout code doubles as the
     * "waiting for peer" flag through hasMessages.
     */
    private static final int MSG_CONNECT_TO_SERVER = 0x0070;
    private static final int MSG_LOGIN_USER = 0x0071;
    private static final int MSG_JOIN_TO_CONFERENCE = 0x0072;
    private static final int MSG_MAKE_CALL = 0x0073;
    private static final int MSG_WAIT_USER_TIMEOUT = 0x0074;
    /**
     * Result codes carried by EventConferenceResult; the literal 4 posted in unexpectedAction
     * equals STATUS_CANCEL.
     */
    private static final int STATUS_COMPLETE = 0;
    private static final int STATUS_NON_COMPLETE = 1;
    private static final int STATUS_BUSY = 2;
    private static final int STATUS_CANCEL = 4;
    /**
     * Public because clients exchange these codes over Messengers: clients send MSG_CANCEL_WAITING
     * through the binder, and the two shutdown codes are sent back to the client.
     */
    public static final int MSG_CANCEL_WAITING = 0x0075;
    public static final int MSG_SERVICE_SHUT_DOWN = 0x0076;
    public static final int MSG_SERVICE_DOES_NOT_SHUT_DOWN = 0x0077;
    /**
     * Prepended to the id for a multi conference join, so id "room1" is joined as "\c\room1".
     */
    public static final String MULTY_CONFERENCE_PREFIX = "\\c\\";
    private static final String TAG = ExternalSchemeHelperService.class
            .getSimpleName();
    /**
     * Static, so the temporary-login mode outlives one service instance and can be read from the
     * static CommandHandler and other classes.
     */
    private static String tempLoginStatus = TEMPLOGIN_OFF;
    /**
     * Records the command key last dispatched; it is only logged here and reset on create, destroy
     * and conference finish.
     */
    private static String nowHandlingMsg;
    private static boolean isRunnig = false;
    private static boolean isReceived = false;
    /**
     * False after a host was applied under temporary login; stopServiceIfNeed then resets the
     * native transport in SDK builds before shutting down.
     */
    private static boolean hasConnectToPreviosServer = true;
    private final PreferencesManager preferencesManager = new PreferencesManager(
            App.getAppContext());
    /**
     * Parsed command parameters; a value with no "=" is stored under the "id" key, and a later
     * duplicate key overwrites an earlier one.
     */
    private final Map<String, String> commandsStore = new HashMap<String, String>();
    private CommandHandler commandHandler;
    private Messenger serviceMessenger;
    private Messenger clientMessenger;
    private String specificPart;
    private String id;
    /**
     * Server to return to after a temporary login, or the newly requested host when temporary
     * login is off.
     */
    private String previousServer;
    /**
     * Delay in milliseconds before MSG_WAIT_USER_TIMEOUT fires; defaults to 0 when the intent
     * carries no wait time.
     */
    private long waitUserTimeOut = 0;
    private boolean isSDK = true;

    /**
     * Builds the explicit start intent whose three extras parseIntent reads back; the Messenger is
     * where shutdown notices are sent.
     */
    public static Intent generateIntent(final Context context,
            final String specStr, final long waitTime,
            final Messenger clientMessenger) {
        final Intent serviceIntent = new Intent(context,
                ExternalSchemeHelperService.class);
        serviceIntent.putExtra(CustomIntent.EXTRA_SCHEME_SPECIFIC_PART,
                specStr);
        serviceIntent.putExtra(CustomIntent.EXTRA_WAIT_CALL_TIME, waitTime);
        serviceIntent.putExtra(CustomIntent.EXTRA_MESSENGER, clientMessenger);
        return serviceIntent;
    }

    @Override
    public void onCreate() {
        /* START Monitor Service */
        RUMMonitorServiceAPI.bindService(this);
        /* END Monitor Service */

        log("onCreate");
        // Uses the main looper so handler messages and the onEventMainThread callbacks run on one
        // thread and can share commandsStore without locking.
        commandHandler = new CommandHandler(this, getMainLooper());
        serviceMessenger = new Messenger(commandHandler);
        // Needed for the onEventMainThread handlers below to receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        isRunnig = true;
        isReceived = false;
        // Build flag that decides whether the native transport is reset before shutdown.
        isSDK = getResources().getBoolean(R.bool.is_sdk);
        nowHandlingMsg = "";
    }

    @Override
    public IBinder onBind(final Intent paramIntent) {

        // Bound clients get this Messenger and can send MSG_CANCEL_WAITING to CommandHandler.
        return serviceMessenger.getBinder();
    }

    @Override
    public void onDestroy() {
        /* START Monitor Service */
        RUMMonitorServiceAPI.unbindService(this);
        /* END Monitor Service */

        log("onDestroy");
        EventBus.getDefault().unregister(this);
        isRunnig = false;
        isReceived = true;
        nowHandlingMsg = "";
    }

    @Override
    public void onRebind(final Intent intent) {
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        // Returning true asks the system to call onRebind for later binds instead of onBind.
        return true;
    }

    public static boolean isServiceRunning() {
        return isRunnig;
    }

    public int onStartCommand(final Intent intent, final int flags,
            final int startId) {
        // startId counts from 1 per instance, so a value above 1 means a second request arrived
        // while the first is still running; it is answered with STATUS_BUSY and its parameters are
        // ignored.
        if (startId > 1) {
            notifyAboutConferenceResult(STATUS_BUSY);
            log("startId " + startId);
            return START_NOT_STICKY;
        }
        log("onStartCommand SchemePart "
                + intent.getStringExtra(CustomIntent.EXTRA_SCHEME_SPECIFIC_PART));
        // Order matters: parseIntent sets specificPart before parseCommandString splits it.
        parseIntent(intent);
        parseCommandString(specificPart);
        final int appState = App.getManagers().getAppLogic().getJniManager()
                .GetFSMState();
        log("onStartCommand [ AppState " + appState + " ]");
        processAppCurrentState(appState);
        return START_NOT_STICKY;
    }

    private void parseIntent(Intent intent) {
        specificPart = intent
                .getStringExtra(CustomIntent.EXTRA_SCHEME_SPECIFIC_PART);
        waitUserTimeOut = intent
                .getLongExtra(CustomIntent.EXTRA_WAIT_CALL_TIME, 0);
        clientMessenger = intent.getParcelableExtra(CustomIntent.EXTRA_MESSENGER);
    }


    /**
     * Chooses the first step from the FSM state at start time; later steps are triggered by
     * processAppStates and the other event handlers.
     */
    private void processAppCurrentState(int appState) {
        log("Process App state");
        switch (appState) {
            case 0:
                //sdk not running
                EventBus.getDefault()
                        .post(new EventConferenceResult(STATUS_CANCEL));
                break;
            case 1:
                // disconnected: start connecting to the server
                log("Start connect to server");
                doConnectAction();
                break;
            case 2:
                // listen server connection and login
                log("Wait time " + waitUserTimeOut);
                // Scheduled before connecting or logging in, so stopServiceIfNeed does nothing
                // until the timeout fires or a peer comes online.
                final Message msg = commandHandler
                        .obtainMessage(MSG_WAIT_USER_TIMEOUT);
                commandHandler.sendMessageDelayed(msg, waitUserTimeOut);

                if (hasHost()) {
                    doConnectAction();
                } else {
                    doLoginAction();
                }
                break;
            case 3:
                id = commandsStore.get(ID);
                // A bare id with no conftype or do parameter means a direct call: call at once if
                // the peer is online, otherwise wait up to waitUserTimeOut for
                // EventPeerStatusUpdated.
                if (id != null && !hasConference() && !hasAbAction()) {
                    int status = App.getManagers().getAppLogic()
                            .getJniManager().GetStatus(commandsStore.get(ID));
                    if (status == PeerStatus.ONLINE.toInt()) {
                        commandHandler.obtainAndSend(MSG_MAKE_CALL, id);
                    } else {
                        log("Wait time " + waitUserTimeOut);
                        final Message msg2 = commandHandler
                                .obtainMessage(MSG_WAIT_USER_TIMEOUT);
                        commandHandler.sendMessageDelayed(msg2, waitUserTimeOut);
                    }
                }
                // Still runs in this state, so an "h" parameter switches server even for a
                // logged-in app.
                doConnectAction();

                // EXCLUDE command and actions without auth
                if (!hasLogin() && !hasHost()) {
                    doConferenceAction();
                    doAbAction();
                }
                break;
            case 5:
                log("App in conference");
                break;
            default:
                break;
        }
    }

    /**
     * Splits "alice&h=srv&conftype=hotquery" into id=alice, h=srv and conftype=hotquery; the limit
     * of 2 keeps later "=" signs in the value, so "password=a=b" stores "a=b", and empty segments
     * are skipped.
     */
    private void parseCommandString(final String commandString) {
        final String[] commandArray = commandString.split("&");
        log("parseCommandString: CommandArray Length "
                + commandArray.length);
        for (final String command : commandArray) {
            final String[] params = command.split("=", 2);
            log("parseCommandString: Params Length "
                    + params.length);
            if (params.length == 1) {
                if (!TextUtils.isEmpty(params[0])) {
                    commandsStore.put(ID, params[0]);
                }
            } else if (params.length == 2) {
                commandsStore.put(params[0], params[1]);
            }
        }
    }

    /**
     * Applies "tl" first so isTempLoginOn reflects this request; a "d" key is consumed instead of
     * the host and leaves any "h" entry in the store for this call.
     */
    private void doConnectAction() {
        Log.d(TAG,
                "doConnectAction: StoreSize: " + commandsStore.size()
                        + " Store: " + commandsStore.keySet());
        if (commandsStore.containsKey(COMMAND_TEMPLOGIN)) {
            tempLoginStatus = commandsStore.get(COMMAND_TEMPLOGIN);
            Log.d(TAG, "TempLoginStatus " + tempLoginStatus);
            commandsStore.remove(COMMAND_TEMPLOGIN);
        }

        if (commandsStore.containsKey(COMMAND_DNS)) {
            commandsStore.remove(COMMAND_DNS);
        } else if (commandsStore.containsKey(COMMAND_HOST)) {


            if (isTempLoginOn()) {
                // Saves the currently stored server before it is overwritten below, so
                // stopServiceIfNeed can restore it after the temporary session.
                previousServer = preferencesManager.getServerIp();
                log("TL = ON Previous Server " + previousServer);
                hasConnectToPreviosServer = false;
            } else {
                previousServer = commandsStore.get(COMMAND_HOST);
                log("TL = OFF Current server " + previousServer);
                hasConnectToPreviosServer = true;
            }
            // Stores the new host before the connect message is handled, so later reads of the
            // server preference see it.
            preferencesManager.putServerIp(commandsStore.get(COMMAND_HOST));

            commandHandler.obtainAndSend(MSG_CONNECT_TO_SERVER,
                    commandsStore.get(COMMAND_HOST));
            log("Remove Host");
            commandsStore.remove(COMMAND_HOST);
            nowHandlingMsg = COMMAND_HOST;
        }
    }

    /**
     * Encryption defaults to true when no "encrypt" parameter is given; that key is consumed even
     * if login does not proceed.
     */
    private void doLoginAction() {
        if (commandsStore.containsKey(COMMAND_LOGIN)
                && commandsStore.containsKey(COMMAND_PASSWORD)) {
            final String login = commandsStore.get(COMMAND_LOGIN);
            final String pass = commandsStore.get(COMMAND_PASSWORD);
            boolean encrypt = true;
            if (commandsStore.containsKey(COMMAND_ENCRYPT)) {
                encrypt = commandsStore.get(COMMAND_ENCRYPT).equals(ENCRYPT_ON);
                commandsStore.remove(COMMAND_ENCRYPT);
            }
            // If either credential is empty, both keys stay in the store, so hasLogin keeps
            // returning true.
            if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(pass)) {
                commandHandler.obtainAndSend(MSG_LOGIN_USER, new Triple<String, String, Boolean>(
                        login, pass, encrypt));
                log("Remove Login and Pass");
                commandsStore.remove(COMMAND_LOGIN);
                commandsStore.remove(COMMAND_PASSWORD);
                nowHandlingMsg = COMMAND_LOGIN;
                log("Remove Login and Pass. Marker is " + nowHandlingMsg);
            }
        }
        log("Login and Pass is empty. Marker is "
                + nowHandlingMsg);
    }

    /**
     * "hotquery" calls the peer in "id", now or after the wait timeout, and "multi" joins the
     * conference named by the prefixed id; any other value just drops the conftype key.
     */
    private void doConferenceAction() {
        if (commandsStore.containsKey(COMMAND_CONFERENCE)) {
            final String commandParam = commandsStore.get(COMMAND_CONFERENCE);
            if (!TextUtils.isEmpty(commandParam)
                    && commandParam.equals(COMMAND_CONFERENCE_CALL)) {
                int status = App.getManagers().getAppLogic().getJniManager()
                        .GetStatus(commandsStore.get(ID));
                id = commandsStore.get(ID);
                Log.d(TAG, "PeerID " + id + " Status " + status);
                if (status == PeerStatus.ONLINE.toInt()) {
                    commandHandler.obtainAndSend(MSG_MAKE_CALL, id);
                } else {
                    log("Wait time " + waitUserTimeOut);
                    final Message msg = commandHandler
                            .obtainMessage(MSG_WAIT_USER_TIMEOUT);
                    commandHandler.sendMessageDelayed(msg, waitUserTimeOut);
                }
            }

            if (!TextUtils.isEmpty(commandParam)
                    && commandParam.equals(COMMAND_CONFERENCE_MULTI)) {
                commandHandler.obtainAndSend(MSG_JOIN_TO_CONFERENCE,
                        (MULTY_CONFERENCE_PREFIX + commandsStore.get(ID)));
            }
            commandsStore.remove(COMMAND_CONFERENCE);
            nowHandlingMsg = COMMAND_CONFERENCE;
        }
    }

    /**
     * Chat, history and profile run their helpers; address-book and ban actions are rejected
     * through unexpectedAction, which clears the store and tries to stop. Unknown values are
     * ignored, but "do" and "id" are removed in every case.
     */
    private void doAbAction() {
        if (commandsStore.containsKey(COMMAND_DO_ACTION)) {
            final String actionParam = commandsStore.get(COMMAND_DO_ACTION);
            if (!TextUtils.isEmpty(actionParam)) {
                if (actionParam.equals(COMMAND_DO_ACTION_CHAT)) {
                    startChat(commandsStore.get(ID));
                } else if (actionParam.equals(COMMAND_DO_ACTION_HISTORY)) {
                    openCallHistory();
                } else if (actionParam.equals(COMMAND_DO_ACTION_PROFILE)) {
                    showProfile(commandsStore.get(ID));
                } else if (actionParam
                        .equals(COMMAND_DO_ACTION_ADD_TO_AB)
                        || actionParam
                                .equals(COMMAND_DO_ACTION_REMOVE_FROM_AB)
                        || actionParam.equals(COMMAND_DO_ACTION_BAN)
                        || actionParam.equals(COMMAND_DO_ACTION_UNBAN)) {
                    unexpectedAction();
                }
            }
            commandsStore.remove(COMMAND_DO_ACTION);
            commandsStore.remove(ID);
        }
    }

    private boolean hasLogin() {
        return commandsStore.containsKey(COMMAND_LOGIN)
                && commandsStore.containsKey(COMMAND_PASSWORD);
    }

    private boolean hasHost() {
        return commandsStore.containsKey(COMMAND_HOST);
    }

    private boolean hasConference() {
        return commandsStore.containsKey(COMMAND_CONFERENCE);
    }

    private boolean hasAbAction() {
        return commandsStore.containsKey(COMMAND_DO_ACTION);
    }

    private void startChat(String id) {
    }

    private void openCallHistory() {
    }

    private void showProfile(String id) {
    }

    public static boolean isTempLoginOn() {
        return tempLoginStatus.equals(TEMPLOGIN_ON);
    }

    /**
     * Nothing happens while the wait timeout is pending. Under temporary login, the saved server
     * is put back and reconnected instead of stopping, and the state events that follow finish the
     * work.
     */
    private void stopServiceIfNeed() {
        if (!commandHandler.isNeedWaitUser()) {
            if (isTempLoginOn()) {
                log("Put Previous server " + previousServer);
                commandsStore.put(COMMAND_HOST, previousServer);
                // Cleared before doConnectAction so the restored host is treated as a normal
                // connection and becomes previousServer.
                tempLoginStatus = TEMPLOGIN_OFF;
                doConnectAction();
                hasConnectToPreviosServer = true;
            } else {
                // Only SDK builds whose last host change skipped the previous-server bookkeeping
                // stop the JNI transport and refresh connection info before shutdown.
                if (isSDK && !hasConnectToPreviosServer) {
                    log("IS_SDK");
                    App.getManagers().getAppLogic().getCheckNetworkHelper()
                            .stopJniTransport();
                    App.getManagers().getAppLogic()
                            .getConnectionChangesHandler()
                            .resetConnectionStates();
                    App.getManagers().getAppLogic().getCheckNetworkHelper()
                            .setSdk(isSDK);
                    App.getManagers().getAppLogic().getCheckNetworkHelper()
                            .refreshConnectionInfo(false);
                }
                notifyAndStopService(MSG_SERVICE_SHUT_DOWN);
            }
        }
    }

    /**
     * The client is told before stopSelf; a RemoteException is only logged and the service still
     * stops.
     */
    private void notifyAndStopService(final int what) {
        log("CommandHandler " + commandHandler);
        Message msg = commandHandler.obtainMessage(what);
        try {
            clientMessenger.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, "Try ShutDownService", e);
        }
        log("ShutDownService");
        this.stopSelf();
    }

    /**
     * Sent when temporary login is active and no actions remain, so the client knows the service
     * stays alive.
     */
    private void notifyAndDontStop() {
        Message msg = commandHandler
                .obtainMessage(MSG_SERVICE_DOES_NOT_SHUT_DOWN);
        try {
            clientMessenger.send(msg);
        } catch (RemoteException e) {
            Log.e(TAG, "Try ShutDownService", e);
        }
        log("Service is work");
    }

    private static void log(String msg) {
        if (PRINT_LOG) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Logs connection changes; only unavailable-server and failed-login events change state here.
     */
    public void onEventMainThread(EventServerConnectionStateChanged event) {
        log("connection event " + event.getConnectEvent());
        log("Is commandStore is empty "
                + Boolean.toString(commandsStore.isEmpty()) + " "
                + commandsStore);
        log("AppState from ServiceConnection "
                + App.getManagers().getAppLogic().getJniManager()
                        .GetFSMState());
        log("Marker " + nowHandlingMsg);

        if (event.getConnectEvent().equals(ConnectionEvents.NEW_PROPERTIES)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) App
                    .getAppContext().getSystemService(
                            Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager
                    .getActiveNetworkInfo();
            if (networkInfo != null && !networkInfo.isConnected()) {
            }
        }
        
        if (event.getConnectEvent()
                .equals(ConnectionEvents.SERVER_UNAVAILABLE)
                || event.getConnectEvent().equals(
                        ConnectionEvents.LOGIN_FILED)) {
            // Clears every pending command so no later event resumes login or actions after the
            // failure.
            commandsStore.clear();            
            AlertGenerator.showToast(getApplication().getApplicationContext()
                    .getString(R.string.app_name_this_action_can_not_be_performed,
                            getApplication().getApplicationContext().getString(R.string.error_6)));

            stopServiceIfNeed();
        }
    }

    /**
     * Drops all pending commands, shows a toast, tries to stop, and reports cancellation with code
     * 4.
     */
    private void unexpectedAction() {
        commandsStore.clear();
        AlertGenerator
                .showToast(
                        AppName.format(R.string.app_name_this_action_can_not_be_performed));
        stopServiceIfNeed();
        EventBus.getDefault().post(new EventConferenceResult(4));
    }

    public void onEventMainThread(final EventFSMStateChanged ev) {
        log("App state from CALLBACK " + ev.getNewState());
        final int newState = ev.getNewState();
        final int oldState = ev.getOldState();

        processAppStates(newState, oldState);
    }

    public void onEventMainThread(EventLogout ev) {
        stopServiceIfNeed();
    }

    /**
     * Resumes the pending work whenever the FSM changes, so the same service instance moves from
     * connection to login to actions.
     */
    private void processAppStates(int state, int oldState) {
        log("Marker " + nowHandlingMsg);
        switch (state) {
            case 1:
                log("Start connect to server");
                doConnectAction();
                break;
            case 2:
                // listen server connection and login
                log("Is autologin " + MyProfile.isAutologinAvailable());
                // Without stored credentials and with no autologin available, nothing can log in,
                // so the service stops instead of waiting.
                if (!hasLogin()
                        && !MyProfile.isAutologinAvailable()) {
                    log("stop service");
                    stopServiceIfNeed();
                } else {
                    log("Do Login");
                    doLoginAction();
                }
                break;
            case 3:
                // A transition into state 3 from state 6 is ignored, so pending actions do not run
                // again on that change.
                if (oldState != 6) {
                    // Priority is conference, then contact action; with neither left, the service
                    // either stays up for temporary login or tries to stop.
                    if (hasConference()) {
                        doConferenceAction();
                    } else if (hasAbAction()) {
                        doAbAction();
                    } else {
                        if (isTempLoginOn()) {
                            notifyAndDontStop();
                        } else {
                            stopServiceIfNeed();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Responds only while a wait timeout is pending and only for the awaited id turning ONLINE.
     */
    public void onEventMainThread(EventPeerStatusUpdated ev) {
        log("EventPeerStatusUpdated: peerID " + ev.getPeerId()
                + " Status "
                + App.getManagers().getAppLogic().getJniManager()
                        .GetStatus(ev.getPeerId()));
        if (commandHandler.isNeedWaitUser()
                && id != null && id.equals(ev.getPeerId())
                && App.getManagers().getAppLogic().getJniManager()
                        .GetStatus(id) == PeerStatus.ONLINE.toInt()) {

            // Cancelling the timeout first stops it from firing a NON_COMPLETE result after the
            // call has started.
            commandHandler.removeMessages(MSG_WAIT_USER_TIMEOUT);
            commandHandler.obtainAndSend(MSG_MAKE_CALL, id);
        }
    }

    /**
     * Reports STATUS_COMPLETE, logs out of a temporary session, then tries to stop; under
     * temporary login the stop path reconnects to the saved server instead.
     */
    public void onEventMainThread(EventConferenceFinish ev) {
        log("EventConferenceFinish");
        notifyAboutConferenceResult(STATUS_COMPLETE);

        if (isTempLoginOn()) {
            App.getManagers().getAppLogic().getJniManager().Logout();
        }

        stopServiceIfNeed();
        nowHandlingMsg = "";
        if (isSDK) {
        }
    }

    /**
     * Continues with the next pending step in order login, conference, contact action, or stops
     * when none is left.
     */
    public void onEventMainThread(EventServerNotChanged ev) {
        log("EventServerNotChanged");
        if (hasLogin()) {
            doLoginAction();
        } else if (hasConference()) {
            doConferenceAction();
        } else if (hasAbAction()) {
            doAbAction();
        } else {
            stopServiceIfNeed();
        }
    }

    private void notifyAboutConferenceResult(final int result) {
        EventBus.getDefault().post(new EventConferenceResult(result));
    }

    /**
     * Holds the service weakly so queued or delayed messages do not keep it reachable; the timeout
     * and cancel cases check for null before calling back.
     */
    private static final class CommandHandler extends Handler {
        private final WeakReference<ExternalSchemeHelperService> serviceRef;

        public CommandHandler(final ExternalSchemeHelperService service,
                final Looper looper) {
            super(looper);
            serviceRef = new WeakReference<ExternalSchemeHelperService>(service);
        }

        public void obtainAndSend(final int what, final Object obj) {
            Message msg = obtainMessage(what);
            msg.obj = obj;
            sendMessage(msg);
        }

        public boolean isNeedWaitUser() {
            // A queued MSG_WAIT_USER_TIMEOUT means the service is still waiting for the peer, so
            // the message serves as the waiting flag.
            return hasMessages(MSG_WAIT_USER_TIMEOUT);
        }

        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "handleMessage: [what " + msg.what + " ]");
            ExternalSchemeHelperService service = serviceRef.get();
            switch (msg.what) {
                case MSG_CONNECT_TO_SERVER:
                    // An empty or missing host falls back to ConnectService on the JNI manager
                    // instead of updating the server connection.
                    if (msg.obj != null
                            && !TextUtils.isEmpty((String) msg.obj)) {
                        ServerConnectionStateHandler.getInstance()
                                .updateServerConnection((String) msg.obj);
                    } else {
                        App.getManagers().getAppLogic().getJniManager()
                                .ConnectService();
                    }
                    break;
                case MSG_LOGIN_USER:
                    @SuppressWarnings("unchecked")
                    final Triple<String, String, Boolean> triple = (Triple<String, String, Boolean>) msg.obj;
                    // Resets the stored own id before a new login; the last LoginUser argument is
                    // true only when temporary login is off.
                    LoginCallback.resetMyId();
                    App.getManagers()
                            .getAppLogic()
                            .getJniManager()
                            .LoginUser(triple.first, triple.second,
                                    triple.third, !isTempLoginOn());
                    Log.d(TAG,
                            "handleMessage: Login user  "
                                    +"/nLogin " + triple.first
                                    + "/n" + "Pass "
                                    + "***" + "/n" + "Encrypt "
                                    + triple.third + "/n" + "Enable Cookie "
                                    + !isTempLoginOn());
                    break;

                case MSG_JOIN_TO_CONFERENCE:
                    App.getManagers().getAppLogic().getConferenceManager()
                            .joinByConferenceId(App.getAppContext(),
                                    (String) msg.obj);
                    break;

                case MSG_MAKE_CALL:
                    ContactActions.makeCall(App.getAppContext(), (String) msg.obj);
                    break;

                // By the time it is handled the timeout message is out of the queue, so
                // isNeedWaitUser is false and stopServiceIfNeed can go ahead.
                case MSG_WAIT_USER_TIMEOUT:
                    log("Time out gone");
                    EventBus.getDefault().post(
                            new EventConferenceResult(STATUS_NON_COMPLETE));
                    if (service != null) {
                        service.stopServiceIfNeed();
                    }
                    break;
                // Sent by a bound client; drops the pending timeout so the stop check can proceed,
                // then reports STATUS_CANCEL.
                case MSG_CANCEL_WAITING:
                    Log.e(TAG, "Has MSG " + hasMessages(MSG_WAIT_USER_TIMEOUT));
                    removeMessages(MSG_WAIT_USER_TIMEOUT);
                    EventBus.getDefault().post(
                            new EventConferenceResult(STATUS_CANCEL));
                    if (service != null) {
                        service.stopServiceIfNeed();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
