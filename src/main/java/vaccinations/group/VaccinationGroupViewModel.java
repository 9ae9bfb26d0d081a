/*
 * Backs the vaccination groups screen. getVaccinations stores the member's codes, turns loading on
 * and fetches the groups on the io scheduler. The result comes back on the main thread. On success
 * the list and the empty flag are published; on failure the error is logged and passed to
 * BaseViewModel.handleError. Both paths turn loading off first, and every subscription sits in
 * disposables until onCleared.
 */
package vaccinations.group;

import androidx.lifecycle.MutableLiveData;

import app.errordialog.ErrorDialogAction;
import app.ui.base.BaseViewModel;
import app.vaccines.VaccinationsRepository;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import livedata.SingleLiveEvent2;

import timber.log.Timber;

import vaccination.VaccinationCertificateNavigationData;

import vaccination2.MemberVaccination;

import vaccinationgroups.VaccinationGroupData;

/**
 * State of the vaccination groups screen: loads the member's vaccinations grouped by vaccine and
 * reports the group the member picks. An empty list shows the empty state instead of the list.
 */
public final class VaccinationGroupViewModel extends BaseViewModel {
    public final VaccinationsRepository vaccinationRepository;
    /**
     * Holds every fetch subscription so onCleared can stop pending ones and no callback reaches
     * the LiveData after the view model is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<List<MemberVaccination>> vaccinations = new MutableLiveData<>();
    public final SingleLiveEvent2<VaccinationGroupData> vaccinationEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /** True when the member has no vaccination groups. */
    public final MutableLiveData<Boolean> errorEvent = new MutableLiveData<>();
    public final SingleLiveEvent2<VaccinationCertificateNavigationData> groupEvent = new SingleLiveEvent2<>();
    public String memberId;
    /** The member's id code; -1 until the groups are requested. */
    public int selectedIndex = -1;

    public VaccinationGroupViewModel(ErrorManager errorManager, ErrorMapper errorMapper, VaccinationsRepository vaccinationRepository) {
        super(errorManager, errorMapper);
        this.vaccinationRepository = vaccinationRepository;
    }

    public final void setLoading(boolean loading) {
        this.loadingState.setValue(loading);
    }

    public final void getVaccinations(int memberIdCode, String memberId) {
        // Each call overwrites both codes, so they always describe the most recent request.
        this.selectedIndex = memberIdCode;
        this.memberId = memberId;
        setLoading(true);
        // Each call adds its own subscription without cancelling an earlier one, so results reach
        // vaccinations in the order they arrive.
        this.disposables.add(this.vaccinationRepository.fetchList(memberIdCode, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGroupsLoaded, this::onGroupsFailed));
    }

    private void onGroupsLoaded(List<MemberVaccination> groups) {
        setLoading(false);
        this.vaccinations.setValue(groups);
        // An empty list still counts as success: zero groups gives loading false, an empty
        // vaccinations list and errorEvent true.
        this.errorEvent.setValue(groups.isEmpty());
    }

    private void onGroupsFailed(Throwable error) {
        Timber.tag("VaccinationGroupViewModel").e(error);
        setLoading(false);
        // On failure vaccinations and errorEvent keep their previous values; only loading changes
        // before the error is handled.
        handleError(error, ErrorDialogAction.DISMISS_ONLY);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // A disposed CompositeDisposable disposes anything added later at once, so a fetch started
        // after clearing never delivers.
        this.disposables.dispose();
    }
}
