package app.family3;

import app.pharmacy2.PharmacyRepositoryImpl;

import app.ui.base.BaseViewModel;

import disclaimer.LoaderController;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import eventflow.EventBuffer;
import eventflow.EventFlow;
import eventflow.EventFlows;
import eventflow.MutableEventFlow;

import familymembers2.GetAuthenticatedUser;

import shortcuts.Shortcuts;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the pharmacy screen's event channel, its dependencies and its loader state.
 */
public final class PharmacyViewModel extends BaseViewModel {

    static {
        new Companion(null);
    }

    public static final int DEFAULT_PAGE = 0;
    public final MutableEventFlow eventChannel;
    public final EventFlow eventFlow;
    public final PharmacyRepositoryImpl pharmUrlProvider;
    public final GetAuthenticatedUser getAuthenticatedUser;

    public final CompositeDisposable disposables;

    public boolean started;
    /**
     * Null until assigned outside the constructor.
     */
    public LoaderController loaderController;

    public PharmacyViewModel(ErrorManager errorManager, ErrorMapper errorMapper,
                             PharmacyRepositoryImpl pharmacyRepositoryImpl,
                             GetAuthenticatedUser getAuthenticatedUser) {
        super(errorManager, errorMapper);
        // These checks run after super(), so the base constructor receives the arguments first.
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        // The repository is checked under the name getPharmUrl and kept as pharmUrlProvider.
        Intrinsics.checkNotNullParameter(pharmacyRepositoryImpl, "getPharmUrl");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");

        this.pharmUrlProvider = pharmacyRepositoryImpl;
        this.getAuthenticatedUser = getAuthenticatedUser;

        EventBuffer a = EventFlows.create(0, 1, null, 5);
        this.eventChannel = (MutableEventFlow) a;
        // eventFlow is a read-only view over the buffer that eventChannel writes to.
        this.eventFlow = (EventFlow) Shortcuts.readOnly(a);
        disposables = new CompositeDisposable();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
