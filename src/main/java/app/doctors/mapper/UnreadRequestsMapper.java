package app.doctors.mapper;

import com.renletix.obnetec.api.model.doctorrequest.UnreadRequestsRaw;
import com.renletix.obnetec.api.model.doctorrequest.UnreadRequestsRawItem;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the counters answer into the number of doctor requests not yet read; an item whose is_read
 * is missing counts as unread.
 */
public final class UnreadRequestsMapper implements Function<UnreadRequestsRaw, Integer> {
    @Override
    public Integer apply(UnreadRequestsRaw raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        int count = 0;
        for (UnreadRequestsRawItem item : raw) {
            if (!Boolean.TRUE.equals(item.isRead())) {
                count++;
            }
        }
        return count;
    }
}
