/*
 * Holds the state shared by the lab results host screen and its observers: the loaded member's
 * first name and color, the selected index and member id, and the LiveData streams for loading,
 * title, toolbar color and toolbar data. The activity's observers read and write these fields
 * directly. RxJava requests for toolbar details go into one composite, so clearing the view model
 * disposes them.
 */
package app.labs.api;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;
import landevex.LandeVexHandler;

import com.obnetec.labssdk.sdk.model.LabsSdkToolbarData;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import io.reactivex.disposables.CompositeDisposable;

public final class LabResultsViewModel extends StatusViewModel {
    public static final int DEFAULT_VALUE = 0;
    public final LandeVexHandler landeVexHandler;
    public final CompositeDisposable disposables;
    /**
     * Set by the name step of the toolbar chain; it is paired with the toolbar data whenever that
     * data is published.
     */
    public String firstName;
    public final SingleLiveEvent<Boolean> isLoading;
    /**
     * Null until the color step succeeds; once it is set, new toolbar data is published without
     * loading member details again.
     */
    public Integer memberColor;
    public String memberIdNumber;
    public final FamilyMembersColorsProvider membersColorsProvider;
    /**
     * Starts at -1; it is used as the index for the customer info lookup and is logged as text
     * with tracking events.
     */
    public int selectedIndex;
    public final SingleLiveEvent<String> titleLiveData;
    /** The toolbar's close: the host activity finishes. */
    public final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Integer> toolbarColorLiveData;
    public final MutableLiveData<kotlin.Pair<LabsSdkToolbarData, String>> toolbarDataLiveData;
    public final FamilyMembersRepository userRepository;

    static {
        new Companion();
    }

    public LabResultsViewModel(FamilyMembersRepository familyMembersRepository, FamilyMembersColorsProvider familyMembersColorsProvider, LandeVexHandler landeVexHandler, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.userRepository = familyMembersRepository;
        this.membersColorsProvider = familyMembersColorsProvider;
        this.landeVexHandler = landeVexHandler;
        this.isLoading = new SingleLiveEvent<>();
        this.toolbarDataLiveData = new MutableLiveData<>();
        this.toolbarColorLiveData = new MutableLiveData<>();
        this.titleLiveData = new SingleLiveEvent<>();
        this.disposables = new CompositeDisposable();
        this.selectedIndex = -1;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing after the base cleanup cancels pending name or color requests, so their
        // callbacks stop updating this view model.
        this.disposables.dispose();
    }

    public final String getMemberIdNumber() {
        return this.memberIdNumber;
    }

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public boolean isStatusEnabled() {
        // Always reports the status feature as disabled for this screen.
        return false;
    }
}
