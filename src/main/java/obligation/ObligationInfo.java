package obligation;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import app.doctorrequest.api.DoctorRequestApi;
import app.doctors.mapper.DoctorsResponseMapper;
import app.errordialog.ErrorType;
import app.requests.Doctor;
import app.requests.PrescriptionLists;
import app.requests.Section;
import app.route.ScreenRoute;

import com.renletix.obnetec.api.model.doctorrequest.DoctorRaw;
import com.renletix.obnetec.api.model.doctorrequest.DoctorsRaw;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import doctor.DoctorEntity;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;

import java.util.ArrayList;

import javax.inject.Inject;

import toolbar.ToolbarButton;

import app.ui.base.StatusViewModel;
import ui.presenter.SessionController;
import items.CheckableItem;

/**
 * View model shared by RensaRelActivity and the fragments of its request flow. It holds the
 * member and request the flow was opened for, and the events the activity turns into screens.
 */
public class ObligationInfo extends StatusViewModel implements SessionController {
    public int memberIdCode;
    public String memberId;
    public int requestId;
    public int requestStatusCode = -1;
    public boolean readState;
    public boolean infoScreenShown;
    /** The kind of flow; its select-doctor screen closes flow type 12 as a whole. No launch in the tree sets it. */
    public int flowType;

    /** The sections of the request, in the order they were added. */
    public final ArrayList<Section> sections = new ArrayList<>();
    /** The member the request is written for. */
    public BasicCustomerInfo member;
    /** The doctor the request goes to. */
    public Doctor doctor;
    public int requestTypeId;
    public String creationDate;
    /**
     * Sent as the team counter of a "save changes" update (SummaryButtonListListener); the edit
     * path of the summary sends the request id there. Nothing in the tree sets it.
     */
    public String clinicName;
    public String phoneNumber = "";
    /** Which section types the summary offers; all are enabled until one is disabled. */
    public final SectionSettings sectionSettings = new SectionSettings();
    /** Set when a section is opened from the summary for editing. */
    public boolean isEditingSection;
    /** Set once the member picks a section on the summary; a summary left unchanged closes without saving. */
    public boolean hasUserChanges;
    /**
     * State of the last sent request as the "request sent" dialog reads it (datos.SwitchConsumer
     * case 5): uploadResult null or 0 shows the sent dialog with the request counter, 1 the dialog
     * that the doctor is away. No code in the tree shows where the counters come from.
     */
    public Integer uploadResult;
    public boolean limitReached;
    public int uploadCount;
    public int maxUploads;
    /** The prescription lists of the member, once loaded; a new prescription section wraps them. */
    public PrescriptionLists prescriptionLists;

    /** true while a request is being loaded or sent. */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /** A route and whether its buttons are big; the activity opens the router screen for it. */
    public final MutableLiveData<Pair<ScreenRoute, Boolean>> routeEvent = new MutableLiveData<>();
    /** The summary screen of the request is to be shown. */
    public final MutableLiveData<Object> summaryEvent = new MutableLiveData<>();
    /** The prescription renewal info screen is to be shown. */
    public final MutableLiveData<Object> infoScreenEvent = new MutableLiveData<>();
    /** The button of an info screen was pressed; the flow goes on. */
    public final MutableLiveData<Object> nextScreenEvent = new MutableLiveData<>();
    /** The flow is done and its screen closes. */
    public final MutableLiveData<Object> closeEvent = new MutableLiveData<>();
    public final MutableLiveData<String> announcementEvent = new MutableLiveData<>();
    public final MutableLiveData<ErrorType> errorEvent = new MutableLiveData<>();
    /** The doctor card shown at the top of the flow's screens. */
    public final MutableLiveData<DoctorEntity> screenState = new MutableLiveData<>();
    /** The toolbar button of the screen on top. */
    public final MutableLiveData<ToolbarButton> toolbarButton = new MutableLiveData<>();
    /** The selection the request's date field shows. */
    public final MutableLiveData<CheckableItem> selection = new MutableLiveData<>();
    /** The title of the screen on top; the activity shows it. */
    public final MutableLiveData<String> title = new MutableLiveData<>();
    /** The colour resource of the date field's indicator. */
    public final MutableLiveData<Integer> indicatorColor = new MutableLiveData<>();

    public final void showSelection(CheckableItem item) {
        this.selection.setValue(item);
    }

    public final void setIndicatorColor(int colorRes) {
        this.indicatorColor.setValue(colorRes);
    }

    /** The router's question flows, which the router screens read. */
    public final data.cache.ResultStore routerContent;
    /** The member's doctors, one of whom the request goes to. */
    public final DoctorRequestApi doctorRequestApi;
    /** The members the request can be written for. */
    public final app.family.FamilyMembersRepository familyMembers;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Inject
    public ObligationInfo(ErrorManager errorManager, ErrorMapper errorMapper, data.cache.ResultStore routerContent, DoctorRequestApi doctorRequestApi,
                          app.family.FamilyMembersRepository familyMembers) {
        super(errorManager, errorMapper);
        this.routerContent = routerContent;
        this.doctorRequestApi = doctorRequestApi;
        this.familyMembers = familyMembers;
    }

    @Override
    public void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    @Override
    public boolean isStatusEnabled() {
        return false;
    }

