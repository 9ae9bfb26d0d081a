/*
 * Reacts to LiveData changes on the summary screen, and the constructor's type picks the
 * behaviour. Type 0 reloads the customer city when the main view model's progress event turns
 * true. Type 1 shows or hides the cached submit-confirmation dialog, and any other value only
 * clears the loading indicator. The fragment registers type 0 on progressEvent, 1 on
 * submitDialogState and 2 on finishEvent, so one class serves three streams. The dialog is kept on
 * the fragment, so it lasts across emissions.
 */
package order.summary;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Objects;

public final class ConfirmDialogObserver implements Observer{

    public final int type;
    public final OrderBelnoDorSummaryFragment fragment;

    public ConfirmDialogObserver(OrderBelnoDorSummaryFragment fragment,final int type){
        this.type=type;this.fragment=fragment;
    }

    @Override
    public final void onChanged(Object originalObject){
        switch(type){
            case 0:
                OrderBelnoDorSummaryFragment viewModel=this.fragment;
                // The cast unboxes, so a null emission throws here; only true triggers a reload
                // and false is ignored.
                boolean z=(Boolean)originalObject;
                Objects.requireNonNull(viewModel);
                if(z){
                    viewModel.viewModel.loadCustomerCity();
                    return;
                }
                return;
            case 1:
                OrderBelnoDorSummaryFragment viewModel2=this.fragment;
                Boolean isVisible=(Boolean)originalObject;
                // Loading is cleared before the dialog decision, so even the initial false set in
                // the view model's constructor hides the indicator.
                viewModel2.mainViewModel.hideLoading();
                if(isVisible!=null&&isVisible){
                    // The dialog is built only once and cached in secondDialog; later true values
                    // show the same instance again. Its positive button finishes the activity and
                    // its negative button calls FilePreviewHelper.showErrorMessage.
                    if(viewModel2.secondDialog==null){
                        DialogButton.Builder positiveBuilder=new DialogButton.Builder(R.string.summary_dialog_button);
                        positiveBuilder.listener=new FinishAction(viewModel2,1);
                        DialogButton positiveButton=new DialogButton(positiveBuilder);
                        NavigateAction navigateAction=new NavigateAction(viewModel2,1);
                        DialogButton.Builder negativeBuilder=new DialogButton.Builder(R.string.appointment_dialog_button_2);
                        negativeBuilder.listener=navigateAction;
                        DialogButton negativeButton=new DialogButton(negativeBuilder);
                        CustomDialog.Builder dialogBuilder=new CustomDialog.Builder(viewModel2.requireActivity());
                        dialogBuilder.iconResId=R.drawable.ic_summary_options_number;
                        dialogBuilder.setTitle(R.string.melvi_rel_builderexit_dialog);
                        dialogBuilder.setMessage(R.string.confirm_text);
                        dialogBuilder.positiveButton=positiveButton;
                        dialogBuilder.negativeButton=negativeButton;
                        viewModel2.secondDialog=new CustomDialog(dialogBuilder);
                    }
                    viewModel2.secondDialog.show();
                }else{Dialog dialog=viewModel2.secondDialog;
                    // Dismisses only when a dialog exists and is showing; a false that arrives
                    // before any true finds null and does nothing.
                    if(dialog!=null&&dialog.isShowing()){
                        viewModel2.secondDialog.dismiss();
                    }
                }
                return;
            default:
                // Reached for type 2, which the fragment attaches to finishEvent after an order
                // request fails with an exception.
                OrderBelnoDorSummaryFragment viewModel3=this.fragment;
                viewModel3.mainViewModel.hideLoading();
                return;
        }
    }
}
