/*
 * Observes two summary-screen streams, and the type picks which one. Type 0 copies summaryText
 * into the message view. Any other type reacts to errorState by clearing loading and showing or
 * dismissing the status dialog. That dialog is built once, cached in the fragment's thirdDialog
 * and reused on later true values.
 */
package order.summary;

import android.app.Dialog;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import appointments.visit.ActionRouter;

import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class StatusObserver implements Observer{

    public final int type;
    public final OrderBelnoDorSummaryFragment fragment;

    public StatusObserver(OrderBelnoDorSummaryFragment fragment,final int type){
        this.type=type;this.fragment=fragment;
    }

    @Override
    public final void onChanged(Object originalObject){
        switch(type){
            case 0:
                OrderBelnoDorSummaryFragment viewModel=this.fragment;
                String msg=(String)originalObject;

                // A null summary leaves the text view empty, since TextView treats null text as
                // empty.
                viewModel.messageView.setText(msg);return;
            default:
                OrderBelnoDorSummaryFragment viewMdl=this.fragment;
                Boolean isVisible=(Boolean)originalObject;
                // Loading is cleared first, so the initial false from the view model also hides
                // the indicator.
                viewMdl.mainViewModel.hideLoading();
                if(isVisible!=null&&isVisible){
                    if(viewMdl.thirdDialog==null){
                    NavigateAction r = new NavigateAction(viewMdl, 0);
                    // The icon is given bounds of 40 by 40 pixels from the origin, because a
                    // drawable draws only within its bounds.
                    Drawable drawable=androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
                    .create(viewMdl.getResources(),R.drawable.ic_status,null);
                    drawable.setBounds(0,0,40,40);
                    DialogButton.Builder posBuilder=new DialogButton.Builder(R.string.appointment_dialog_button_2,
                    drawable);
                    posBuilder.listener=r;
                    DialogButton posButton=new DialogButton(posBuilder);
                    DialogButton.Builder negativeBuilder=new DialogButton.Builder(R.string.summary_dialog_button);
                    // The negative button hands its click to ActionRouter, while the positive one
                    // passes the activity to FilePreviewHelper.showErrorMessage.
                    negativeBuilder.listener=new ActionRouter(viewMdl,12);
                    DialogButton negativeButton=new DialogButton(negativeBuilder);
                    CustomDialog.Builder dialogBuilder=new CustomDialog.Builder(viewMdl.requireActivity());
                    dialogBuilder.iconResId=R.drawable.ic_summary_options_number;
                    dialogBuilder.setTitle(R.string.melvi_rel_builderexit_dialog);
                    dialogBuilder.setMessage(R.string.status_text);
                    dialogBuilder.positiveButton=posButton;
                    dialogBuilder.negativeButton=negativeButton;
                    viewMdl.thirdDialog=new CustomDialog(dialogBuilder);
                    }
                    viewMdl.thirdDialog.show();
                }else{Dialog dialog=viewMdl.thirdDialog;
                    // Dismisses only an existing dialog that is showing; a false value before any
                    // true does nothing.
                    if(dialog!=null&&dialog.isShowing()){
                        viewMdl.thirdDialog.dismiss();
                    }
                }
                return;
        }
    }
}
