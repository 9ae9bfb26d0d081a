/*
 * A view model for the doctor chat screen that exposes LiveData for the chat token, chat URI and
 * loading state. startChatSession sets loading to true and requests a token for the authenticated
 * customer on the IO scheduler. The token is delivered on the main thread into chatTokenLiveData;
 * a failure goes to handleError, which returns to the previous fragment. A links subject is
 * subscribed in the constructor. Both that subscription and every token request live in one
 * CompositeDisposable, which onCleared disposes. ChatTokenErrorHandler sends coroutine failures
 * down the same error path.
 */
package galmelio;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.deeplink.DeepLinkHandler;

import di.ChatTokenProvider;

import app.errordialog.ErrorDialogAction;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import familymembers2.GetAuthenticatedUser;

import kotlin.jvm.internal.DefaultConstructorMarker;

import livedata.SingleLiveEvent2;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public final class DoctorRequestChatViewModel extends BaseViewModel {
    public static final int LOG_LEVEL = 0;
    public final GetAuthenticatedUser authenticatedUser;
    public final ChatTokenProvider chatTokenProvider;
    public final MutableLiveData<String> chatTokenLiveData;
    public final MutableLiveData<Uri> chatUriLiveData;
    public final DeepLinkHandler deepLinkHelper;
    /**
     * This container is shared by the links subscription and each token request, so a single
     * dispose ends all of them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * It is built with CoroutineExceptionHandler.Key, so it can be added to a coroutine context as
     * that context's exception handler.
     */
    public final ChatTokenErrorHandler errorHandler = new ChatTokenErrorHandler(CoroutineExceptionHandler.Key, this);
    public final MutableLiveData<Boolean> loadingLiveData;
    public boolean sessionStarted;
    public final SingleLiveEvent2<Uri> uriEvents;
    /** The links the chat page follows; each goes to the app or out of it (datos.SwitchConsumer case 3). */
    public final PublishSubject<Uri> links = PublishSubject.create();

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public final void onCleared() {
        // Disposing first cancels any token request still in flight, so no result or error reaches
        // the LiveData after the view model is cleared.
        this.disposables.dispose();
        super.onCleared();
    }

    public static final class ChatTokenErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public final DoctorRequestChatViewModel viewModel;

        public ChatTokenErrorHandler(CoroutineExceptionHandler.Key key, DoctorRequestChatViewModel doctorRequestChatViewModel) {
            super(key);
            this.viewModel = doctorRequestChatViewModel;
        }

        @Override // kotlinx.coroutines.CoroutineExceptionHandler
        public final void handleException(CoroutineContext context, Throwable throwable) {
            Timber.tag("DoctorRequestChatFragmentViewModel").log(Log.WARN, throwable, "Exception thrown when fetching chat token");
            Timber.tag("DoctorRequestChatFragmentViewModel").log(30, throwable, "Exception thrown when fetching chat token");
            // Matches the Rx error path in startChatSession, so a token failure shows the same
            // dialog and goes back, whether it comes from a coroutine or from Rx.
            this.viewModel.handleError(throwable, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT);
        }
    }

    public DoctorRequestChatViewModel(ErrorManager errorManager, ErrorMapper errorMapper, DeepLinkHandler deepLinkHandler, ChatTokenProvider chatTokenProvider2, GetAuthenticatedUser getAuthenticatedUser) {
        super(errorManager, errorMapper);
        this.deepLinkHelper = deepLinkHandler;
        this.chatTokenProvider = chatTokenProvider2;
        this.authenticatedUser = getAuthenticatedUser;
        this.chatTokenLiveData = new MutableLiveData<>();
        this.chatUriLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.uriEvents = new SingleLiveEvent2<>();
        // Subscribed for the whole life of the view model, so any link pushed to the subject
        // before onCleared reaches the consumer.
        this.disposables.add(this.links.subscribe(new datos.SwitchConsumer(this, 3)));
    }

    /** Asks the chat service for the signed-in member's token; the screen opens the chat with it. */
    public final void startChatSession() {
        // LiveData.setValue has to run on the main thread, so startChatSession itself must be
        // called from the main thread.
        this.loadingLiveData.setValue(Boolean.TRUE);
        // The request runs on the IO scheduler and its results come back on the main thread, where
        // setValue is allowed. doFinally runs after success, error or disposal.
        this.disposables.add(this.chatTokenProvider.getToken(this.authenticatedUser.getCustomerInfo())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new app.appointment.observers.DispatchRunnable(this, 4))
                .subscribe(this.chatTokenLiveData::setValue, error -> handleError(error, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT)));
    }
}
