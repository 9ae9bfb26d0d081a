package logger;

import app.callbacks2.CallbackDispatcher;
import app.consumer.ActionConsumer;
import app.log.CouchbaseResultObject;
import app.log.LogItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import policy.TimeoutPolicy;

import timeout.TimeoutPolicyImpl;

/**
 * The log sender: on each tick of the client's timeout policy (a TimeoutPolicyImpl, ActionConsumer kind 5) it posts
 * the stored log items to the log intake, retried as often as the client's retry count allows; the sent items then leave the
 * local store. A failed send is logged (CallbackDispatcher kind 5) and its items wait for the next tick.
 */
public final class LogSender {
    /** The most items one send takes from the store. */
    public static final int MAX_ITEMS = 100;

    public final ClientConfig config;
    public final LogIntakeApi intake;

    public LogSender(ClientConfig config, LogIntakeApi intake) {
        this.config = config;
        this.intake = intake;
    }

    /** Starts the ticks of the client's timeout policy, its timeout in seconds apart; null when it has none. */
    public Disposable start() {
        for (Object policy : config.policies) {
            if (policy instanceof TimeoutPolicy) {
                return Observable.interval(((TimeoutPolicy) policy).timeout, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new ActionConsumer(new TimeoutPolicyImpl(this::send), 5));
            }
        }
        return null;
    }

    /** Posts the items to send, if any, and deletes them from the store once the intake has them. */
    public void send() {
        long times = config.retryCount;
        config.fetchItemsToSend(MAX_ITEMS).filter(items -> !items.isEmpty()).flatMapCompletable(items -> {
            List<LogItem> values = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (CouchbaseResultObject item : items) {
                values.add(item.logItemValue);
                ids.add(item.logItemId);
            }
            return intake.postLogs(values).retry(times).andThen(Completable.fromAction(() -> config.loggerSource.deleteByIds(ids)));
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, new CallbackDispatcher(null, 5));
    }
}
