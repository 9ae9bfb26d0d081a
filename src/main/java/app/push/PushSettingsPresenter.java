/*
 * Backs a push notification settings view: it owns the LiveData and one-shot events the view
 * observes, and turns each PushEvent passed to showRationale into state changes, tracking calls
 * and server work. The server path is used by getMemberStatus, updateCustomerPushSettings and the
 * unregister branch. It runs buildUpdateCompletable, then fetchCustomerInfo, then a
 * CustomerInfoMapper, on the io scheduler, observed on the main thread, while loadingState is
 * true. getEnabledState and getPermissionState each install a fresh SingleSubject that later
 * showRationale branches complete. Every subscription the presenter starts itself goes into
 * disposables, so reset cancels them all.
 */
package app.push;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.push.view.PushNotificationRegistrationView;

import app.documents2.NotificationPermissionChecker;

import app.landevex.BiLogger;
import app.elsavik.FunctionDispatcher;
import app.callbacks4.MultiCaseConsumer;
import app.dispatch2.CallbackDispatcher;
import app.popup.PopupIndicatorSaver;
import app.popup.PopupPreferences;

import appointment.model2.CodeProvider;

import deferred.DeferredSource;

import io.reactivex.disposables.CompositeDisposable;

import familymembers2.GetAuthenticatedUser;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import member.status.MemberStatus;

import pushrepository.CustomerRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;

import io.reactivex.subjects.SingleSubject;

import java.util.Objects;

public final class PushSettingsPresenter implements PushContract {
    public static final int INITIAL_VALUE = 0;
    /**
     * Set by the SettingsEvent branch and cleared by the next RefreshEvent, so only the first
     * refresh after the settings trip re-checks notifications.
     */
    public boolean awaitingPermissionResult;
    /**
     * When non-null, getMemberStatus returns it as is and skips the server chain; the check
     * happens when getMemberStatus is called, not when its Single is subscribed.
     */
    public MemberStatus cachedCustomer;
    public final CompositeDisposable disposables;
    public final MutableLiveData<Boolean> loadingState;
    public final CustomerRepository pushNotificationRepository;
    /**
     * Replaced by getPermissionState and completed with false by UnregisterDeclinedEvent; a
     * SingleSubject keeps only its first value, so it must be replaced before it can answer again.
     */
    public SingleSubject<Boolean> notificationsResult;
    /**
     * Replaced by getEnabledState; the settings-decline, checkbox, switch-device-decline and
     * still-disabled refresh paths complete it with false, and calls after its first value are
     * ignored.
     */
    public SingleSubject<Boolean> permissionResult;
    /**
     * Prefix for tracked events, set by setToken; while it is null, trackEvent drops every event.
     */
    public String logPrefix;
    public final NotificationPermissionChecker pushNotificationPermissionHelper;
    public final MutableLiveData<Boolean> progressVisible;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final MutableLiveData<Boolean> settingsDialogVisible;
    public final SingleLiveEvent2<Unit> navigateToSettingsEvent;
    public final SingleLiveEvent2<Unit> requestPermissionEvent;
    public final MutableLiveData<Boolean> notificationToggleState;
    public final MutableLiveData<Boolean> permissionDialogVisible;
    /**
     * True from construction; onRetry clears it and nothing in this class sets it back, so
     * isRegistered then stays false.
     */
    public boolean active;
    public final CodeProvider firebaseTokenIdProvider;

    static {
        new ConstructorMarker(null);
    }

    public PushSettingsPresenter(CustomerRepository pushNotificationRepository,
                                 GetAuthenticatedUser getAuthenticatedUser,
                                 NotificationPermissionChecker pushNotificationPermissionHelper,
                                 CodeProvider firebaseTokenIdProvider) {
        Intrinsics.checkNotNullParameter(pushNotificationRepository, "pushNotificationRepository");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        Intrinsics.checkNotNullParameter(pushNotificationPermissionHelper, "pushNotificationPermissionHelper");
        Intrinsics.checkNotNullParameter(firebaseTokenIdProvider, "firebaseTokenIdProvider");
        this.pushNotificationRepository = pushNotificationRepository;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.pushNotificationPermissionHelper = pushNotificationPermissionHelper;
        this.firebaseTokenIdProvider = firebaseTokenIdProvider;
        disposables = new CompositeDisposable();
        permissionResult = SingleSubject.create();
        notificationsResult = SingleSubject.create();
        loadingState = new MutableLiveData<>();
        permissionDialogVisible = new MutableLiveData<>();
        settingsDialogVisible = new MutableLiveData<>();
        notificationToggleState = new MutableLiveData<>();
        progressVisible = new MutableLiveData<>();
        navigateToSettingsEvent = new SingleLiveEvent2<>();
        requestPermissionEvent = new SingleLiveEvent2<>();
        active = true;
    }

