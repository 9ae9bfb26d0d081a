// Stand-in for the monitoring agent's table of tracked web requests (the agent is outside code that no registry serves).
package okhttp.tracing;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/** The requests being tracked, by request; writers lock on the map. */
public final class PriteRixFragmentViewModel {
    public static final String LOG_TAG = "dtxWebRequests";
    public static final Map<Request, CropHost> webRequests = new HashMap<>();

    private PriteRixFragmentViewModel() {
    }
}
