/*
 * Turns a link into a sequence of client actions: it connects to a server, logs in, then joins a
 * conference, calls a peer or runs a contact action, and reports the outcome over EventBus and to
 * a client Messenger. onStartCommand reads the link into commandsStore and runs the first step
 * that fits the current native FSM state. Later steps are run by EventBus main-thread callbacks on
 * state changes and server events. Each step removes the keys it used, so a repeated callback does
 * not run it twice. Work reaches the native layer through CommandHandler on the main looper, and
 * every exit goes through stopServiceIfNeed.
 */
package com.renletix.trueconf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.hp.rum.mobile.rmservice.RUMMonitorServiceAPI;
import com.renletix.common.log.Logger;
import com.renletix.obnetec.R;
import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.ConnectionEvents;
import com.vc.data.enums.PeerStatus;
import com.vc.data.preference.PreferencesManager;
import com.vc.data.struct.Triple;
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

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TrueconfService extends Service
{
    private static final String TAG = TrueconfService.class.getSimpleName();

    /**
     * Keys as they appear in the link's query-like part; parseCommandString stores them, and each
     * do*Action method reads and removes its own keys.
     */
    private static final String COMMAND_DNS = "d";
    private static final String COMMAND_HOST = "h";
    private static final String COMMAND_FORCE = "f";
    private static final String COMMAND_TEMPLOGIN = "tl";
    private static final String COMMAND_LOGIN = "login";
    private static final String COMMAND_PASSWORD = "password";
    private static final String COMMAND_ENCRYPT = "encrypt";
    private static final String COMMAND_DO_ACTION = "do";
    private static final String COMMAND_CONFERENCE = "conftype";
    private static final String COMMAND_CONFERENCE_MULTI = "multi";
    /**
     * Put in front of the link id for a multi-point join, so id "room1" becomes "\c\room1".
     */
    public static final String MULTY_CONFERENCE_PREFIX = "\\c\\";
    private static final String COMMAND_CONFERENCE_CALL = "hotquery";
    private static final String COMMAND_DO_ACTION_ADD_TO_AB = "add_to_addressbook";
    private static final String COMMAND_DO_ACTION_REMOVE_FROM_AB = "remove_from_addressbook";
    private static final String COMMAND_DO_ACTION_CHAT = "chat";
    private static final String COMMAND_DO_ACTION_HISTORY = "history";
    private static final String COMMAND_DO_ACTION_PROFILE = "profile";
    private static final String COMMAND_DO_ACTION_BAN = "ban";
    private static final String COMMAND_DO_ACTION_UNBAN = "unban";
    private static final String COMMAND_AUTOCLOSE = "ac";

    /**
     * Codes handled by CommandHandler; they also reach it from a bound client through the
     * Messenger returned by onBind.
     */
    private static final int MSG_CONNECT_TO_SERVER = 0x70;
    private static final int MSG_LOGIN_USER = 0x71;
    private static final int MSG_JOIN_TO_CONFERENCE = 0x72;
    private static final int MSG_MAKE_CALL = 0x73;
    private static final int MSG_WAIT_USER_TIMEOUT = 0x74;
    private static final int MSG_CANCEL_WAITING = 0x75;

    /**
     * Sent to the client Messenger just before stopSelf in notifyAndStopService.
     */
    public static final int MSG_SERVICE_SHUT_DOWN = 0x76;
    /**
     * Сообщение от сервиса клиенту, что сервис не закрывается
     */
    public static final int MSG_SERVICE_DOES_NOT_SHUT_DOWN = 0x77;

    /**
     * Key under which a bare link segment with no '=' is stored, such as the peer or conference
     * id.
     */
    private static final String ID = "id";

    /**
     * Only the exact value "1" turns temp login on; any other value of the tl key counts as off.
     */
    private static final String TEMPLOGIN_ON = "1";
    private static final String TEMPLOGIN_OFF = "0";

    /**
     * Only the exact value "1" turns encryption on; when the key is absent, doLoginAction uses
     * true.
     */
    private static final String ENCRYPT_ON = "1";
    private static final String ENCRYPT_OFF = "0";
    private static final boolean PRINT_LOG = true;

    /**
     * Static, so it lasts beyond one service instance; stopServiceIfNeed sets it back to off after
     * restoring the earlier server.
     */
    private static String tempLoginStatus = TEMPLOGIN_OFF;
    /**
     * Marker of the last step dispatched; it is only logged.
     */
    private static String nowHandlingMsg;

    /**
     * Set in onCreate and cleared in onDestroy; isServiceRunning reports it.
     */
    private static boolean isRunnig = false;
    private static boolean isReceived = false;

    /**
     * Set once the temp-login stop path has reconnected to the earlier server; while true, the
     * final stop skips the SDK transport teardown.
     */
    private static boolean hasConnectToPreviosServer = false;

    private final PreferencesManager preferencesManager = new PreferencesManager(App.getAppContext());

    private CommandHandler commandHandler;
    private Messenger serviceMessenger;
    private Messenger clientMessenger;

    /**
     * Pending commands from the link. A key is removed once its step is dispatched, and
     * unexpectedAction clears them all.
     */
    private final Map<String, String> commandsStore = new HashMap<String, String>();

    /**
     * Delay in ms before a call to an offline peer is given up; with the default 0, the timeout
     * runs on the next loop pass.
     */
    private long waitUserTimeOut = 0;

    /**
     * Peer waited for in a hot call; EventPeerStatusUpdated compares against it.
     */
    private String id;
    private String specificPart;
    /**
     * Server to reconnect to when a temp-login session ends: the saved IP if temp login was on,
     * otherwise the new host itself.
     */
    private String previousServer;

    private boolean isSDK = true;

    /**
     * Result codes posted in EventConferenceResult.
     */
    private static final int STATUS_COMPLETE = 0x00;
    private static final int STATUS_NON_COMPLETE = 0x01;
    private static final int STATUS_BUSY = 0x02;
    private static final int STATUS_CANCEL = 0x04;

    /**
     * 2 * 60 * 1000 = 120000 ms, the two-minute wait used by startTimer.
     */
    private static int VIDEO_CALL_TIMEOUT = 2 * 60 * 1000;

    /**
     * Static; set by FSM callbacks when the new state is 5 and cleared when it is 6.
     */
    private static boolean mIsCallStarted = false;

    private MediaPlayer mPlayer;

    /**
     * Builds an explicit intent whose three extras parseIntent reads back; waitTime becomes
     * waitUserTimeOut in ms.
     */
    public static Intent generateIntent(Context context, String link, long waitTime, Messenger messenger)
    {
        Logger.log(TAG + " generateIntent: link=" + link + " time=" + waitTime);
        Intent intent = new Intent(context, TrueconfService.class);
        intent.putExtra(CustomIntent.EXTRA_SCHEME_SPECIFIC_PART, link);
        intent.putExtra(CustomIntent.EXTRA_WAIT_CALL_TIME, waitTime);
        intent.putExtra(CustomIntent.EXTRA_MESSENGER, messenger);
        return intent;
    }

    /**
     * Holds the service weakly, so a delayed timeout message does not keep the service reachable;
     * handlers must check service for null.
     */
    private static final class CommandHandler extends Handler
    {
        private final WeakReference<TrueconfService> serviceRef;

        public CommandHandler(TrueconfService service, Looper looper)
        {
            super(looper);
            serviceRef = new WeakReference<TrueconfService>(service);
        }

        public void obtainAndSend(int what, Object obj)
        {
            Message msg = obtainMessage(what);
            msg.obj = obj;
            sendMessage(msg);
        }

        /**
         * True while a wait-for-peer timeout is queued; stopServiceIfNeed does nothing during that
         * time.
         */
        public boolean isNeedWaitUser()
        {
            return hasMessages(MSG_WAIT_USER_TIMEOUT);
        }

        @Override
        public void handleMessage(Message msg)
        {
            Logger.log(TAG + " handleMessage: [what " + msg.what + " ]");
            TrueconfService service = serviceRef.get();
            switch (msg.what)
            {
                case MSG_CONNECT_TO_SERVER:
                    // An empty host asks the native layer to connect with its current settings;
                    // otherwise the connection is switched to the given host.
                    if (msg.obj == null || TextUtils.isEmpty((String) msg.obj))
                    {
                        App.getManagers().getAppLogic().getJniManager().ConnectService();
                    }
                    else
                    {
                        ServerConnectionStateHandler.getInstance().updateServerConnection((String) msg.obj);
                    }
                    break;
                case MSG_LOGIN_USER:
                    Triple<String, String, Boolean> triple = (Triple<String, String, Boolean>) msg.obj;
                    // The stored own id is reset before LoginUser.
                    LoginCallback.resetMyId();
                    // The last argument enables cookies only when temp login is off, so a
                    // temporary session is not remembered.
                    App.getManagers().getAppLogic().getJniManager().LoginUser(triple.first, triple.second, triple.third, !isTempLoginOn());
                    Logger.log(TAG + " handleMessage: Login user " + " /nLogin " + triple.first + "/nPass " + "***" + "/nEncrypt " + triple.third + "/nEnable Cookie " + (isTempLoginOn() ? false : true));
                    break;
                case MSG_JOIN_TO_CONFERENCE:
                    App.getManagers().getAppLogic().getConferenceManager().joinByConferenceId(App.getAppContext(), (String) msg.obj);
                    break;
                case MSG_MAKE_CALL:
					ContactActions.makeCall(App.getAppContext(), (String) msg.obj);
                    break;

                case MSG_WAIT_USER_TIMEOUT:
                    Logger.log(TAG + " Time out gone");
                    // The message has been taken from the queue by now, so isNeedWaitUser is false
                    // and stopServiceIfNeed can go ahead.
                    EventBus.getDefault().post(new EventConferenceResult(STATUS_NON_COMPLETE));
                    if (service != null)
                    {
                        service.stopServiceIfNeed();
                    }
                    break;
                case MSG_CANCEL_WAITING:
                    Log.e(TAG, "Has MSG " + hasMessages(MSG_WAIT_USER_TIMEOUT));
                    // The pending timeout must be removed first; otherwise isNeedWaitUser would
                    // stay true and stopServiceIfNeed would return without stopping.
                    removeMessages(MSG_WAIT_USER_TIMEOUT);

                    EventBus.getDefault().post(new EventConferenceResult(STATUS_CANCEL));
                    if (service != null)
                    {
                        service.stopServiceIfNeed();

                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate()
    {
        RUMMonitorServiceAPI.bindService(this);
        Logger.log(TAG + " onCreate");
        // Running on the main looper puts handler messages and onEventMainThread callbacks on one
        // thread, so commandsStore is used without locking.
        commandHandler = new CommandHandler(this, Looper.getMainLooper());
        serviceMessenger = new Messenger(commandHandler);
        // Registration is what delivers the onEventMainThread callbacks below; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        isRunnig = true;
        isReceived = false;
        // Read from resources; it decides whether a stop also tears down the native transport.
        isSDK = getResources().getBoolean(R.bool.is_sdk);
        nowHandlingMsg = "";
    }

    @Override
    public IBinder onBind(Intent paramIntent)
    {
        return serviceMessenger.getBinder();
    }

    @Override
    public void onDestroy()
    {
        RUMMonitorServiceAPI.unbindService(this);
        Logger.log(TAG + " onDestroy");
        EventBus.getDefault().unregister(this);
        isRunnig = false;
        isReceived = true;
        nowHandlingMsg = "";
        // Drops any queued timeout or command so nothing runs after destruction; the handler is
        // then set to null, and startTimer checks for that.
        commandHandler.removeCallbacksAndMessages(null);
        commandHandler = null;
    }

    @Override
    public void onRebind(Intent intent)
    {
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        // Returning true makes the system call onRebind when a client binds again.
        return true;
    }

    public static boolean isServiceRunning()
    {
        return isRunnig;
    }

    public int onStartCommand(Intent intent, int flags, int startId)
    {

        // A start while an earlier one is active reports BUSY. stopSelf(startId) only stops the
        // service if no newer start has arrived since; the intent of that start is not parsed.
        if (startId > 1)
        {
            notifyAboutConferenceResult(STATUS_BUSY);
            Logger.log(TAG + " startId " + startId);
            stopSelf(startId);
            return Service.START_NOT_STICKY;
        }

        Logger.log(TAG + " onStartCommand SchemePart " + intent.getStringExtra(CustomIntent.EXTRA_SCHEME_SPECIFIC_PART));
        // parseIntent must run first, since it sets specificPart, which parseCommandString reads.
        parseIntent(intent);
        parseCommandString(specificPart);
        int appState = App.getManagers().getAppLogic().getJniManager().GetFSMState();
        Logger.log(TAG + " onStartCommand [ AppState " + appState + " ]");
        // Only the first step is chosen here; later steps follow from FSM and server events.
        processAppCurrentState(appState);
        return Service.START_NOT_STICKY;
    }

    private void parseIntent(Intent intent)
    {
        this.specificPart = intent.getStringExtra(CustomIntent.EXTRA_SCHEME_SPECIFIC_PART);
        // A missing wait time gives 0, so an offline peer is given up at once.
        this.waitUserTimeOut = intent.getLongExtra(CustomIntent.EXTRA_WAIT_CALL_TIME, 0);
        this.clientMessenger = intent.getParcelableExtra(CustomIntent.EXTRA_MESSENGER);
    }

    // appState is the native FSM state code
    private void processAppCurrentState(int appState)
    {
        Logger.log(TAG + " Process App state");
        switch (appState)
        {
            // State 1 connects. State 2 connects when a host is given, since login must wait for
            // the new server, and logs in otherwise. State 3 connects, then runs the conference or
            // contact action only if no login or host is pending. State 5 only logs.
            case 1:
                Logger.log(TAG + " Start connect to server");
                doConnectAction();
                break;
            case 2:
                if (hasHost())
                {
                    doConnectAction();
                }
                else
                {
                    doLoginAction();
                }
                break;
            case 3:
                doConnectAction();
                if (!hasLogin() && !hasHost())
                {
                    doConferenceAction();
                    doAbAction();
                }
                break;

            case 5:
                if (PRINT_LOG) Logger.log(TAG + " App in conference");
                break;

            default:
                break;
        }
    }

    private void parseCommandString(String commandString)
    {
        // Example: "alice&conftype=hotquery" gives {id=alice, conftype=hotquery}. "a=b=c" has
        // three parts and is ignored. "key=" splits to ["key"] because trailing empty strings are
        // dropped, so "key" is stored as the id.
        String[] commandArray = commandString.split("&");
        Logger.log(TAG + " parseCommandString: CommandArray Length " + commandArray.length);
        for (String command : commandArray)
        {
            String[] params = command.split("=");
            Logger.log(TAG + " parseCommandString: Params Length " + params.length);
            if (params.length == 1)
            {
                if (!TextUtils.isEmpty(params[0]))
                {
                    commandsStore.put(ID, params[0]);
                }
            }
            else if (params.length == 2)
            {
                commandsStore.put(params[0], params[1]);
            }
        }
    }

    private void doConnectAction()
    {
        Logger.log(TAG + " doConnectAction: StoreSize: " + commandsStore.size() + " Store: " + commandsStore.keySet());
        // tl is read and removed before the host check, so isTempLoginOn below reflects this link.
        if (commandsStore.containsKey(COMMAND_TEMPLOGIN))
        {
            tempLoginStatus = commandsStore.get(COMMAND_TEMPLOGIN);
            Logger.log(TAG + " TempLoginStatus " + tempLoginStatus);
            commandsStore.remove(COMMAND_TEMPLOGIN);
        }

        // With d present, only d is removed on this call and any h key stays for a later call.
        if (commandsStore.containsKey(COMMAND_DNS))
        {
            commandsStore.remove(COMMAND_DNS);
        }
        else if (commandsStore.containsKey(COMMAND_HOST))
        {
            // For temp login, the currently saved server is remembered for later restoring;
            // otherwise the new host is remembered.
            if (isTempLoginOn())
            {
                previousServer = preferencesManager.getServerIp();
                Logger.log(TAG + " TL = ON Previous Server " + previousServer );
            } else
            {
                previousServer = commandsStore.get(COMMAND_HOST);
                Logger.log(TAG + " TL = OFF Current server " + previousServer );
            }
            // The new host is saved as the server IP before the connect message is queued.
            preferencesManager.putServerIp(commandsStore.get(COMMAND_HOST));
            commandHandler.obtainAndSend(MSG_CONNECT_TO_SERVER, commandsStore.get(COMMAND_HOST));
            Logger.log(TAG + " Remove Host");
            commandsStore.remove(COMMAND_HOST);
            nowHandlingMsg = COMMAND_HOST;
            hasConnectToPreviosServer = false;
        }
    }

    private void doLoginAction()
    {
        // Both keys must be present. If either value is empty, nothing is sent and both keys stay,
        // so hasLogin remains true.
        if (commandsStore.containsKey(COMMAND_LOGIN) && commandsStore.containsKey(COMMAND_PASSWORD))
        {
            String login = commandsStore.get(COMMAND_LOGIN);
            String pass = commandsStore.get(COMMAND_PASSWORD);
            boolean encrypt = true;
            if (commandsStore.containsKey(COMMAND_ENCRYPT))
            {
                encrypt = commandsStore.get(COMMAND_ENCRYPT).equals(ENCRYPT_ON);
                commandsStore.remove(COMMAND_ENCRYPT);
            }
            if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(pass))
            {
                commandHandler.obtainAndSend(MSG_LOGIN_USER, new Triple<String, String, Boolean>(login, pass, encrypt));
                Logger.log(TAG + " Remove Login and Pass");
                commandsStore.remove(COMMAND_LOGIN);
                commandsStore.remove(COMMAND_PASSWORD);
                nowHandlingMsg = COMMAND_LOGIN;
                Logger.log(TAG + " Remove Login and Pass. Marker is " + nowHandlingMsg);
            }
        }
        // Logged on both paths, whether or not a login was sent.
        Logger.log(TAG + " Login and Pass is empty. Marker is " + nowHandlingMsg);
    }

    private void doConferenceAction()
    {

        if (commandsStore.containsKey(COMMAND_CONFERENCE))
        {
            String commandParam = commandsStore.get(COMMAND_CONFERENCE);
            // Hot call: call at once if the peer is online; otherwise queue a timeout that
            // EventPeerStatusUpdated may cancel by placing the call when the peer comes online.
            if (!TextUtils.isEmpty(commandParam) && commandParam.equals(COMMAND_CONFERENCE_CALL))
            {
                int status = App.getManagers().getAppLogic().getJniManager().GetStatus(commandsStore.get(ID));
                // Set before the timeout is queued, so the peer-status handler always has an id
                // while it waits.
                id = commandsStore.get(ID);
                Logger.log(TAG + " PeerID " + id + " Status " + status);
                if (status == PeerStatus.ONLINE.toInt())
                {
                    commandHandler.obtainAndSend(MSG_MAKE_CALL, id);
                }
                else
                {
                    Logger.log(TAG + "Wait time " + waitUserTimeOut);
                    Message msg = commandHandler.obtainMessage(MSG_WAIT_USER_TIMEOUT);
                    commandHandler.sendMessageDelayed(msg, waitUserTimeOut);
                }
            }

            if (!TextUtils.isEmpty(commandParam) && commandParam.equals(COMMAND_CONFERENCE_MULTI))
            {
                // Multi-point join: the id gets MULTY_CONFERENCE_PREFIX in front before
                // joinByConferenceId.
                commandHandler.obtainAndSend(MSG_JOIN_TO_CONFERENCE, MULTY_CONFERENCE_PREFIX + commandsStore.get(ID));
            }
            // Removed whatever the conftype value, so an unknown type is consumed without any
            // action.
            commandsStore.remove(COMMAND_CONFERENCE);
            commandsStore.remove(ID);
            nowHandlingMsg = COMMAND_CONFERENCE;
        }
    }

    private void doAbAction()
    {
        if (commandsStore.containsKey(COMMAND_DO_ACTION))
        {
            String actionParam = commandsStore.get(COMMAND_DO_ACTION);
            if (!TextUtils.isEmpty(actionParam))
            {
                // Address-book edits and ban/unban go to unexpectedAction, which clears all
                // pending commands and stops; an empty do value is just consumed.
                if (actionParam.equals(COMMAND_DO_ACTION_CHAT))
                {
                    startChat(commandsStore.get(ID));
                }
                else if (actionParam.equals(COMMAND_DO_ACTION_HISTORY))
                {
                    openCallHistory();
                }
                else if (actionParam.equals(COMMAND_DO_ACTION_PROFILE))
                {
                    showProfile(commandsStore.get(ID));
                }
                else if (actionParam.equals(COMMAND_DO_ACTION_ADD_TO_AB) || actionParam.equals(COMMAND_DO_ACTION_REMOVE_FROM_AB) || actionParam.equals(COMMAND_DO_ACTION_BAN) || actionParam.equals(COMMAND_DO_ACTION_UNBAN))
                {
                    unexpectedAction();
                }
            }
            // The id is removed with the action, so a later conference step cannot reuse it.
            commandsStore.remove(COMMAND_DO_ACTION);
            commandsStore.remove(ID);
        }
    }

    private boolean hasLogin()
    {
        return commandsStore.containsKey(COMMAND_LOGIN) && commandsStore.containsKey(COMMAND_PASSWORD);
    }

    private boolean hasHost()
    {
        return commandsStore.containsKey(COMMAND_HOST);
    }

    private boolean hasConference()
    {
        return commandsStore.containsKey(COMMAND_CONFERENCE);
    }

    private boolean hasAbAction()
    {
        return commandsStore.containsKey(COMMAND_DO_ACTION);
    }

    private void startChat(String peerId)
    {

    }

    private void openCallHistory()
    {

    }

    private void showProfile(String peerId)
    {

    }

    private static boolean isTempLoginOn()
    {
        return tempLoginStatus.equals(TEMPLOGIN_ON);
    }


    /**
     * Stops only when no wait-for-peer timeout is queued. A later event must call it again to stop
     * once the wait ends.
     */
    private void stopServiceIfNeed()
    {
        if (!commandHandler.isNeedWaitUser())
        {
            // With temp login, the first stop request does not stop the service. It puts the saved
            // server, if any, back as a host command, turns temp login off and reconnects. A later request
            // then takes the shutdown branch.
            if (isTempLoginOn())
            {
                Logger.log(TAG + " Put Previous server " + previousServer);
                if (previousServer != null)
                {
                    commandsStore.put(COMMAND_HOST, previousServer);
                }
                tempLoginStatus = TEMPLOGIN_OFF;
                doConnectAction();
                hasConnectToPreviosServer = true;
            }
            else
            {
                // The SDK transport is reset only if this stop did not come after reconnecting to
                // the earlier server.
                if (isSDK && !hasConnectToPreviosServer){
                    Logger.log(TAG + " IS_SDK");
                    App.getManagers().getAppLogic().getCheckNetworkHelper().stopJniTransport();

                    App.getManagers().getAppLogic().getConnectionChangesHandler().resetConnectionStates();

                    App.getManagers().getAppLogic().getCheckNetworkHelper().setSdk(isSDK);

                    App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
                }
                // Reached on a second call after the temp-login branch, because that branch turned
                // temp login off.
                notifyAndStopService(MSG_SERVICE_SHUT_DOWN);

            }
        }
    }

    private void notifyAndStopService(int MSG)
    {
        Logger.log(TAG + " CommandHandler " + commandHandler);
        // The handler is only used to get a Message; it is sent to the client, not back to the
        // handler.
        Message msg = commandHandler.obtainMessage(MSG);
        try
        {
            if (clientMessenger != null)
            {
                clientMessenger.send(msg);
            }
        }
        catch (RemoteException e)
        {
            // A send failure is only logged, and stopSelf still runs.
            Log.e(TAG, "Try ShutDownService", e);
        }
        Logger.log(TAG + " ShutDownService");
        stopSelf();
    }

    /**
     * Tells the client the service stays up; used when state 3 is reached with temp login on and
     * nothing pending.
     */
    private void notifyAndDontStop()
    {
        Message msg = commandHandler.obtainMessage(MSG_SERVICE_DOES_NOT_SHUT_DOWN);
        try
        {
            if (clientMessenger != null)
            {
                clientMessenger.send(msg);
            }
        }
        catch (RemoteException e)
        {
            Log.e(TAG, "Try ShutDownService", e);
        }
        Logger.log(TAG + " Service is work");
    }

    public void onEventMainThread(EventServerConnectionStateChanged event)
    {
        if (PRINT_LOG) Logger.log(TAG + " connection event " + event.getConnectEvent());
        if (PRINT_LOG) Logger.log(TAG + " Is commandStore is empty " + commandsStore.isEmpty() + " " + commandsStore.keySet());
        if (PRINT_LOG) Logger.log(TAG + " AppState from ServiceConnection " + App.getManagers().getAppLogic().getJniManager().GetFSMState());
        if (PRINT_LOG) Logger.log(TAG + " Marker " + nowHandlingMsg);
        // Only server-unavailable and login-failed events act; all pending commands are dropped
        // and a stop is tried.
        if (event.getConnectEvent().equals(ConnectionEvents.SERVER_UNAVAILABLE) || event.getConnectEvent().equals(ConnectionEvents.LOGIN_FILED))
        {
           unexpectedAction();
        }
    }

    private void unexpectedAction()
    {
        // Clearing first stops later state callbacks from running leftover steps.
        commandsStore.clear();
        Logger.log("unexpectedAction !!! " + AppName.format(R.string.app_name_this_action_can_not_be_performed));
        stopServiceIfNeed();
    }

    public void onEventMainThread(EventFSMStateChanged ev)
    {
        Logger.log(TAG + " App state from CALLBACK " + ev.getNewState());
        int newState = ev.getNewState();
        int oldState = ev.getOldState();
        // Tracks whether a call has begun, for startTimer.
        if (newState == 5) {
            mIsCallStarted = true;
        } else if (newState == 6) {
            mIsCallStarted = false;
        }
        processAppStates(newState, oldState);
    }

    public void onEventMainThread(EventLogout ev){
        // A logout ends the sequence through the usual stop path, including the temp-login
        // restore.
        stopServiceIfNeed();
    }

    /**
     * Event-driven counterpart of processAppCurrentState. In state 2, it logs in if credentials or
     * autologin exist and otherwise stops. In state 3, it runs one pending step in this order:
     * conference, contact action, temp-login keep-alive, stop.
     */
    private void processAppStates(int state, int oldState)
    {
        Logger.log(TAG + " Marker " + nowHandlingMsg);
        switch (state)
        {
            case 1:
                Logger.log(TAG + " Start connect to server");
                doConnectAction();
                break;
            case 2:
                if (PRINT_LOG)
                {
                    Logger.log(TAG + " Is autologin " + MyProfile.isAutologinAvailable());
                }
                if (!hasLogin() && !MyProfile.isAutologinAvailable())
                {
                    if (PRINT_LOG)
                    {
                        Logger.log(TAG + " stop service");
                    }
                    stopServiceIfNeed();
                }
                else
                {
                    if (PRINT_LOG)
                    {
                        Logger.log(TAG + " Do Login");
                    }
                    doLoginAction();
                }
                break;
            case 3:
                // Skip when returning from a finished conference
                if (oldState != 6)
                {
                    // Only one step runs per state-3 callback; the others wait for the next event.
                    if (hasConference())
                    {
                        doConferenceAction();
                    }
                    else if (hasAbAction())
                    {
                        doAbAction();
                    }
                    else if (isTempLoginOn()){
                        notifyAndDontStop();
                    }
                    else
                    {
                        stopServiceIfNeed();
                    }
                }
                break;

            default:
                break;
        }
    }

    public void onEventMainThread(EventPeerStatusUpdated ev)
    {
        Logger.log(TAG + " EventPeerStatusUpdated: peerID " + ev.getPeerId() + " Status " + App.getManagers().getAppLogic().getJniManager().GetStatus(ev.getPeerId()));
        // Acts only while the timeout is still queued and the updated peer is the awaited id, now
        // online.
        if (commandHandler.isNeedWaitUser() && id.equals(ev.getPeerId()) && App.getManagers().getAppLogic().getJniManager().GetStatus(id) == PeerStatus.ONLINE.toInt())
        {
            // Removing the timeout first keeps it from posting NON_COMPLETE after the call has
            // started.
            commandHandler.removeMessages(MSG_WAIT_USER_TIMEOUT);
            commandHandler.obtainAndSend(MSG_MAKE_CALL, id);
        }
    }

    public void onEventMainThread(EventConferenceFinish ev)
    {
        Logger.log(TAG + " EventConferenceFinish");

        // COMPLETE is posted before any logout or stop.
        notifyAboutConferenceResult(STATUS_COMPLETE);
        if (isTempLoginOn())
        {
            // A temporary session is logged out before stopServiceIfNeed restores the earlier
            // server.
            App.getManagers().getAppLogic().getJniManager().Logout();
        }
        stopServiceIfNeed();
        nowHandlingMsg = "";
        if (isSDK) {
        }
    }

    /**
     * The requested server is already the current one, so no state change will follow; the next
     * pending step runs at once, login first.
     */
    public void onEventMainThread(EventServerNotChanged ev){
        Logger.log(TAG + " EventServerNotChanged");
        if(hasLogin()){
            doLoginAction();
        }else if(hasConference()){
            // The server is already the one asked for, so a pending conference is dispatched
            // at once.
            doConferenceAction();
        }else if(hasAbAction()){
            doAbAction();
        }else{
            stopServiceIfNeed();
        }
    }

    private void notifyAboutConferenceResult(int result)
    {
        // Used for COMPLETE and BUSY; the timeout and cancel paths post their results directly.
        EventBus.getDefault().post(new EventConferenceResult(result));
    }

    private void startTimer() {
        // After VIDEO_CALL_TIMEOUT, if no call has started, it logs out a temporary session and
        // stops. It falls back to stopSelf when onDestroy has already set commandHandler to null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mIsCallStarted) {
                    if (isTempLoginOn()) {
                        App.getManagers().getAppLogic().getJniManager().Logout();
                    }
                    Logger.log(TAG + " startTimer(): notifyAndStopService");
                    if(commandHandler != null){
                        Logger.log(TAG + " stopServiceIfNeed");
                        stopServiceIfNeed();
                    }else{
                        Logger.log(TAG + " stopSelf");
                        stopSelf();
                    }
                }
            }
        }, VIDEO_CALL_TIMEOUT);
    }
}
