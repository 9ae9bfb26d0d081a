/*
 * View model that loads one member's basic customer info and, after it, the family members'
 * colours, keeping the info in customerInfo. Both loads are RxJava chains held in one
 * CompositeDisposable. Their results and errors are routed through CustomerInfoConsumer instances
 * that write back into this model. Clearing the model disposes whatever is still running.
 */
package app.customerinfo;

import androidx.lifecycle.MutableLiveData;
import app.family.FamilyMembersRepository;
import app.ui.base.StatusViewModel;
import livedata.SingleLiveEvent2;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import kotlin.jvm.internal.Intrinsics;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import familymembers2.FamilyMembersColorsProvider;
import kotlin.Pair;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class CustomerInfoViewModel extends StatusViewModel {
    /**
     * Null until the first successful load; set by CustomerInfoConsumer kind 0.
     */
    public BasicCustomerInfo customerInfo;
    public final MutableLiveData<Pair<String, Integer>> pairData;
    /**
     * Shared with CustomerInfoConsumer, which adds the colours subscription here so both loads end
     * together in onCleared.
     */
    public final CompositeDisposable disposables;
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final MutableLiveData<Boolean> booleanData;
    public final FamilyMembersRepository userRepository;
    public final SingleLiveEvent2<Void> singleEvent;

    public CustomerInfoViewModel(ErrorManager errorManager, ErrorMapper errorMapper, FamilyMembersRepository familyMembersRepository, FamilyMembersColorsProvider familyMembersColorsProvider) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(familyMembersRepository, "userRepository");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        this.userRepository = familyMembersRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.disposables = new CompositeDisposable();
        this.booleanData = new MutableLiveData<>();
        this.pairData = new MutableLiveData<>();
        this.singleEvent = new SingleLiveEvent2<>();
    }

    /**
     * Loads the member's basic info: CustomerInfoConsumer kind 0 keeps it and loads the family
     * colours, kind 1 reports the failure and closes the screen.
     */
    public final void fetchCustomerInfo(int memberIdCode, String memberId) {
        // The repository call runs on the io scheduler and results arrive on the main thread. Each
        // call adds a new subscription, so repeated calls run side by side and a later success
        // overwrites customerInfo.
        this.disposables.add(this.userRepository.getBasicCustomerInfo(memberIdCode, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomerInfoConsumer(this, 0), new CustomerInfoConsumer(this, 1)));
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Runs after super.onCleared(); a disposed CompositeDisposable also disposes anything
        // added later, so late consumers cannot restart work.
        this.disposables.dispose();
    }
}
