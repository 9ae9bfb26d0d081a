package app.tyto.viewmodel;

import androidx.appcompat.widget.n_2;

import app.common2.ResourceHelper;
import app.errormapper.ErrorMapper;
import app.ui.base.StatusViewModel;
import activity.state.ActivityStateUiState;
import app.ui.entity.AppBarEntity;
import app.parcel.r_2;
import bubbles2.BubblesTimeMessage;
import eg0.j_2;
import errordialog.ErrorManager;
import app.reflect.k_2;

import c0.l_2;

import f0.b1_2;

import wi0.g0_2;
import wi0.h0_2;
import wi0.q_2;
import wi0.s_2;
import wi0.t_2;
import wi0.w_2;
import wi0.x_2;

/**
 * View model of the Tyto activity hours screen.
 */
public final class TytoActivityViewModel extends StatusViewModel {

    /** State flow of the screen state. */
    public final t_2<ActivityStateUiState> state;
    /** Header state of the screen. */
    public final b1_2<AppBarEntity> headerState;
    /** State of the showing/hiding loading.*/
    public final b1_2<Boolean> loadingState;
    /** One-off events of the screen. */
    public final s_2<Object> events;
    public final g0_2<ActivityStateUiState> mutableState;
    /**
     * This is the writable side of the one sharedFlow that events is also built from.
     */
    public final w_2<Object> eventsFlow;
    public final BubblesTimeMessage tytoAlsaZaMessage;
    public final ResourceHelper resourceProvider;

    public final hg0.a_2<Boolean> serviceActiveProperty = new hg0.a_2<>();
    public boolean serviceActiveFlag;
    /**
     * Holds exactly one entry, and isServiceActive reads index 0, so the order of entries must not
     * change.
     */
    public static final k_2<Object>[] DELEGATED_PROPERTIES = {r_2.i(TytoActivityViewModel.class, "isServiceActive", "isServiceActive()Z", 0)};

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
        j_2.g(errorManager, "errorManager");
        j_2.g(errorMapper, "errorMapper");
        j_2.g(getTytoAlsaZaMessage, "getTytoAlsaZaMessage");
        j_2.g(resourceProvider, "resourceProvider");
        tytoAlsaZaMessage = getTytoAlsaZaMessage;
        this.resourceProvider = resourceProvider;
        wi0.r_2<ActivityStateUiState> stateFlow = h0_2.a(new ActivityStateUiState(true, null, false));
        mutableState = (g0_2) stateFlow;
        state = (t_2) l_2.j(stateFlow);
        headerState = (b1_2) n_2.h0(new AppBarEntity("", null, null, null, 14, null));
        loadingState = (b1_2) n_2.h0(false);
        q_2 sharedFlow = x_2.a(0, 1, null, 5);
        eventsFlow = (w_2) sharedFlow;
        events = (s_2) l_2.i(sharedFlow);
    }

    /**
     * Reads serviceActiveProperty through the single DELEGATED_PROPERTIES entry.
     */
    public final boolean isServiceActive() {
        return serviceActiveProperty.a(DELEGATED_PROPERTIES[0]);
    }


    /**
     * Always false for this screen.
     */
    @Override
    public final boolean shouldShowStatus() {
        return false;
    }

}
