/*
 * RxJava success consumer that serializes a member-data result with the handler's Gson and sends
 * the JSON string to the Flutter result. Mode 0 expects a single MemberInfo, used for
 * e_req_member_data; any other mode expects a List, used with mode 1 for family members. A value
 * of the wrong type throws ClassCastException before anything is sent.
 */
package app.flutter.handlers;

import com.renletix.obnetec.flutter.channels.core.handlers.user.model.MemberInfo;

import io.flutter.plugin.common.MethodChannel;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MemberResultConsumer implements Consumer {

    public final int mode;
    public final MethodChannel.Result result;
    public final FlutterMessageHandler handler;


    public MemberResultConsumer(MethodChannel.Result result, FlutterMessageHandler handler, int mode) {
        this.mode = mode;
        this.result = result;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                MethodChannel.Result result = this.result;
                FlutterMessageHandler handler = this.handler;
                MemberInfo info = (MemberInfo) obj;
                // The Intrinsics checks only reject null fields; the result is then answered once
                // with the JSON.
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(handler, "this$0");
                result.success(handler.gson.toJson(info));
                return;
            }
            default: {
                MethodChannel.Result result = this.result;
                FlutterMessageHandler handler = this.handler;
                List familyMembers = (List) obj;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(handler, "this$0");
                result.success(handler.gson.toJson(familyMembers));
                return;
            }
        }
    }
}
