/*
 * Client side of the JNI checker service, held as a single instance. connect stores the failure
 * text, replaces the listener list with one command and binds to JniCheckerService. Once bound,
 * the connection registers mMessenger as a client and, if failure text was stored, sends it tagged
 * with this process's id. The service answers on mMessenger: a reply bearing this process's id
 * runs the listeners, while a reply with arg1 -1 carries an error pair that sends the app into its
 * crash state. The listener list is one object shared by connect and the handler.
 */
package com.vc.service.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.vc.app.App;
import com.vc.interfaces.observer.Command;
import com.vc.service.JniCheckerService;
import com.vc.videochat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class CheckJniServiceConnection {

    private static final String TAG = CheckJniServiceConnection.class.getSimpleName();

    private final List<Command> mConnectListenerList = new ArrayList<>();

    /**
     * Written by connect and read later in onServiceConnected, which runs when the binding
     * callback arrives.
     */
    private final AtomicReference<String> mLastJniFailureString = new AtomicReference<>();

    private Messenger mService = null;
    /**
     * The handler keeps a reference to mConnectListenerList itself, so listeners changed after
     * construction are seen on the next reply.
     */
    final Messenger mMessenger = new Messenger(new IncomingHandler(mConnectListenerList));

    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = new Messenger(service);
            if (App.getConfig().isDebug) {
                Log.i(TAG, "Attached");
            }
            try {
                Message msg = Message.obtain(null, JniCheckerService.MSG_REGISTER_CLIENT);
                // replyTo is what the service stores as the client, so without it the service
                // could not answer this process.
                msg.replyTo = mMessenger;
                mService.send(msg);

                final String lastJniFailureString = mLastJniFailureString.get();
                if (lastJniFailureString != null) {
                    final Bundle bundle = new Bundle();
                    bundle.putString(App.getAppContext().getString(R.string.extra_error_additional_info), lastJniFailureString);
                    // arg1 holds this process's id so that the echoed reply can be matched to this
                    // report in IncomingHandler.
                    msg = Message.obtain(null, JniCheckerService.MSG_SET_VALUE, android.os.Process.myPid(), 0);
                    msg.setData(bundle);
                    mService.send(msg);
                }

            } catch (RemoteException e) {
                // In this case the service has crashed before we could even do anything with it
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            mService = null;
            if (App.getConfig().isDebug) {
                Log.i(TAG, "Disconnected");
            }
        }
    };

    public static CheckJniServiceConnection getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private ServiceConnection getConnection() {
        return mConnection;
    }

    public void connect(final Command cmd, final String lastJniFailureString) {

        mLastJniFailureString.set(lastJniFailureString);

        // Clearing first leaves exactly the given command to run on the reply; a null command is
        // added too, but the handler skips it.
        clearConnectListeners();
        addConnectListener(cmd);

        // BIND_AUTO_CREATE creates the service if it is not running; the register and failure
        // messages go out only once onServiceConnected fires.
        App.getAppContext().bindService(new Intent(App.getAppContext(), JniCheckerService.class), getConnection(), Context.BIND_AUTO_CREATE);
    }

    public void clearConnectListeners() {
        mConnectListenerList.clear();
    }

    public void addConnectListener(final Command cmd) {
        mConnectListenerList.add(cmd);
    }

    private static class SingletonHolder {
        public final static CheckJniServiceConnection HOLDER_INSTANCE = new CheckJniServiceConnection();
    }

    private static class IncomingHandler extends Handler {

        private List<Command> mConnectionCallbacks;

        public IncomingHandler(final List<Command> connectionCallbacks) {
            mConnectionCallbacks = connectionCallbacks;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case JniCheckerService.MSG_SET_VALUE:
                    if (App.getConfig().isDebug) {
                        Log.i(TAG, "Received from service: " + msg.arg1);
                    }
                    // The service echoes every report to every client, so replies for other
                    // processes arrive too. Only a matching id runs the listeners: a reply with
                    // arg1 4321 is ignored in a process whose id is 1234.
                    if (msg.arg1 == android.os.Process.myPid()) {
                        if (mConnectionCallbacks != null) {
                            for (final Command l : mConnectionCallbacks) {
                                if (l != null) {
                                    l.execute();
                                }
                            }
                        }
                    } else if (msg.arg1 == -1) {
                        final Bundle bundle = msg.getData();
                        final String first = bundle.getString(App.getAppContext().getString(R.string.extra_error));
                        final String second = bundle.getString(App.getAppContext().getString(R.string.extra_error_additional_info));
                        App.goToCrashState(new Pair<>(first, second));
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }
}
