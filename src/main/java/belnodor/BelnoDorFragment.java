/*
 * Shows the card-order reason screen. It loads the member's costs, lists three reasons, and reacts
 * to view-model events with dialogs, title changes and a switch to an opened-request state.
 * Android calls onCreateView, then onViewCreated to find the views and attach click listeners,
 * then onActivityCreated to obtain both view models, read the member arguments, send the cost
 * request at most once per view model, and register observers. The observer and listener classes
 * in this package hold the fragment and read its public fields directly, so those fields are
 * shared state. onResume only reports which of two screens is showing.
 */
package belnodor;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.callbacks4.MultiCaseConsumer;
import app.cyvira.BelnoDorViewModel;
import app.cyvira.BelnoDorViewModelProvider;
import app.password.DispatchingConsumer;
import app.paging2.DialogAction;
import app.evrono.di.ServiceBundle;
import app.updatedetails.ActionClickListener;
import cardorder.CardOrderViewModel;
import cardorder.FactoryProducer;
import cardorder.FragmentOwnerProducer;
import cardorder.LazyInitializer;
import cardorder.StateConsumer;
import cardorder.StoreProducer;
import com.renletix.obnetec.R;
import viewmodel3.ViewModelFactory;
import cardorder.ViewModelFactoryAdapter;
import io.reactivex.internal.observers.LambdaObserver;
import com.google.gson.Gson;
import com.renletix.obnetec.api.model.magnetic_card.BelnoDorCostMembersFilter;
import com.renletix.obnetec.api.model.magnetic_card.MemberIds;
import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import familymembers2.GetAuthenticatedUser;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class BelnoDorFragment extends Fragment {
    public static final int DEFAULT_FRAGMENT = 0;
    public View contentView;
    /**
     * Set in onActivityCreated. showConfirmDialog and the observers log through it, so it is null
     * until then.
     */
    public CardOrderViewModel viewModel;
    /**
     * The views below are looked up in onViewCreated, which runs before onActivityCreated binds
     * buttonList and registers the observers that touch these views.
     */
    public ButtonListMvvm buttonList;
    public View emptyView;
    public Button actionButton;
    public TextView titleView;
    public BelnoDorViewModel belnoDorViewModel;
    public BelnoDorViewModelProvider viewModelProvider;
    public ViewModelFactory viewModelFactory;
    public GetAuthenticatedUser tracker;

    /**
     * Dependencies come through the constructor. Only the member id and code are read from the
     * arguments bundle.
     */
    public BelnoDorFragment(final BelnoDorViewModelProvider viewModelProvider, final ViewModelFactory viewModelFactory, final GetAuthenticatedUser tracker) {
        this.viewModelProvider = viewModelProvider;
        this.viewModelFactory = viewModelFactory;
        this.tracker = tracker;
    }

    /**
     * Shows a dialog the user cannot dismiss except through its buttons. The positive button uses
     * a shared DialogAction, and the negative one opens the personal-details update screen through
     * PersonalDetailsListener. It is reached from FragmentObserver when confirmationEvent is true
     * and from ViewStateObserver when progressEvent is false. Without an activity it only logs,
     * which needs viewModel to be set.
     */
    public final void showConfirmDialog() {
        if (this.getActivity() != null) {
            final CustomDialog.Builder builder = new CustomDialog.Builder(this.getActivity());
            final DialogButton dialogButton = new DialogButton.Builder(R.string.appointment_dialog_button).create();
            final DialogButton dialogButton2 = new DialogButton.Builder(R.string.details_dialog_button).create();
            dialogButton.listener = DialogAction.ACTION_0;
            dialogButton2.listener = new PersonalDetailsListener(this);
            builder.iconResId = R.drawable.ic_content_state;
            builder.setTitle(R.string.melvi_rel_builderexit_dialog);
            builder.setMessage(R.string.belno_dor_text);
            builder.negativeButton = dialogButton2;
            builder.positiveButton = dialogButton;
            final Dialog create = builder.create();
            create.setCancelable(false);
            create.show();
        }
        else {
            this.viewModel.logError("activity = null");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // belnoDorViewModel is obtained against the activity. CardOrderViewModel below is
        // looked up through an owner produced from this fragment.
        this.belnoDorViewModel = this.viewModelProvider.obtainViewModel(this.getActivity());
        final ViewModelFactory factory = this.viewModelFactory;
        // Fails fast with NullPointerException if no factory was injected, before the adapter
        // wraps it.
        Objects.requireNonNull(factory);
        final ViewModelFactoryAdapter delegate = new ViewModelFactoryAdapter(factory);
        // NONE mode does no locking, so the owner lazy must only be read from one thread. Both the
        // store producer and the factory producer read this same lazy, so they resolve to the same
        // owner.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(new FragmentOwnerProducer(this)));
        // getValue() forces the lookup now, so viewModel is usable for the rest of this method.
        this.viewModel = (CardOrderViewModel) ((ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CardOrderViewModel.class), new StoreProducer(ownerLazy), new FactoryProducer(null, ownerLazy), delegate)).getValue();
        // getArguments() must be non-null. A missing int key yields 0 and a missing string key
        // yields null, and both are stored unchecked.
        final int int1 = this.getArguments().getInt("ARG_MEMBER_ID_CODE");
        final String string = this.getArguments().getString("ARG_MEMBER_ID");
        final CardOrderViewModel viewModel = this.viewModel;
        viewModel.memberId = string;
        viewModel.memberIdCode = int1;
        // The cost request is only sent while the view model has not been loaded yet
        if (viewModel.loadState.getValue() == CardOrderViewModel.LoadState.NOT_INITIALIZED) {
            // Moving to LOADING before sending makes a later onActivityCreated on the same view
            // model see a state other than NOT_INITIALIZED and skip a second request.
            viewModel.loadState.onNext(CardOrderViewModel.LoadState.LOADING);
            final ServiceBundle service = viewModel.costRepository.service;
            Objects.requireNonNull(service);
            // Only one member is sent: its code converted to a string and its id, wrapped in a
            // one-element list.
            final MemberIds ids = new MemberIds(String.valueOf(int1), string);
            final ArrayList<MemberIds> memberIds = new ArrayList<MemberIds>();
            memberIds.add(ids);
            final BelnoDorCostMembersFilter filter = new BelnoDorCostMembersFilter(memberIds);
            // The filter is sent as a Gson JSON string in the first argument, alongside a fixed
            // JSON literal in the second.
            final String json = new Gson().toJson(filter);
            // The network call runs on the io scheduler. The result is mapped by service.secondary
            // on the main thread and then handled by MultiCaseConsumer, or by DispatchingConsumer
            // on error. Keeping the disposable lets the view model cancel the request.
            viewModel.loadDisposable = (LambdaObserver) service.primary.getBelnoDorCost(json, "{\"request_form\": \"q\",\"requesting_user\": \"q\"}").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .map(service.secondary).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiCaseConsumer(viewModel, 11), new DispatchingConsumer(viewModel, 12));
        }
        // Disposing the previous subscription keeps a repeated onActivityCreated from stacking a
        // second StateConsumer on loadState.
        if (viewModel.stateDisposable != null) {
            viewModel.stateDisposable.dispose();
        }
        // Errors from loadState go to RxJava's global error handler rather than to a dedicated
        // handler.
        viewModel.stateDisposable = (LambdaObserver) viewModel.loadState.subscribe(new StateConsumer(viewModel), Functions.ERROR_CONSUMER);
        // The order matters because PersonalDetailsListener maps by position. Position 0 gets
        // reason 2 with costFirst, 1 gets reason 3 with costSecond, and 2 gets reason 16 with
        // costThird.
        final ArrayList<String> list = new ArrayList<String>();
        list.add(this.getString(R.string.belno_dor_text_2));
        list.add(this.getString(R.string.belno_dor_text_3));
        list.add(this.getString(R.string.card_is_broken));
        this.viewModel.buttonItems.setNames(list);
        // The list is bound to the view lifecycle, so it stops observing when the view is
        // destroyed, even if the fragment survives.
        this.buttonList.bindViewModel(this.viewModel.buttonItems, this.getViewLifecycleOwner());
        // All observers are bound to the fragment's view lifecycle.
        this.viewModel.confirmEvent.observe(this.getViewLifecycleOwner(), new ActionObserver(this, 0));
        this.viewModel.titleRes.observe(this.getViewLifecycleOwner(), new ViewStateObserver(this, 0));
        this.viewModel.phoneEvent.observe(this.getViewLifecycleOwner(), new FragmentObserver(this, 0));
        this.viewModel.loadingEvent.observe(this.getViewLifecycleOwner(), new ActionObserver(this, 1));
        // This is the only observer on the activity-scoped belnoDorViewModel. The others watch the
        // card-order viewModel.
        this.belnoDorViewModel.progressEvent.observe(this.getViewLifecycleOwner(), new ViewStateObserver(this, 1));
        this.viewModel.confirmationEvent.observe(this.getViewLifecycleOwner(), new FragmentObserver(this, 1));
        this.viewModel.dialogEvent.observe(this.getViewLifecycleOwner(), new ActionObserver(this, 2));
        this.viewModel.requestStarted.observe(this.getViewLifecycleOwner(), new ViewStateObserver(this, 2));
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Null and false both count as not started. For example, a null requestStarted logs the
        // reason screen. The viewModel null check covers a resume before onActivityCreated has
        // run.
        if (this.viewModel != null && this.viewModel.requestStarted.getValue() != null && this.viewModel.requestStarted.getValue()) {
            BiLogger.logScreen(FeatureModule.ORDER_MAGNETIC_CARD, ScreenCode.ORDER_MAGNETIC_CARD_OPENED_REQUEST);
        }
        else {
            BiLogger.logScreen(FeatureModule.ORDER_MAGNETIC_CARD, ScreenCode.ORDER_MAGNETIC_CARD_REASON);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The layout must contain these ids with these view types. Otherwise the casts or later
        // calls throw.
        this.buttonList = (ButtonListMvvm)view.findViewById(R.id.button_list);
        this.emptyView = view.findViewById(R.id.empty_view);
        this.contentView = view.findViewById(R.id.belno_dor_view);
        this.actionButton = (Button)view.findViewById(R.id.order_approval_button);
        this.titleView = (TextView)view.findViewById(R.id.title_view_2);
        // The same listener class also serves as a dialog button listener. Here only its
        // item-selection role is used, and the other two listener slots are left empty.
        this.buttonList.setListeners(new PersonalDetailsListener(this), null, null);
        this.actionButton.setOnClickListener(new ActionClickListener(this, 18));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Passing false for attachToRoot uses the container only for layout parameters, and the
        // fragment manager attaches the returned view.
        return layoutInflater.inflate(R.layout.fragment_belno_dor, viewGroup, false);
    }
}
