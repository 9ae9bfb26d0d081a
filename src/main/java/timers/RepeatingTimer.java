package timers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * While started, runs its task every period on the main thread. Starting again while running
 * keeps the running timer; stop may be called when it is not running.
 */
public final class RepeatingTimer {
    public final Runnable task;
    public final long periodSeconds;
    public Disposable timer;

    public RepeatingTimer(Runnable task, long periodSeconds) {
        this.task = task;
        this.periodSeconds = periodSeconds;
    }

    public void start() {
        if (timer == null || timer.isDisposed()) {
            timer = Observable.interval(periodSeconds, periodSeconds, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> task.run());
        }
    }

    public void stop() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }
}
