/*
 * Dialog button listener that passes the fragment's activity to
 * FilePreviewHelper.showErrorMessage. Both index branches do the same thing; index 0 is used by
 * the status dialog and 1 by the submit-confirmation dialog.
 */
package order.summary;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import app.documents2.FilePreviewHelper;

public final class NavigateAction implements DialogButton.ButtonListener{

    public final int index;
    public final OrderBelnoDorSummaryFragment fragment;

    public NavigateAction(OrderBelnoDorSummaryFragment fragment,final int index){
        this.index=index;this.fragment=fragment;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog originalDialog){
        switch(index){
            case 0:
                OrderBelnoDorSummaryFragment userInfo=fragment;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the button is clicked.
                FilePreviewHelper.showErrorMessage(userInfo.requireActivity());
                return;
            default:
                OrderBelnoDorSummaryFragment context=fragment;
                FilePreviewHelper.showErrorMessage(context.requireActivity());
                return;

        }
    }
}
