/*
 * Answers method calls arriving from Flutter on a MethodChannel by matching the method name
 * against fixed strings. Each name's arguments are parsed from JSON with Gson, and the work runs
 * through the session, logger, service-request or family-member collaborators. The reply goes back
 * through MethodChannel.Result, mostly as a Gson-encoded JSON string. Asynchronous requests are
 * RxJava chains that deliver on the Android main thread, and their subscriptions are collected in
 * one CompositeDisposable. Dialer and navigation requests are published through two
 * SingleLiveEvent2 fields for observers, and unknown names are logged and answered with
 * notImplemented.
 */
package app.flutter.handlers;

import app.elsavik.TaskCallable;
import app.callbacks.DispatchingCallback;
import app.callbacks2.GetServiceRequest;
import app.consumers.HandlerResultConsumer;
import app.family.CallbackDispatcher;
import app.family.FamilyMembersRepository;
import app.request.OpenDialerRequest;
import app.request.OpenNavigationRequest;
import app.session.SessionContext;

import com.google.gson.Gson;
import com.renletix.obnetec.flutter.channels.core.handlers.log.model.LandeVexRequest;
import com.renletix.obnetec.flutter.channels.core.handlers.log.model.TechLogRequest;
import com.renletix.obnetec.flutter.channels.core.handlers.service_requests.model.ServiceRequest;
import com.renletix.obnetec.flutter.channels.core.handlers.user.model.MemberInfoRequest;


import errorhandling.ErrorMapper;

import familymembers.DataCombiner;
import familymembers.FamilyMembersProvider;
import familymembers.InfoColorPairCombiner;
import familymembers.MemberColorMapper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import mapping.ShallowMemberMapper;

import messaging.topics.BiLogCallable;

import providers.LoggerManager;

import servicerequests.ServiceRequestExecutor;

import timber.log.Timber;

public final class FlutterMessageHandler implements MethodChannel.MethodCallHandler {
    /**
     * The result consumers read this field to serialize replies, so requests and responses go
     * through the same Gson configuration.
     */
    public final Gson gson;
    public final FamilyMembersProvider membersManager;
    /**
     * Receives the phone number from each e_open_dialer call. The reply to Flutter is sent right
     * after setting it, without waiting for any observer.
     */
    public final SingleLiveEvent2<String> dialerNumber;
    /**
     * Same pattern as dialerNumber for e_open_navigation, but carries the whole parsed request.
     */
    public final SingleLiveEvent2<OpenNavigationRequest> navigationTarget;
    public final LoggerManager loggerManager;
    public final SessionContext sessionManager;
    public final ServiceRequestExecutor serviceManager;
    /**
     * Collects every subscription started by onMethodCall so that they can be disposed together.
     */
    public final CompositeDisposable disposables;
    public static final int logTag;

