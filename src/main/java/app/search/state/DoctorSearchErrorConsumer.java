/*
 * Handles RxJava error callbacks for SearchDoctorViewModel, with caseIndex choosing the branch.
 * Case 0 turns an HTTP 400 from the search into an empty result list, published on
 * searchResultEvents, so the result screen still opens. Every other error in case 0 goes to
 * logAndHandleError with a dismiss-only dialog. Any other index sends every error, a 400 included,
 * to logAndHandleError with EXIT_ACTIVITY.
 */
package app.search.state;

import com.renletix.obnetec.R;
import java.util.ArrayList;

import retrofit2.HttpException;

import app.errordialog.ErrorDialogAction;
import app.doctor2.DoctorSearchResult;
import kotlin.jvm.internal.Intrinsics;
import livedata.SingleLiveEvent2;
import io.reactivex.functions.Consumer;
import java.net.HttpURLConnection;

public final class DoctorSearchErrorConsumer implements Consumer {

    /**
     * 0 selects the search-request branch; any other value selects the exit-activity branch.
     */
    public final int caseIndex;

    public final SearchDoctorViewModel viewModel;

    public DoctorSearchErrorConsumer(SearchDoctorViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseIndex) {
            case 0:
                SearchDoctorViewModel this$0 = viewModel;
                Throwable e = (Throwable)obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A 400 response is shown as an empty result list
                if ((e instanceof HttpException) && ((HttpException) e).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    SingleLiveEvent2<SearchDoctorViewModel.SearchResultRequest> events = this$0.searchResultEvents;
                    String memberId = this$0.memberId;
                    // memberId must be assigned before the error arrives; while it is null the
                    // code throws UninitializedPropertyAccessException instead of publishing.
                    if (memberId != null) {
                        // Throws IllegalStateException if the id code delegate was never assigned.
                        int memberIdCode = this$0.getMemberIdCode();
                        String title = this$0.resourceProvider.getString(R.string.doctor_search_result_choose_doctor_title);
                        // A fresh empty list, so the request carries no doctors rather than
                        // raising an error dialog.
                        ArrayList<DoctorSearchResult> emptyList = new ArrayList<>();
                        events.setValue(new SearchDoctorViewModel.SearchResultRequest(memberId, memberIdCode, title, emptyList));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("memberId");
                        throw null;
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(e, "e");
                    this$0.logAndHandleError(e, ErrorDialogAction.DISMISS_ONLY);
                }
                return;
            default:
                SearchDoctorViewModel this$02 = viewModel;
                Throwable t = (Throwable)obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(t, "it");
                // Unlike case 0, no status code is inspected here.
                this$02.logAndHandleError(t, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