    /** Keeps the ids of the member and request the flow was opened with (see RensaRelActivity.createArguments). */
    public final void init(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        memberIdCode = arguments.getInt("EXTRA_MEMBER_ID_CODE");
        memberId = arguments.getString("EXTRA_MEMBER_ID");
        requestId = arguments.getInt("EXTRA_REQUEST_ID");
        requestStatusCode = arguments.getInt("EXTRA_REQUEST_STATUS_CODE", -1);
        readState = arguments.getBoolean("EXTRA_IS_READ_STATE");
    }

    /** An existing request opens on its summary; a new one on the router, once its question flow and the member's doctors are loaded. */
    public void onViewReady() {
        if (requestId != 0) {
            summaryEvent.setValue(requestId);
            return;
        }
        loadingState.setValue(true);
        disposables.add(familyMembers.getBasicCustomerInfo(memberIdCode, memberId).subscribe(info -> member = info,
                error -> handleError(error, app.errordialog.ErrorDialogAction.EXIT_ACTIVITY)));
        disposables.add(io.reactivex.Single.zip(routerContent.api.getRouterContent(ScreenRoute.ROUTER.code).map(new torteza.ContentResponseMapper()),
                        doctorRequestApi.getServiceProviders(memberIdCode, memberId), Pair::new)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> loadingState.setValue(false))
                .subscribe(loaded -> {
                    Pair<?, ?> pair = (Pair<?, ?>) loaded;
                    routerContent.setContent((app.galmelio.ChatContentList) pair.first);
                    selectDoctor((DoctorsRaw) pair.second);
                    routeEvent.setValue(new Pair<>(ScreenRoute.ROUTER, true));
                }, error -> handleError((Throwable) error, app.errordialog.ErrorDialogAction.EXIT_ACTIVITY)));
    }

    /** The request goes to the member's first family doctor, whose card the flow's screens show. */
    private void selectDoctor(DoctorsRaw doctors) {
        app.requests.RensaRel rensaRel = new DoctorsResponseMapper().apply(doctors);
        if (!rensaRel.familyDoctor.isEmpty()) {
            doctor = rensaRel.familyDoctor.get(0);
            DoctorRaw raw = doctors.getFamilyDoctors().get(0);
            screenState.setValue(new DoctorEntity(raw.getName(), raw.getLocationDescription(), com.renletix.obnetec.R.drawable.doctor_black));
        }
    }

    /** The info screen opened from infoScreenEvent is on screen. */
    public void onInfoScreenShown() {
        infoScreenShown = true;
    }

    /** An info screen's button; action 2 goes on with the flow. */
    public void onButtonAction(int action) {
        if (action == 2) {
            nextScreenEvent.setValue(action);
        }
    }

    public int getFlowType() {
        return flowType;
    }

    /** A request opened without an id is being written now. */
    public boolean isNewRequest() {
        return requestId == 0;
    }

    /** An existing request opens in the editor when it has no positive status code yet. */
    public boolean isEditRequest() {
        return requestId != 0 && requestStatusCode <= 0;
    }

    public void addSection(Section section) {
        sections.add(section);
    }

    /** Puts the section in the place of the stored one with its id. */
    public void updateSection(Section section) {
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getId().equals(section.getId())) {
                sections.set(i, section);
                return;
            }
        }
    }

    /** The stored section with this id, or null. */
    public Section findSectionById(String id) {
        for (Section section : sections) {
            if (section.getId().equals(id)) {
                return section;
            }
        }
        return null;
    }

    /** The types of the stored sections, in their order. */
    public ArrayList<Integer> getSectionTypes() {
        ArrayList<Integer> types = new ArrayList<>();
        for (Section section : sections) {
            types.add(section.getSectionType());
        }
        return types;
    }

    /** The result of the last sent request has been shown. */
    public void resetUpload() {
        uploadResult = null;
    }

    /**
     * The summary's add-section button: the flow steps back from the summary to pick another
     * section, as an info screen's button moves it on (RensaRelActivity.showNextScreen).
     */
    public void validateFields() {
        nextScreenEvent.setValue(2);
    }

    public boolean hasNoChanges() {
        return !hasUserChanges;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** The prescription screen loads its lists itself while none are held here. */
    public boolean shouldForceRefresh() {
        return prescriptionLists == null;
    }

    public void setTitle(String title) {
        this.title.setValue(title);
    }

    public void setToolbarButton(ToolbarButton button) {
        toolbarButton.setValue(button);
    }

    public void showProgress() {
        loadingState.setValue(true);
    }

    public void hideProgress() {
        loadingState.setValue(false);
    }

    @Override
    public Doctor getDataSource() {
        return doctor;
    }

    /** The router reads the member's id code here. */
    @Override
    public int getErrorCount() {
        return memberIdCode;
    }

    /** The router reads the member's id here. */
    @Override
    public String getTitle() {
        return memberId;
    }

    @Override
    public void onBack() {
        closeEvent.setValue(null);
    }

    @Override
    public void onClose() {
        closeEvent.setValue(null);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void showMessage(String str) {
        announcementEvent.setValue(str);
    }

    @Override
    public void showWarning(String str) {
        announcementEvent.setValue(str);
    }
}
