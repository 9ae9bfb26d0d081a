/*
 * Consumer whose index picks one of two roles. Index 0 receives a City from the living-city lookup
 * and writes its formatted name into summaryText. Any other index receives a Throwable from the
 * order post, reports it through a dismiss-only error dialog and fires finishEvent.
 */
package order.summary;

import app.errordialog.ErrorDialogAction;

import address.City;

import formatting.AddressFormatter;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer{

    public final int index;
    public final OrderBelnoDorSummaryViewModel viewModel;

    public ErrorConsumer(OrderBelnoDorSummaryViewModel viewModel,final int index){
        this.index=index;this.viewModel=viewModel;
    }

    @Override
    public final void accept(Object originalObject){
        switch(index){
            case 0:
                OrderBelnoDorSummaryViewModel decorator=this.viewModel;
                City objectToDecorate=(City)originalObject;
                // The name goes in the third argument with an empty string in the fourth;
                // ResponseConsumer case 0 uses the reverse slots for the mail city.
                String summary=AddressFormatter.format(decorator.viewModelFactory,false,objectToDecorate.getName(),"");
                decorator.summaryText.setValue(summary);
                return;
            default:
                OrderBelnoDorSummaryViewModel viewModel=this.viewModel;
                Throwable originalThrowable=(Throwable)originalObject;
                viewModel.handleError(originalThrowable,ErrorDialogAction.DISMISS_ONLY);
                // finishEvent is observed by ConfirmDialogObserver type 2, which clears the
                // loading indicator.
                viewModel.finishEvent.setValue(null);
                return;

        }
    }
}
