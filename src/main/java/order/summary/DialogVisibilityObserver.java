/*
 * Observes two summary-screen streams, and the type picks which one. Type 0 drives the exit dialog
 * from exitDialogState, and any other type handles the order success event. The exit dialog is
 * created once, stored in the fragment's firstDialog, then shown or dismissed on each emission.
 * The success branch clears loading, resets the shared toolbar state in the main view model and
 * fires its underAgeEvent.
 */
package order.summary;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.cyvira.BelnoDorViewModel;

import com.renletix.obnetec.R;
import member.remarks.MemberRequest;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Objects;

public final class DialogVisibilityObserver implements Observer{

    public final int type;
    public final OrderBelnoDorSummaryFragment fragment;

    public DialogVisibilityObserver(OrderBelnoDorSummaryFragment fragment,final int type){
        this.type=type;this.fragment=fragment;
    }

    @Override
    public final void onChanged(Object originalObject){
        switch(type){
            case 0:
                OrderBelnoDorSummaryFragment fragment=this.fragment;
                Boolean isVisible=(Boolean)originalObject;
                Objects.requireNonNull(fragment);
                // A null value and false are treated alike: both go to the dismiss branch.
                if(isVisible!=null&&isVisible){
                    if(fragment.firstDialog==null){
                        DialogButton.Builder positiveBuilder=new DialogButton.Builder(R.string.dialog_visibility_dialog_button_3);
                        // Only the positive button gets a listener, which finishes the activity;
                        // the negative button has no listener set here.
                        positiveBuilder.listener=new FinishAction(fragment,0);
                        DialogButton positiveButton=new DialogButton(positiveBuilder);
                        DialogButton.Builder negativeBuilder=new DialogButton.Builder(R.string.doctor_link_span_dialog_button_2);
                        DialogButton negativeButton=new DialogButton(negativeBuilder);
                        CustomDialog.Builder dialogBuilder=new CustomDialog.Builder(fragment.requireActivity());
                        dialogBuilder.iconResId=R.drawable.ic_summary_options_number;
                        dialogBuilder.setTitle(R.string.melvi_rel_builderexit_dialog);
                        dialogBuilder.setMessage(R.string.discard_changes_popup_text);
                        dialogBuilder.positiveButton=positiveButton;
                        dialogBuilder.negativeButton=negativeButton;
                        fragment.firstDialog=new CustomDialog(dialogBuilder);
                    }
                    // A repeated true shows the cached instance again rather than building a
                    // second dialog.
                    fragment.firstDialog.show();
                }else{Dialog dialog=fragment.firstDialog;
                    if(dialog!=null&&dialog.isShowing()){
                        fragment.firstDialog.dismiss();
                    }
                }
                return;
            // Reached for type 1, which the fragment attaches to successEvent after the order post
            // reports success.
            default:
                OrderBelnoDorSummaryFragment viewModel=this.fragment;
                viewModel.mainViewModel.hideLoading();
                BelnoDorViewModel viewModel2=viewModel.mainViewModel;
                // The toolbar value is read back, changed in place and posted again; when no value
                // is set this step is skipped, but underAgeEvent still fires.
                MemberRequest requestData=viewModel2.toolbarState.getValue();
                if(requestData!=null){
                    requestData.firstName="";
                    requestData.flags=R.color.request_error_dialog_handler_indicator_color;
                    viewModel2.postToolbar(requestData);
                }
                viewModel2.underAgeEvent.setValue(null);
                return;

        }
    }
}
