/*
 * Holds the magnetic card screens' state: live data that the activity's observers watch, plus the
 * member identifiers and the loaded customer info. loadCustomerInfo starts an RxJava chain that
 * fetches the customer info off the main thread, after which CustomerInfoConsumer stores it and
 * fetches the family member colors. Every subscription goes into one CompositeDisposable that
 * onCleared disposes.
 */
package app.cyvira;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import app.ui.base.StatusViewModel;
import datos.SwitchConsumer;
import io.reactivex.disposables.CompositeDisposable;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import livedata.SingleLiveEvent2;
import member.remarks.MemberRemarksFetcher;
import member.remarks.MemberRequest;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import servertime.ServerTimeHolder;

/**
 * View model for the magnetic card screens.
 */
public final class BelnoDorViewModel extends StatusViewModel {

    public final FamilyMembersRepository customerRepository;
    public final FamilyMembersColorsProvider dataSource;
    /**
     * Shared with CustomerInfoConsumer, which adds its chained subscription here so that clearing
     * the view model also stops that request.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Must be set before loadCustomerInfo, which passes both identifiers to the repository.
     */
    public int memberIdCode;
    public String memberId;
    public MemberRemarksFetcher toolbarModelSource;
    public SingleLiveEvent2<Boolean> progressEvent;
    public MutableLiveData<Boolean> loadingState;
    public BasicCustomerInfo customerInfo;
    public SingleLiveEvent2<Void> closeEvent;
    public int orderReason;
    public int cost;
    public SingleLiveEvent2<Void> underAgeEvent;
    public SingleLiveEvent2<Void> reasonEvent;
    public SingleLiveEvent2<String> addressEvent;
    public String address;
    public SingleLiveEvent2<Void> approvalEvent;
    public MutableLiveData<MemberRequest> toolbarState;
    public ServerTimeHolder tracker;
    public SingleLiveEvent2<Void> confirmEvent;

    public BelnoDorViewModel(FamilyMembersRepository customerRepository,
                                 FamilyMembersColorsProvider dataSource,
                                 MemberRemarksFetcher toolbarModelSource,
                                 ServerTimeHolder tracker,
                                 ErrorManager schedulerProvider,
                                 ErrorMapper navigator) {
        super(schedulerProvider, navigator);
        this.customerRepository = customerRepository;
        this.dataSource = dataSource;
        this.toolbarModelSource = toolbarModelSource;
        this.tracker = tracker;
        // init live-data objects
        loadingState = new MutableLiveData<>();
        progressEvent = new SingleLiveEvent2<>();
        closeEvent = new SingleLiveEvent2<>();
        underAgeEvent = new SingleLiveEvent2<>();
        reasonEvent = new SingleLiveEvent2<>();
        approvalEvent = new SingleLiveEvent2<>();
        toolbarState = new MutableLiveData<>();
        confirmEvent = new SingleLiveEvent2<>();
        addressEvent = new SingleLiveEvent2<>();
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing stops pending customer info and colors requests, so their consumers do not run
        // on a cleared view model.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Fetches the basic customer info if it was not loaded yet.
     */
    public final void loadCustomerInfo() {
        // Only a null customerInfo triggers a request. The field is set only on success, so a
        // second call made before the first result arrives starts another request.
        if (customerInfo == null) {
            // Work runs on the io scheduler and results arrive on the main thread, so the
            // consumers can set live data values directly. Success goes to CustomerInfoConsumer
            // with index 0 and errors go to SwitchConsumer.
            disposables.add(customerRepository.getBasicCustomerInfo(memberIdCode, memberId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CustomerInfoConsumer(this, 0),
                            new SwitchConsumer(this, 15)));
        }
    }

    /**
     * Hides the loading view.
     */
    public final void hideLoading() {
        // setValue must run on the main thread; CustomerInfoConsumer's error path calls it from a
        // main-thread callback.
        loadingState.setValue(false);
    }

    /**
     * Posts new value to toolbar.
     *
     * @param newState the new state
     */
    public final void postToolbar(MemberRequest newState) {
        toolbarState.setValue(newState);
    }

}
