/*
 * Holds the state of a screen where the user picks one provider from a list or a free-text answer,
 * and exposes that state as LiveData for the UI to observe. The providers list is the shared
 * state. selectProvider and setProvidersSelected change its entries in place, then
 * publishProviders pushes copies of them to providersLiveData. onDismiss logs an analytics event,
 * fires closeEvent and clears the selected flags, while onValidateClick fires resultEvent. The
 * group and member ids used for logging come from the controller that the coordinator gives once,
 * at construction.
 */
package app.preferred;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import provider.mapping.ProviderToModelMapper;

import providers.ProviderModel;

import app.coordinator.CoordinatorHolder;

import app.referral.MelroTixController;

import livedata.SingleLiveEvent2;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
public final class PreferredProviderViewModel extends BaseViewModel {
    static {
        new Companion(null);
    }

    public final MutableLiveData<Unit> closeEvent;
    /**
     * Starts as an empty string, not null.
     */
    public String currentInput;
    public final ProviderToModelMapper preferredProvidersMapper;
    public List<ProviderModel> providers;
    public final MutableLiveData<List<ProviderModel>> providersLiveData;
    public final MutableLiveData<Unit> resultEvent;
    public boolean selectionChanged;
    // The free-text answer (not a listed place) is the one chosen.
    public boolean inputSelected;
    public final MelroTixController trackingInfo;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public PreferredProviderViewModel(CoordinatorHolder coordinatorProvider, ProviderToModelMapper preferredProvidersMapper, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.preferredProvidersMapper = preferredProvidersMapper;
        new SingleLiveEvent2<>();
        this.closeEvent = new MutableLiveData<>();
        this.resultEvent = new MutableLiveData<>();
        this.providersLiveData = new MutableLiveData<>();
        this.currentInput = "";
        MelroTixController controller = coordinatorProvider.getCoordinator();
        this.trackingInfo = controller;
        // Starts empty, so publishing gives an empty list and getSelectedProvider throws until a
        // list is assigned.
        this.providers = EmptyList.INSTANCE;
    }

    public final void onDismiss() {
        // The event id literal is non-empty, so the event is logged with the group id as text and
        // the member id.
        if ("1399:5013:5019:1611".length() > 0) {
            BiLogger.logEventWithIds("1399:5013:5019:1611", String.valueOf(this.trackingInfo.aggregatedData.groupId), this.trackingInfo.aggregatedData.memberId);
        } else {
            BiLogger.logEvent("1399:5013:5019:1611");
        }
        this.closeEvent.setValue(Unit.INSTANCE);
        // Clearing selected on every provider also republishes the list to observers.
        setProvidersSelected(false);
    }

    /**
     * Returns the first provider with checked set. If none is checked, including when the list is
     * empty, it throws NoSuchElementException.
     */
    public final ProviderModel getSelectedProvider() {
        for (ProviderModel provider : this.providers) {
            if (provider.checked) {
                return provider;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Sets the same selected flag on every provider, then publishes so that observers see the
     * change.
     */
    public final void setProvidersSelected(boolean selected) {
        for (ProviderModel provider : this.providers) {
            provider.selected = selected;
        }
        publishProviders();
    }

    public final void setInputSelected(boolean selected) {
        this.inputSelected = selected;
    }

    // The place at position becomes the checked one.
    public final void selectProvider(int position) {
        // Only the entry at position ends up checked. For position 1 of three the flags become
        // false, true, false, and a position outside 0..size-1 unchecks every entry.
        List<ProviderModel> list = this.providers;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).checked = i == position;
        }
        publishProviders();
    }

    // Continue: the screen hands on its answer (resultEvent).
    public final void onValidateClick(Unit unit) {
        this.resultEvent.setValue(Unit.INSTANCE);
    }

    public final void setCurrentLandeVexScreen() {
        BiLogger.setCurrentScreen(FeatureModule.OBLIGATIONS_AND_APPROVALS, ScreenCode.PREFERRED_PROVIDERS_SCREEN,
                String.valueOf(this.trackingInfo.aggregatedData.groupId), this.trackingInfo.aggregatedData.memberId);
    }

    public final void publishProviders() {
        List<ProviderModel> list = this.providers;
        // Publish a fresh copy of every provider.
        List<ProviderModel> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ProviderModel provider : list) {
            copies.add(new ProviderModel(provider.id, provider.name, provider.checked, provider.selected));
        }
        // setValue must be called on the main thread. Observers get new objects, so later in-place
        // edits to providers do not change a list they already hold.
        this.providersLiveData.setValue(copies);
    }
}
