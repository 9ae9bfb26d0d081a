/*
 * Runs RxJava work on the thread of an Android Handler. scheduleDirect posts a ScheduledRunnable
 * after the delay. Each worker sends Messages tagged with itself as obj, so dispose can remove all
 * of that worker's pending work in one call. ScheduledRunnable passes any error from the task to
 * RxJavaPlugins.onError instead of letting it leave the Handler dispatch. The constructor fixes
 * async to false, so workers made by createWorker never mark their messages as asynchronous.
 */
package scheduling;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {
  public final Handler handler;
  public final boolean async;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
    this.async = false;
  }

  @Override
  public final Disposable scheduleDirect(final Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(run, "run == null");
    Objects.requireNonNull(unit, "unit == null");
    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    // TimeUnit.toMillis truncates, so sub-millisecond delays become 0; for example, 500
    // microseconds posts with no delay.
    handler.postDelayed(scheduled, unit.toMillis(delay));
    return scheduled;
  }

  @Override
  public final Worker createWorker() {
    return new HandlerWorker(handler, async);
  }

  public static final class HandlerWorker extends Worker {
    public final Handler handler;
    public final boolean async;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @Override
    @SuppressLint("NewApi")
    public final Disposable schedule(final Runnable run, long delay, TimeUnit unit) {

      Disposable disposed = EmptyDisposable.INSTANCE;
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");

      // This checks before posting, so a disposed worker enqueues nothing and returns the empty
      // disposable.
      if (this.disposed) {
        return disposed;
      }

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      // Message.obtain with a Runnable sets it as the message callback, so the Handler runs
      // scheduled when the message is delivered.
      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // A second check covers the case where dispose ran while the message was being sent; the
      // just-posted runnable is then removed.
      if (this.disposed) {
        handler.removeCallbacks(scheduled);
        return disposed;
      }

      return scheduled;
    }

    @Override
    public final void dispose() {
      disposed = true;
      // This removes every pending callback and message whose token is this worker, covering all
      // runnables it scheduled that have not run yet.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public final boolean isDisposed() {
      return disposed;
    }
  }

  public static final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;

    public volatile boolean disposed; // Tracked solely for isDisposed().

    public ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override
    public final void dispose() {
      // removeCallbacks only drops pending posts, so a runnable that is already running is not
      // stopped.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override
    public final void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        // An exception from the task is caught here, so it does not propagate out of the Handler's
        // message dispatch.
        RxJavaPlugins.onError(t);
      }
    }

    @Override
    public final boolean isDisposed() {
      return disposed;
    }
  }
}
