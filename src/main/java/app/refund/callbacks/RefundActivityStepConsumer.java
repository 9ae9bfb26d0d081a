/*
 * Runs the two steps that prepare the refund screen's opening dialog, chosen by kind. Kind 0
 * receives the customer info, stores it on the activity and starts loading the family member
 * colour map. It wires a kind 1 instance of this class for the result and a RefundErrorLogger for
 * failures. Any other kind receives that map, takes the member's colour code from it, sets up the
 * toolbar, builds the dialog text from the intent's action and shows the dialog. Kind 0 has to run
 * first, because the later step reads customerInfo.
 */
package app.refund.callbacks;

import androidx.appcompat.widget.Toolbar;

import com.renletix.obnetec.R;
import io.reactivex.schedulers.Schedulers;
import ui.components.ButtonConfig;
import app.casework.ServiceRequest2;
import io.reactivex.disposables.CompositeDisposable;
import app.errordialog.ErrorDialogAction;
import app.ui.listeners.ClickDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.functions.Consumer;
import request.RequestAction;
import io.reactivex.Single;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestActivity;

import java.util.Map;

public final class RefundActivityStepConsumer
        implements Consumer
{
    public final  int                            kind;
    public final  CreateEditRefundRequestActivity activity;

    public RefundActivityStepConsumer(CreateEditRefundRequestActivity activity, int kind)
    {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object argument)
    {
        switch (kind)
        {
            default:
            {
                CreateEditRefundRequestActivity activity = this.activity;
                // The map is keyed by member id, and the intent's "EXTRA_MEMBER_ID" picks this
                // member's entry.
                Map<String, Integer> result = (Map<String, Integer>) argument;
                
                int DEFAULT_VALUE = CreateEditRefundRequestActivity.DEFAULT_VALUE;
                Integer requestCode = result.get(activity.getIntent().getStringExtra("EXTRA_MEMBER_ID"));
                
                if(requestCode != null)
                {
                    activity.pendingRequestCode = requestCode;
                }
                
                
                // The toolbar is installed as the action bar here, only after the colour data has
                // arrived.
                activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
                RequestAction actionName = RequestAction.fromActionName(
                        activity.getIntent().getStringExtra("EXTRA_ACTION"));
                String memberFirstName = activity.customerInfo.getFirstName();
                String dialogMessage = "";
                
                // The action's position picks the dialog text; unknown actions close the screen
                switch(actionName.ordinal())
                {
                    case 1:
                    {
                        // Fills the shared template with the interaction type from the intent's
                        // ServiceRequest2 parcel and the member's first name.
                        dialogMessage = activity.getString(
                                R.string.refund_activity_step_consumer_text,
                                ((ServiceRequest2) activity.getIntent().getParcelableExtra("EXTRA_SERVICE_REQUEST_OBJECT")).getInteractionType2(),
                                memberFirstName);
                        break;
                    }
                    
                    case 2:
                    {
                        // Same template, but the first value is the case type string taken
                        // straight from the intent.
                        dialogMessage = activity.getString(
                                R.string.refund_activity_step_consumer_text,
                                activity.getIntent().getStringExtra("EXTRA_CASE_TYPE"),
                                memberFirstName);
                        break;
                    }
                    
                    case 0:
                    {
                        // Uses the plain message, which needs only the first name.
                        dialogMessage = activity.getString(R.string.refund_activity_step_consumer_dialog_message, memberFirstName);
                        break;
                    }
                    default:
                    {
                        // Logs a dev technical entry with code 60001 and this message, then hands
                        // a throwable carrying the same message to the error handler with
                        // EXIT_ACTIVITY. The dialog below is still built and shown after this
                        // case.
                        String message = activity.getString(R.string.refund_activity_step_consumer_dialog_message, memberFirstName);
                        String error = String.format("Dev technical - %s, %s", "60001", message);
                        
                        activity.errorHandler.logDevTechnical("AlvizoActivity", error);
                        Throwable throwable = new Throwable(message);
                        activity.errorHandler.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
                        break;
                    }
                }
                
                
                // The dialog gets a single primary button, whose clicks go to a ClickDispatcher
                // bound to the activity.
                ButtonConfig okButton = ButtonConfig.ofPrimary(new ClickDispatcher(activity, 9));
                AlertDialogBuilder builder = new AlertDialogBuilder(activity, dialogMessage);
                builder.buttonConfig = okButton;
                // The member's colour comes from pendingRequestCode, which may still hold the value
                // it had before this map arrived.
                builder.setColor(activity.pendingRequestCode);
                builder.show();
                return;
            }
            case 0:
            {
                CreateEditRefundRequestActivity activity = this.activity;
                BasicCustomerInfo result = (BasicCustomerInfo) argument;
                
                
                activity.customerInfo = result;
                
                CompositeDisposable disposables = activity.disposables;
                
                // The colour lookup runs on the computation scheduler. Its result is delivered on
                // the main thread, because the next step touches views and shows a dialog.
                Single single = activity.analyticsTracker.getFamilyMembersColors()
                                                              .observeOn(AndroidSchedulers.mainThread())
                                                              .subscribeOn(Schedulers.computation());
                
                // Kind 1 falls into the default branch above, which handles the colour map.
                RefundActivityStepConsumer onSuccess =
                        new RefundActivityStepConsumer(activity, 1);
                RefundErrorLogger onError = new RefundErrorLogger(activity, 1);
                
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess,
                                                               onError);
                single.subscribe(observer);
                
                // The observer is registered with the activity's CompositeDisposable, so disposing
                // that composite also cancels this subscription.
                disposables.add(observer);
                return;
            }
        }
    }
}
