/*
 * Tracks OkHttp asynchronous calls from enqueue until their response or failure. enqueue builds an
 * OkRequestState in PRE_EXEC and hands it to handleState, which may register a CropHost for the
 * request in the shared PriteRixFragmentViewModel.webRequests map. onResponse and onFailure look
 * that host up by the call's Request and record the outcome through finishState, which runs
 * handleState again. When the host reports finished, it is removed from the map and finished. With
 * AgentFlags.ENABLED off, enqueue passes the call through and the callbacks do nothing.
 */
package okhttp.tracing;

import app.common.BubblesScreenState;
import app.config.AgentSettings;
import app.tracing2.AgentFlags;
import app.tracing2.EventType;
import app.tracing2.TracedAction;
import app.tracing2.UserAction;
import app.tracing2.WebRequestTagging;

import app.util.SequenceCounter;

import okhttp3.internal.connection.RealCall;
import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * OkHttp callback wrapper.
 * <p>
 * Wrap OkHttp Callback to spy the sending of request and receiving responses.
 */
public final class CallTracer {

    public static final String LOG_TAG = "dtxOkCallback";

    /**
     * Enqueues the call with the given callback and tracks the state of its request.
     */
    public static void enqueue(Call deferred, final Callback responseCallback) {

        // With tracing disabled, the call is enqueued unchanged and no state is created.
        if (!AgentFlags.ENABLED.get()) {
            ((RealCall) deferred).enqueue(responseCallback);
            return;
        }

        if (deferred == null) {
            return;
        }

        final OkRequestState parms = new OkRequestState(((RealCall) deferred).request(), ApiClient.enqueue);

        handleState(parms);

        // If enqueue throws, the state is given the POST_EXEC_ERR phase, result code 0 and the
        // exception text before the exception is rethrown to the caller.
        try {
            ((RealCall) deferred).enqueue(responseCallback);
        } catch (RuntimeException rex) {
            finishState(parms, 0, rex.toString(), ComposedModifier.POST_EXEC_ERR);
            throw rex; // rethrow
        }
    }

    public static void onFailure(Call deferred, IOException ex) {

        if (!AgentFlags.ENABLED.get()) return;

        if (deferred == null) return;

        // The map is keyed by the Request, so only requests that handleState registered are found;
        // the failure of an untracked request is ignored.
        CropHost host = PriteRixFragmentViewModel.webRequests.get(((RealCall) deferred).request());

        if (host != null) {
            finishState(host.state, 0, ex.toString(), ComposedModifier.POST_EXEC_ERR);
        }
    }

    public static void onResponse(Call deferred, Response resp) {

        if (!AgentFlags.ENABLED.get()) return;

        if (deferred == null) return;

        CropHost host = PriteRixFragmentViewModel.webRequests.get(((RealCall) deferred).request());

        if (host != null) {
            // Sizes and the Server-Timing value are stored on the state before finishState, so
            // they are already set when handleState passes the state to the host.
            host.state.measureSizes(resp);
            host.state.parseServerTiming(resp.headers("Server-Timing"));
            finishState(host.state, resp.code(), resp.message(), ComposedModifier.POST_EXEC_OK);
        }
    }

    /**
     * Runs for every phase and returns at once when there is no request or web request timing is
     * off. A new host is created only in PRE_EXEC, and only when four things hold: the agent is
     * initialized, tagging is on and privacy captures web requests, the request has no x-dynatrace
     * header, and an open action exists. An existing host is updated, and it is removed from the
     * map once it reports finished.
     */
    public static void handleState(OkRequestState parms) {

        if (parms.request == null || !AgentState.configuration.webRequestTiming) return;

        if (AgentFlags.LOG_ENABLED) {
            SequenceCounter.debug(LOG_TAG, String.format(
                    "%s of %s of %s to %s (%d)",
                    parms.phase,
                    parms.source,
                    Request.class.getName(),
                    parms.getUrl(),
                    parms.request.hashCode()));
        }

        CropHost host = PriteRixFragmentViewModel.webRequests.get(parms.request);

        if (host == null && ComposedModifier.PRE_EXEC == parms.phase) {
            // register a new web request for the open action
            Request request = parms.request;
            if (!AgentState.initialized.get()) {
                if (AgentFlags.LOG_ENABLED) {
                    SequenceCounter.debug(PriteRixFragmentViewModel.LOG_TAG, "OneAgent not correctly initialized");
                }
            } else if (WebRequestTagging.isEnabled()
                    && AgentSettings.getInstance().privacy.isCaptured(EventType.WEB_REQUEST)) {
                // Requests that already carry an x-dynatrace header are only logged and never
                // registered.
                if (request.header("x-dynatrace") != null) {
                    if (AgentFlags.LOG_ENABLED) {
                        SequenceCounter.debug(PriteRixFragmentViewModel.LOG_TAG, String.format(
                                "Ignore WR %s to %s (hc=%d)",
                                Request.class.getName(),
                                parms.getUrl(),
                                parms.request.hashCode()));
                    }
                } else {
                    if (AgentFlags.LOG_ENABLED) {
                        SequenceCounter.debug(PriteRixFragmentViewModel.LOG_TAG, String.format(
                                "Add WR %s to %s (hc=%d)",
                                Request.class.getName(),
                                parms.getUrl(),
                                parms.request.hashCode()));
                    }
                    if (AgentState.configuration.webRequestTiming) {
                        UserAction currentAction = UserAction.current;
                        TracedAction action;
                        // The open child of the current user action is preferred. Without a
                        // current action or an open child, the open action from BubblesScreenState
                        // is used. If neither exists, nothing is registered and the method returns
                        // early.
                        if (currentAction == null || (action = currentAction.getOpenChild()) == null) {
                            action = BubblesScreenState.findOpenAction();
                        }
                        if (action != null) {
                            host = new CropHost(currentAction, action.context);
                            host.state = parms;
                            host.action = action;
                            // Insertions and removals lock on the shared map itself.
                            synchronized (PriteRixFragmentViewModel.webRequests) {
                                PriteRixFragmentViewModel.webRequests.put(request, host);
                            }
                        }
                    }
                }
            }
        }

        if (host == null) {
            return;
        }

        host.update(parms);

        // The entry is removed before host.finish, so later lookups for the same request find
        // nothing.
        if (host.finished) {
            synchronized (PriteRixFragmentViewModel.webRequests) {
                PriteRixFragmentViewModel.webRequests.remove(parms.request);
            }

            host.finish(parms);
        }
    }

    /**
     * Sets the result on the request state and passes it to {@link #handleState}
     *
     * @param ex           Exception that occurred
     * @param getPostExecs Identifies phase execution is at.
     */
    public static void finishState(AbstractRequestState parms, int statusCode, String ex, ComposedModifier getPostExecs) {
        // A null state is ignored; otherwise the state is changed in place and cast to
        // OkRequestState. For example, a 200 "OK" response sets resultCode 200, errorMessage "OK"
        // and phase POST_EXEC_OK.
        if (parms != null) {
            parms.resultCode = statusCode;
            parms.errorMessage = ex;
            parms.phase = getPostExecs;
            handleState((OkRequestState) parms);
        }
    }
}