    static {
        logTag = 0;
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Every collaborator is null-checked, and each handler gets its own new disposable container
     * and live events.
     */
    public FlutterMessageHandler(Gson gson2, ServiceRequestExecutor serviceRequestExecutor, LoggerManager loggerManager2, SessionContext sessionContext, FamilyMembersProvider familyMembersProvider) {
        Intrinsics.checkNotNullParameter(gson2, "gson");
        Intrinsics.checkNotNullParameter(serviceRequestExecutor, "serviceManager");
        Intrinsics.checkNotNullParameter(loggerManager2, "loggerManager");
        Intrinsics.checkNotNullParameter(sessionContext, "sessionManager");
        Intrinsics.checkNotNullParameter(familyMembersProvider, "membersManager");
        this.gson = gson2;
        this.serviceManager = serviceRequestExecutor;
        this.loggerManager = loggerManager2;
        this.sessionManager = sessionContext;
        this.membersManager = familyMembersProvider;
        this.disposables = new CompositeDisposable();
        this.dialerNumber = new SingleLiveEvent2<>();
        this.navigationTarget = new SingleLiveEvent2<>();
    }

    /**
     * Converts the arguments with toString and parses that text as JSON, so Flutter must send the
     * payload as a JSON string. Null arguments throw NullPointerException. Gson returns null for
     * an empty string, and the checkNotNullExpressionValue calls in onMethodCall turn that into an
     * exception.
     */
    public final <T> T parseArguments(MethodCall methodCall, Class<T> cls) {
        return this.gson.fromJson(methodCall.arguments.toString(), cls);
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(methodCall, "call");
        String method = methodCall.method;
        // A null or unknown method name skips the switch, logs a warning and answers notImplemented below.
        if (method != null) {
            switch (method) {
                // Reads session data through DispatchingCallback on an IO thread and sends the
                // SessionResponse back as JSON via ResponseResultConsumer mode 0. Errors go to
                // ErrorLogConsumer mode 0, which only logs, so a failed read sends nothing to
                // result.
                case "e_req_session_data": {
                    CompositeDisposable compositeDisposable = this.disposables;
                    SessionContext sessionContext = this.sessionManager;
                    Objects.requireNonNull(sessionContext);
                    DispatchingCallback dispatchingCallback = new DispatchingCallback(sessionContext, 14);
                    Single observeOn = new SingleFromCallable<>(dispatchingCallback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ResponseResultConsumer responseResultConsumer = new ResponseResultConsumer(result, this, 0);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(responseResultConsumer, ErrorLogConsumer.flutterBaseErrorHandler);
                    observeOn.subscribe(observer);
                    // Adding after subscribe still registers the observer; if the container was
                    // already disposed, add disposes the observer right away.
                    compositeDisposable.add(observer);
                    return;
                }
                // Parses a LandeVexRequest and passes it with the logger to BiLogCallable on an IO
                // thread. Completion replies success(null) via ResultCompleter mode 0, and
                // failures go to ErrorMapper.landeVexErrorHandler. CallbackCompletableObserver
                // takes the error consumer first and the completion action second.
                case "e_send_bi_log": {
                    LandeVexRequest logRequest = parseArguments(methodCall, LandeVexRequest.class);
                    CompositeDisposable compositeDisposable = this.disposables;
                    LoggerManager loggerManager = this.loggerManager;
                    Intrinsics.checkNotNullExpressionValue(logRequest, "logRequest");
                    Objects.requireNonNull(loggerManager);
                    BiLogCallable landeVexCallable = new BiLogCallable(loggerManager, logRequest, 2);
                    Completable completable = new CompletableFromCallable(landeVexCallable).subscribeOn(Schedulers.io());
                    Completable observeOn = new CompletableObserveOn(completable, AndroidSchedulers.mainThread());
                    ResultCompleter resultCompleter = new ResultCompleter(result, 0);
                    ErrorMapper errorMapper = ErrorMapper.landeVexErrorHandler;
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(errorMapper, resultCompleter);
                    observeOn.subscribe(observer);
                    compositeDisposable.add(observer);
                    return;
                }
                // Publishes the parsed request without a null check and replies success(null) at
                // once on the calling thread.
                case "e_open_navigation": {
                    OpenNavigationRequest navigationRequest = parseArguments(methodCall, OpenNavigationRequest.class);
                    this.navigationTarget.setValue(navigationRequest);
                    result.success(null);
                    return;
                }
                // The loggerManager is null-checked, but only the parsed TechLogRequest goes into
                // TaskCallable. Completion replies via ResultCompleter mode 1, and errors go to
                // ErrorMapper.techLogErrorHandler.
                case "e_send_tech_log": {
                    TechLogRequest techLogRequest = parseArguments(methodCall, TechLogRequest.class);
                    CompositeDisposable compositeDisposable = this.disposables;
                    LoggerManager loggerManager2 = this.loggerManager;
                    Intrinsics.checkNotNullExpressionValue(techLogRequest, "techLogRequest");
                    Objects.requireNonNull(loggerManager2);
                    Completable completable = new CompletableFromCallable(new TaskCallable(techLogRequest, 2)).subscribeOn(Schedulers.io());
                    Completable observeOn = new CompletableObserveOn(completable, AndroidSchedulers.mainThread());
                    ResultCompleter resultCompleter = new ResultCompleter(result, 1);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(ErrorMapper.techLogErrorHandler, resultCompleter);
                    observeOn.subscribe(observer);
                    compositeDisposable.add(observer);
                    return;
                }
                // The request's authenticated flag picks the executor's authenticated or
                // unauthenticated client. The resulting ServiceResponse is sent as JSON by
                // ResponseResultConsumer mode 1, and errors reach only the logging
                // ErrorLogConsumer mode 1.
                case "e_execute_http_request": {
                    ServiceRequest serviceRequest = parseArguments(methodCall, ServiceRequest.class);
                    CompositeDisposable compositeDisposable = this.disposables;
                    ServiceRequestExecutor serviceRequestExecutor = this.serviceManager;
                    Intrinsics.checkNotNullExpressionValue(serviceRequest, "serviceRequest");
                    Objects.requireNonNull(serviceRequestExecutor);
                    Single observeOn = (serviceRequest.getAuthenticated() ? serviceRequestExecutor.execute(serviceRequestExecutor.authenticatedClient, serviceRequest) : serviceRequestExecutor.execute(serviceRequestExecutor.unAuthenticatedClient, serviceRequest)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ResponseResultConsumer responseResultConsumer = new ResponseResultConsumer(result, this, 1);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(responseResultConsumer, ErrorLogConsumer.flutterBaseErrorFallbackHandler);
                    observeOn.subscribe(observer);
                    compositeDisposable.add(observer);
                    return;
                }
                // Zips basic customer info, fetched by id code and by the numeric id as a string,
                // with the family-member colors. It combines them through InfoColorPairCombiner
                // and maps the pair with ShallowMemberMapper before replying through
                // HandlerResultConsumer mode 2. For an id of 42 the repository receives "42". The
                // chain has no subscribeOn, so the sources run on whatever thread they schedule
                // themselves, and only delivery moves to the main thread.
                case "e_req_shallow_member_data": {
                    MemberInfoRequest memberRequest = parseArguments(methodCall, MemberInfoRequest.class);
                    CompositeDisposable compositeDisposable = this.disposables;
                    FamilyMembersProvider familyMembersProvider = this.membersManager;
                    Intrinsics.checkNotNullExpressionValue(memberRequest, "memberRequest");
                    Objects.requireNonNull(familyMembersProvider);
                    Single observeOn = Single.zip(familyMembersProvider.userRepository.getBasicCustomerInfo(memberRequest.getIdCode(), String.valueOf(memberRequest.getId())), familyMembersProvider.familyMembersColorsProvider.getFamilyMembersColors(), InfoColorPairCombiner.infoColorPair).map(new ShallowMemberMapper(familyMembersProvider, memberRequest, 2)).observeOn(AndroidSchedulers.mainThread());
                    HandlerResultConsumer handlerResultConsumer = new HandlerResultConsumer(result, this, 2);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(handlerResultConsumer, ErrorMapper.shallowMemberErrorHandler);
                    observeOn.subscribe(observer);
                    compositeDisposable.add(observer);
                    return;
                }
                // Works like the shallow path but calls fetchCustomerInfo with false as its third
                // argument and maps through MemberColorMapper. The MemberInfo reply goes out as
                // JSON via MemberResultConsumer mode 0.
                case "e_req_member_data": {
                    MemberInfoRequest memberRequest = parseArguments(methodCall, MemberInfoRequest.class);
                    CompositeDisposable compositeDisposable = this.disposables;
                    FamilyMembersProvider familyMembersProvider = this.membersManager;
                    Intrinsics.checkNotNullExpressionValue(memberRequest, "memberRequest");
                    Objects.requireNonNull(familyMembersProvider);
                    Single observeOn = Single.zip(familyMembersProvider.userRepository.fetchCustomerInfo(memberRequest.getIdCode(), String.valueOf(memberRequest.getId()), false), familyMembersProvider.familyMembersColorsProvider.getFamilyMembersColors(), DataCombiner.infoColorPair).map(new MemberColorMapper(familyMembersProvider, memberRequest, 0)).observeOn(AndroidSchedulers.mainThread());
                    MemberResultConsumer memberResultConsumer = new MemberResultConsumer(result, this, 0);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(memberResultConsumer, GetServiceRequest.memberErrorHandler);
                    observeOn.subscribe(observer);
                    compositeDisposable.add(observer);
                    return;
                }
                // Looks up family members by the request's id and zips them with the colors
                // through DataCombiner.listMapInfoPair. It then maps the pair via
                // CallbackDispatcher and replies with the resulting list as JSON through
                // MemberResultConsumer mode 1.
                case "e_req_family_members_data": {
                    MemberInfoRequest familyMembersRequest = parseArguments(methodCall, MemberInfoRequest.class);
                    CompositeDisposable compositeDisposable = this.disposables;
                    FamilyMembersProvider familyMembersProvider = this.membersManager;
                    Intrinsics.checkNotNullExpressionValue(familyMembersRequest, "memberRequest");
                    Objects.requireNonNull(familyMembersProvider);
                    FamilyMembersRepository userRepository = familyMembersProvider.userRepository;
                    familyMembersRequest.getIdCode();
                    Single observeOn = Single.zip(userRepository.getFamilyMember(String.valueOf(familyMembersRequest.getId())), familyMembersProvider.familyMembersColorsProvider.getFamilyMembersColors(), DataCombiner.listMapInfoPair).map(new CallbackDispatcher(familyMembersProvider, 11)).observeOn(AndroidSchedulers.mainThread());
                    MemberResultConsumer memberResultConsumer = new MemberResultConsumer(result, this, 1);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(memberResultConsumer, GetServiceRequest.familyMembersErrorHandler);
                    observeOn.subscribe(observer);
                    compositeDisposable.add(observer);
                    return;
                }
                // Publishes only the phone field; a null parsed request fails here with
                // NullPointerException before success is sent.
                case "e_open_dialer": {
                    OpenDialerRequest request = parseArguments(methodCall, OpenDialerRequest.class);
                    this.dialerNumber.setValue(request.phone);
                    result.success(null);
                    return;
                }
                default:
                    break;
            }
        }
        // Reached for a null method name or any name not listed, and never after a matched case,
        // since each case returns. For example, method "e_unknown" logs "No implementation found
        // for Flutter message: e_unknown", then a newline, "Call arguments: " and the arguments'
        // text.
        Timber.Tree logger = Timber.tag("FlutterBaseActivityViewModel");
        String message = new StringBuilder("No implementation found for Flutter message: ").append(methodCall.method).append("\nCall arguments: ").append(methodCall.arguments).toString();
        Object[] args = new Object[0];
        logger.w(message, args);
        // notImplemented tells the Dart side that no handler exists, so its invokeMethod call
        // fails with MissingPluginException.
        result.notImplemented();
    }
}
