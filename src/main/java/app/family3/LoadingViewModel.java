/*
 * Sets up the state of a loading screen: the authenticated-user lookup, a subscription container,
 * a one-shot event stream and a text state that starts empty. Only the constructor runs here.
 * started and loaderController therefore keep their defaults, false and null, until something else
 * assigns them.
 */
package app.family3;


import app.ui.base.BaseViewModel;

import disclaimer.LoaderController;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import androidx.compose.runtime.MutableState;

import familymembers2.GetAuthenticatedUser;

import errormapping.ErrorMapper;

import kotlinx.coroutines.flow.FlowKt;

import io.reactivex.disposables.CompositeDisposable;
import androidx.compose.runtime.SnapshotStateKt;

public final class LoadingViewModel extends BaseViewModel {
    public final CompositeDisposable disposables;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public boolean started;
    public final SharedFlow eventFlow;
    public final MutableState<String> loading;
    public LoaderController loaderController;
    public final MutableSharedFlow eventChannel;

    public LoadingViewModel(ErrorManager errorManager, ErrorMapper errorMapper, GetAuthenticatedUser getAuthenticatedUser2) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser2, "getAuthenticatedUser");
        this.getAuthenticatedUser = getAuthenticatedUser2;
        this.disposables = new CompositeDisposable();
        // Replay is 0 and there is one buffer slot: late collectors miss earlier events, and a
        // second unread event suspends the sender.
        MutableSharedFlow a = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.eventChannel = a;
        this.eventFlow = FlowKt.asSharedFlow(a);
        // This state holds text rather than a flag; with structural equality, setting the same
        // text again does not notify readers.
        this.loading = SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
