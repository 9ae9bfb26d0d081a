/*
 * Runs a subclass's action at most once, on the main thread, the first time dispose is called.
 */
package app.task;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class RunOnceTask implements Disposable {

  public final AtomicBoolean started;
  
  public RunOnceTask() {
    started = new AtomicBoolean();
  }

  public abstract void performAction();
  
  @Override
  public final boolean isDisposed() {
    // Reports disposed as soon as dispose wins the flag, even while the action is still queued for
    // the main thread.
    return started.get();
  }

  /**
   * Run the task.
   */
  @Override
  public final void dispose() {
    // compareAndSet lets only the first caller through, so repeated or concurrent dispose calls do
    // nothing.
    if (started.compareAndSet(false, true)) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        performAction();
        
      } else {
        Runnable runnable = new Runnable() {
    		@Override
    		public void run() {
    			RunOnceTask.this.performAction();
    		}
    	};
    	AndroidSchedulers.mainThread().scheduleDirect(runnable);
      }
    }
  }
}
