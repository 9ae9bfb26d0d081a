/*
 * View model for a filtered lab-results screen. It holds the filter logic, header mapper and
 * favMapper passed to its constructor, the selected filter index and the filter options list, and
 * SingleLiveEvent channels for header, title, loading, refresh and selection. In
 * onLabResultsLoaded it posts a header triple of formatted test date, doctor name and partial
 * flag. It then publishes the non-null result entries with hasCovidTest and fires the navigation
 * event when the data reports a tracking error. The lambda classes in this package read
 * selectedFilterIndex and filterOptionsList from here.
 */
package labresults;

import com.obnetec.labssdk.data.common.LabsSdkHeaderMapper;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import app.labs.filter.LabResultFilter;

import filtering.FilterLogic;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import labs.results.ui.TitledLabResultsViewModel;

import app.ui2.SettingsHolder;

import app.labs.LabResultTrackingFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class LabResultsFilterViewModel extends TitledLabResultsViewModel {
    public final FilterLogic filterLogic;
    public final LabsSdkHeaderMapper headerMapper;
    public final SingleLiveEvent<Triple<String, String, Boolean>> headerEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> titleEvent = new SingleLiveEvent<>();
    public final LabResultTrackingFilter favMapper;
    /**
     * Pairs each filter enum with a label; it stays null until assigned, and ResultsLoadedHandler
     * throws the uninitialized-property exception if it reads it while null.
     */
    public List<? extends Pair<? extends LabResultFilter, String>> filterOptionsList;
    public final SingleLiveEvent<Pair<List<String>, Integer>> selectionEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    /**
     * Indexes both LabResultFilter.values() and filterOptionsList; it starts at 0.
     */
    public int selectedFilterIndex;
    public final SingleLiveEvent<LabResultFilter> selectedFilterEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> filterIndexEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> headerTextEvent = new SingleLiveEvent<>();

    public LabResultsFilterViewModel(FilterLogic filterLogic, LabsSdkHeaderMapper headerMapper, LabResultTrackingFilter favMapper) {
        Intrinsics.checkNotNullParameter(filterLogic, "filterLogic");
        Intrinsics.checkNotNullParameter(headerMapper, "headerMapper");
        Intrinsics.checkNotNullParameter(favMapper, "favMapper");
        this.filterLogic = filterLogic;
        this.headerMapper = headerMapper;
        this.favMapper = favMapper;
    }

    @Override // labs.results.ui.TitledLabResultsViewModel
    public final void onLabResultsLoaded() {
        String dateText;
        if (getLabResultsData().getTestDate() != null) {
            SettingsHolder.Companion companion = SettingsHolder.Companion;
            Date testDate = getLabResultsData().getTestDate();
            Intrinsics.checkNotNull(testDate);
            Locale locale = new Locale("iw");
            Objects.requireNonNull(companion);
            // Produces a two-digit day, month and year separated by slashes, using an "iw" locale.
            dateText = new SimpleDateFormat("dd/MM/yy", locale).format(testDate);
            Intrinsics.checkNotNullExpressionValue(dateText, "formatter.format(date)");
        } else {
            // A missing test date becomes an empty string, and a missing doctor name and partial
            // flag also fall back to "" and false, so the header Triple holds no nulls.
            dateText = "";
        }
        String doctorName = getLabResultsData().getDoctorName();
        String str3 = doctorName != null ? doctorName : "";
        Boolean isPartial = getLabResultsData().isPartial();
        this.headerEvent.setValue(new Triple<>(dateText, str3, isPartial != null ? isPartial.booleanValue() : false));
        List<LabsSdkLabResultUIData> entries = getLabResultsData().getEntries();
        // When entries is null, nothing is published and the tracking-error check is skipped.
        if (entries != null) {
            // filterNotNull drops null rows, so resultsLiveData observers receive only non-null
            // entries.
            List resultList = kotlin.collections.CollectionsKt.filterNotNull(entries);
            this.resultsLiveData.setValue(new Pair<>(resultList, this.hasCovidTest));
            // The navigation event fires after the results are posted, and only when entries was
            // non-null.
            if (getLabResultsData().isTestTrackingError()) {
                this.navigationEvent.call();
            }
        }
    }
}
