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
import io.reactivex.disposables.CompositeDisposable;

/**
 * Screen state for customer info. customerInfo stays null until a kind 0 CustomerInfoConsumer
 * delivers a value.
 */
public final class CustomerInfoViewModel extends StatusViewModel {
    public BasicCustomerInfo customerInfo;
    public final MutableLiveData<Pair<String, Integer>> pairData;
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

    @Override
    public final boolean isStatusEnabled() {
        // Always false for this view model.
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Subscriptions that CustomerInfoConsumer adds to disposables are passed to d() here,
        // after the base class has been cleared.
        this.disposables.dispose();
    }
}
