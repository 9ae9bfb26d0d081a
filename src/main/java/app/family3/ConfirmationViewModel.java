/*
 * Holds the state a confirmation screen observes: a one-shot event stream plus two Compose flags
 * for loading and enabled. All of it is created once in the constructor, on top of the error
 * handling inherited from BaseViewModel.
 */
package app.family3;


import app.ui.base.BaseViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ConfirmationViewModel extends BaseViewModel {

    static {
        new Companion(null);
    }

    public final MutableSharedFlow eventChannel;
    public final SharedFlow eventFlow;
    public final MutableState<Boolean> loading;
    public final MutableState<Boolean> enabled;

    public boolean started;

    public ConfirmationViewModel(
            ErrorManager errorManager,
            ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");

        // Replay is 0, so collectors that subscribe later never receive events sent before them.
        // One extra buffer slot lets an emit proceed ahead of a slow collector, and a full buffer
        // suspends the sender.
        MutableSharedFlow buffer = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        eventChannel = buffer;
        // Collectors read through eventFlow, which offers no emit of its own.
        eventFlow = FlowKt.asSharedFlow(buffer);

        // With structural equality, setting a value equal to the current one does not notify
        // readers; loading starts false and enabled starts true.
        loading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        enabled = SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public boolean isLoading() {
        return (boolean) loading.getValue();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
