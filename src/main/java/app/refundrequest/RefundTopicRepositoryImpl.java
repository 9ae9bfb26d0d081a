package app.refundrequest;

import java.util.List;

import app.address.AddressResponseMapper;
import app.callbacks2.CallbackDispatcher2;
import app.subsidiary.SubsidiaryMapper;
import com.renletix.obnetec.data.refundrequest.model.Topic;
import eg0.j_2;
import gf0.m_2;
import gf0.t_2;
import referrals.TopicsSource;
import refundrequest.RefundRequestLocalDataSource;
import app.rx2.g_2;
import app.rx2.k_2;
import app.rx2.q_2;

public final class RefundTopicRepositoryImpl implements RefundTopicRepository {
    public static final int DEFAULT_CODE;
    /**
     * Null until cacheTopics runs; while null, every lookup goes to the remote source.
     */
    public List<Topic> cachedTopics;
    /**
     * Milliseconds from System.currentTimeMillis; the cache stays valid while the elapsed time is
     * at most 300000 ms (5 minutes), boundary included.
     */
    public long cacheTimestamp;
    public final RefundRequestLocalDataSource localSource;
    public final TopicsSource remoteSource;

    static {
        DEFAULT_CODE = 0;
        new Companion(null);
    }

    public static final class Companion {
        public Companion(eg0.e_2 marker) {
        }
    }

    public RefundTopicRepositoryImpl(TopicsSource remoteDataSource, RefundRequestLocalDataSource localDataSource) {
        j_2.g(remoteDataSource, "remoteDataSource");
        j_2.g(localDataSource, "localDataSource");
        this.remoteSource = remoteDataSource;
        this.localSource = localDataSource;
    }

    @Override
    public q_2<List<Topic>> fetchAllTopics() {
        q_2<List<Topic>> result;
        List<Topic> list = this.cachedTopics;
        if (list != null) {
            // Cached topics are used for up to five minutes
            if (System.currentTimeMillis() - this.cacheTimestamp <= 300000L) {
                uj0.a_2.b("RefundRequestRepositoryImpl").d(2, "Returning cached data - " + list.size() + " topics");
                result = q_2.o(list);
                return result;
            }
        }
        uj0.a_2.b("RefundRequestRepositoryImpl").d(2, "Fetching remote data");
        q_2 remoteTopics = this.remoteSource.fetchTopics().i(new CallbackDispatcher2(this, 6));
        result = remoteTopics.r(new SubsidiaryMapper(this, 0));
        return result;
    }

    /**
     * Replaces the whole list and restarts the five-minute window; an empty list is cached like
     * any other.
     */
    public final void cacheTopics(List<Topic> list) {
        uj0.a_2.b("RefundRequestRepositoryImpl").d(2, "Caching data in memory");
        this.cachedTopics = list;
        this.cacheTimestamp = System.currentTimeMillis();
    }

    // Flattens the topic list, keeps the first topic with the given CRM code and logs whether one was found
    public final g_2<Topic> searchTopic(q_2<List<Topic>> single, int crmCode) {
        k_2 source = new t_2<>(single.x(), AddressResponseMapper.CASE5).k(new TopicCrmCodeMatcher(crmCode));
        m_2 firstMatch = new m_2<>(source, 0L);
        ye0.a_2 logTopicNotFound = new LogTopicNotFound(crmCode);
        af0.a_2.g_2 emptyConsumer = af0.a_2.d;
        af0.a_2.f_2 emptyAction = af0.a_2.c;
        ff0.e_2 source2 = new ff0.e_2<>(firstMatch, emptyConsumer, emptyConsumer, emptyConsumer, logTopicNotFound, emptyAction, emptyAction);
        ye0.e_2 logTopicFound = new LogTopicFound(crmCode);
        ff0.e_2 source3 = new ff0.e_2<>(source2, emptyConsumer, logTopicFound, emptyConsumer, emptyAction, emptyAction, emptyAction);
        return source3;
    }

    @Override
    public g_2<Topic> findTopicByCrmCode(int code) {
        List<Topic> list = this.cachedTopics;
        if (list != null) {
            // Same five-minute rule as fetchAllTopics; keep the two checks in step.
            if (System.currentTimeMillis() - this.cacheTimestamp <= 300000L) {
                uj0.a_2.b("RefundRequestRepositoryImpl").d(2, "Searching for topic with CRM code " + code + " in cached topics");
                return searchTopic(q_2.o(list), code);
            }
        }
        uj0.a_2.b("RefundRequestRepositoryImpl").d(2, "Searching for topic with CRM code " + code + " in data source (no cached data)");
        // A stale or absent cache falls back to fetchAllTopics, which repeats its own cache check
        // before going remote.
        return searchTopic(fetchAllTopics(), code);
    }
}
