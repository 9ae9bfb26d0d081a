/*
 * RxJava completion action that answers a Flutter method call with success(null) once a
 * Completable finishes. Both branches do the same thing; FlutterMessageHandler passes mode 0 for
 * e_send_bi_log and 1 for e_send_tech_log.
 */
package app.flutter.handlers;

import io.flutter.plugin.common.MethodChannel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCompleter implements Action {
    public final int mode;
    public final MethodChannel.Result result;

    public ResultCompleter(MethodChannel.Result result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.mode) {
            case 0: {
                MethodChannel.Result result = this.result;
                Intrinsics.checkNotNullParameter(result, "$result");
                // A null success payload tells Dart the call finished without a value.
                result.success(null);
                return;
            }
            default: {
                MethodChannel.Result result = this.result;
                Intrinsics.checkNotNullParameter(result, "$result");
                result.success(null);
                return;
            }
        }
    }
}
