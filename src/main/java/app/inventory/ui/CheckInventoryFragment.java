/*
 * Shows a member's prescriptions from the last 90 days as a checklist and sends the checked
 * entries to an inventory query. The constructor sets up two lazily created view models, both
 * built by the injected viewModelFactory: a CustomerInfoViewModel shared at activity level and an
 * InventoryViewModel kept in this fragment's own store. onViewCreated binds the views and the
 * button listener. onActivityCreated then copies the fragment arguments into the
 * InventoryViewModel, starts the prescriptions request and observes that view model's LiveData
 * through the observer classes in this package. onResume reports the current screen to BiLogger,
 * and onCheckInventoryClicked logs an event and posts the checked entries.
 */
package app.inventory.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.customer.SignedInCustomer;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.medications.ResponseMedicationsTasks;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import androidx.core.content.ContextCompat;
import app.customerinfo.CustomerInfoViewModel;
import app.customerinfo.InventoryViewModel;
import datasource.CheckInventoryRemoteDataSource;
import datasource.MedicationsTasksMapper;
import datos.SwitchConsumer;
import ui.dialog2.DividerDecoration;
import io.reactivex.disposables.CompositeDisposable;
import ui.doctorprovider.ProviderClickListener;
import app.common2.FormatUtils;
import di.injection.ContentView;
import inventoryargs.CheckInventoryArgs;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;
import app.navigation3.NavigationManager;
import app.password.DispatchingConsumer;
import app.prescription.PrescriptionListAdapter;
import app.prescription.PrescriptionListEntity;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import inventorycheck.CheckInventoryRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * The only constructor takes a NavigationManager, and Android's default fragment recreation needs
 * a no-argument constructor, so a FragmentFactory has to supply the NavigationManager whenever the
 * system recreates this fragment.
 */
public final class CheckInventoryFragment extends Fragment implements ContentView {

    public static final CompanionHolder Companion = new CompanionHolder(null);
    public Button checkInventoryButton;
    /**
     * Holds the InventoryViewModel, created on the first getCheckInventoryViewModel call and kept
     * in this fragment's ViewModelStore, so it outlives view recreation but not the fragment
     * itself.
     */
    public final ViewModelLazy checkInventoryViewModel;
    public RecyclerView medicationsRecyclerView;
    /**
     * Stays unset until MedicationsListObserver receives the first prescriptions list; a
     * check-inventory click before that throws an uninitialized-property exception.
     */
    public PrescriptionListAdapter medicationsListAdapter;
    public TextView additionalMedicationsView;
    public TextView medicationNameView;
    public TextView titleView;
    /**
     * Both view-model lazies read this factory only when their view model is first requested, so
     * it may be injected after construction but must be set before that first read, or the factory
     * lambdas throw an uninitialized-property exception.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * The CustomerInfoViewModel is taken from the store that FragmentKt.activityViewModelStore
     * returns for this fragment, with the activity's default creation extras;
     * PelriTixNavigationObserver posts to its singleEvent.
     */
    public final ViewModelLazy viewModel;
    public final NavigationManager navigationManager;

    public CheckInventoryFragment(NavigationManager navigationManager) {
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        new LinkedHashMap<>();
        this.navigationManager = navigationManager;
        // Defers the read of viewModelFactory until the view model is actually created, which is
        // what allows injection after the constructor has run.
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ViewModelProvider.Factory viewModelFactory = CheckInventoryFragment.this.viewModelFactory;
                if (viewModelFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return viewModelFactory;
            }

            public ViewModelFactoryProvider() {
                super(0);
            }
        }
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider();
        // The extras producer is given null, so FragmentCreationExtrasProvider falls back to
        // requireActivity()'s default creation extras.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CustomerInfoViewModel.class), new FragmentViewModelStoreProvider(this), new FragmentCreationExtrasProvider(null, this), viewModelFactoryProvider);
        final class InventoryFactoryProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ViewModelProvider.Factory viewModelFactory = CheckInventoryFragment.this.viewModelFactory;
                if (viewModelFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return viewModelFactory;
            }

