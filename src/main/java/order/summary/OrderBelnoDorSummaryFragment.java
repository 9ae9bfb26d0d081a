/*
 * Shows the summary of a card order and submits it. onViewCreated binds the views;
 * onActivityCreated then builds the activity-scoped main view model and this screen's view model
 * from the fragment arguments, fills the texts and subscribes observer objects to the view models'
 * LiveData. Submitting either posts the order through the view model's disposables or raises a
 * confirmation dialog. Results come back as LiveData changes, which the observer classes turn into
 * dialogs, text or loading changes, and those observers create and cache the three dialog fields
 * held here.
 */
package order.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.customer.SignedInCustomer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import app.cyvira.BelnoDorViewModel;
import app.parcel.ViewUtils;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.doctorrequest.handlers.ViewClickListener;
import app.updatedetails.ActionClickListener;
import app.evrono.di.BundleHolder;
import app.evrono.di.ServiceBundle;
import app.common2.ResourceHelper;
import app.address.AddressDataSource;
import com.renletix.obnetec.R;
import familymembers2.GetAuthenticatedUser;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import com.renletix.obnetec.api.model.ordermagneticcard.OrderBelnoDorBodyObject;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import listeners.ResultListener;

import accessibility.AccessibilityUtils;

import ui.dialog2.CustomDialog;

