package subsidiary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;
import kotlin.NoWhenBranchMatchedException;

/**
 * Builds and shows the unregister popup each time visibility becomes true.
 */
public final class UnregisterDialogObserver implements Observer {

    public final SubsidiaryController controller;

    public UnregisterDialogObserver(SubsidiaryController subsidiaryController) {
        this.controller = subsidiaryController;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean isVisible = (Boolean) obj;
        // A false value does nothing. It does not close a dialog that is already showing.
        if (isVisible.booleanValue()) {
            SubsidiaryController controller = this.controller;
            SubsidiaryPopupProvider createPopUpData = controller.subsidiaryPopupProvider;
            Context context = controller.context;

            MessageDialog.Builder builder = new MessageDialog.Builder(context);
            View inflate = LayoutInflater.from(context).inflate(2131558879, null, false);
            ((TextView) inflate.findViewById(2131363876)).setText(context.getString(2132019308));
            builder.customView = inflate;
            // The dialog is non-cancelable, so only its two buttons close it.
            builder.cancelable = false;
            builder.fullScreen = false;
            builder.setIcon(2131231117);

            // title depends on the member type of the user
            int titleRes;
            // Each of the three member-type ordinals has its own title. Any further constant
            // throws, so this mapping depends on the enum's declaration order.
            switch (createPopUpData.userType.ordinal()) {
                case 0:
                    titleRes = 2132019304;
                    break;
                case 1:
                    titleRes = 2132019306;
                    break;
                case 2:
                    titleRes = 2132019305;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            String unRegisterPopUpTitle = context.getString(titleRes);
            builder.title = unRegisterPopUpTitle;
            String subTitle = context.getString(2132019309);
            builder.setBody(subTitle);
            String cancel = context.getString(2132019303);
            builder.primaryButtonText = cancel;
            String ok = context.getString(2132019307);
            builder.secondaryButtonText = ok;
            MessageDialog messageDialog = builder.build();

            // Any non-zero kind selects the unregister actions. 1 is used here for the show event
            // and both buttons.
            messageDialog.setOnShowListener(new PopupShowListener(controller, 1));
            messageDialog.neutralClickListener = new DialogFirstButtonListener(controller, messageDialog, 1);
            messageDialog.secondaryClickListener =
                    new DialogSecondButtonListener(controller, messageDialog, 1);

            messageDialog.show();
        }
    }
}