            public InventoryFactoryProvider() {
                super(0);
            }
        }
        InventoryFactoryProvider viewModelFactoryProvider2 = new InventoryFactoryProvider();
        // The owner is this fragment itself (FragmentSelfProvider). LazyThreadSafetyMode.NONE
        // resolves it once without locking. The same Lazy feeds both the store and the extras
        // provider, so both see the same owner.
        Lazy ownerProducer = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreProvider(new FragmentSelfProvider(this)));
        // With a null extras producer, OwnerCreationExtrasProvider uses the fragment's default
        // creation extras, or CreationExtras.Empty if the fragment has none.
        this.checkInventoryViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InventoryViewModel.class), new OwnerViewModelStoreProvider(ownerProducer), new OwnerCreationExtrasProvider(null, ownerProducer), viewModelFactoryProvider2);
    }

    /**
     * Gathers the checked list entries, logs the BI event, then posts the selection with false as
     * the second argument. The fragment arrives as a parameter, so the method needs no instance of
     * its own.
     */
    public static final void onCheckInventoryClicked(CheckInventoryFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        InventoryViewModel checkInventoryViewModel = this$0.getCheckInventoryViewModel();
        PrescriptionListAdapter prescriptionListAdapter = this$0.medicationsListAdapter;
        String str = null;
        if (prescriptionListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicationsListAdapter");
            throw null;
        }
        ArrayList<PrescriptionListEntity> selectedLargosList = new ArrayList<>();
        // When showSelectAll is set, index 0 is skipped. For example, with 4 entries and
        // showSelectAll true, only indices 1 to 3 are examined, and each of them with isChecked
        // set is added in list order.
        for (int i = prescriptionListAdapter.showSelectAll ? 1 : 0; i < prescriptionListAdapter.entries.size(); i++) {
            PrescriptionListEntity prescriptionListEntity = prescriptionListAdapter.entries.get(i);
            if (prescriptionListEntity.isChecked) {
                selectedLargosList.add(prescriptionListEntity);
            }
        }
        Bundle arguments = this$0.getArguments();
        if (arguments != null) {
            str = arguments.getString("EXTRA_BI_LOG_MODULE_ID");
        }
        // Missing arguments or a missing module id keep this default id string; only an exact
        // match with the APPOINTMENTS module id switches to the alternative string.
        String blModuleId = "2644:3084:3085:1611";
        if (Intrinsics.areEqual(str, FeatureModule.APPOINTMENTS.getModuleId())) {
            blModuleId = "1671:3084:3085:1611";
        }
        // count holds the member id code and is logged as a string.
        BiLogger.logEventWithIds(blModuleId, String.valueOf(checkInventoryViewModel.count), checkInventoryViewModel.getChosenMemberIdNumber());
        // Posting comes after logging, so the event is recorded even if posting the query fails.
        checkInventoryViewModel.postLargoQuery(selectedLargosList, false);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        String extraMedicationName;
        String extraLargoCode;
        String extraMemberId;
        super.onActivityCreated(bundle);
        // The arguments bundle is required: checkNotNull throws if it is absent. A missing
        // EXTRA_MEMBER_ID_CODE reads as 0 (Bundle.getInt's default), and each missing string extra
        // becomes the empty string.
        Bundle arguments = getArguments();
        Intrinsics.checkNotNull(arguments);
        int extraMemberIdCode = arguments.getInt("EXTRA_MEMBER_ID_CODE");
        Bundle arguments2 = getArguments();
        String str = "";
        if (arguments2 == null) {
            extraMemberId = str;
        } else {
            extraMemberId = arguments2.getString("EXTRA_MEMBER_ID");
            if (extraMemberId == null) {
                extraMemberId = str;
            }
        }
        Bundle arguments3 = getArguments();
        if (arguments3 == null) {
            extraLargoCode = str;
        } else {
            extraLargoCode = arguments3.getString("EXTRA_LARGO_CODE");
            if (extraLargoCode == null) {
                extraLargoCode = str;
            }
        }
        Bundle arguments4 = getArguments();
        if (!(arguments4 == null || (extraMedicationName = arguments4.getString("EXTRA_MEDICATION_NAME")) == null)) {
            str = extraMedicationName;
        }
        // The values are gathered into CheckInventoryArgs and then copied field by field into the
        // view model, which the request below and the BI calls read back.
        CheckInventoryArgs args = new CheckInventoryArgs(extraMemberIdCode, extraMemberId, extraLargoCode, str);
        InventoryViewModel checkInventoryViewModel = getCheckInventoryViewModel();
        Objects.requireNonNull(checkInventoryViewModel);
        // count holds the member id code that is used for the request and for BI logging.
        checkInventoryViewModel.count = args.memberIdCode;
        String chosenMemberIdNumber = args.memberId;
        Intrinsics.checkNotNullParameter(chosenMemberIdNumber, "<set-?>");
        checkInventoryViewModel.chosenMemberIdNumber = chosenMemberIdNumber;
        checkInventoryViewModel.largoCode = args.largoCode;
        checkInventoryViewModel.text = args.medicationName;
        // Set before the request starts. LiveData keeps the latest value, so LoadingStateObserver,
        // registered further down, still receives TRUE when it starts observing.
        checkInventoryViewModel.booleanData.setValue(Boolean.TRUE);
        // 7,776,000,000 ms is 90 × 24 × 60 × 60 × 1000, so this is the timestamp from exactly 90
        // days before now.
        long ninetyDaysAgo = System.currentTimeMillis() - 7776000000L;
        // Each bound is first cut to a yyyy-MM-dd day string and then reformatted into the
        // yyyy-MM-dd'T'HH:mm:ss pattern that the request takes.
        String fromDate = FormatUtils.reformatDate("yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", FormatUtils.formatDate(new Date(ninetyDaysAgo), "yyyy-MM-dd"), null);
        String toDate = FormatUtils.reformatDate("yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", FormatUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd"), null);
        Objects.requireNonNull(checkInventoryViewModel.getAuthenticatedUser);
        // SignedInCustomer.info must already be set, and getAge must return a numeric string, or
        // Integer.parseInt throws NumberFormatException. For example, age "17" gives isUnder18
        // true, which is passed to MedicationsTasksMapper.
        CustomerInfo customerInfo = SignedInCustomer.info;
        Intrinsics.checkNotNull(customerInfo);
        boolean isUnder18 = Integer.parseInt(customerInfo.getAge()) < 18;
        CompositeDisposable compositeDisposable = checkInventoryViewModel.disposables;
        CheckInventoryRepository repository = checkInventoryViewModel.checkInventoryRepository;
        int memberIdCode = checkInventoryViewModel.count;
        String chosenMemberIdNumber2 = checkInventoryViewModel.getChosenMemberIdNumber();
        Intrinsics.checkNotNullExpressionValue(fromDate, "fromDateString");
        Intrinsics.checkNotNullExpressionValue(toDate, "toDateString");
        Objects.requireNonNull(repository);
        CheckInventoryRemoteDataSource dataSource = repository.dataSource;
        Objects.requireNonNull(dataSource);
        // The network call is subscribed on the io scheduler. Later operators move the mapping
        // step to the computation scheduler and the delivery step to the main thread.
        Single<ResponseMedicationsTasks> single = dataSource.api.getPrescriptionsInfo(memberIdCode, chosenMemberIdNumber2, fromDate, toDate).subscribeOn(Schedulers.io());
        Scheduler scheduler = Schedulers.computation();
        // The subscription is added to the view model's CompositeDisposable, so its lifetime
        // follows that container rather than this fragment's view. Results go to
        // DispatchingConsumer and errors go to SwitchConsumer, both bound to the view model.
        compositeDisposable.add(single.observeOn(scheduler).map(new MedicationsTasksMapper(dataSource, isUnder18, 0)).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchingConsumer(checkInventoryViewModel, 7), new SwitchConsumer(checkInventoryViewModel, 9)));
        // Each LiveData below is observed with this fragment's view lifecycle as the owner.
        getCheckInventoryViewModel().largoQuery.observe(getViewLifecycleOwner(), new PelriTixNavigationObserver(this));
        getCheckInventoryViewModel().prescriptions.observe(getViewLifecycleOwner(), new MedicationsListObserver(this));
        getCheckInventoryViewModel().stringData.observe(getViewLifecycleOwner(), new MessageObserver(this));
        getCheckInventoryViewModel().voidData.observe(getViewLifecycleOwner(), new DoneObserver(this));
        getCheckInventoryViewModel().booleanData.observe(getViewLifecycleOwner(), new LoadingStateObserver(this));
    }

    @Override
    public final void onResume() {
        FeatureModule module;
        super.onResume();
        InventoryViewModel checkInventoryViewModel = getCheckInventoryViewModel();
        Bundle arguments = getArguments();
        // The module id is read from the same arguments key that onCheckInventoryClicked uses for
        // its BI event.
        String featureModuleId = null;
        if (arguments != null) {
            featureModuleId = arguments.getString("EXTRA_BI_LOG_MODULE_ID");
        }
        Objects.requireNonNull(checkInventoryViewModel);
        // A linear scan over FeatureModule.values() matches by getModuleId. An id that matches no
        // module leaves module null, and then only a debug line is logged and no screen is
        // reported.
        if (featureModuleId != null) {
            FeatureModule[] values = FeatureModule.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    module = null;
                    break;
                }
                FeatureModule it = values[i];
                if (Intrinsics.areEqual(it.getModuleId(), featureModuleId)) {
                    module = it;
                    break;
                }
                i++;
            }
        } else {
            // With no module id in the arguments, the screen is reported under DRUGS.
            module = FeatureModule.DRUGS;
        }
        if (module != null) {
            // The member id code and member id come from the view model, so the screen report
            // depends on onActivityCreated having filled them in earlier.
            BiLogger.setCurrentScreen(module, ScreenCode.CHECK_INVENTORY, String.valueOf(checkInventoryViewModel.count), checkInventoryViewModel.getChosenMemberIdNumber());
        } else {
            Timber.tag("CheckInventoryFragmentViewModel").log(Log.DEBUG, "can not find module LandeVex name in ElsaVikModuleIds values");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Each view looked up below must exist in fragment_check_inventory; a missing id makes
        // checkNotNullExpressionValue throw.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.medicationsRecyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.medicationsRecyclerView)");
        this.medicationsRecyclerView = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.checkInventoryObnetecButton);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.c…ckInventoryObnetecButton)");
        this.checkInventoryButton = (Button) findViewById2;
        View findViewById3 = view.findViewById(R.id.textViewTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.textViewTitle)");
        this.titleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.textViewMedicationName);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.textViewMedicationName)");
        this.medicationNameView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.textViewAdditionalMedications);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.t…iewAdditionalMedications)");
        this.additionalMedicationsView = (TextView) findViewById5;
        // The list is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = this.medicationsRecyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
            Context context = getContext();
            // getContext is non-null while the view is being created; a detached fragment would
            // throw here.
            Intrinsics.checkNotNull(context);
            DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getDrawable(context, R.drawable.ic_check_inventory_divider));
            RecyclerView recyclerView2 = this.medicationsRecyclerView;
            if (recyclerView2 != null) {
                recyclerView2.addItemDecoration(itemDecoration);
                RecyclerView recyclerView3 = this.medicationsRecyclerView;
                if (recyclerView3 != null) {
                    // With nested scrolling off, the list does not scroll independently inside a
                    // scrolling parent.
                    recyclerView3.setNestedScrollingEnabled(false);
                    Button button = this.checkInventoryButton;
                    if (button != null) {
                        // The click listener is attached last, after the list is fully configured.
                        button.setOnClickListener(new ProviderClickListener(this, 9));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("checkInventoryObnetecButton");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("medicationsRecyclerView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("medicationsRecyclerView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("medicationsRecyclerView");
            throw null;
        }
    }

    /**
     * The first call builds the InventoryViewModel through the lazy, which needs viewModelFactory
     * to be set.
     */
    public final InventoryViewModel getCheckInventoryViewModel() {
        return (InventoryViewModel) this.checkInventoryViewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_check_inventory, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…agment, container, false)");
        return inflate;
    }

    public static final class CompanionHolder {

        public CompanionHolder(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
