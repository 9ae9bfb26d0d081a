/*
 * Holds the state of a vaccinations screen: the member's vaccination list and a loading flag as
 * LiveData, one-shot events for a selected vaccination group, a refresh request and navigation to
 * a certificate. It also keeps the current selection as a position and an id. A repository and a
 * group mapper are injected, and the error manager and error mapper are handed to BaseViewModel.
 * Subscriptions gathered in disposables are cleared when the view model is cleared.
 */
package app.vaccination3;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.vaccines.VaccinationsRepository;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;
import vaccination.VaccinationCertificateNavigationData;
import app.vaccines.mapping.MemberVaccinationsGroupMapper;
import vaccinationgroups.VaccinationGroupData;
import vaccination2.MemberVaccination;

import java.util.List;

public final class VaccinationsViewModel extends BaseViewModel {
    public static final int DEFAULT_INDEX = 0;
    public static final int FIRST_POSITION;
    public boolean dataLoaded = false;
    public String selectedVaccinationId = null;
    public final VaccinationsRepository vaccinationRepository;
    public final MemberVaccinationsGroupMapper vaccinationsGroupMapper;
    public final MutableLiveData<List<MemberVaccination>> vaccinationGroups = new MutableLiveData<>();
    public final SingleLiveEvent<VaccinationGroupData> vaccinationEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<VaccinationCertificateNavigationData> certificateNavigationEvent = new SingleLiveEvent<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * -1 means nothing is selected yet; it lies below FIRST_POSITION, which is 0.
     */
    public int selectedPosition = -1;

    static {
        FIRST_POSITION = 0;
        // Creates a Companion and drops it. Its constructor does nothing, so this line only forces
        // that class to load.
        new Companion(null);
    }

    public VaccinationsViewModel(VaccinationsRepository vaccinationRepository, MemberVaccinationsGroupMapper vaccinationsGroupMapper, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.vaccinationRepository = vaccinationRepository;
        this.vaccinationsGroupMapper = vaccinationsGroupMapper;
    }

    public final void setLoading(boolean isLoading) {
        this.loading.setValue(Boolean.valueOf(isLoading));
    }

    @Override
    public final void onCleared() {
        // Loading is reset to false before subscriptions are cleared and base cleanup runs. clear,
        // unlike dispose, keeps disposables able to accept new subscriptions.
        setLoading(false);
        this.disposables.clear();
        super.onCleared();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
