package datos;

import androidx.lifecycle.t_2;

import app.ui.base.StatusViewModel;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import datosmodel.DatosResult;
import eg0.DefaultConstructorMarker;
import eg0.Intrinsics;
import errormapping.ErrorMapper;
import errordialog.ErrorManager;
import livedata.SingleLiveEvent;
import repository.DatosRepository;
import xe0.CompositeDisposable;

/**
 * selectedIndex and memberIdNumber must be set by callers before logging or before a status result
 * arrives; an unset memberIdNumber throws.
 */
public final class DatosViewModel extends StatusViewModel {
    public final DatosRepository datosRepository;
    public final t_2<DatosResult> resultState;
    public final t_2<Boolean> loadingState;
    public final t_2<String> errorMessage;
    public final SingleLiveEvent<Void> closeEvent;
    public final t_2<Void> finishEvent;
    public final CompositeDisposable disposables;
    public int selectedIndex;
    public String memberIdNumber;

    static {
        new Companion(null);
    }

    public DatosViewModel(DatosRepository datosRepository, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.g(datosRepository, "datosRepository");
        Intrinsics.g(errorManager, "errorManager");
        Intrinsics.g(errorMapper, "errorMapper");
        this.datosRepository = datosRepository;
        this.resultState = new t_2<>();
        this.loadingState = new t_2<>();
        this.errorMessage = new t_2<>();
        this.closeEvent = new SingleLiveEvent<>();
        this.finishEvent = new t_2<>();
        this.disposables = new CompositeDisposable();
        // Stays -1 until a caller sets it; if unchanged, it is logged as "-1".
        this.selectedIndex = -1;
    }

    @Override
    public final boolean hasStatusScreen() {
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Runs after the base cleanup. It covers the token request that DatosResponseConsumer adds
        // to disposables.
        this.disposables.d();
    }

    public final void logScreenEvent(FeatureModule featureModule, ScreenCode screenCode) {
        Intrinsics.g(featureModule, "elsaVikModuleIds");
        // The index is passed as text; for example, 2 becomes "2".
        String valueOf = String.valueOf(this.selectedIndex);
        String str = this.memberIdNumber;
        // An unset memberIdNumber throws here instead of logging without an id.
        if (str != null) {
            BiLogger.setCurrentScreen(featureModule, screenCode, valueOf, str);
        } else {
            Intrinsics.o("memberIdNumber");
            throw null;
        }
    }

    public final void logInteraction(String str) {
        String valueOf = String.valueOf(this.selectedIndex);
        String str2 = this.memberIdNumber;
        if (str2 != null) {
            BiLogger.logEventWithIds(str, valueOf, str2);
        } else {
            Intrinsics.o("memberIdNumber");
            throw null;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {}
    }
}
