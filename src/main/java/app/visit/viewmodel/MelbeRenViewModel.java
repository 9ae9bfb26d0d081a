/*
 * At construction one Reason per CardLossReason is built and titled from a string-id table, and
 * the titles go to the button list state. onReasonSelected marks the row, logs a reason-specific
 * BI event, shows the toolbar loader and requests the valid-until date on the io scheduler,
 * delivering on the main thread. Every request's subscription lives in one CompositeDisposable
 * that onCleared clears. The nested Factory passes its stored arguments to the constructor, since
 * ViewModelProvider creates the model itself.
 */
package app.visit.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.melberen.ReasonCodeObject;

import java.util.ArrayList;
import java.util.List;

import app.buttons.ButtonListState;
import app.common2.ResourceHelper;
import app.landevex.BiLogger;
import app.reason.Reason;
import app.ui.base.BaseViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import fenroria.CardLossReason;
import fenroria.CardSummaryArgs;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import melberen.data.MelbeRenDataSources;
import viewmodel2.ActionConsumer;

/**
 * Visit-without-card reason list. Picking a reason asks the server until when a visit without the
 * card is valid; the answer (app.startup.CallbackDispatcher kind 18) becomes cardSummaryEvent, an
 * error (ActionConsumer kind 16) hides the loader and shows a dismissable error dialog.
 */
public final class MelbeRenViewModel extends BaseViewModel {
    /**
     * The row titles, one per CardLossReason in declaration order.
     */
    private static final int[] REASON_NAMES = {R.string.visit_reason_forgot_card, R.string.card_lost,
            R.string.card_is_broken, R.string.card_got_stolen, R.string.visit_reason_other};

    /**
     * Only dataSources.remote.api is used, for the valid-until request.
     */
    public final MelbeRenDataSources dataSources;
    /**
     * memberIdCode and memberId go into both the request and each logged event, the code as a
     * string in the log.
     */
    public final int memberIdCode;
    public final String memberId;
    /**
     * Holds each valid-until request so that onCleared can dispose it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Filled in the same loop as the button names, so button position i maps to reasons.get(i).
     */
    public final List<Reason> reasons = new ArrayList<>();
    /**
     * Null until the first pick; set on each selection, and its code is what the server receives.
     */
    public CardLossReason selectedReason;

    /**
     * Names are set once in the constructor; selectedIndex changes on each tap.
     */
    public final ButtonListState mvvmButtonListData = new ButtonListState();
    /**
     * Set to true as each request starts.
     */
    public final MutableLiveData<Boolean> toolbarLoadingState = new MutableLiveData<>();
    public final MutableLiveData<CardSummaryArgs> cardSummaryEvent = new MutableLiveData<>();
    public final MutableLiveData<String> loadHtmlData = new MutableLiveData<>();
    public final MutableLiveData<Throwable> toolbarLoadingError = new MutableLiveData<>();

    public MelbeRenViewModel(MelbeRenDataSources dataSources, ResourceHelper resourceHelper, int memberIdCode, String memberId, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.dataSources = dataSources;
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        // names and reasons grow in lockstep, keeping list positions aligned.
        List<String> names = new ArrayList<>();
        for (CardLossReason reasonType : CardLossReason.values()) {
            // REASON_NAMES is indexed by ordinal, so it must keep one entry per CardLossReason in
            // declaration order; an extra constant with no entry throws
            // ArrayIndexOutOfBoundsException here.
            String name = resourceHelper.getString(REASON_NAMES[reasonType.ordinal()]);
            reasons.add(new Reason(reasonType, name));
            names.add(name);
        }
        mvvmButtonListData.setNames(names);
    }

    /**
     * Marks the row, logs the reason's event, and asks for the valid-until date of that reason.
     */
    public final void onReasonSelected(int index) {
        // index must lie within reasons, or reasons.get throws just after the row is marked.
        mvvmButtonListData.selectedIndex.setValue(index);
        Reason reason = reasons.get(index);
        // Each of the five ordinals logs its own event id; for example the third row (ordinal 2)
        // logs the id ending in 2237:1611. Any other ordinal logs nothing and the request still
        // goes out.
        switch (reason.reasonType.ordinal()) {
            case 0:
                BiLogger.logEventWithIds("2228:2229:2235:1611", String.valueOf(memberIdCode), memberId);
                break;
            case 1:
                BiLogger.logEventWithIds("2228:2229:2236:1611", String.valueOf(memberIdCode), memberId);
                break;
            case 2:
                BiLogger.logEventWithIds("2228:2229:2237:1611", String.valueOf(memberIdCode), memberId);
                break;
            case 3:
                BiLogger.logEventWithIds("2228:2229:2238:1611", String.valueOf(memberIdCode), memberId);
                break;
            case 4:
                BiLogger.logEventWithIds("2228:2229:2239:1611", String.valueOf(memberIdCode), memberId);
                break;
        }
        // The loader is shown before the request starts, so it covers the whole wait.
        toolbarLoadingState.setValue(Boolean.TRUE);
        selectedReason = reason.reasonType;
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the handlers, which both receive this model, set LiveData values with setValue.
        disposables.add(dataSources.remote.api.getValidUntilDate(memberIdCode, memberId, new ReasonCodeObject(selectedReason.code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.startup.CallbackDispatcher(this, 18), new ActionConsumer(this, 16)));
    }

    @Override
    protected void onCleared() {
        // Disposes every request still held, so none delivers once the model is cleared.
        disposables.clear();
    }

    /**
     * Keeps the constructor arguments for the model that ViewModelProvider asks it to create.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final MelbeRenDataSources dataSources;
        public final ResourceHelper resourceHelper;
        public final int memberIdCode;
        public final String memberId;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;

        public Factory(MelbeRenDataSources dataSources, ResourceHelper resourceHelper, int memberIdCode, String memberId, ErrorManager errorManager, ErrorMapper errorMapper) {
            this.dataSources = dataSources;
            this.resourceHelper = resourceHelper;
            this.memberIdCode = memberIdCode;
            this.memberId = memberId;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {
            // Returns a MelbeRenViewModel whatever class is requested; the cast to T is unchecked.
            return (T) new MelbeRenViewModel(dataSources, resourceHelper, memberIdCode, memberId, errorManager, errorMapper);
        }
    }
}
