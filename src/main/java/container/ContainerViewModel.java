/*
 * Holds the one-shot events that a labs container screen and its observers exchange: analytics
 * events with string parameters, errors, dismiss and retry signals, messages, SDK and toolbar
 * data, and loading state. It has no methods. Producers set values on these public fields directly
 * and observers subscribe to them, so each field is state shared between whoever posts and whoever
 * listens.
 */
package container;

import androidx.lifecycle.ViewModel;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import com.obnetec.labssdk.sdk.model.LabsSdkData;
import com.obnetec.labssdk.sdk.model.LabsSdkToolbarData;

import java.util.Map;

import tracking.TrackingEvent;
import kotlin.Pair;

public final class ContainerViewModel extends ViewModel {
    /**
     * Each analytics event travels together with its parameter map as a Kotlin Pair.
     */
    public final SingleLiveEvent<Pair<TrackingEvent, Map<String, String>>> analyticsEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Throwable> error = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<Throwable, Boolean>> errorState = new SingleLiveEvent<>();
    /**
     * Void events carry no payload, so posting one is only a signal.
     */
    public final SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> retryEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> message = new SingleLiveEvent<>();
    public final SingleLiveEvent<LabsSdkData> sdkData = new SingleLiveEvent<>();
    public final SingleLiveEvent<LabsSdkToolbarData> toolbarData = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    /** Fired when the host pops an inner child screen of the labs fragment. */
    public final SingleLiveEvent<Void> navigateBackEvent = new SingleLiveEvent<>();
}