    @Override
    public boolean isRegistered() {
        return active;
    }

    @Override
    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingState;
    }

    /**
     * Backed by notificationToggleState, which the registration and checkbox branches set to
     * false.
     */
    @Override
    public MutableLiveData<Boolean> getNavigation() {
        return notificationToggleState;
    }

    /**
     * Backed by progressVisible: getPermissionState sets it true and both unregister branches set
     * it false.
     */
    @Override
    public MutableLiveData<Boolean> getShowDialog() {
        return progressVisible;
    }

    /**
     * Backed by permissionDialogVisible: set true on a denied permission or on a request below
     * Android 13, and set false by both settings branches.
     */
    @Override
    public MutableLiveData<Boolean> getErrorLiveData() {
        return permissionDialogVisible;
    }

    @Override
    public MutableLiveData<Boolean> getSuccess() {
        return settingsDialogVisible;
    }

    @Override
    public SingleLiveEvent2<Unit> getMessages() {
        return requestPermissionEvent;
    }

    @Override
    public SingleLiveEvent2<Unit> getEvents() {
        return navigateToSettingsEvent;
    }

    @Override
    public void setToken(String token) {
        logPrefix = token;
    }

    @Override
    public Completable subscribe(boolean value) {
        PopupPreferences repository = pushNotificationRepository.preferences;
        // Throws NullPointerException at call time, before any Completable exists, if the
        // repository has no preferences.
        Objects.requireNonNull(repository);
        // Nothing runs until subscription; the save runs on the io scheduler and completion
        // arrives on the main thread. getPushEnabled reads with the same threading.
        return Completable.create(new PopupIndicatorSaver(repository, value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Boolean> getPushEnabled() {
        PopupPreferences repository = pushNotificationRepository.preferences;
        Objects.requireNonNull(repository);
        return Single.create(new CallbackDispatcher(repository, 13))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Boolean> getEnabledState() {
        // Replaced first so that later showRationale branches complete a subject that has not yet
        // emitted.
        permissionResult = SingleSubject.create();
        Single<MemberStatus> memberStatus = getMemberStatus().observeOn(AndroidSchedulers.mainThread());
        MemberStatusConsumer consumer = new MemberStatusConsumer(this, 0);
        // Because observeOn comes first, the consumer sees the member status on the main thread
        // before the mapper turns it into the Boolean result.
        SingleDoOnSuccess<MemberStatus> doOnSuccess = new SingleDoOnSuccess<>(memberStatus, consumer);
        FunctionDispatcher mapper = new FunctionDispatcher(this, 13);
        return new SingleFlatMap<>(doOnSuccess, mapper);
    }

    @Override
    public Single<Boolean> getPermissionState() {
        // Shows the view bound to progressVisible; the returned Single stays pending until
        // something completes this new subject, such as UnregisterDeclinedEvent with false.
        notificationsResult = SingleSubject.create();
        setProgressVisible(true);
        return notificationsResult;
    }

    @Override
    public boolean canUseNotifications() {
        return pushNotificationPermissionHelper.areNotificationsEnabled();
    }

    @Override
    public Single<MemberStatus> getMemberStatus() {
        MemberStatus cachedCustomer = this.cachedCustomer;
        if (cachedCustomer != null) {
            return Single.just(cachedCustomer);
        }

        // Set on the calling thread before the chain exists, so callers must be on the main thread
        // as LiveData.setValue requires; doFinally below clears the flag.
        loadingState.setValue(Boolean.TRUE);
        // andThen subscribes the fetch only after the update completes, so an update error skips
        // the fetch and the mapper; doFinally sits after observeOn, so on success or error loading
        // is cleared on the main thread.
        return buildUpdateCompletable()
                .andThen(fetchCustomerInfo())
                .flatMap(new CustomerInfoMapper(this, 4))
                .doOnSuccess(new MultiCaseConsumer(this, 22))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new HideLoadingRunnable(this, 3));
    }

    /**
     * The branches go by dialog (see the tracking prefixes): SETTINGS 5509, REGISTRATION 5520,
     * UNREGISTER 5610, SWAP_DEVICE 5513; each dialog sends its accept event and its declined event.
     */
    @Override
    public void showRationale(PushNotificationRegistrationView.PushEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof PushNotificationRegistrationView.PushEvent.SettingsEvent) {
            // Set before leaving for settings so that the RefreshEvent on return knows to re-check
            // whether notifications are now enabled.
            awaitingPermissionResult = true;
            setPermissionDialogVisible(false);
            trackEvent("5509:5514:1611");
            navigateToSettingsEvent.setValue(null);
            return;
        }

        if (event instanceof PushNotificationRegistrationView.PushEvent.SettingsDeclinedEvent) {
            setPermissionDialogVisible(false);
            trackEvent("5509:5511:1611");
            permissionResult.onSuccess(Boolean.FALSE);
            return;
        }

        if (event instanceof PushNotificationRegistrationView.PushEvent.RegistrationEvent) {
            setNotificationToggleState(false);
            trackEvent("5520:5517:1611");
            requestNotificationPermission();
            return;
        }

        if (event instanceof PushNotificationRegistrationView.PushEvent.CheckboxChangedEvent) {
            Boolean checked = ((PushNotificationRegistrationView.PushEvent.CheckboxChangedEvent) event).checked;
            setNotificationToggleState(false);
            trackEvent("5520:5511:1611");

            // Only an explicit false tracks the 5516 event and saves false through subscribe; true
            // and null both answer permissionResult with false instead.
            if (checked != null && !checked) {
                trackEvent("5520:5516:1938");
                disposables.add(subscribe(checked).subscribe(new StatusRunnable(this, 0), new ErrorConsumer(this, 0)));
            } else {
                permissionResult.onSuccess(Boolean.FALSE);
            }
            return;
        }

        if (event instanceof PushNotificationRegistrationView.PushEvent.UnregisterEvent) {
            setProgressVisible(false);
            trackEvent("5610:5261:1611");
            // Mirrors updateCustomerPushSettings apart from the mapper and callbacks, and is kept
            // in disposables so reset can cancel it mid-flight.
            loadingState.setValue(Boolean.TRUE);
            disposables.add(
                    buildUpdateCompletable()
                            .andThen(fetchCustomerInfo())
                            .flatMapCompletable(new CustomerInfoMapper(this, 3))
                            .doOnComplete(new StatusRunnable(this, 5))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new HideLoadingRunnable(this, 2))
                            .subscribe(new StatusRunnable(this, 2), new ErrorConsumer(this, 2))
            );
            return;
        }

        if (event instanceof PushNotificationRegistrationView.PushEvent.UnregisterDeclinedEvent) {
            setProgressVisible(false);
            trackEvent("5610:5611:1611");
            // Answers the Single from getPermissionState with false; repeats do nothing until
            // getPermissionState replaces the subject.
            notificationsResult.onSuccess(Boolean.FALSE);
            return;
        }

        if (event instanceof PushNotificationRegistrationView.PushEvent.SwitchDeviceEvent) {
            setSettingsDialogVisible(false);
            trackEvent("5513:5517:1611");
            requestNotificationPermission();
            return;
        }

        if (event instanceof PushNotificationRegistrationView.PushEvent.SwitchDeviceDeclinedEvent) {
            setSettingsDialogVisible(false);
            trackEvent("5513:5511:1611");
            permissionResult.onSuccess(Boolean.FALSE);
            return;
        }

        if (event instanceof PushNotificationRegistrationView.PushEvent.PermissionResultEvent) {
            // Granted runs the mapper on the cached or freshly fetched member status; denied shows
            // the permission dialog.
            if (((PushNotificationRegistrationView.PushEvent.PermissionResultEvent) event).granted) {
                disposables.add(
                        getMemberStatus()
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMapCompletable(new CustomerInfoMapper(this, 0))
                                .subscribe(new StatusRunnable(this, 1), new ErrorConsumer(this, 1))
                );
            } else {
                setPermissionDialogVisible(true);
            }
            return;
        }

        if (event instanceof PushNotificationRegistrationView.PushEvent.RefreshEvent) {
            // The flag is cleared before the check, so a second refresh after one settings trip
            // does nothing.
            if (awaitingPermissionResult) {
                awaitingPermissionResult = false;
                // Still disabled answers false; now enabled runs the member-status chain with its
                // own mapper and callbacks.
                if (!canUseNotifications()) {
                    permissionResult.onSuccess(Boolean.FALSE);
                } else {
                    disposables.add(
                            getMemberStatus()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMapCompletable(new CustomerInfoMapper(this, 1))
                                    .subscribe(new StatusRunnable(this, 3), new ErrorConsumer(this, 3))
                    );
                }
            }
            return;
        }

        if (event instanceof PushNotificationRegistrationView.PushEvent.ShowDialogEvent) {
            // Chosen by enum ordinal, so reordering the dialog constants changes which code each
            // dialog sends; ordinals above 3 send nothing. Example: ordinal 1 sends 5610:2041.
            switch (((PushNotificationRegistrationView.PushEvent.ShowDialogEvent) event).dialog.ordinal()) {
                case 0:
                    trackEvent("5520:2041");
                    return;
                case 1:
                    trackEvent("5610:2041");
                    return;
                case 2:
                    trackEvent("5513:2041");
                    return;
                case 3:
                    trackEvent("5509:2041");
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Must be called on the main thread because loadingState is set before subscription;
     * completion arrives on the main thread and doFinally clears loadingState on success or error.
     */
    public Completable updateCustomerPushSettings() {
        loadingState.setValue(Boolean.TRUE);
        return buildUpdateCompletable()
                .andThen(fetchCustomerInfo())
                .flatMapCompletable(new CustomerInfoMapper(this, 2))
                .doOnComplete(new StatusRunnable(this, 4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new HideLoadingRunnable(this, 1));
    }

    public Completable buildUpdateCompletable() {
        // fromCallable defers the work to subscription time and turns a thrown exception into
        // onError.
        return Completable.fromCallable(new DeferredSource(this, 9));
    }

    public void requestNotificationPermission() {
        // With notifications already enabled, the server update runs at once and neither prompt
        // nor dialog appears.
        if (canUseNotifications()) {
            disposables.add(updateCustomerPushSettings().subscribe(new HideLoadingRunnable(this, 0), new MemberStatusConsumer(this, 1)));
            return;
        }

        // Android 13+ asks for the runtime permission; older versions show the dialog instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionEvent.setValue(null);
        } else {
            setPermissionDialogVisible(true);
        }
    }

    @Override
    public void onRetry() {
        active = false;
    }

    @Override
    public void reset() {
        // clear disposes every tracked subscription but leaves the container usable, so
        // subscriptions added later still run.
        disposables.clear();
    }

    public Single<CustomerInfo> fetchCustomerInfo() {
        // Single.create runs the dispatcher only on subscription, which lets andThen hold the
        // fetch until the update completes.
        return Single.create(new app.startup.CallbackDispatcher(this, 17));
    }

    public void setProgressVisible(boolean value) {
        progressVisible.setValue(value);
    }

    public void setPermissionDialogVisible(boolean value) {
        permissionDialogVisible.setValue(value);
    }

    public void setNotificationToggleState(boolean value) {
        notificationToggleState.setValue(value);
    }

    /**
     * Joins logPrefix and code with a colon: prefix p with code 5520:2041 logs p:5520:2041.
     */
    public void trackEvent(String code) {
        if (logPrefix != null) {
            BiLogger.logEvent(logPrefix + ":" + code);
        }
    }

    public void setSettingsDialogVisible(boolean value) {
        settingsDialogVisible.setValue(value);
    }

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker marker) {
        }
    }
}
