/*
 * Consumer whose index picks its role. Index 0 gets a City from the mail-address lookup and writes
 * its formatted name into summaryText. Any other index gets the order post response and signals
 * either successEvent or errorState on the view model, and the fragment observes both outcomes.
 */
package order.summary;

import com.renletix.obnetec.api.model.ordermagneticcard.OrderBelnoDorResponse;

import java.util.Objects;

import address.City;

import formatting.AddressFormatter;
import io.reactivex.functions.Consumer;

public final class ResponseConsumer implements Consumer{

    public final int index;
    public final OrderBelnoDorSummaryViewModel viewModel;

    public ResponseConsumer(OrderBelnoDorSummaryViewModel viewModel,final int index){
        this.index=index;this.viewModel=viewModel;
    }

    @Override
    public final void accept(Object originalObject){

        switch(index){
            case 0:
                OrderBelnoDorSummaryViewModel decorator=this.viewModel;
                City objectToDecorate=(City)originalObject;
                // An empty string goes in the third argument and the name in the fourth, the
                // reverse of ErrorConsumer case 0 for the living city.
                String summary=AddressFormatter.format(decorator.viewModelFactory,false,"",
                objectToDecorate.getName());
                decorator.summaryText.setValue(summary);
                return;
            default:
                OrderBelnoDorSummaryViewModel resources=this.viewModel;
                OrderBelnoDorResponse response=(OrderBelnoDorResponse)originalObject;
                Objects.requireNonNull(resources);
                // A null response and one whose isSuccess is false both set errorState to true,
                // which StatusObserver turns into the status dialog.
                if(response!=null&&response.isSuccess()){
                    resources.successEvent.setValue(null);
                }else{resources.errorState.setValue(true);}
                return;
        }
    }
}
