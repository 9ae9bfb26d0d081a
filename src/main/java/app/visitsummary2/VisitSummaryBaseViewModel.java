/*
 * A StatusViewModel for the visit summary list that keeps plain public selection and display
 * fields plus two LiveData flags, and reports its status feature as off.
 */
package app.visitsummary2;

import androidx.lifecycle.MutableLiveData;

import errormapping.ErrorMapper;

import errordialog.ErrorManager;

import app.ui.base.StatusViewModel;

public final class VisitSummaryBaseViewModel extends StatusViewModel {

    public int itemCount;
    public boolean isSelected;
    public int selectedPosition;
    public String doctorName;
    public String dateText;

    // LiveData
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Like isLoading, holds null until a first value is set.
     */
    public MutableLiveData<Boolean> isExpanded = new MutableLiveData<>();

    public VisitSummaryBaseViewModel(ErrorManager baseProvider, ErrorMapper settingsProvider) {
        super(baseProvider, settingsProvider);
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

}
