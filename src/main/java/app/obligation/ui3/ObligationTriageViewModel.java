/*
 * Builds the list of triage choices for an obligation request and publishes it, together with a
 * matching title, through LiveData. buildTriageOptions reads imagingPending to choose between five
 * general options (external clinics, imaging, ER or ambulance, mobility request, other) and a
 * yes/no pair for an imaging question. It replaces items on each call. The coordinator is taken
 * from its holder once, at construction. Of the one-shot event fields, only errorEvents is sent
 * here; subscriptions in disposables are disposed when the view model is cleared.
 */
package app.obligation.ui3;

import android.util.Log;
import androidx.lifecycle.MutableLiveData;

import app.common2.ResourceHelper;
import app.coordinator.CoordinatorHolder;
import app.referral.MelroTixController;
import app.ui.base.BaseViewModel;

import com.renletix.obnetec.R;

import errordialog.ErrorManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import errormapping.ErrorMapper;
import triage.ObligationType;
import triage.TriageObligationEntry;

import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**ViewModel for triaging obligations.*/

public final class ObligationTriageViewModel extends BaseViewModel {

    /**
     * Fetched once from the holder in the constructor and kept for the life of the view model.
     */
    public final MelroTixController coordinator;
    public final CompositeDisposable disposables;
    public final ResourceHelper resourceProvider;
    /**
     * Chooses the option set and the title in buildTriageOptions, so it must be set before that
     * call to take effect.
     */
    public boolean imagingPending;
    public boolean isLoading;
    public boolean hasSelection;

    /**
     * The title and option list for the screen; only buildTriageOptions writes them.
     */
    public final MutableLiveData<String> titleLive = new MutableLiveData<>();
    public final MutableLiveData<List<TriageObligationEntry>> itemsLive = new MutableLiveData<>();

    public final SingleLiveEvent2<Void> clearEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> backEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> nextEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> finishEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> selectionEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> messageEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> errorEvents = new SingleLiveEvent2<>();
    /**
     * Every buildTriageOptions call replaces this with a new list, and that same list object is
     * then published through itemsLive.
     */
    public ArrayList<TriageObligationEntry> items = new ArrayList<>();


    public ObligationTriageViewModel(final ErrorManager errorManager,
                                     final ErrorMapper errorMapper,
                                     final ResourceHelper resourceProvider,
                                     final CoordinatorHolder coordinatorProvider
    ) {
        super(errorManager, errorMapper);
        this.resourceProvider = resourceProvider;
        new MutableLiveData<>();
        this.coordinator = coordinatorProvider.getCoordinator();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Sends errorEvents with no payload.
     */
    public final void clearSelectedProvider() {errorEvents.setValue(null);}

    /**
     * Called when the ER/ambulance or mobility popup is closed without its primary action. The
     * dialog dismisses itself, and the triage list and its flags stay as they are.
     */
    public final void onPopupClosed() {
        Timber.tag("ObligationTriajFragmentViewModel").log(Log.VERBOSE, "Popup closed");
    }


    @Override
    public final void onCleared() {
        Timber.tag("ObligationTriajFragmentViewModel").log(Log.VERBOSE, "Clearing resources..");
        // Unlike clear, dispose leaves the container unusable: anything added afterwards is
        // disposed at once.
        disposables.dispose();
        super.onCleared();
    }

    public final void buildTriageOptions() {
        MutableLiveData<List<TriageObligationEntry>> itemsData = this.itemsLive;
        ArrayList<TriageObligationEntry> newItems = new ArrayList<>();
        // A fresh list is built on every call, so options from an earlier call never pile up;
        // calling twice still yields five entries, not ten.
        this.items = newItems;
        ArrayList<TriageObligationEntry> list = newItems;
        TriageObligationEntry entry;
        // Without a pending imaging question, the five general choices are added in this order,
        // each tagged with its type.
        if (!this.imagingPending) {
            ResourceHelper resources = this.resourceProvider;
            int string = R.string.obligation_triage_text;
            String text = resources.getString(string);
            Intrinsics.checkNotNullExpressionValue(text, "resourceProvider.getStri…ligation_external_clincs)");
            entry = new TriageObligationEntry(text, ObligationType.EXTERNAL_CLINICS);
            list.add(entry);
            list = this.items;
            resources = this.resourceProvider;
            string = R.string.obligation_triaj_button_imaging;
            text = resources.getString(string);
            Intrinsics.checkNotNullExpressionValue(text, "resourceProvider.getStri…ion_triaj_button_imaging)");
            entry = new TriageObligationEntry(text, ObligationType.IMAGING);
            list.add(entry);
            list = this.items;
            resources = this.resourceProvider;
            string = R.string.obligation_triaj_button_er_or_ambulance;
            text = resources.getString(string);
            Intrinsics.checkNotNullExpressionValue(text, "resourceProvider.getStri…j_button_er_or_ambulance)");
            entry = new TriageObligationEntry(text, ObligationType.ER_AMBULANCE);
            list.add(entry);
            list = this.items;
            resources = this.resourceProvider;
            string = R.string.obligation_triaj_button_mobility_request;
            text = resources.getString(string);
            Intrinsics.checkNotNullExpressionValue(text, "resourceProvider.getStri…_button_mobility_request)");
            entry = new TriageObligationEntry(text, ObligationType.MOBILITY_REQUEST);
            list.add(entry);
            list = this.items;
            resources = this.resourceProvider;
            string = R.string.obligation_triaj_button_other;
            text = resources.getString(string);
            Intrinsics.checkNotNullExpressionValue(text, "resourceProvider.getStri…ation_triaj_button_other)");
            entry = new TriageObligationEntry(text, ObligationType.OTHER);
            list.add(entry);
        } else {
            // With an imaging question pending, only two answers are offered, mapped to
            // IMAGING_YES and IMAGING_NO in that order.
            String text = this.resourceProvider.getString(R.string.yes);
            Intrinsics.checkNotNullExpressionValue(text, "resourceProvider.getString(R.string.yes)");
            entry = new TriageObligationEntry(text, ObligationType.IMAGING_YES);
            list.add(entry);
            list = this.items;
            text = this.resourceProvider.getString(R.string.no);
            Intrinsics.checkNotNullExpressionValue(text, "resourceProvider.getString(R.string.no)");
            entry = new TriageObligationEntry(text, ObligationType.IMAGING_NO);
            list.add(entry);
        }

        // The published value is the same object held in items, so changing items later alters
        // what observers hold without sending a new notification.
        itemsData.setValue(this.items);
        // The title follows the same flag as the list: the imaging title while the question is
        // pending, the default title otherwise.
        this.titleLive.setValue(this.imagingPending ? this.resourceProvider.getString(R.string.obligation_triaj_title_imaging) : this.resourceProvider.getString(R.string.obligation_triaj_title_default));
    }


    public static final class Companion {
        public Companion(final DefaultConstructorMarker constructor) {}

    }

}
