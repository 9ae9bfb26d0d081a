/*
 * Holds state for a member profile/settings screen in LiveData and plain fields that other classes
 * read and write. It keeps the family members repository and colors provider, and passes the error
 * manager and mapper to StatusViewModel. When cleared it disposes the one subscription kept in
 * disposable, and it reports its status feature as off.
 */
package app.screens;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;
import com.renletix.obnetec.R;
import ui.components.ButtonConfig;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class ProfileViewModel extends StatusViewModel {

    public final FamilyMembersRepository useCase;
    public final FamilyMembersColorsProvider repository;
    public final MutableLiveData<ButtonConfig> resultLiveData = new MutableLiveData<>();
    /** The header button the settings screen asks for; null shows none. */
    public final MutableLiveData<ButtonConfig> headerButtonConfig = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * A single-shot event with no payload; observers react to the signal alone.
     */
    public final SingleLiveEvent2<Void> navigationEvent = new SingleLiveEvent2<>();
    public String sourceTag;
    public int pendingId;
    public String firstName;
    public int selectedId;
    /** The icon of the settings message the screen shows for resultLiveData's button (ObserverDispatcher 19). */
    public int dialogIcon = R.drawable.ic_appointment_files_value_of;
    /**
     * The one outstanding single subscription; it stays null until a load assigns it, and
     * onCleared disposes it.
     */
    public ConsumerSingleObserver disposable;
    /** The member whose settings are shown; set by SettingsActivity when it starts loading. */
    public int memberIdCode;
    public String memberId;

    public ProfileViewModel(FamilyMembersRepository useCase,
                            FamilyMembersColorsProvider repository,
                            ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);

        this.useCase = useCase;
        this.repository = repository;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The null check covers clearing before any load began; the isDisposed check skips a
        // subscription that already ended.
        if (disposable != null && !disposable.isDisposed()) {
            DisposableHelper.dispose(disposable);
        }
    }

    @Override
    public final boolean isStatusEnabled() {
        // Always false, so StatusViewModel's status handling stays off for this screen.
        return false;
    }

}
