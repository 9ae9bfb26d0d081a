/*
 * Serves refund topics from an in-memory list that stays valid for five minutes, and falls back to
 * the remote TopicsSource when that list is absent or stale. fetchAllTopics chooses between cache
 * and remote; its remote success is handed to a CallbackDispatcher2 built with this repository.
 * cacheTopics stores a list together with the current time. findTopicByCrmCode applies the same
 * freshness test and passes either the cached list or fetchAllTopics' Single to searchTopic, which
 * flattens, filters and logs.
 */
package app.refundrequest;

import android.util.Log;
import java.util.List;

import app.address.AddressResponseMapper;
import app.callbacks2.CallbackDispatcher2;
import app.subsidiary.SubsidiaryMapper;
import com.renletix.obnetec.data.refundrequest.model.Topic;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.internal.operators.observable.ObservableFlattenIterable;
import referrals.TopicsSource;
import refundrequest.RefundRequestLocalDataSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import timber.log.Timber;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybePeek;

public final class RefundTopicRepositoryImpl implements RefundTopicRepository {
    public static final int DEFAULT_CODE;
    /**
     * Null until something is cached. Together with cacheTimestamp it forms the cache, which
     * counts as fresh while the elapsed time is at most 300000 ms.
     */
    public List<Topic> cachedTopics;
    /**
     * Wall-clock milliseconds taken when the list was cached. If the clock moves backward the
     * difference becomes negative, which still passes the freshness test.
     */
    public long cacheTimestamp;
    public final RefundRequestLocalDataSource localSource;
    public final TopicsSource remoteSource;

    static {
        DEFAULT_CODE = 0;
        new Companion(null);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public RefundTopicRepositoryImpl(TopicsSource remoteDataSource, RefundRequestLocalDataSource localDataSource) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        this.remoteSource = remoteDataSource;
        this.localSource = localDataSource;
    }

    @Override
    public Single<List<Topic>> fetchAllTopics() {
        Single<List<Topic>> result;
        List<Topic> cachedTopics = this.cachedTopics;
        if (cachedTopics != null) {
            // Cached topics are used for up to five minutes
            if (System.currentTimeMillis() - this.cacheTimestamp <= 300000L) {
                Timber.tag("RefundRequestRepositoryImpl").log(Log.VERBOSE, "Returning cached data - " + cachedTopics.size() + " topics");
                // Example: a list cached at 1,000,000 ms and requested at 1,250,000 gives 250,000
                // ≤ 300,000, so the cached list is emitted. At 1,300,001 the difference is
                // 300,001, so the remote path runs instead.
                result = Single.just(cachedTopics);
                return result;
            }
        }
        Timber.tag("RefundRequestRepositoryImpl").log(Log.VERBOSE, "Fetching remote data");
        // The stale list is not cleared before the remote call. A successful remote result is
        // passed to a CallbackDispatcher2 built with this repository and 6.
        Single remoteTopics = this.remoteSource.fetchTopics().doOnSuccess(new CallbackDispatcher2(this, 6));
        // If the remote Single fails, emission switches to whatever a SubsidiaryMapper built with
        // this repository and 0 returns for the error.
        result = remoteTopics.onErrorResumeNext(new SubsidiaryMapper(this, 0));
        return result;
    }

    /**
     * Replaces the list and restarts the five-minute window. The reference is stored as is, so
     * later changes the caller makes to the list also show up in the cache.
     */
    public final void cacheTopics(List<Topic> cachedTopics) {
        Timber.tag("RefundRequestRepositoryImpl").log(Log.VERBOSE, "Caching data in memory");
        this.cachedTopics = cachedTopics;
        this.cacheTimestamp = System.currentTimeMillis();
    }

    // Flattens the topic list, keeps the first topic with the given CRM code and logs whether one was found
    public final Maybe<Topic> searchTopic(Single<List<Topic>> single, int crmCode) {
        // Each emitted list is split into its elements by the iterable mapper from
        // AddressResponseMapper and then filtered by CRM code. An empty list, or one with no
        // matching topic, emits no elements.
        Observable source = new ObservableFlattenIterable<>(single.toObservable(), AddressResponseMapper.IO_TO_LIST_STORE_RESULT_MAPPER).filter(new TopicCrmCodeMatcher(crmCode));
        // Taking index 0 keeps only the first match and ends the stream as soon as it arrives, so
        // later topics with the same code are ignored. No match gives an empty Maybe.
        ObservableElementAtMaybe firstMatch = new ObservableElementAtMaybe<>(source, 0L);
        Action logTopicNotFound = new LogTopicNotFound(crmCode);
        Consumer emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        // The not-found action sits in the onComplete slot, which a Maybe reaches only when it is
        // empty. Errors from the source pass through without being logged.
        MaybePeek source2 = new MaybePeek<>(firstMatch, emptyConsumer, emptyConsumer, emptyConsumer, logTopicNotFound, emptyAction, emptyAction);
        Consumer logTopicFound = new LogTopicFound(crmCode);
        // The found consumer sits in the onSuccess slot of a second peek wrapped around the first,
        // so a search that does not fail logs exactly one of the two lines.
        MaybePeek source3 = new MaybePeek<>(source2, emptyConsumer, logTopicFound, emptyConsumer, emptyAction, emptyAction, emptyAction);
        return source3;
    }

    @Override
    public Maybe<Topic> findTopicByCrmCode(int code) {
        List<Topic> list = this.cachedTopics;
        if (list != null) {
            // Same five-minute test as fetchAllTopics, repeated so the log can say where the
            // search runs. On the else path fetchAllTopics sees the same missing or stale cache
            // and goes remote.
            if (System.currentTimeMillis() - this.cacheTimestamp <= 300000L) {
                Timber.tag("RefundRequestRepositoryImpl").log(Log.VERBOSE, "Searching for topic with CRM code " + code + " in cached topics");
                return searchTopic(Single.just(list), code);
            }
        }
        Timber.tag("RefundRequestRepositoryImpl").log(Log.VERBOSE, "Searching for topic with CRM code " + code + " in data source (no cached data)");
        return searchTopic(fetchAllTopics(), code);
    }
}
