/*
 * RxJava success consumer that encodes a response object with the handler's Gson and answers the
 * Flutter result with the JSON string. Mode 0 casts to SessionResponse for e_req_session_data, and
 * every other mode casts to ServiceResponse for e_execute_http_request. Since the cast comes
 * before the toJson call, a mismatched mode fails with ClassCastException and sends nothing.
 */
package app.flutter.handlers;

import com.renletix.obnetec.flutter.channels.core.handlers.service_requests.model.ServiceResponse;
import com.renletix.obnetec.flutter.channels.core.handlers.session.model.SessionResponse;

import io.flutter.plugin.common.MethodChannel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseResultConsumer implements Consumer {
    public final int mode;
    public final MethodChannel.Result result;
    /**
     * Used only for its gson field, so replies are encoded with the same Gson that
     * FlutterMessageHandler uses to parse arguments.
     */
    public final FlutterMessageHandler handler;

    public ResponseResultConsumer(MethodChannel.Result result, FlutterMessageHandler flutterMessageHandler, int mode) {
        this.mode = mode;
        this.result = result;
        this.handler = flutterMessageHandler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                MethodChannel.Result result = this.result;
                FlutterMessageHandler handler = this.handler;
                SessionResponse sessionResult = (SessionResponse) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(handler, "this$0");
                result.success(handler.gson.toJson(sessionResult));
                return;
            }
            default: {
                MethodChannel.Result result = this.result;
                FlutterMessageHandler handler = this.handler;
                ServiceResponse response = (ServiceResponse) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(handler, "this$0");
                result.success(handler.gson.toJson(response));
                return;
            }
        }
    }
}
