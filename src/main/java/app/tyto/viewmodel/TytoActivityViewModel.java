/*
 * Keeps the screen state in a coroutine state flow, header and loading state in Compose states,
 * and one-off events in a shared flow. The mutable flows are kept as fields and exposed read-only
 * through asStateFlow and asSharedFlow, so only this class can write them. A service-active flag
 * is held by a not-null delegate and read through isServiceActive.
 */
package app.tyto.viewmodel;


import app.common2.ResourceHelper;
import errormapping.ErrorMapper;
import app.ui.base.StatusViewModel;
import activity.state.ActivityStateUiState;
import app.ui.entity.AppBarEntity;
import app.parcel.ConvertUtils;
import bubbles2.BubblesTimeMessage;
import kotlin.jvm.internal.Intrinsics;
import errordialog.ErrorManager;
import kotlin.reflect.KProperty;


import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * View model of the Tyto activity hours screen.
 */
public final class TytoActivityViewModel extends StatusViewModel {

    /** State flow of the screen state. */
    public final StateFlow<ActivityStateUiState> state;
    /** Header state of the screen. */
    public final MutableState<AppBarEntity> headerState;
    /** State of the showing/hiding loading.*/
    public final MutableState<Boolean> loadingState;
    /** One-off events of the screen. */
    public final SharedFlow<Object> events;
    public final MutableStateFlow<ActivityStateUiState> mutableState;
    public final MutableSharedFlow<Object> eventsFlow;
    public final BubblesTimeMessage tytoAlsaZaMessage;
    public final ResourceHelper resourceProvider;

    /**
     * Kotlin's notNull delegate throws IllegalStateException if isServiceActive is read before a
     * value has been stored in it.
     */
    public final kotlin.properties.ReadWriteProperty<Object, Boolean> serviceActiveProperty = kotlin.properties.Delegates.INSTANCE.notNull();
    public boolean serviceActiveFlag;
    /**
     * Property reference handed to the delegate on each read; index 0 stands for isServiceActive,
     * and its name appears in the delegate's error message.
     */
    public static final KProperty<?>[] DELEGATED_PROPERTIES = {ConvertUtils.createBinding(TytoActivityViewModel.class, "isServiceActive", "isServiceActive()Z", 0)};

    /**
     * Constructor.
     *
     * @param errorManager errors.
     * @param errorMapper status error mapper.
     * @param getTytoAlsaZaMessage use case which returns the tyto activity hours message.
     * @param resourceProvider a resource helper.
     */
    public TytoActivityViewModel(ErrorManager errorManager, ErrorMapper errorMapper, BubblesTimeMessage getTytoAlsaZaMessage, ResourceHelper resourceProvider) {
        super(errorManager, errorMapper);
        // Each check throws with the parameter's name when that argument is null.
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(getTytoAlsaZaMessage, "getTytoAlsaZaMessage");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        tytoAlsaZaMessage = getTytoAlsaZaMessage;
        this.resourceProvider = resourceProvider;
        kotlinx.coroutines.flow.MutableStateFlow<ActivityStateUiState> stateFlow = StateFlowKt.MutableStateFlow(new ActivityStateUiState(true, null, false));
        mutableState = stateFlow;
        // state wraps the same flow read-only, so every value written to mutableState is what
        // collectors of state see.
        state = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
        // With structural equality, writing a value equal to the current one is not a change and
        // does not trigger recomposition.
        headerState = SnapshotStateKt.mutableStateOf(new AppBarEntity("", null, null, null, 14, null), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        loadingState = SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // There is no replay, so collectors that start later miss earlier events, and with no
        // collectors an event is dropped. One extra buffer slot lets one emit finish without
        // waiting for collectors; further emits suspend while that slot is full.
        MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        eventsFlow = sharedFlow;
        events = kotlinx.coroutines.flow.FlowKt.asSharedFlow(sharedFlow);
    }

    public final boolean isServiceActive() {
        return serviceActiveProperty.getValue(this, DELEGATED_PROPERTIES[0]);
    }


    /**
     * Fixed to false for this screen, whatever its state.
     */
    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

}
