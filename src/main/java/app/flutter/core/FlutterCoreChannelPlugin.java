/*
 * Opens the "com.obnetec/core" method channel on the engine's Dart executor messenger and routes
 * its incoming calls to a FlutterMessageHandler through FlutterCoreChannelAdapter. It exposes two
 * of that handler's live events as fields. It also subscribes to the error manager's error
 * subject, observed on the io scheduler, and hands each error to a CallbackConsumer built with
 * gson, this channel and kind 2. Stream failures go to RxJava's default error consumer. The
 * subscription is kept in errorSubscription so the owner can dispose it.
 */
package app.flutter.core;

import app.flutter.handlers.FlutterMessageHandler;

import io.flutter.plugin.common.MethodChannel;

import com.google.gson.Gson;

import app.family.CallbackConsumer;

import errordialog.ErrorManager;

import livedata.SingleLiveEvent2;

import io.reactivex.internal.functions.Functions;

import io.flutter.embedding.engine.FlutterEngine;

import app.request.OpenNavigationRequest;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

/**
 * Method channel for the Flutter core module; forwards its calls to the core handler
 * and subscribes to the errors of the error manager.
 */
public final class FlutterCoreChannelPlugin extends MethodChannel {
    public static final int DEFAULT_VALUE;
    public final SingleLiveEvent2<String> messageStream;
    public final SingleLiveEvent2<OpenNavigationRequest> stateStream;
    public Disposable errorSubscription;

    static {
        DEFAULT_VALUE = 0;
        new Companion(null);
    }

    public FlutterCoreChannelPlugin(Gson gson, FlutterEngine engine, FlutterMessageHandler flutterMessageHandler, ErrorManager errorManager) {
        // The superclass constructor must run first, so the channel is bound to the messenger
        // before the null checks below.
        super(engine.getDartExecutor().getBinaryMessenger(), "com.obnetec/core");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(flutterMessageHandler, "flutterCoreChannelMethodCallHandler");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        // These fields reference the handler's own dialerNumber and navigationTarget events, so
        // anything the handler posts is visible here.
        this.messageStream = flutterMessageHandler.dialerNumber;
        this.stateStream = flutterMessageHandler.navigationTarget;
        setMethodCallHandler(new FlutterCoreChannelAdapter(flutterMessageHandler));
        // Errors are delivered on an io scheduler thread, not the main thread.
        this.errorSubscription = errorManager.getErrorSubject().observeOn(Schedulers.io()).subscribe(new CallbackConsumer(gson, this, 2), Functions.ERROR_CONSUMER);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Branch numbers of the system-error switch in CallbackConsumer kind 2: 1 forced update, 2
     * maintenance, 3 to 5 a lost session; every other error type stays 0 and is only logged.
     */
    public static final class SwitchMaps {
        /**
         * Indexed by ErrorType ordinal and sized from values(), so every type has a slot that
         * defaults to 0.
         */
        public static final int[] $SwitchMap$app$errordialog$ErrorType = new int[app.errordialog.ErrorType.values().length];

        static {
            $SwitchMap$app$errordialog$ErrorType[app.errordialog.ErrorType.FORCE_UPDATE.ordinal()] = 1;
            $SwitchMap$app$errordialog$ErrorType[app.errordialog.ErrorType.MAINTENANCE_ERROR.ordinal()] = 2;
            $SwitchMap$app$errordialog$ErrorType[app.errordialog.ErrorType.AUTH_TOKEN_INVALID.ordinal()] = 3;
            $SwitchMap$app$errordialog$ErrorType[app.errordialog.ErrorType.JUNIPER_ERROR_GENERIC.ordinal()] = 4;
            $SwitchMap$app$errordialog$ErrorType[app.errordialog.ErrorType.JUNIPER_TIMEOUT.ordinal()] = 5;
        }
    }
}
