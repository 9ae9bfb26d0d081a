package app.valtatro.factory;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.common2.ResourceHelper;
import app.garlavik.GarlaVikViewModel;
import app.ui.base.BaseViewModel;
import com.renletix.obnetec.ui.custom.checkabledislaimer.DisclaimerState;
import com.renletix.obnetec.ui.custom.twobuttonselector.TwoButtonSelectorState;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import joindata.AccessoryData;
import joinformat.MembersFormatter;
import livedata.SingleLiveEvent2;
import membereligibility.MembersInsurancesEligibilityWithName;

/**
 * State of the "who joins" step (WhoJoinFragment). The fragment builds the state on the first
 * creation (isInitialized) and the model keeps it across view re-creation.
 */
public final class ValtaTroViewModel extends BaseViewModel {
    public final MembersFormatter membersFormatter;
    public boolean isInitialized;
    // Cleared by each unmet check of the continue click.
    public boolean isSelected;
    public List<MembersInsurancesEligibilityWithName> members;
    public AccessoryData accessoryData;
    public DisclaimerState disclaimerView;
    public TwoButtonSelectorState twoButtonSelectorView;
    public GarlaVikViewModel navigationEvent;
    public SingleLiveEvent2<String> titleLiveData;
    public SingleLiveEvent2<Void> showConfirmEvent;
    public SingleLiveEvent2<Void> showErrorEvent;
    public SingleLiveEvent2<String> messageLiveData;
    public MutableLiveData<Boolean> isLoadingLiveData;
    public MutableLiveData<Boolean> isEnabledLiveData;
    public MutableLiveData<AccessoryData> stateLiveData;
    // Cleared once a member row is checked.
    public final MutableLiveData<Boolean> showError = new MutableLiveData<>();
    // The terms document the disclaimer link opens.
    public final SingleLiveEvent2<String> urlToOpen = new SingleLiveEvent2<>();

    public ValtaTroViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ResourceHelper resourceHelper) {
        super(errorManager, errorMapper);
        this.membersFormatter = new MembersFormatter(resourceHelper);
    }
}
