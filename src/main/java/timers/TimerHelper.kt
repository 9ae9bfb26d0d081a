package timers

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * One-shot timers for the call service: the returned Completable waits the given number of
 * seconds once subscribed, then runs onTimeout on the main thread.
 */
class TimerHelper {
    fun startTimerFlow(onTimeout: () -> Unit, seconds: Long): Completable =
        Completable.timer(seconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { onTimeout() }
}