import java.util.ArrayList;
import java.util.Objects;
import okhttp.tracing.ClickTrace;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class OrderBelnoDorSummaryFragment extends Fragment implements ResultListener{

    /**
     * Zero is the cost that allows direct submission, and it is also the value of View.VISIBLE
     * when it is passed to setVisibility.
     */
    public static final int DEFAULT_VALUE=0;
    public OrderBelnoDorSummaryViewModel viewModel;
    public BelnoDorViewModel mainViewModel;
    public ResourceHelper viewModelFactory;
    public BundleHolder repository;
    public ErrorManager settings;
    public ErrorMapper router;
    public AddressDataSource orderService;
    public GetAuthenticatedUser tracker;
    /**
     * Filled lazily by DialogVisibilityObserver (first) and ConfirmDialogObserver (second); they
     * stay null until the first true emission on their stream.
     */
    public CustomDialog firstDialog,secondDialog;
    /**
     * Filled lazily by StatusObserver when errorState first becomes true.
     */
    public CustomDialog thirdDialog;
    public TextView titleView,costView,greetingView,messageView,ageHintView;
    public View submitButton,optionalView,cancelButton;

    public OrderBelnoDorSummaryFragment(ResourceHelper viewModelFactory,BundleHolder repository,ErrorManager settings,ErrorMapper router,AddressDataSource orderService,GetAuthenticatedUser tracker){
        this.viewModelFactory=viewModelFactory;
        this.repository=repository;
        this.settings=settings;
        this.router=router;
        this.orderService=orderService;
        this.tracker=tracker;
    }

    /**
     * Sets loading, stores the summary text as the main view model's address, then picks a path. A
     * zero cost, or a signed-in customer whose authorization equals the given literal, posts a
     * one-member order. Otherwise submitDialogState is set to true, so ConfirmDialogObserver shows
     * the confirmation dialog. Example: cost 30 with no signed-in customer leads to the dialog,
     * not the post.
     */
    private void submitOrder(){
        MutableLiveData<Boolean> loadingEvent=mainViewModel.loadingState;
        // The same true value is used for the loading flag and, on the dialog path, for
        // submitDialogState.
        Boolean value=true;
        loadingEvent.setValue(value);
        mainViewModel.address=viewModel.summaryText.getValue();
        OrderBelnoDorSummaryViewModel viewModel=this.viewModel;
        Objects.requireNonNull(viewModel);
        new GetAuthenticatedUser();
        CustomerInfo customer=SignedInCustomer.info;
        int cost=viewModel.cost;
        // The null check runs first, so getAuthorization is never called on a missing customer.
        if(cost==DEFAULT_VALUE||(customer!=null&&"כ".equals(customer.getAuthorization()))){
            ArrayList<OrderBelnoDorBodyObject.Members.Member>members=new ArrayList<>(1);
            members.add(new OrderBelnoDorBodyObject.Members.Member(String.valueOf(viewModel.memberId),
            viewModel.customerCity,viewModel.orderReason));
            OrderBelnoDorBodyObject belnoDorOrder=new OrderBelnoDorBodyObject
            (new OrderBelnoDorBodyObject.Members(members));
            CompositeDisposable disposables=viewModel.disposables;
            ServiceBundle bundle=viewModel.repository.holder;
            // Adding the request to the view model's disposables ties it to that view model, whose
            // onCleared disposes it. Success responses go to ResponseConsumer 1 and throwables to
            // ErrorConsumer 1; the JSON string is passed through unchanged.
            disposables.add(bundle.primary
            .postBelnoDorOrder(belnoDorOrder,"{\"request_form\": \"q\",\"requesting_user\": \"q\"}")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map(bundle.tertiary)
            .toObservable().observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseConsumer(viewModel,1),new ErrorConsumer(viewModel,1)));
            return;
        }viewModel.submitDialogState.setValue(value);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstance){

        super.onActivityCreated(savedInstance);
        // Built from requireActivity(), so this view model is shared beyond this fragment.
        mainViewModel=(BelnoDorViewModel)ViewUtils.createViewModel(requireActivity(),BelnoDorViewModel.class);
        int orderReason=getArguments().getInt("ARG_ORDER_REASON");
        int cost=getArguments().getInt("ARG_COST");
        // The factory arguments are used only when the provider holds no instance for this
        // fragment yet. By parameter order, memberIdCode fills memberId and the main view model's
        // memberId fills customerCity.
        viewModel=ViewModelProviders.of(this,new OrderBelnoDorSummaryViewModel.ViewModelFactory(repository,
        viewModelFactory,orderReason,cost,mainViewModel.memberIdCode,
        mainViewModel.memberId,orderService,tracker,settings,router)).get(OrderBelnoDorSummaryViewModel.class);

        String firstName=mainViewModel.customerInfo.getFirstName();
        greetingView.setText(getString(R.string.card_ordering_summary_for_x,firstName));

        titleView.setText(viewModel.titleResId);
        costView.setText(getString(R.string.order_belno_dor_summary_text,viewModel.cost));

        // The optional view shows only when the view model reports an additional card.
        int i=View.GONE;
        boolean visible=viewModel.hasAdditionalCard;
        if(visible){
            i=DEFAULT_VALUE;
        }
        optionalView.setVisibility(i);
        AccessibilityUtils.setAccessibilityFocus(greetingView);
        messageView.setOnClickListener(new ViewClickListener(this,12));
        submitButton.setOnClickListener(v->onSubmitClicked(this,v));
        cancelButton.setOnClickListener(new ActionClickListener(this,19));

        String msg;
        // The check is strictly greater than 18, so an age of exactly 18 gets the second message.
        if(mainViewModel.customerInfo.getAge()>18){
            msg=getString(R.string.order_approval_msg);
        }else{
            msg=getString(R.string.order_approval_msg_2);
        }
        ageHintView.setText(msg);
        ageHintView.setContentDescription(msg);
        // LiveData delivers the current value once the observer is active, so the false values set
        // in the view model constructor reach the dialog observers at once; on false they only
        // clear loading or skip a missing dialog.
        mainViewModel.progressEvent.observe(this,new ConfirmDialogObserver(this,0));
        viewModel.summaryText.observe(this,new StatusObserver(this,0));
        viewModel.exitDialogState.observe(this,new DialogVisibilityObserver(this,0));
        viewModel.submitDialogState.observe(this,new ConfirmDialogObserver(this,1));
        viewModel.errorState.observe(this,new StatusObserver(this,1));
        viewModel.successEvent.observe(this,new DialogVisibilityObserver(this,1));
        viewModel.finishEvent.observe(this,new ConfirmDialogObserver(this,2));
    }

    @Override
    public final boolean onBackPressed(){
        // A back press raises the exit dialog instead of leaving; the screen closes only through
        // that dialog's finish button.
        viewModel.exitDialogState.setValue(true);
        return true;
    }

    @Override
    public final void onResume(){

        super.onResume();
        BiLogger.logScreen(FeatureModule.ORDER_MAGNETIC_CARD,ScreenCode.ORDER_MAGNETIC_CARD_ORDER_DETAILS);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        // Inflated without attaching, because the fragment manager attaches the returned view to
        // the container.
        return inflater.inflate(R.layout.fragment_order_belno_dor_summary,container,false);
    }

    @Override
    public final void onViewCreated(View view,Bundle savedInstanceState){

        super.onViewCreated(view,savedInstanceState);
        // Runs before onActivityCreated, which reads these fields, so the lookups must happen
        // here. The title and cost views are looked up inside the content view rather than the
        // root.
        greetingView=view.findViewById(R.id.greeting_view);
        ageHintView=view.findViewById(R.id.age_hint_view);
        View contentView=view.findViewById(R.id.order_belno_dor_summary_view);
        titleView=contentView.findViewById(R.id.title_view_5);
        costView=contentView.findViewById(R.id.cost_view);
        messageView=view.findViewById(R.id.message_view_3);
        submitButton=view.findViewById(R.id.submit_button_2);
        optionalView=view.findViewById(R.id.optional_view);
        cancelButton=view.findViewById(R.id.cancel_button);
    }

    // Submit button click handler, wrapped in click tracking enter/exit calls
    public static void onSubmitClicked(OrderBelnoDorSummaryFragment fragment,View view){
        // exit sits in finally, so it runs even if submitOrder throws.
        ClickTrace.enter(view);
        try{
            fragment.submitOrder();
        }finally{
            ClickTrace.exit();
        }
    }
}
