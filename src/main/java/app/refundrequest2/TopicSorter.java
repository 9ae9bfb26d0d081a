package app.refundrequest2;

import com.renletix.obnetec.data.refundrequest.model.Topic;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders refund topics by their sorting value, lowest first; the input list is left as it is.
 */
public final class TopicSorter implements Function<List<Topic>, List<Topic>> {

    @Override
    public final List<Topic> apply(List<Topic> topics) {
        List<Topic> sorted = new ArrayList<>(topics);
        Collections.sort(sorted, new Comparator<Topic>() {
            @Override
            public int compare(Topic first, Topic second) {
                return Integer.compare(first.getSorting(), second.getSorting());
            }
        });
        return sorted;
    }
}
