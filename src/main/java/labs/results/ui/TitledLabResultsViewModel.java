package labs.results.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultsScreenData;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import java.util.Collection;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Pair;

/**
 * Base of the lab result list screens' view models: takes the screen data, works out the covid
 * flag and lets each screen post its results.
 */
public abstract class TitledLabResultsViewModel extends ViewModel {
    /** The results to show, paired with the flag handed to the adapter. */
    public final MutableLiveData<Pair<Collection<LabsSdkLabResultUIData>, Boolean>> resultsLiveData = new MutableLiveData<>();
    /** Fires when the loaded screen has no results. */
    public final SingleLiveEvent<Void> screenNameEvent = new SingleLiveEvent<>();
    /** Fires when the screen data reports a test tracking error. */
    public final SingleLiveEvent<Void> navigationEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> baseLoadingEvent = new SingleLiveEvent<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean hasCovidTest;
    /** Header given to results that have no group name. */
    public String labsTestDefaultHeader;
    private LabsSdkLabResultsScreenData labResultsData;

    public final LabsSdkLabResultsScreenData getLabResultsData() {
        LabsSdkLabResultsScreenData data = labResultsData;
        if (data == null) {
            throw new IllegalStateException("labResultsData is read before load");
        }
        return data;
    }

    /** Takes new screen data: the covid flag first, then the screen's own results. */
    public final void load(LabsSdkLabResultsScreenData data) {
        labResultsData = data;
        loadCovidFlag();
        onLabResultsLoaded();
    }

    public void loadCovidFlag() {
        Boolean hasCovid = getLabResultsData().getHasCovidTest();
        hasCovidTest = hasCovid != null && hasCovid;
    }

    public abstract void onLabResultsLoaded();

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
