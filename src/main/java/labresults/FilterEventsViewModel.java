/*
 * ViewModel that holds six SingleLiveEvent channels for filter state and messages and declares no
 * methods, so callers set and observe the public events directly.
 */
package labresults;

import androidx.lifecycle.ViewModel;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class FilterEventsViewModel extends ViewModel {

    private final SingleLiveEvent mErrorTypeEvent = new SingleLiveEvent();
    private final SingleLiveEvent noTrackedMessageEvent = new SingleLiveEvent();
    public final SingleLiveEvent<Integer> filterIndexEvent = new SingleLiveEvent<>();
    /**
     * Sends the option strings and one Integer in a single event, so observers receive both values
     * together.
     */
    public final SingleLiveEvent<Pair<List<String>, Integer>> filterOptionsEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent emptyMessage = new SingleLiveEvent();
    public final SingleLiveEvent<Integer> filterCountEvent = new SingleLiveEvent<>();

    public static final class Companion   {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        // The static initializer builds one Companion, passing null for the ignored
        // DefaultConstructorMarker.
        new Companion(null);
    }
}
