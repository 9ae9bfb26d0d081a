/*
 * Sets up state for a pharmacy screen: the pharmacy repository, the signed-in user lookup, a
 * subscription container and a one-shot event stream. The one-argument handleError routes failures
 * to BaseViewModel's handler with a dismiss-only dialog. started and loaderController keep their
 * defaults, false and null, until assigned from outside.
 */
package app.family3;

import app.pharmacy2.PharmacyRepositoryImpl;

import app.ui.base.BaseViewModel;

import disclaimer.LoaderController;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import familymembers2.GetAuthenticatedUser;

import kotlinx.coroutines.flow.FlowKt;

import io.reactivex.disposables.CompositeDisposable;

import app.errordialog.ErrorDialogAction;

public final class PharmacyViewModel extends BaseViewModel {

    static {
        new Companion(null);
    }

    public static final int DEFAULT_PAGE = 0;
    public final MutableSharedFlow eventChannel;
    public final SharedFlow eventFlow;
    public final PharmacyRepositoryImpl pharmUrlProvider;
    public final GetAuthenticatedUser getAuthenticatedUser;

    public final CompositeDisposable disposables;

    public boolean started;
    public LoaderController loaderController;

    public PharmacyViewModel(ErrorManager errorManager, ErrorMapper errorMapper,
                             PharmacyRepositoryImpl pharmacyRepositoryImpl,
                             GetAuthenticatedUser getAuthenticatedUser) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        // The name given here is the one reported if pharmacyRepositoryImpl is null.
        Intrinsics.checkNotNullParameter(pharmacyRepositoryImpl, "getPharmUrl");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");

        this.pharmUrlProvider = pharmacyRepositoryImpl;
        this.getAuthenticatedUser = getAuthenticatedUser;

        // Replay is 0 and there is one buffer slot: collectors that start later miss past events,
        // and a second pending event suspends the sender.
        MutableSharedFlow a = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.eventChannel = a;
        this.eventFlow = FlowKt.asSharedFlow(a);
        disposables = new CompositeDisposable();
    }

    /** Reports a failed request in a dialog that can only be dismissed. */
    public final void handleError(Throwable th) {
        // Passes DISMISS_ONLY to the inherited two-argument handleError; callers that need another
        // dialog action call that overload directly.
        handleError(th, ErrorDialogAction.DISMISS_ONLY);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
