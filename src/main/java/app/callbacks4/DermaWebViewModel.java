package app.callbacks4;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.callbacks2.CallbackDispatcher2;
import app.common2.ResourceHelper;
import app.errordialog.ErrorDialogAction;
import app.family.FamilyMembersRepository;
import app.landevex.BiLogger;
import app.parcel.ConvertUtils;
import app.ui.base.StatusViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import familymembers2.FamilyMembersColorsProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import livedata.SingleLiveEvent2;
import ui.toolbar.ToolbarEntity;

/**
 * The derma web view screen: it takes the member, loads the member's details and family colour,
 * then publishes the toolbar and opens the web page. The page itself is set up by the fragment
 * once initEvent has fired.
 */
public final class DermaWebViewModel extends StatusViewModel {
    /** The kind that CallbackDispatcher2 handles in its default branch: the family colours for this screen. */
    private static final int COLORS_LOADED = 29;

    // property references for the delegated properties of this class
    public static final KProperty<Object>[] $$delegatedProperties;

    public final ResourceHelper resourceProvider;
    public final FamilyMembersRepository userRepository;
    public final FamilyMembersColorsProvider colorsProvider;
    public final ReadWriteProperty memberIdCode$delegate = Delegates.INSTANCE.notNull();
    public String memberId;
    public String data;
    public BasicCustomerInfo basicCustomerInfo;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Void> initEvent = new MutableLiveData<>();
    public final SingleLiveEvent2<ToolbarEntity> toolbarEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> contentEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Unit> closeEvent = new SingleLiveEvent2<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    static {
        $$delegatedProperties = new KProperty[]{ConvertUtils.createBinding(DermaWebViewModel.class, "memberIdCode", "getMemberIdCode()I", 0)};
    }

    public DermaWebViewModel(ResourceHelper resourceProvider, FamilyMembersRepository userRepository, FamilyMembersColorsProvider colorsProvider, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.resourceProvider = resourceProvider;
        this.userRepository = userRepository;
        this.colorsProvider = colorsProvider;
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public final int getMemberIdCode() {
        return ((Number) this.memberIdCode$delegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    /**
     * Keeps the member and the optional page data, lets the fragment set up its page, and loads
     * the member's details and then the family colours for the toolbar.
     */
    public final void performAction(int memberIdCode, String memberId, String data) {
        this.memberIdCode$delegate.setValue(this, $$delegatedProperties[0], Integer.valueOf(memberIdCode));
        this.memberId = memberId;
        this.data = data;
        this.initEvent.setValue(null);
        setLoading(true);
        this.disposables.add(this.userRepository.getBasicCustomerInfo(memberIdCode, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    this.basicCustomerInfo = info;
                    this.disposables.add(this.colorsProvider.getFamilyMembersColors()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CallbackDispatcher2(this, COLORS_LOADED), this::onLoadError));
                }, this::onLoadError));
    }

    private void onLoadError(Throwable error) {
        setLoading(false);
        handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
    }

    public final void setLoading(boolean loading) {
        this.loadingState.setValue(Boolean.valueOf(loading));
    }

    /** The screen cannot go on: the message is shown as a technical error that closes it. */
    public final void logError(String message) {
        setLoading(false);
        handleError(new TechnicalException(message), ErrorDialogAction.EXIT_ACTIVITY);
    }

    public final void logEvent(String eventId) {
        BiLogger.logEventWithIds(eventId, String.valueOf(getMemberIdCode()), this.memberId);
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
        super.onCleared();
    }
}
