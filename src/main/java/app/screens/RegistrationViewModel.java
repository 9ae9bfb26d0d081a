package app.screens;

import androidx.appcompat.widget.n_2;
import androidx.lifecycle.t_2;

import f0.b1_2;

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
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;
import rf0.o_2;
import app.rx2.q_2;

import eg0.j_2;

import java.util.ArrayList;
import java.util.Objects;

public final class RegistrationViewModel extends BaseViewModel implements PushSettingsComponent, SubsidiaryProvider {

    public final SettingsLocalDataSource localDataSource;
    public final PushContract pushNotificationViewModel;
    public final SubsidiaryContract subsidiaryViewModel;
    public final xe0.a_2 disposables = new xe0.a_2();

    /**
     * Guards start() so the loading sequence runs at most once per instance.
     */
    public boolean started;
    public final ButtonListState stateHolder;
    public ArrayList categories;
    public final SingleLiveEvent2<o_2> categoriesEvent;
    public int selectedIndex;
    public final t_2<Boolean> isLoading;

    public final b1_2 subsidiaryState;
    public final b1_2 pushState;

    public RegistrationViewModel(SettingsLocalDataSource localDataSource, ErrorManager errorManager, ErrorMapper errorMapper,
                                 PushContract pushNotificationViewModel, SubsidiaryContract subsidiaryViewModel) {
        super(errorManager, errorMapper);

        j_2.g(localDataSource, "localDataSource");
        j_2.g(errorManager, "errorManager");
        j_2.g(errorMapper, "errorMapper");
        j_2.g(pushNotificationViewModel, "pushNotificationViewModel");
        j_2.g(subsidiaryViewModel, "subsidiaryRegistrationViewModel");

        categoriesEvent = new SingleLiveEvent2<>();

        this.localDataSource = localDataSource;
        this.pushNotificationViewModel = pushNotificationViewModel;
        this.subsidiaryViewModel = subsidiaryViewModel;
        this.isLoading  = pushNotificationViewModel.getLoadingLiveData();
        this.stateHolder = new ButtonListState();
        this.subsidiaryState = (b1_2) n_2.h0(ToggleState.IdleState.INSTANCE);
        this.pushState = (b1_2) n_2.h0(SwitchState.IdleSwitchState.INSTANCE);

    }

    @Override
    public final void onCleared() {
        // Resets both contracts and clears the disposables kept in this class.
        super.onCleared();
        pushNotificationViewModel.reset();
        subsidiaryViewModel.clearDisposables();
        disposables.d();
    }

    /**
     * Loads push status, subsidiary status and the category list as three sources, with loading
     * shown until all finish.
     */
    public final void start() {
        if (!started) {
            started = true;
            pushNotificationViewModel.onRetry();
            // The push token and the subsidiary log prefix use the same value.
            pushNotificationViewModel.setToken("2384:1679");
            subsidiaryViewModel.setLogPrefix("2384:1679");
            isLoading.setValue(Boolean.TRUE);
            ue0.e_2[] sources = new ue0.e_2[3];

            q_2 pushStatusSingle = this.pushNotificationViewModel.getMemberStatus().w(of0.a_2.c).q(we0.a_2.a());
            MultiCaseConsumer pushStatusConsumer = new MultiCaseConsumer(this, 29);
            sources[0] = new df0.i_2<>(new hf0.i_2<>(pushStatusSingle, pushStatusConsumer));

            q_2 subsidiaryStatusSingle = this.subsidiaryViewModel.observeSubsidiaryStatus().w(of0.a_2.c).q(we0.a_2.a());
            CategoriesHandler subsidiaryStatusConsumer = new CategoriesHandler(this, 0);
            // A subsidiary status error resets the push switch, not the subsidiary toggle, to
            // idle.
            sources[1] = new df0.i_2<>(new hf0.g_2<>(new hf0.i_2<>(subsidiaryStatusSingle, subsidiaryStatusConsumer), new ErrorHandler(this, 0)));

            SettingsLocalDataSource dataSource = this.localDataSource;
            Objects.requireNonNull(dataSource);
            ArrayList<SettingsCategory> categories = new ArrayList<>();
            for(int value:dataSource.categoryIds) {
                // Category 0 is added only when push is both supported and enabled. Categories 1
                // and 2 are always added. Any other id adds null.
                if (value != 0 || dataSource.pushSettings.isSupported() && dataSource.pushSettings.isEnabled()) {
                    categories.add(value==0 ? new SettingsCategory(dataSource.resourceProvider.getString(2132019207), 2131231081, 0)
                        : value==1 ? new SettingsCategory(dataSource.resourceProvider.getString(2132019205), 2131231199, 1)
                        : value==2 ? new SettingsCategory(dataSource.resourceProvider.getString(2132019245), 2131231674, 2)
                        : null);
                }
            }
            // Categories are built synchronously before the source is subscribed.
            q_2 categoriesSingle = q_2.o(categories).w(of0.a_2.c).q(we0.a_2.a());
            CategoriesHandler categoriesConsumer = new CategoriesHandler(this,1);
            sources[2] = new df0.i_2<>(new hf0.g_2<>(new hf0.i_2<>(categoriesSingle, categoriesConsumer), new ErrorHandler(this, 1)));

            df0.j_2 mergedSources = new df0.j_2(sources);

            // The finally action runs after the merged sources end.
            DispatchRunnable finallyAction = new DispatchRunnable(this,9);
            df0.d_2 completable = new df0.d_2(mergedSources, finallyAction);
            // The subscription is not added to disposables, so clearing them in onCleared does not
            // reach it.
            completable.q().r();
        }
    }

    @Override
    public final PushContract providePresenter() { return pushNotificationViewModel; }

    @Override
    public final SubsidiaryContract getSubsidiaryContract() {  return subsidiaryViewModel; }

}
