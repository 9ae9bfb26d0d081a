/*
 * Drives a screen showing one family member's vaccinations. loadMemberData finds the member and
 * resolves its userId, then loadVaccinations publishes the member selection and builds the toolbar
 * title. Toolbar clicks go to onButtonClicked, which leaves the screen, reloads, or downloads a
 * certificate PDF. State reaches the UI through MutableLiveData fields and SingleLiveEvent2
 * events. Rx work runs on the io scheduler and delivers on the main thread, with its subscriptions
 * released in onCleared. loadMemberData has to run first, because the other paths need memberId
 * and familyCustomerInfo.
 */
package vaccinations;

import android.util.Log;
import androidx.lifecycle.MutableLiveData;

import app.appointment.observers.DispatchRunnable;

import app.ui.base.StatusViewModel;

import com.renletix.obnetec.R;
import kotlin.Unit;

import app.landevex.BiLogger;

import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import enums.EnumOrdinals;

import app.errordialog.ErrorDialogAction;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import app.member4.FamilyMemberInfo;

import familymembers2.FamilyMembersColorsProvider;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.NoWhenBranchMatchedException;

import livedata.SingleLiveEvent2;

import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;

import memberselection.MemberSelectedEvent;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.internal.operators.single.SingleDoFinally;

import pergroup.VaccinationPerGroupArgs;

import app.common2.ResourceHelper;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import toolbar.ToolbarButtonType;
import toolbar.ToolbarEntity;

import app.family.FamilyMembersRepository;

import app.vaccines.VaccinationsRepository;

public final class VaccinationsViewModel extends StatusViewModel {
    /**
     * Group codes that make setToolbarWithMember add the secondary button and its icon. For
     * example, 95885 gets both, and any code outside the list gets neither.
     */
    public static final List<Integer> VACCINE_CODES;
    /**
     * Set to null to make the screen leave. Both notifyBackPressed and the option path of
     * onButtonClicked use it.
     */
    public final SingleLiveEvent2<Void> backEvent;
    public final CompositeDisposable compositeDisposable;
    /**
     * Holds only the certificate download. It stays outside compositeDisposable so a repeat click
     * can dispose just the previous download.
     */
    public Disposable disposable;
    /**
     * Stored by loadMemberData once the member is found. Reading it before then throws
     * UninitializedPropertyAccessException in updateToolbarTitle, onButtonClicked and the success
     * consumer.
     */
    public FamilyMemberInfo familyCustomerInfo;
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public boolean hasLoaded;
    public String memberId;
    /**
     * -1 means no member is set yet, and logEvent then logs without ids.
     */
    public int memberNumber;
    public final SingleLiveEvent2<MemberSelectedEvent> memberStatus;
    public final SingleLiveEvent2<File> pdfFile;
    public final ResourceHelper resourceProvider;
    public final SingleLiveEvent2<VaccinationPerGroupArgs> screenState;
    /**
     * Starts at 1 and loadVaccinations resets it to 1. onButtonClicked reloads only when it is 2.
     */
    public int selectedOption;
    public final SingleLiveEvent2<String> toastMessage;
    public final MutableLiveData<ToolbarEntity> toolbarState;
    public final MutableLiveData<String> toolbarTitle;
    /**
     * The toolbar entity last published. onButtonClicked reads its vaccinationGroupCode to decide
     * whether a download can start.
     */
    public ToolbarEntity toolbarModel;
    public final MutableLiveData<Boolean> loadingState;
    public final VaccinationsRepository vaccinationRepository;
    /**
     * Comes from the members map in VaccinationsSuccessConsumer, and is null when the member's id
     * is not a key in that map.
     */
    public Integer userId;
    public final FamilyMembersRepository userRepository;

    static {
        new Companion(null);
        VACCINE_CODES = CollectionsKt.listOf(new Integer[]{95884, 95885, 95886});
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public VaccinationsViewModel(FamilyMembersRepository userRepository, ResourceHelper resourceProvider, FamilyMembersColorsProvider familyMembersColorsProvider, ErrorManager errorManager, ErrorMapper errorMapper, VaccinationsRepository vaccinationRepository) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(vaccinationRepository, "vaccinationRepository");
        this.userRepository = userRepository;
        this.resourceProvider = resourceProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.vaccinationRepository = vaccinationRepository;
        this.backEvent = new SingleLiveEvent2<>();
        this.toolbarState = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.memberStatus = new SingleLiveEvent2<>();
        this.screenState = new SingleLiveEvent2<>();
        this.pdfFile = new SingleLiveEvent2<>();
        this.toolbarTitle = new MutableLiveData<>();
        this.toastMessage = new SingleLiveEvent2<>();
        this.compositeDisposable = new CompositeDisposable();
        this.selectedOption = 1;
        this.memberNumber = -1;
        // Placeholder toolbar with an empty title and a back button, used until a member's toolbar
        // is built.
        this.toolbarModel = new ToolbarEntity("", ToolbarButtonType.BACK, "", null, null, null, null, null, 240, null);
    }

