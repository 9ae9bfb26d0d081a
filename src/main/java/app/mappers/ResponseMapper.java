package app.mappers;

import android.util.Log;
import java.util.List;

import app.refundrequest.RefundTopicRepositoryImpl;
import com.renletix.obnetec.data.refundrequest.model.Topic;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Merged success consumer: kind picks the repository the loaded data belongs to. Kind 8: the
 * refund topics read from local storage after the remote fetch failed are kept in the repository's
 * memory cache, as fetched topics are.
 */
public final class ResponseMapper implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ResponseMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        RefundTopicRepositoryImpl repository = (RefundTopicRepositoryImpl) this.target;
        List<Topic> topics = (List<Topic>) value;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Timber.tag("RefundRequestRepositoryImpl").log(Log.VERBOSE, "Fetched " + topics.size() + " topics from local data");
        repository.cacheTopics(topics);
    }
}
