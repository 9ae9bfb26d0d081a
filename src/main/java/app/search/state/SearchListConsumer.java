/*
 * Routes list results into SearchDoctorViewModel, with caseIndex choosing the branch. Cases 0 and
 * 2 cache the city list and the doctor-name list as fresh copies. Cases 1 and 3 publish an
 * auto-complete request for the city or name field, with its texts, a character limit and a
 * listener that reports the chosen position back through onItemSelected. Any other index publishes
 * a result request with the history title. A pick only resolves if the matching cache case ran
 * first, because onItemSelected indexes the cached list by that position.
 */
package app.search.state;

import com.renletix.obnetec.R;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import livedata.SingleLiveEvent2;
import io.reactivex.functions.Consumer;

public final class SearchListConsumer implements Consumer {

    /**
     * 0 caches cities, 1 opens the city picker, 2 caches doctor names, 3 opens the name picker,
     * and any other value sends history results.
     */
    public final int caseIndex;

    public final SearchDoctorViewModel viewModel;

    public SearchListConsumer(SearchDoctorViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseIndex) {
            case 0:
                SearchDoctorViewModel this$0 = viewModel;
                List cityList = (List)obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Copied into a new ArrayList, so later changes to the emitted list do not reach
                // the cache; a null list throws NullPointerException.
                this$0.cityList = new ArrayList(cityList);
                return;
            case 1:
                SearchDoctorViewModel this$02 = viewModel;
                List cityNameList = (List)obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                SingleLiveEvent2<SearchDoctorViewModel.AutoCompleteRequest> events = this$02.autoCompleteEvents;
                SearchDoctorViewModel.SearchField searchField = SearchDoctorViewModel.SearchField.CITY;
                String title = this$02.resourceProvider.getString(R.string.search_doctor_screen_text_3);
                String noResultsMessage = this$02.resourceProvider.getString(R.string.auto_complete_no_results_city);
                Intrinsics.checkNotNullExpressionValue(cityNameList, "cityNameList");
                // Cities are limited to 20 characters. Suggestion n must be the name of cityList
                // entry n, or onItemSelected stores the wrong City.
                events.setValue(new SearchDoctorViewModel.AutoCompleteRequest(searchField, title, noResultsMessage, 20, cityNameList, new CityPickedListener(this$02)));
                return;
            case 2:
                SearchDoctorViewModel this$03 = viewModel;
                List list = (List)obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Same copy rule as the city cache; onItemSelected reads this list for NAME picks.
                this$03.doctorNameList = new ArrayList(list);
                return;
            case 3:
                SearchDoctorViewModel this$04 = viewModel;
                List doctorNameList = (List)obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                SingleLiveEvent2<SearchDoctorViewModel.AutoCompleteRequest> events2 = this$04.autoCompleteEvents;
                SearchDoctorViewModel.SearchField searchField2 = SearchDoctorViewModel.SearchField.NAME;
                String title2 = this$04.resourceProvider.getString(R.string.search_doctor_screen_text_5);
                String noResultsMessage2 = this$04.resourceProvider.getString(R.string.auto_complete_no_results_name);
                Intrinsics.checkNotNullExpressionValue(doctorNameList, "doctorNameList");
                // Names are limited to 50 characters. As with cities, position n in the
                // suggestions must match entry n in doctorNameList.
                events2.setValue(new SearchDoctorViewModel.AutoCompleteRequest(searchField2, title2, noResultsMessage2, 50, doctorNameList, new NamePickedListener(this$04)));
                return;
            default:
                SearchDoctorViewModel this$05 = viewModel;
                ArrayList searchResult = (ArrayList)obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                SingleLiveEvent2<SearchDoctorViewModel.SearchResultRequest> events3 = this$05.searchResultEvents;
                String memberId = this$05.memberId;
                if (memberId != null) {
                    int memberIdCode = this$05.getMemberIdCode();
                    // Same request shape as a fresh search but with the history title; memberId
                    // and the id code must already be set or this branch throws.
                    String title3 = this$05.resourceProvider.getString(R.string.doctor_search_result_choose_doctor_from_history_title);
                    Intrinsics.checkNotNullExpressionValue(searchResult, "it");
                    events3.setValue(new SearchDoctorViewModel.SearchResultRequest(memberId, memberIdCode, title3, searchResult));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("memberId");
                    throw null;
                }
                return;
        }
    }
}
