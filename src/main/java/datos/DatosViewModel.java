/*
 * Holds the state of a token screen. Its LiveData fields are written by the consumers in this
 * package, and its selectedIndex and memberIdNumber are read by the token request and by both
 * logging methods. memberIdNumber has no initial value, so it must be set before any of those
 * readers run, or they throw UninitializedPropertyAccessException. Subscriptions started by
 * DatosResponseConsumer are added to disposables, and onCleared disposes that container.
 */
package datos;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import auth.TokenResponse;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import errormapping.ErrorMapper;
import errordialog.ErrorManager;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import repository.DatosRepository;
import io.reactivex.disposables.CompositeDisposable;

public final class DatosViewModel extends StatusViewModel {
    public final DatosRepository datosRepository;
    public final MutableLiveData<TokenResponse> resultState;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<String> errorMessage;
    public final SingleLiveEvent<Void> closeEvent;
    public final MutableLiveData<Void> finishEvent;
    public final CompositeDisposable disposables;
    /**
     * Starts at -1 and stays there until assigned; that -1 is what getToken and the logs receive
     * if it is never set.
     */
    public int selectedIndex;
    public String memberIdNumber;

    static {
        new Companion(null);
    }

    public DatosViewModel(DatosRepository datosRepository, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(datosRepository, "datosRepository");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.datosRepository = datosRepository;
        this.resultState = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.closeEvent = new SingleLiveEvent<>();
        this.finishEvent = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        this.selectedIndex = -1;
    }

    @Override
    public final boolean isStatusEnabled() {
        // Always reports false to the StatusViewModel base, whatever state the screen is in.
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing stops any token request still running from delivering into LiveData once the
        // view model is cleared.
        this.disposables.dispose();
    }

    public final void logScreenEvent(FeatureModule featureModule, ScreenCode screenCode) {
        Intrinsics.checkNotNullParameter(featureModule, "elsaVikModuleIds");
        // Both logging methods send the index as a decimal string, so 3 becomes "3" and an unset
        // index becomes "-1".
        String valueOf = String.valueOf(this.selectedIndex);
        String str = this.memberIdNumber;
        if (str != null) {
            BiLogger.setCurrentScreen(featureModule, screenCode, valueOf, str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("memberIdNumber");
            throw null;
        }
    }

    public final void logInteraction(String str) {
        String valueOf = String.valueOf(this.selectedIndex);
        String str2 = this.memberIdNumber;
        if (str2 != null) {
            BiLogger.logEventWithIds(str, valueOf, str2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("memberIdNumber");
            throw null;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {}
    }
}
