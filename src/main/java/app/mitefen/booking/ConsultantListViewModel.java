/*
 * Holds the state of a consultant list screen: loading and refreshing flags, a search query that
 * starts empty, and one-shot events for the list, loading, navigation and refresh. Results and
 * autocomplete errors arrive through its two callbacks, and both of them turn the refresh
 * indicator off first.
 */
package app.mitefen.booking;

import app.ui.base.BaseViewModel;

import app.eligibility2.MiteFenConsultant;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.refundrequest.RefundTopicApi;

import java.util.ArrayList;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

public final class ConsultantListViewModel extends BaseViewModel {
    public boolean isLoading;
    
    public boolean isRefreshing;
    
    public final ErrorManager errorManager;
    
    public final RefundTopicApi miteFenRepository;
    
    public final SingleLiveEvent<ArrayList<MiteFenConsultant>> consultants;
    
    public final SingleLiveEvent<Void> loadingEvent;
    
    public final SingleLiveEvent<Void> navigationEvent;
    
    public final SingleLiveEvent<Boolean> refreshEvent;
    
    public String searchQuery;
    
    public ConsultantListViewModel(ErrorManager errorManager, ErrorMapper errorMapper,
            RefundTopicApi miteFenRepository) {
        super(errorManager, errorMapper);
        this.errorManager = errorManager;
        this.miteFenRepository = miteFenRepository;
        consultants = new SingleLiveEvent<>();
        loadingEvent = new SingleLiveEvent<>();
        navigationEvent = new SingleLiveEvent<>();
        refreshEvent = new SingleLiveEvent<>();
        searchQuery = "";
    }

    public final void onConsultantsReceived(java.util.List<MiteFenConsultant> list) {
        refreshEvent.setValue(false);
        // The event gets its own ArrayList holding the same elements, so adding to or removing
        // from the caller's list later does not change what observers received.
        consultants.setValue(new ArrayList<>(list));
    }

    public final void onAutoCompleteError(Throwable throwable) {
        refreshEvent.setValue(false);
        // The error is handled with DISMISS_ONLY, while the booking flow in this package uses
        // EXIT_ACTIVITY.
        handleError(throwable, app.errordialog.ErrorDialogAction.DISMISS_ONLY);
    }
}
