package app.consumers;

import app.flutter.handlers.FlutterMessageHandler;

import io.flutter.plugin.common.MethodChannel;

import io.reactivex.functions.Consumer;

/**
 * Answers a Flutter method call with the JSON of the value it receives (the shallow member).
 */
public final class HandlerResultConsumer implements Consumer<Object> {
    public final MethodChannel.Result result;
    public final FlutterMessageHandler handler;
    public final int mode;

    public HandlerResultConsumer(MethodChannel.Result result, FlutterMessageHandler handler, int mode) {
        this.result = result;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void accept(Object value) {
        this.result.success(this.handler.gson.toJson(value));
    }
}
