/*
 * Dialog button listener that finishes the host activity; index 0, used by the exit dialog, and
 * every other index, used by the submit-confirmation dialog, do the same.
 */
package order.summary;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class FinishAction implements DialogButton.ButtonListener{

    public final int index;
    public final OrderBelnoDorSummaryFragment fragment;

    public FinishAction(OrderBelnoDorSummaryFragment fragment,final int index){
        this.index=index;this.fragment=fragment;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog originalDialog){
        switch(index){
            case 0:
                // requireActivity throws if the fragment is detached when the button is clicked.
                this.fragment.requireActivity().finish();return;
            default:
                OrderBelnoDorSummaryFragment relObj=this.fragment;
                relObj.requireActivity().finish();
                return;

        }
    }
}
