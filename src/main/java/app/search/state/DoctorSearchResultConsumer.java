/*
 * Consumes search outcomes for SearchDoctorViewModel, with caseIndex choosing the behaviour. Case
 * 0 takes a successful result list and publishes it on searchResultEvents, together with the
 * member id, the id code and the choose-doctor title. Cases 1, 2 and any other index treat the
 * value as a Throwable and pass it to logAndHandleError with DISMISS_ONLY, so those three behave
 * the same.
 */
package app.search.state;

import com.renletix.obnetec.R;
import java.util.ArrayList;

import app.errordialog.ErrorDialogAction;
import kotlin.jvm.internal.Intrinsics;
import livedata.SingleLiveEvent2;
import io.reactivex.functions.Consumer;

public final class DoctorSearchResultConsumer implements Consumer {

    public final int caseIndex;

    public final SearchDoctorViewModel viewModel;

    public DoctorSearchResultConsumer(SearchDoctorViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Declared before the switch so every error branch uses the same dismiss-only action.
        ErrorDialogAction action = ErrorDialogAction.DISMISS_ONLY;
        switch (caseIndex) {
            case 0:
                SearchDoctorViewModel this$0 = viewModel;
                // Raw cast: only the list type is checked here, and element types fail only when
                // they are read later.
                ArrayList searchResult = (ArrayList)obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SingleLiveEvent2<SearchDoctorViewModel.SearchResultRequest> events = this$0.searchResultEvents;
                String memberId = this$0.memberId;
                // Both memberId and the id code must be set before results arrive, or this branch
                // throws.
                if (memberId != null) {
                    int memberIdCode = this$0.getMemberIdCode();
                    String title = this$0.resourceProvider.getString(R.string.doctor_search_result_choose_doctor_title);
                    Intrinsics.checkNotNullExpressionValue(searchResult, "it");
                    // The request stores this same list object, not a copy.
                    events.setValue(new SearchDoctorViewModel.SearchResultRequest(memberId, memberIdCode, title, searchResult));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("memberId");
                    throw null;
                }
                return;
            // Cases 1, 2 and default have identical bodies: log through Timber, then show a
            // dismissible error.
            case 1:
                SearchDoctorViewModel this$02 = viewModel;
                Throwable t = (Throwable)obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(t, "it");
                this$02.logAndHandleError(t, action);
                return;
            case 2:
                SearchDoctorViewModel this$03 = viewModel;
                Throwable t2 = (Throwable)obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullExpressionValue(t2, "it");
                this$03.logAndHandleError(t2, action);
                return;
            default:
                SearchDoctorViewModel this$04 = viewModel;
                Throwable e = (Throwable)obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullExpressionValue(e, "e");
                this$04.logAndHandleError(e, action);
                return;
        }
    }
}
