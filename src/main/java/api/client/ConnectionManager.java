/*
 * Process-wide access point for service binding. getInstance lazily creates one
 * ConnectionSupervisor and getHandlerThread lazily starts one named thread, both under the same
 * lock. Every caller therefore shares those instances. Subclasses supply bindService and
 * unbindService.
 */
package api.client;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import com.google.android.gms.common.internal.zzo;
import java.util.concurrent.Executor;

public abstract class ConnectionManager {

  public static ConnectionSupervisor instance;
  public static final Object lock;
  public static HandlerThread handlerThread;

  static {
    lock = new Object();
  }

  public static ConnectionManager getInstance(Context context) {
    synchronized (lock) {
      if (instance == null) {
        // Storing the application context keeps the singleton from retaining whichever context
        // called first.
        instance = new ConnectionSupervisor(context.getApplicationContext(), context.getMainLooper());
      }
    }
    return instance;
  }

  public static HandlerThread getHandlerThread() {
    synchronized (ConnectionManager.lock) {
      if (ConnectionManager.handlerThread != null) {
        return ConnectionManager.handlerThread;
      }
      // The thread is started inside the lock before it is published, so every caller receives a
      // running thread.
      ConnectionManager.handlerThread = new HandlerThread("GoogleApiHandler", 9);
      ConnectionManager.handlerThread.start();
      return ConnectionManager.handlerThread;
    }
  }

  public abstract void unbindService(zzo connectionKey, ServiceConnection serviceConnection);

  public abstract boolean bindService(zzo connectionKey, ServiceConnection serviceConnection, String str, Executor executor);
}
