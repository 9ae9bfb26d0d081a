/*
 * Reacts to a Boolean LiveData value by building and showing the registration popup. On true it
 * inflates the dialog_unregister layout, picks a header by the controller's screen and a body by
 * the member type held in its SubsidiaryPopupProvider, then wires show and button listeners with
 * kind 0 so the view model hears the register events. False values do nothing.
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

public final class RegisterDialogObserver implements Observer {

    public final SubsidiaryController controller;

    public RegisterDialogObserver(SubsidiaryController subsidiaryController) {
        this.controller = subsidiaryController;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value would throw on booleanValue and a non-Boolean value throws
        // ClassCastException; each true builds and shows a new dialog.
        Boolean isVisible = (Boolean) obj;
        if (isVisible.booleanValue()) {
            SubsidiaryController controller = this.controller;
            // subsidiaryPopupProvider is set in bind before this observer is registered, so it is
            // non-null here.
            SubsidiaryPopupProvider createPopUpData = controller.subsidiaryPopupProvider;
            Context context = controller.context;
            ScreenType screen = controller.screen;

            MessageDialog.Builder builder = new MessageDialog.Builder(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_unregister, null, false);
            TextView headerView = (TextView) inflate.findViewById(R.id.header_view_2);

            // header text depends on the screen the popup is shown on
            int headerRes;
            // Example: SETTINGS (ordinal 0) gives register_text_3, TIME_LINE (1) gives
            // register_text_4; any further ScreenType constant would throw.
            int screenOrdinal = screen.ordinal();
            if (screenOrdinal == 0) {
                headerRes = R.string.register_text_3;
            } else if (screenOrdinal == 1) {
                headerRes = R.string.register_text_4;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            headerView.setText(context.getString(headerRes));
            builder.customView = inflate;
            builder.cancelable = false;
            builder.fullScreen = false;
            builder.setIcon(R.drawable.ic_error);
            String registerTitle = context.getString(R.string.register_register_title);
            builder.title = registerTitle;

            // subtitle depends on the member type of the user
            int subTitleRes;
            // Member type ordinals 0 and 2 share register_text, ordinal 1 uses register_text_2,
            // and any other ordinal throws.
            int memberTypeOrdinal = createPopUpData.userType.ordinal();
            if (memberTypeOrdinal == 0) {
                subTitleRes = R.string.register_text;
            } else if (memberTypeOrdinal == 1) {
                subTitleRes = R.string.register_text_2;
            } else if (memberTypeOrdinal == 2) {
                subTitleRes = R.string.register_text;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            String subTitleByMemberType = context.getString(subTitleRes);
            builder.setBody(subTitleByMemberType);
            String cancel = context.getString(R.string.register_cancel);
            builder.primaryButtonText = cancel;
            String ok = context.getString(R.string.register_ok);
            builder.secondaryButtonText = ok;
            MessageDialog messageDialog = builder.build();
            // Kind 0 routes the show event and both buttons to the register actions; the button
            // listeners also get the dialog so they can dismiss it.
            messageDialog.setOnShowListener(new PopupShowListener(controller, 0));
            messageDialog.neutralClickListener = new DialogFirstButtonListener(controller, messageDialog, 0);
            messageDialog.secondaryClickListener =
                    new DialogSecondButtonListener(controller, messageDialog, 0);

            messageDialog.show();
        }
    }
}
