/*
 * Backs a registration settings screen that combines a push notification contract and a subsidiary
 * contract. start does its work once: it sets event codes on both contracts, shows loading, then
 * merges three loads (push member status, subsidiary status, and the category list built from
 * local data). Their results are applied by MultiCaseConsumer, CategoriesHandler and ErrorHandler
 * callbacks. Errors wait until all three finish, a finally action runs, and any remaining error is
 * turned into completion. The subscription lives in a CompositeDisposable that onCleared disposes
 * after resetting the push contract and clearing the subsidiary's disposables.
 */
package app.screens;

import androidx.lifecycle.MutableLiveData;

import androidx.compose.runtime.MutableState;

import app.push.PushContract;
import app.push.PushSettingsComponent;
import app.subsidiary.SubsidiaryContract;
import app.subsidiary.SubsidiaryProvider;
import app.ui.base.BaseViewModel;
import app.buttons.ButtonListState;
import app.settings.ToggleState;
import app.settings.SwitchState;
import app.settings.data.SettingsLocalDataSource;
import app.settings.model.SettingsCategory;
import app.appointment.observers.DispatchRunnable;
import app.callbacks4.MultiCaseConsumer;
import com.renletix.obnetec.R;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;
import kotlin.Unit;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableMergeDelayErrorArray;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.schedulers.Schedulers;
import androidx.compose.runtime.SnapshotStateKt;

public final class RegistrationViewModel extends BaseViewModel implements PushSettingsComponent, SubsidiaryProvider {

    public final SettingsLocalDataSource localDataSource;
    public final PushContract pushNotificationViewModel;
    public final SubsidiaryContract subsidiaryViewModel;
    /**
     * Owns the subscription made in start; disposing it in onCleared also ends any load still
     * running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Guards start so that only the first call subscribes.
     */
    public boolean started;
    public final ButtonListState stateHolder;
    /**
     * Null until CategoriesHandler stores a mutable copy of the loaded list.
     */
    public ArrayList<SettingsCategory> categories;
    public final SingleLiveEvent2<Unit> categoriesEvent;
    public int selectedIndex;
    /**
     * The same LiveData object the push contract returns, so loading set here is also seen through
     * the contract.
     */
    public final MutableLiveData<Boolean> isLoading;

    /**
     * Structural equality means setting a value equal to the current one does not notify readers.
     */
    public final MutableState<ToggleState> subsidiaryState;
    public final MutableState<SwitchState> pushState;

