/*
 * Holds the confirm step's inputs, which are all fixed once Factory builds the view model, and
 * reports the user's choice through two LiveData fields. onConfirmClick decides between them: a
 * present reason goes to melbeRenApprovalData, a missing one sets error. Factory exists so these
 * constructor arguments can reach the view model through a ViewModelProvider.
 */
package melberen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common2.ResourceHelper;
import app.ui.base.BaseViewModel;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;

import fenroria.CardLossReason;

/**
 * Confirm step of a visit without a card: shows until when the permit that the reason step got is
 * valid (date and hour); confirming approves it for the chosen reason, and a permit with no known
 * reason is an error.
 */
public final class MelbeRenViewModel extends BaseViewModel {
    /**
     * hour and date are kept as the strings they were given and are not parsed here.
     */
    public final String hour;
    public final String date;
    public final CardLossReason reason;
    public final ResourceHelper resourceHelper;
    public final int memberIdCode;
    public final String memberId;

    /** The confirmed reason; the screen closes on it. */
    public final MutableLiveData<CardLossReason> melbeRenApprovalData = new MutableLiveData<>();
    /**
     * Only onConfirmClick writes this, and only with true; nothing here resets it to false.
     */
    public final MutableLiveData<Boolean> error = new MutableLiveData<>();

    public MelbeRenViewModel(String hour, String date, CardLossReason reason, ResourceHelper resourceHelper, ErrorManager errorManager, ErrorMapper errorMapper, int memberIdCode, String memberId) {
        // errorManager and errorMapper go only to BaseViewModel; this class keeps no field for
        // them.
        super(errorManager, errorMapper);
        this.hour = hour;
        this.date = date;
        this.reason = reason;
        this.resourceHelper = resourceHelper;
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
    }

    public final void onConfirmClick() {
        // A null reason is the permit with no known reason; the return keeps anything from being
        // posted as approved.
        if (reason == null) {
            error.setValue(Boolean.TRUE);
            return;
        }
        // LiveData.setValue must run on the main thread, so onConfirmClick has to be called from
        // it.
        melbeRenApprovalData.setValue(reason);
    }

    /**
     * A NewInstanceFactory by itself can only call a no-argument constructor. This subclass stores
     * every argument so that create can pass them on.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final String hour;
        public final String date;
        public final CardLossReason reason;
        public final ResourceHelper resourceHelper;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;
        public final int memberIdCode;
        public final String memberId;

        public Factory(String hour, String date, CardLossReason reason, ResourceHelper resourceHelper, ErrorManager errorManager, ErrorMapper errorMapper, int memberIdCode, String memberId) {
            this.hour = hour;
            this.date = date;
            this.reason = reason;
            this.resourceHelper = resourceHelper;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
            this.memberIdCode = memberIdCode;
            this.memberId = memberId;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {
            // The cast is unchecked: create always returns a MelbeRenViewModel whatever cls asks
            // for.
            return (T) new MelbeRenViewModel(hour, date, reason, resourceHelper, errorManager, errorMapper, memberIdCode, memberId);
        }
    }
}