    @Override
    public final void onCleared() {
        // Clearing disposes the member lookup. The download is disposed separately because it is
        // not part of the composite.
        this.compositeDisposable.clear();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onCleared();
    }

    public final void logEvent(String event) {
        // Empty events are dropped. With memberId and memberNumber both set, for example 3 and
        // "A1", this calls logEventWithIds(event, "3", "A1"). Otherwise it logs the event alone.
        if (event.length() > 0) {
            if (this.memberId != null && this.memberNumber != -1) {
                String valueOf = String.valueOf(this.memberNumber);
                String str = this.memberId;
                if (str != null) {
                    BiLogger.logEventWithIds(event, valueOf, str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("memberId");
                    throw null;
                }
            } else {
                BiLogger.logEvent(event);
            }
        }
    }

    /**
     * LiveData.setValue must run on the main thread, which is where the Rx chains deliver.
     */
    public final void setLoading(boolean isLoading) {
        this.loadingState.setValue(Boolean.valueOf(isLoading));
    }

    /**
     * Keeps the member, finds it among the family members, then maps it to its user id through
     * the members' colour map and shows its vaccinations (VaccinationsSuccessConsumer case 0).
     */
    public final void loadMemberData(int memberNumber, String memberId) {
        this.memberNumber = memberNumber;
        this.memberId = memberId;
        setLoading(true);
        this.compositeDisposable.add(this.userRepository.getFamilyMembers(false).flatMap(members -> {
            for (FamilyMemberInfo member : members) {
                // A member matches only when both memberIdCode equals memberNumber and memberId is
                // equal. The first match is saved before the map is requested.
                if (member.memberIdCode == memberNumber && memberId.equals(member.memberId)) {
                    this.familyCustomerInfo = member;
                    return this.familyMembersColorsProvider.getFamilyMembersColors();
                }
            }
            // When nothing matches, this error reaches VaccinationsErrorConsumer case 0, which
            // closes the screen.
            return Single.<java.util.Map<String, Integer>>error(new NoSuchElementException("No family member " + memberId));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VaccinationsSuccessConsumer(this, 0), new VaccinationsErrorConsumer(this, 0)));
    }

    /**
     * Leaves the screen: the activity finishes on backEvent.
     */
    public final void notifyBackPressed() {
        this.backEvent.setValue(null);
    }

    /**
     * Ordinal 0 logs an option event and then reloads or leaves. Ordinal 1 starts a certificate
     * download for the toolbar's group code. Any other ordinal does nothing.
     */
    public final void onButtonClicked(ToolbarButtonType buttonType) {
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        int ordinal = buttonType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Logged before any check, so a click without a group code is still recorded.
                logEvent("4242:4276:4301:1611");
                Integer vaccinationGroupCode = this.toolbarModel.vaccinationGroupCode;
                if (vaccinationGroupCode != null) {
                    // Disposing the previous download first means only the latest click can
                    // deliver a PDF.
                    if (this.disposable != null) {
                        this.disposable.dispose();
                    }
                    this.loadingState.setValue(Boolean.TRUE);
                    int i = this.memberNumber;
                    String str2 = this.memberId;
                    if (str2 != null) {
                        FamilyMemberInfo familyMemberInfo = this.familyCustomerInfo;
                        if (familyMemberInfo != null) {
                            Date birthDate = familyMemberInfo.birthDate;
                            int intValue = vaccinationGroupCode.intValue();

                            final class ResetLoadingAction extends Lambda implements Function0 {
                                public ResetLoadingAction() {
                                    super(0);
                                }

                                @Override
                                public final Object invoke() {
                                    VaccinationsViewModel.this.loadingState.setValue(Boolean.FALSE);
                                    return Unit.INSTANCE;
                                }
                            }

                            ResetLoadingAction resetLoadingAction = new ResetLoadingAction();
                            // Downloads the certificate PDF and clears the loading state when done.
                            Single q = this.vaccinationRepository.fetchCertificate(i, str2, intValue, birthDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            // SingleDoFinally runs the reset once on success, error or disposal.
                            // Loading is therefore cleared even when a later click disposes this
                            // download.
                            Single singleMap = new SingleDoFinally<>(q, new DispatchRunnable(resetLoadingAction, 16));
                            VaccinationsSuccessConsumer vaccinationsSuccessConsumer = new VaccinationsSuccessConsumer(this, 1);
                            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(vaccinationsSuccessConsumer, new VaccinationsErrorConsumer(this, 1));
                            singleMap.subscribe(observer);
                            // Kept so that the next click or onCleared can dispose it.
                            this.disposable = observer;
                            // Shown straight away, while the download is still running.
                            this.toastMessage.setValue(this.resourceProvider.getString(R.string.vaccinations_text));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("familyCustomerInfo");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("memberId");
                    throw null;
                }
                // With no group code, a dismiss-only error is shown and nothing is downloaded.
                handleError(new NullPointerException("VaccinationGroupCode must not be null"), ErrorDialogAction.DISMISS_ONLY);
            }
        } else {
            // Ordinal 0 of selectedOption picks the first event string and ordinal 1 the second.
            // Any other ordinal throws NoWhenBranchMatchedException before anything is logged.
            int optionIndex = EnumOrdinals.ordinal(this.selectedOption);
            String event;
            if (optionIndex != 0) {
                if (optionIndex != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                event = "4242:4276:2829:2887";
            } else {
                event = "4242:4243:2829:2887";
            }
            logEvent(event);
            // An option of 2 reloads the member's vaccinations. Any other value leaves the screen.
            if (this.selectedOption == 2) {
                loadVaccinations();
            } else {
                this.backEvent.setValue(null);
            }
        }
    }

    /**
     * Inserts the member's first name into the title format and publishes a new toolbar entity
     * that carries the current userId. It throws if familyCustomerInfo was never set.
     */
    public final void updateToolbarTitle() {
        String string = this.resourceProvider.getString(R.string.vaccinations_text_2);
        Intrinsics.checkNotNullExpressionValue(string, "resourceProvider.getStri…ccinations_toolbar_title)");
        Object[] objArr = new Object[1];
        FamilyMemberInfo familyMemberInfo = this.familyCustomerInfo;
        if (familyMemberInfo != null) {
            objArr[0] = familyMemberInfo.firstName;
            String formattedTitle = String.format(string, objArr);
            // Passes null where setToolbarWithMember passes the group code.
            ToolbarEntity entity = new ToolbarEntity(formattedTitle, ToolbarButtonType.BACK, "", this.userId, null, null, null, null, 240, null);
            this.toolbarModel = entity;
            this.toolbarState.setValue(entity);
            this.toolbarTitle.setValue(entity.title);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("familyCustomerInfo");
        throw null;
    }

    /**
     * Builds the toolbar for a vaccination group. The group code is always passed in, but the
     * secondary button and its icon are added only for VACCINE_CODES, so for example 95884 shows
     * them and 12 does not.
     */
    public final void setToolbarWithMember(String title, int vaccinationGroupCode) {
        ToolbarButtonType toolbarButtonType;
        Integer num;
        if (VACCINE_CODES.contains(Integer.valueOf(vaccinationGroupCode))) {
            Integer valueOf = Integer.valueOf(R.drawable.ic_vaccinations_value_of);
            toolbarButtonType = ToolbarButtonType.SECONDARY;
            num = valueOf;
        } else {
            num = null;
            toolbarButtonType = null;
        }
        // The same title also goes to toolbarTitle, so observers of either field see the change.
        ToolbarEntity entity = new ToolbarEntity(title, ToolbarButtonType.BACK, "", this.userId, Integer.valueOf(vaccinationGroupCode), toolbarButtonType, num, Integer.valueOf(R.string.vaccinations_entity));
        this.toolbarModel = entity;
        this.toolbarState.setValue(entity);
        this.toolbarTitle.setValue(entity.title);
    }

    /**
     * Publishes the current member as a MemberSelectedEvent, resets selectedOption to 1 and
     * refreshes the toolbar title.
     */
    public final void loadVaccinations() {
        try {
            SingleLiveEvent2<MemberSelectedEvent> singleLiveEvent2 = this.memberStatus;
            String str = this.memberId;
            if (str != null) {
                singleLiveEvent2.setValue(new MemberSelectedEvent(str, this.memberNumber));
                this.selectedOption = 1;
                updateToolbarTitle();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("memberId");
            throw null;
        } catch (Exception e) {
            Timber.tag("VaccinationsActivityViewModel").log(Log.WARN, e);
            handleError(e, ErrorDialogAction.EXIT_ACTIVITY);
        }
    }
}