    public RegistrationViewModel(SettingsLocalDataSource localDataSource, ErrorManager errorManager, ErrorMapper errorMapper,
                                 PushContract pushNotificationViewModel, SubsidiaryContract subsidiaryViewModel) {
        super(errorManager, errorMapper);

        // Each check fails at construction with the given name; the subsidiary contract is
        // reported as "subsidiaryRegistrationViewModel".
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(pushNotificationViewModel, "pushNotificationViewModel");
        Intrinsics.checkNotNullParameter(subsidiaryViewModel, "subsidiaryRegistrationViewModel");

        categoriesEvent = new SingleLiveEvent2<>();

        this.localDataSource = localDataSource;
        this.pushNotificationViewModel = pushNotificationViewModel;
        this.subsidiaryViewModel = subsidiaryViewModel;
        this.isLoading  = pushNotificationViewModel.getLoadingLiveData();
        this.stateHolder = new ButtonListState();
        this.subsidiaryState = SnapshotStateKt.mutableStateOf(ToggleState.IdleState.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.pushState = SnapshotStateKt.mutableStateOf(SwitchState.IdleSwitchState.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    }

    @Override
    public final void onCleared() {
        super.onCleared();
        pushNotificationViewModel.reset();
        subsidiaryViewModel.clearDisposables();
        disposables.dispose();
    }

    public final void start() {
        // Later calls return with no side effects, so the loads run once per view model.
        if (!started) {
            started = true;
            pushNotificationViewModel.onRetry();
            // The push and subsidiary contracts get the same event code.
            pushNotificationViewModel.setToken("2384:1679");
            subsidiaryViewModel.setContractEventCode("2384:1679");
            isLoading.setValue(Boolean.TRUE);
            // One slot per load; all three are filled before the merge reads the array.
            CompletableSource[] sources = new CompletableSource[3];

            // Work runs on the IO scheduler and results arrive on the main thread, where the
            // consumers set LiveData and Compose state.
            Single pushStatusSingle = this.pushNotificationViewModel.getMemberStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // MultiCaseConsumer case 29 receives the push status; this load has no error callback,
            // so its error goes straight to the merge.
            MultiCaseConsumer pushStatusConsumer = new MultiCaseConsumer(this, 29);
            sources[0] = new CompletableFromSingle<>(new SingleDoOnSuccess<>(pushStatusSingle, pushStatusConsumer));

            Single subsidiaryStatusSingle = this.subsidiaryViewModel.getSubsidiaryStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            CategoriesHandler subsidiaryStatusConsumer = new CategoriesHandler(this, 0);
            // Success goes to CategoriesHandler kind 0, which activates the subsidiary toggle;
            // failure goes to ErrorHandler kind 0, which sets pushState back to idle.
            sources[1] = new CompletableFromSingle<>(new SingleDoOnError<>(new SingleDoOnSuccess<>(subsidiaryStatusSingle, subsidiaryStatusConsumer), new ErrorHandler(this, 0)));

            SettingsLocalDataSource dataSource = this.localDataSource;
            Objects.requireNonNull(dataSource);
            ArrayList<SettingsCategory> categories = new ArrayList<>();
            for(int value:dataSource.categoryIds) {
                // Id 0 is kept only when push settings are both supported and enabled; every other
                // id is kept. For ids {0, 1, 2} with push disabled, the list holds categories 1
                // and 2.
                if (value != 0 || dataSource.pushSettings.isSupported() && dataSource.pushSettings.isEnabled()) {
                    // Ids other than 0, 1 or 2 add a null entry to the list.
                    categories.add(value==0 ? new SettingsCategory(dataSource.resourceProvider.getString(R.string.registration_text_2), R.drawable.ic_registration, 0)
                        : value==1 ? new SettingsCategory(dataSource.resourceProvider.getString(R.string.registration_text), R.drawable.ic_registration_2, 1)
                        : value==2 ? new SettingsCategory(dataSource.resourceProvider.getString(R.string.registration_text_3), R.drawable.ic_registration_3, 2)
                        : null);
                }
            }
            // The list is already built on the calling thread; Single.just only routes its
            // delivery through the schedulers.
            Single categoriesSingle = Single.just(categories).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            CategoriesHandler categoriesConsumer = new CategoriesHandler(this,1);
            sources[2] = new CompletableFromSingle<>(new SingleDoOnError<>(new SingleDoOnSuccess<>(categoriesSingle, categoriesConsumer), new ErrorHandler(this, 1)));

            // All three loads run to the end even if one fails; the error surfaces only after
            // every source finishes.
            CompletableMergeDelayErrorArray mergedSources = new CompletableMergeDelayErrorArray(sources);

            DispatchRunnable finallyAction = new DispatchRunnable(this,9);
            // DispatchRunnable case 9 runs once after completion, error or disposal;
            // onErrorComplete then turns any delayed error into completion, so the bare subscribe
            // gets no error.
            CompletableDoFinally completable = new CompletableDoFinally(mergedSources, finallyAction);
            // The subscription is added to disposables, so clearing them in onCleared disposes
            // it.
            disposables.add(completable.onErrorComplete().subscribe());
        }
    }

    @Override
    public final PushContract providePresenter() { return pushNotificationViewModel; }

    @Override
    public final SubsidiaryContract getSubsidiaryContract() {  return subsidiaryViewModel; }

}
