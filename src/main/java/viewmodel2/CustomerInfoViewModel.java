/*
 * Holds view model state for a family member picker. It keeps the use cases and mapper it was
 * given, LiveData for the picker text and picker entity, a one-shot single-member event and a
 * loaded flag. Subscriptions added to its CompositeDisposable last until the view model is
 * cleared.
 */
package viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;

import app.family4.FamilyMember;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import familymember.picker.SingleFamilyMemberPickerFragmentEntity;

import java.util.List;

public final class CustomerInfoViewModel extends BaseViewModel {
    public List<FamilyMember> members;
    public final CustomerInfoMapper familyMembersMapper;
    public final GetAuthenticatedUserFamilyMembersInfo familyMembersInfo;
    public final FamilyMembersColorsProvider customerInfoRepository;

    public CustomerInfoViewModel(ErrorManager errorManager, ErrorMapper errorMapper, GetAuthenticatedUserFamilyMembersInfo useCase, CustomerInfoMapper mapper, FamilyMembersColorsProvider familyColorUseCase) {
        super(errorManager, errorMapper);
        this.familyMembersInfo = useCase;
        this.familyMembersMapper = mapper;
        this.customerInfoRepository = familyColorUseCase;
    }

    /**
     * FamilyMemberPickerLayoutListener reads this on layout and calls equals on its value, so it
     * must hold a value by then.
     */
    public final MutableLiveData<String> pickerText = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final SingleLiveEvent<Void> singleMemberEvent = new SingleLiveEvent<>();
    public final MutableLiveData<SingleFamilyMemberPickerFragmentEntity> pickerEntityEvent = new MutableLiveData<>();
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean membersLoaded = false;

    @Override
    public void onCleared() {
        // The base class clears first. Then the disposables are disposed, which cancels every
        // subscription still held and disposes any added later at once.
        super.onCleared();
        disposables.dispose();
    }
}
