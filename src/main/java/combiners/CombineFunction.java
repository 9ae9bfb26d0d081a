package combiners;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Joins the timeline's two sources into the one list its tabs are built from: the future
 * appointments first, then the stored timeline items.
 */
public final class CombineFunction implements BiFunction<List, List, List> {
    public static final CombineFunction COMBINE = new CombineFunction();

    @Override
    public final List apply(List appointments, List items) {
        List combined = new ArrayList(appointments.size() + items.size());
        combined.addAll(appointments);
        combined.addAll(items);
        return combined;
    }
}
