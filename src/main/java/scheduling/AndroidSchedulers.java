/*
 * Provides one HandlerScheduler that posts work to a Handler on the main Looper. The scheduler is
 * built inside a nested holder class. The static initializer checks it for null and rethrows any
 * failure through Exceptions.propagate, so a problem surfaces when this class is first
 * initialized.
 */
package scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.Scheduler;

public final class AndroidSchedulers {

  public static final HandlerScheduler mainThread;

  static {
    HandlerScheduler scheduler;
    try {
      scheduler = MainHolder.MAIN_THREAD;
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable e) {
      throw Exceptions.propagate(e);
    }
    mainThread = scheduler;
  }

  public static final class MainHolder {
    /**
     * Looper.getMainLooper needs the Android runtime, so initializing the holder anywhere else
     * fails here.
     */
    public static final HandlerScheduler MAIN_THREAD =
        new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }

  /**
   * Every call returns the same scheduler instance.
   */
  public static Scheduler mainThread() {
    HandlerScheduler scheduler = mainThread;
    Objects.requireNonNull(scheduler, "scheduler == null");
    return scheduler;
  }
}
