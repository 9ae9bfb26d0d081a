/*
 * Maps incoming throwables to ErrorType values, keeps the accepted one in errorType and publishes
 * each accepted change on errorSubject. handleError admits a new type by priority, records the
 * session state for module maintenance and sends an analytics log for some types. dismissError
 * clears the type, except after module maintenance or a module forced update, where
 * checkJuniperTimeout chooses between a session timeout and no dialog. startListening and
 * subscribeToErrors dispose any earlier subscription before subscribing again, so repeated calls
 * keep one of each.
 */
package errordialog;

import android.util.Log;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.callbacks2.CallbackDispatcher2;
import app.callbacks2.CallbackHolder;
import app.consumer.ActionConsumer;
import io.reactivex.disposables.Disposable;
import app.errordialog.ErrorDialogAction;
import app.errordialog.ErrorType;
import errormapping.ErrorMapper;
import io.reactivex.internal.functions.Functions;
import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;
import app.juniper.SessionTimeoutHolder;
import timber.log.Timber;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.PublishSubject;

public final class ErrorManagerImpl implements ErrorManager {
    public final CallbackHolder errorConfig;
    public final ErrorMapper errorMapper;
    /**
     * Currently accepted type; while it is NO_DIALOG any mapped error is accepted.
     */
    public ErrorType errorType = ErrorType.NO_DIALOG;
    /**
     * A PublishSubject delivers only to subscribers present at onNext, so late subscribers miss
     * earlier types.
     */
    public final PublishSubject<ErrorType> errorSubject;
    public LambdaObserver moduleDisposable;
    public final JuniperSessionStore juniperManager;
    /**
     * Session state captured when MAINTENANCE_BY_MODULE was accepted; null until then.
     */
    public JuniperSession.SessionState moduleState;
    public LambdaObserver timeoutDisposable;
    public final SessionTimeoutHolder sessionProvider;

    @Override
    public final PublishSubject<ErrorType> getErrorSubject() {
        return this.errorSubject;
    }

    public ErrorManagerImpl(ErrorMapper errorMapper, CallbackHolder errorConfig, SessionTimeoutHolder sessionProvider, JuniperSessionStore juniperManager) {
        this.errorMapper = errorMapper;
        this.errorConfig = errorConfig;
        this.sessionProvider = sessionProvider;
        this.juniperManager = juniperManager;
        this.errorSubject = PublishSubject.create();
    }

    @Override
    public final void handleError(Throwable error, ErrorDialogAction action) {
        CharSequence logCode;
        // Suppose a type with code 5, below the threshold, is shown. A mapped code 3 is then
        // dropped and a code 7 replaces it. A mapped type at or above FORCE_UPDATE's code replaces
        // any different type, even one with a higher code. In both branches the same type arriving
        // again is ignored and not republished.
        ErrorType mappedError = this.errorMapper.map(error, action);
        // From FORCE_UPDATE's code up any other error replaces the shown one; below it only a higher code does.
        if (this.errorType == ErrorType.NO_DIALOG || (mappedError.getErrorCode() >= ErrorType.FORCE_UPDATE.getErrorCode() ? this.errorType != mappedError : this.errorType.getErrorCode() < mappedError.getErrorCode())) {
            this.errorType = mappedError;
            if (mappedError == ErrorType.MAINTENANCE_BY_MODULE) {
                this.moduleState = this.juniperManager.getSession().state;
            }
            ErrorType currentType = this.errorType;
            String moduleId = BiLogger.currentModuleId.getModuleId();
            String screenId = BiLogger.currentScreenId.code;
            String noCode = null;
            // Log codes are chosen by ErrorType ordinal. Case 8 records a maintenance screen view
            // and then falls through to having no code.
            switch (currentType.ordinal()) {
                case 3:
                case 5:
                case 9:
                    logCode = "2815";
                    break;
                case 4:
                    logCode = "2818";
                    break;
                case 10:
                    logCode = "2863";
                    break;
                case 8:
                    BiLogger.logScreen(FeatureModule.MAINTENANCE, ScreenCode.MAINTENANCE_BY_MODULE_SCREEN);
                default:
                    logCode = noCode;
                    break;
            }
            if (logCode == null) {
                logCode = "";
            }
            boolean hasLogCode = true;
            if (logCode.length() <= 0) {
                hasLogCode = false;
            }
            // A null or empty code skips the analytics call entirely.
            if (hasLogCode) {
                StringBuilder logIdBuilder = new StringBuilder();
                logIdBuilder.append(moduleId);
                logIdBuilder.append(":");
                logIdBuilder.append(screenId);
                logIdBuilder.append(":");
                logIdBuilder.append(logCode);
                logIdBuilder.append(":");
                logIdBuilder.append("2041");
                String logId = logIdBuilder.toString();
                BiLogger.sendLog(logId, 80, "0", "0");
            }
            ErrorType loggedType = mappedError;
            StringBuilder messageBuilder = new StringBuilder("Got error dialog for: ");
            messageBuilder.append(error.getClass().getSimpleName());
            messageBuilder.append(" with message: ");
            String message = loggedType.message;
            if (message == null) {
                message = "";
            }
            messageBuilder.append(message);
            String logMessage = messageBuilder.toString();
            Timber.Tree logger = Timber.tag("ErrorManagerImpl");
            logger.log(Log.ERROR, logMessage);
            // Published last, after logging, and only for accepted types.
            this.errorSubject.onNext(mappedError);
        }
    }

    @Override
    public final void startListening() {
        // Disposing first keeps a single timeout subscription across repeated calls. Stream errors
        // go to RxJava's global error handler.
        disposeQuietly(this.timeoutDisposable);
        this.timeoutDisposable = (LambdaObserver) this.sessionProvider.timeoutSignal.subscribe(new ActionConsumer(this, 11), Functions.ERROR_CONSUMER);
    }

    @Override
    public final void dismissError() {
        // Module maintenance and module forced update are not cleared directly;
        // checkJuniperTimeout decides what replaces them.
        if (this.errorType == ErrorType.MAINTENANCE_BY_MODULE || this.errorType == ErrorType.FORCE_UPDATE_BY_MODULE) {
            checkJuniperTimeout();
            return;
        }
        ErrorType it = ErrorType.NO_DIALOG;
        this.errorType = it;
        this.errorSubject.onNext(it);
    }

    @Override
    public final void subscribeToErrors() {
        disposeQuietly(this.moduleDisposable);
        this.moduleDisposable = (LambdaObserver) this.errorConfig.out.subscribe(new CallbackDispatcher2(this, 9), Functions.ERROR_CONSUMER);
    }

    public final void checkJuniperTimeout() {
        boolean timedOut = true;
        // A timeout is reported only when the session has gone from the ACTIVE state recorded in
        // handleError to INACTIVE now. A null or stale moduleState gives NO_DIALOG.
        if (!(this.juniperManager.getSession().state == JuniperSession.SessionState.INACTIVE && this.moduleState == JuniperSession.SessionState.ACTIVE)) {
            timedOut = false;
        }
        if (timedOut) {
            // Recording INACTIVE makes a repeat call publish NO_DIALOG instead of a second
            // timeout.
            this.moduleState = JuniperSession.SessionState.INACTIVE;
        }
        ErrorType nextType = timedOut ? ErrorType.JUNIPER_TIMEOUT : ErrorType.NO_DIALOG;
        this.errorType = nextType;
        this.errorSubject.onNext(nextType);
    }

    public final void disposeQuietly(Disposable disposable) {
        // Accepts null and skips subscriptions that are already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
