/*
 * Hands each call arriving on a method channel to the FlutterMessageHandler given at construction,
 * passing the same MethodCall and Result.
 */
package app.flutter.core;

import app.flutter.handlers.FlutterMessageHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards calls on the core method channel to the core method call handler.
 */
public final class FlutterCoreChannelAdapter implements MethodChannel.MethodCallHandler {
    public final FlutterMessageHandler flutterCoreChannelMethodCallHandler;

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        FlutterMessageHandler flutterMessageHandler = this.flutterCoreChannelMethodCallHandler;
        // The stored handler is checked on every call, so a null passed to the constructor fails
        // here and not when the adapter is built.
        Intrinsics.checkNotNullParameter(flutterMessageHandler, "$flutterCoreChannelMethodCallHandler");
        // Only call is checked; result goes to the handler as it arrives.
        Intrinsics.checkNotNullParameter(call, "call");
        flutterMessageHandler.onMethodCall(call, result);
    }

    public FlutterCoreChannelAdapter(FlutterMessageHandler flutterMessageHandler) {
        this.flutterCoreChannelMethodCallHandler = flutterMessageHandler;
    }
}
