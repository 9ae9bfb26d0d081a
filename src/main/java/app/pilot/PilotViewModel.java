package app.pilot;

import androidx.lifecycle.MutableLiveData;

import app.errordialog.ErrorDialogAction;
import app.ui.base.BaseViewModel;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

/**
 * View model of the doctor-request pilot screen, as datos.SwitchConsumer case 4 uses it: a failed
 * prescriptions fetch stops the loading and shows an error that can only be dismissed.
 */
public final class PilotViewModel extends BaseViewModel {

    public static final int DEFAULT_VALUE = 0;

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public PilotViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
    }

    public final void showDismissableError(String errorMessage) {
        loading.setValue(false);
        handleError(new TechnicalException(errorMessage), ErrorDialogAction.DISMISS_ONLY);
    }
}
