package app.family3;


import app.ui.base.BaseViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import eventflow.EventBuffer;
import eventflow.EventFlow;
import eventflow.EventFlows;
import eventflow.MutableEventFlow;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import shortcuts.Shortcuts;

import state.MutableValueState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ConfirmationViewModel extends BaseViewModel {

    static {
        new Companion(null);
    }

    public final MutableEventFlow eventChannel;
    public final EventFlow eventFlow;
    public final MutableValueState loading;
    public final MutableValueState enabled;

    public boolean started;

    public ConfirmationViewModel(
            ErrorManager errorManager,
            ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        // These checks run after super(), so the base constructor receives the arguments before
        // any null is caught.
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");

        EventBuffer buffer = EventFlows.create(0, 1, null, 5);
        eventChannel = (MutableEventFlow) buffer;
        // eventFlow is a read-only view over the same buffer that eventChannel writes to.
        eventFlow = (EventFlow) Shortcuts.readOnly(buffer);

        loading = (MutableValueState) SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        enabled = (MutableValueState) SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public boolean isLoading() {
        // The value is unboxed, so a null or non-Boolean state value throws.
        return (boolean) loading.getValue();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
