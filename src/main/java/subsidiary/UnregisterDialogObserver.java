/*
 * Shows the unregister popup whenever its Boolean LiveData turns true. It builds a MessageDialog
 * on the dialog_unregister layout with a fixed header, a title chosen by member type and fixed
 * body and button texts, then attaches show and click listeners with kind 1 so events go to the
 * unregister actions. False values do nothing, and unlike the register popup the screen type is
 * not consulted.
 */
package subsidiary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;
import com.renletix.obnetec.R;
import kotlin.NoWhenBranchMatchedException;

public final class UnregisterDialogObserver implements Observer {

    public final SubsidiaryController controller;

    public UnregisterDialogObserver(SubsidiaryController subsidiaryController) {
        this.controller = subsidiaryController;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each true value builds a new dialog; a null value would throw on unboxing.
        Boolean isVisible = (Boolean) obj;
        if (isVisible.booleanValue()) {
            SubsidiaryController controller = this.controller;
            // Set by bind before this observer is attached.
            SubsidiaryPopupProvider createPopUpData = controller.subsidiaryPopupProvider;
            Context context = controller.context;

            MessageDialog.Builder builder = new MessageDialog.Builder(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_unregister, null, false);
            ((TextView) inflate.findViewById(R.id.header_view_2)).setText(context.getString(R.string.unregister_text_4));
            builder.customView = inflate;
            builder.cancelable = false;
            builder.fullScreen = false;
            builder.setIcon(R.drawable.ic_error);

            // title depends on the member type of the user
            int titleRes;
            // Example: member type ordinal 0 gives unregister_text, 1 gives unregister_text_3, 2
            // gives unregister_text_2; other ordinals throw.
            switch (createPopUpData.userType.ordinal()) {
                case 0:
                    titleRes = R.string.unregister_text;
                    break;
                case 1:
                    titleRes = R.string.unregister_text_3;
                    break;
                case 2:
                    titleRes = R.string.unregister_text_2;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            String unRegisterPopUpTitle = context.getString(titleRes);
            builder.title = unRegisterPopUpTitle;
            String subTitle = context.getString(R.string.unregister_sub_title);
            builder.setBody(subTitle);
            String cancel = context.getString(R.string.unregister_cancel);
            builder.primaryButtonText = cancel;
            String ok = context.getString(R.string.unregister_ok);
            builder.secondaryButtonText = ok;
            MessageDialog messageDialog = builder.build();

            // Kind 1, like any non-zero kind, maps show, cancel and confirm to the UNREGISTER type
            // and the unregister actions.
            messageDialog.setOnShowListener(new PopupShowListener(controller, 1));
            messageDialog.neutralClickListener = new DialogFirstButtonListener(controller, messageDialog, 1);
            messageDialog.secondaryClickListener =
                    new DialogSecondButtonListener(controller, messageDialog, 1);

            messageDialog.show();
        }
    }
}
