/*
 * Holds the state of the order summary screen. It resolves the customer's city name into
 * summaryText, maps the order reason to a title and decides whether the additional-card view
 * shows. It also exposes LiveData flags and one-shot events that the fragment's observers turn
 * into dialogs. Subscriptions that it or the fragment starts go into disposables, and onCleared
 * disposes them. ViewModelFactory carries the constructor arguments so the lifecycle provider can
 * build it.
 */
package order.summary;

import app.customer.SignedInCustomer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common2.AppUtils;
import app.common2.ResourceHelper;
import app.address.AddressDataSource;
import com.renletix.obnetec.R;
import familymembers2.GetAuthenticatedUser;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.evrono.di.BundleHolder;
import app.ui.base.BaseViewModel;
import livedata.SingleLiveEvent2;
import app.callbacks4.MultiCaseConsumer;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import address.City;
import android.util.Log;

import formatting.AddressFormatter;

import java.util.Objects;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class OrderBelnoDorSummaryViewModel extends BaseViewModel{
    public CompositeDisposable disposables;
    public MutableLiveData<String> summaryText;
    public MutableLiveData<Boolean> exitDialogState,submitDialogState,errorState;
    /**
     * These events carry no payload; they are fired with setValue(null).
     */
    public SingleLiveEvent2<Void> successEvent,finishEvent;
    public BundleHolder repository;
    public ResourceHelper viewModelFactory;
    public AddressDataSource orderService;
    public GetAuthenticatedUser tracker;
    public boolean hasAdditionalCard;
    public String customerCity;
    public int titleResId;
    public int cost;
    public int memberId;
    public int orderReason;

    public OrderBelnoDorSummaryViewModel(BundleHolder repository,ResourceHelper viewModelFactory,int orderReason,int cost,int memberId,String customerCity,AddressDataSource orderService,GetAuthenticatedUser tracker,ErrorManager settings,ErrorMapper router){

        super(settings,router);
        this.disposables=new CompositeDisposable();
        this.summaryText=new MutableLiveData();
        this.exitDialogState=new MutableLiveData();
        this.submitDialogState=new MutableLiveData();
        this.errorState=new MutableLiveData();
        this.successEvent=new SingleLiveEvent2();
        this.finishEvent=new SingleLiveEvent2();
        this.repository=repository;
        this.viewModelFactory=viewModelFactory;
        this.orderReason=orderReason;
        this.cost=cost;
        this.memberId=memberId;
        this.customerCity=customerCity;
        this.orderService=orderService;
        this.tracker=tracker;

        // City loading starts here, before the order reason is checked below.
        loadCustomerCity();

        // Reason 2 gives the lost title, 3 the stolen title and 16 the damaged title; any other
        // value throws RuntimeException.
        if(orderReason!=2){
            if(orderReason!=3){
                if(orderReason!=16){
                    throw new RuntimeException("orderReason value ("+orderReason+") is not valid!");
                }
                this.titleResId=R.string.existing_card_damaged;
            }else{
                this.titleResId=R.string.card_stealing;
            }
        }else{
            this.titleResId=R.string.card_lost;
        }

        // True only for reason 3 with a positive cost: cost 40 with reason 3 gives true, while
        // cost 0 with reason 3 or cost 40 with reason 2 gives false.
        boolean hasAnotherCard=true;
        if(cost<=0||orderReason!=3){
            hasAnotherCard=false;
        }
        this.hasAdditionalCard=hasAnotherCard;
        // All three flags start at false, so observers see false first and no dialog opens when
        // they are registered.
        Boolean falseBoolean=false;
        this.exitDialogState.setValue(falseBoolean);
        this.submitDialogState.setValue(falseBoolean);
        this.errorState.setValue(falseBoolean);
    }

    /**
     * parseLong runs before the Single is subscribed, so a non-numeric code throws
     * NumberFormatException from this call instead of reaching the error consumer. Results arrive
     * on the main thread, and lookup errors go to MultiCaseConsumer.
     */
    public final Disposable loadCity(String mailCityCode,Consumer<City> ok){
        return this.orderService.getCity(Long.parseLong(mailCityCode)).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(ok,
        new MultiCaseConsumer(this,12));
    }

    @Override
    public final void onCleared(){

        // Disposing cancels the city lookups and any order post still running, so no consumer
        // writes to this view model after it is cleared.
        super.onCleared();
        CompositeDisposable disposables=this.disposables;
        if(disposables!=null){
            disposables.dispose();
        }
    }

    /**
     * Picks the city code. The mail city code is used when mail addresses are enabled and that
     * code is non-empty, and ResponseConsumer 0 formats the result. Otherwise the living city code
     * is used, formatted by ErrorConsumer 0. With no signed-in customer it only logs an error, and
     * summaryText stays unset. It runs again each time the main view model's progressEvent becomes
     * true.
     */
    public final void loadCustomerCity(){

        Objects.requireNonNull(tracker);
        CustomerInfo customerInfo=SignedInCustomer.info;
        if(customerInfo!=null&&AddressFormatter.isMailAddressEnabled()&&!AppUtils.isNullOrEmpty(customerInfo.getMailCityCode())){
            this.disposables.add(loadCity(customerInfo.getMailCityCode(),new ResponseConsumer(this,0)));
            return;
        }
        if(customerInfo!=null){
            this.disposables.add(loadCity(customerInfo.getLivingCityCode(),new ErrorConsumer(this,0)));
            return;
        }
        Timber.tag("OrderBelnoDorSummaryFragmentViewModel").log(Log.ERROR,"customerInfo = null");
    }

    /**
     * Lifecycle factory that keeps the constructor arguments and builds the view model from them
     * in create, whatever class is requested.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory{

        public final BundleHolder repository;
        public final ResourceHelper viewModelFactory;
        public final String customerCity;
        public final int orderReason;
        public final int cost;
        public final int memberId;
        public AddressDataSource orderService;
        public GetAuthenticatedUser tracker;
        public final ErrorManager settings;
        public final ErrorMapper router;

        public ViewModelFactory(BundleHolder repository,ResourceHelper viewModelFactory,int orderReason,int cost,int memberId,String customerCity,AddressDataSource orderService,GetAuthenticatedUser tracker,ErrorManager settings,ErrorMapper router){

            this.repository=repository;
            this.viewModelFactory=viewModelFactory;
            this.orderReason=orderReason;
            this.cost=cost;
            this.memberId=memberId;
            this.customerCity=customerCity;
            this.orderService=orderService;
            this.tracker=tracker;
            this.settings=settings;
            this.router=router;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass){
            // Unchecked cast; it matches because the fragment requests
            // OrderBelnoDorSummaryViewModel.
            return(T)(new OrderBelnoDorSummaryViewModel(this.repository,this.viewModelFactory,
            this.orderReason,this.cost,this.memberId,this.customerCity,this.orderService,
            this.tracker,this.settings,this.router));
        }
    }
}
