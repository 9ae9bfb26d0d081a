/*
 * Backs a doctor-search screen through LiveData for loading and errors and through one-shot events
 * for closing, for selections and for navigating to the search. onCreate takes the member's
 * identifiers; only its first call starts the base view model and posts a NavigateToSearchDoctor
 * carrying them, so repeated calls on the same instance have no effect. NavigateToSearchDoctor is
 * an immutable value whose equality and hash cover both of its fields.
 */
package app.searchdoctor;

import app.common.StringBuilders;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.StatusViewModel;

import app.toolbar2.ToolbarEntity;

import livedata.SingleLiveEvent2;

import app.doctorsearch2.DoctorSearchViewModel;


import errordialog.ErrorManager;

import errormapping.ErrorMapper;
public final class SearchDoctorViewModel extends StatusViewModel {
    static {
        // Constructs a Companion, which holds no state.
        new Companion(null);
    }

    /**
     * Guards onCreate so that its work happens once per view model instance.
     */
    public boolean isInitialized;
    public final MutableLiveData<ToolbarEntity> errorLiveData = new MutableLiveData<>();
    public final SingleLiveEvent2<Boolean> closeEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<app.search.state.SearchDoctorViewModel.AutoCompleteRequest> doctorSelectedEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<DoctorSearchViewModel.NavigateToDoctorDetailsEntity> filterSelectedEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final SingleLiveEvent2<app.search.state.SearchDoctorViewModel.SearchResultRequest> clinicSelectedEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<NavigateToSearchDoctor> navigateToSearchEvent = new SingleLiveEvent2<>();

    public SearchDoctorViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        // Intrinsics.checkNotNull throws if either dependency is null.
        Intrinsics.checkNotNull(errorManager, "errorManager");
        Intrinsics.checkNotNull(errorMapper, "errorMapper");
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    /**
     * The first call starts the error subscription and opens the search for the given member; later
     * calls (after a configuration change) do nothing.
     */
    public final void onCreate(String memberId, int memberIdCode) {
        if (!this.isInitialized) {
            this.isInitialized = true;
            start();
            this.navigateToSearchEvent.setValue(new NavigateToSearchDoctor(memberId, memberIdCode));
        }
    }

    public final void setLoading(boolean loading) {
        // setValue must run on the main thread, as LiveData requires; the boolean is autoboxed to
        // Boolean.
        this.loadingLiveData.setValue(loading);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }

    public static final class NavigateToSearchDoctor {
        public final int memberIdCode;
        public final String memberId;

        public NavigateToSearchDoctor(String memberId, int memberIdCode) {
            // memberId must be non-null; memberIdCode is taken as is.
            Intrinsics.checkNotNull(memberId, "memberId");
            this.memberId = memberId;
            this.memberIdCode = memberIdCode;
        }

        public String toString() {
            StringBuilder sb = StringBuilders.of("NavigateToSearchDoctor(memberId=");
            sb.append(this.memberId);
            sb.append(", memberIdCode=");
            return sb.append(this.memberIdCode).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToSearchDoctor)) {
                return false;
            }
            NavigateToSearchDoctor navigateToSearchDoctor = (NavigateToSearchDoctor) obj;
            if (!Intrinsics.areEqual(this.memberId, navigateToSearchDoctor.memberId)) {
                return false;
            }
            return this.memberIdCode == navigateToSearchDoctor.memberIdCode;
        }

        public int hashCode() {
            // Agrees with equals: e.g. memberId hash h and memberIdCode 7 give h*31+7, with int
            // overflow wrapping silently.
            return (this.memberId.hashCode() * 31) + this.memberIdCode;
        }
    }
}
