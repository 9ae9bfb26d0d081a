package app.labresults2;

import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import java.util.List;

import labs.results.ui.TitledLabResultsViewModel;
import rf0.i_2;
import sf0.a0_2;

/**
 * Holds two one-shot events: the first entry's test description and units, and a plain message.
 */
public final class LabResultsViewModel extends TitledLabResultsViewModel {
    public final SingleLiveEvent<i_2<String, String>> testDescAndUnits;
    public final SingleLiveEvent<String> messageEvent;


    public LabResultsViewModel() {
        super();
        this.testDescAndUnits = new SingleLiveEvent<>();
        this.messageEvent = new SingleLiveEvent<>();
    }


    @Override
    public final void onLabResultsLoaded() {
        // Description and units come from the first entry only; a null entry or null field becomes
        // "".
        List list = getLabResultsData().getEntries();
        String s = "";
        if (list != null) {
            LabsSdkLabResultUIData data = (LabsSdkLabResultUIData) list.get(0);
            s = data != null ? data.getTestDesc() : null;

            if (s == null) {
                s = "";
            }
        }

        list = getLabResultsData().getEntries();
        String units = "";
        if (list != null) {
            LabsSdkLabResultUIData data = (LabsSdkLabResultUIData) list.get(0);
            String value = data != null ? data.getUnits() : null;

            if (value != null) {
                units = value;
            }
        }

        // Posted even when entries are null, as a pair of two empty strings.
        testDescAndUnits.setValue(new i_2<>(s, units));
        list = getLabResultsData().getEntries();
        List results = null;
        if (list != null) {
            results = a0_2.y(list);
        }

        // Results are posted only for non-null entries, paired with hasCovidTest as last set by
        // loadCovidFlag.
        if (results != null)
            resultsLiveData.setValue(new i_2<>(results, hasCovidTest));
    }


    @Override
    public final void loadCovidFlag() {
        List list = getLabResultsData().getEntries();
        // True only for exactly one entry; null or any other count gives false.
        hasCovidTest = list != null && list.size() == 1;
    }

}
