/*
 * Android view model for the card screen: it holds LiveData state, one-shot events and Rx
 * disposables, and hands push settings to an injected PushContract. The constructor stores the
 * injected collaborators and creates fresh state holders, except visitNoCardLive, which it takes
 * from the push contract's loading LiveData. Rx callbacks such as ResetAction and StateMapper read
 * and write these public fields directly. onCleared tears down Rx work and the push contract
 * before the base class cleans up.
 */
package app.security;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.parcel.ConvertUtils;
import app.juniper.JuniperSessionStore;
import app.push.PushContract;
import app.push.PushSettingsComponent;
import app.ui.base.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;

import member.push.model.DocumentUploadViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;

import familymembers2.AuthenticatedUserConsumer;
import familymembers2.GetAuthenticatedUser;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

import loginflow.LoginMethod;

import io.reactivex.disposables.SerialDisposable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import security.dialog.SecurityDialogDataSources;

import state.StateLiveData;

import vault.FileVaultRepository;

/**
 * View model holding the card screen state and the push registration view model.
 */
public final class CardViewModel extends BaseViewModel implements PushSettingsComponent {
    public final SecurityDialogDataSources loginRepository;
    public final FileVaultRepository fileVaultRepository;
    /**
     * The same object is returned by providePresenter, reset in onCleared, and supplies
     * visitNoCardLive.
     */
    public final PushContract pushViewModel;
    public final JuniperSessionStore juniperSessionHolder;
    /** Checks the member's card when the login chain's card step is on (family.CallbackDispatcher 12). */
    public final CardRepository cardRepository;

    /**
     * Disposed in onCleared; once a CompositeDisposable is disposed, it also disposes anything
     * added to it later.
     */
    public final CompositeDisposable disposables;
    public final StateLiveData<Boolean> visitNoCardState;
    /**
     * StateMapper reads this with delegatedProperties[1] as the property key.
     */
    public final StateLiveData<Boolean> deviceSecureState;

    public final SingleLiveEvent2<Unit> cardEvent;
    public final SingleLiveEvent2<Pair<Integer, String>> errorEvent;
    public final SingleLiveEvent2<Unit> navigateEvent;
    public final SingleLiveEvent2<Unit> refreshEvent;
    /**
     * ResetAction with any kind other than 0 sets this to null.
     */
    public final SingleLiveEvent2<Unit> clearEvent;
    /**
     * Not created here: it is the LiveData returned by the push contract's getLoadingLiveData, so
     * ResetAction kind 0 writing false here changes the value of that LiveData.
     */
    public final MutableLiveData<Boolean> visitNoCardLive;
    public final MutableLiveData<Boolean> deviceSecureLive;
    /** Whether the error modal shows; DismissListener kind 4 hides it. */
    public final MutableLiveData<Boolean> errorModalVisible = new MutableLiveData<>();
    /** Errors counted while the error modal is up; zeroed when it is dismissed. */
    public final java.util.concurrent.atomic.LongAdder errorTracker = new java.util.concurrent.atomic.LongAdder();
    /**
     * A SerialDisposable holds one disposable at a time; setting a new one disposes the one it
     * replaces.
     */
    public final SerialDisposable loadDisposable;
    public final SerialDisposable visitDisposable;
    /** Where the login steps' own writes run: the io scheduler of the login chain. */
    public final Scheduler scheduler = Schedulers.io();

    public DocumentUploadViewModel pendingRequest;
    public boolean visitNoCard;
    /**
     * Set once by LoginActivity, which writes the flags only on the first launch.
     */
    public boolean initialized;
    public LoginMethod loginMethod;
    public final GetAuthenticatedUser getAuthenticatedUser;


    static {
        // Builds one Companion when the class loads and keeps no reference to it.
        new Companion(null);
    }

    /**
     * Order matters: index 0 binds isVisitNoCard and index 1 binds isDeviceSecure, and StateMapper
     * picks its key by position.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{ConvertUtils.createBinding(CardViewModel.class, "isVisitNoCard", "isVisitNoCard()Z", 0), ConvertUtils.createBinding(CardViewModel.class, "isDeviceSecure", "isDeviceSecure()Z", 0)};

    public CardViewModel(ErrorManager errorManager, ErrorMapper errorMapper, SecurityDialogDataSources loginRepository, FileVaultRepository fileVaultRepository, PushContract pushNotificationRegistrationViewModel, JuniperSessionStore juniperSessionHolder, SharedPreferences sharedPref, GetAuthenticatedUser getAuthenticatedUser, AuthenticatedUserConsumer getAuthenticatedUserMobilePhoneNumber, CardRepository cardRepository) {
        super(errorManager, errorMapper);
        this.loginRepository = loginRepository;
        this.fileVaultRepository = fileVaultRepository;
        this.pushViewModel = pushNotificationRegistrationViewModel;
        this.juniperSessionHolder = juniperSessionHolder;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.cardRepository = cardRepository;
        this.disposables = new CompositeDisposable();
        this.visitNoCardState = new StateLiveData<Boolean>();
        this.deviceSecureState = new StateLiveData<Boolean>();
        this.cardEvent = new SingleLiveEvent2<Unit>();
        this.errorEvent = new SingleLiveEvent2<Pair<Integer, String>>();
        this.navigateEvent = new SingleLiveEvent2<Unit>();
        this.refreshEvent = new SingleLiveEvent2<Unit>();
        this.clearEvent = new SingleLiveEvent2<Unit>();
        this.visitNoCardLive = pushNotificationRegistrationViewModel.getLoadingLiveData();



        this.deviceSecureLive = new MutableLiveData<>();



        this.loadDisposable = new SerialDisposable();

        this.visitDisposable = new SerialDisposable();


    }

    @Override
    public final void onCleared() {
        // Rx work is disposed first and the push contract is reset second, so no subscription
        // still running acts on the contract after it is reset; the base cleanup runs last.
        this.disposables.dispose();
        this.pushViewModel.reset();
        super.onCleared();
    }

    @Override
    public final PushContract providePresenter() {
        return this.pushViewModel;
    }

    /**
     * Holds no members; its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
