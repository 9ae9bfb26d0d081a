/*
 * Shows the switch-device dialog each time the view model's success LiveData emits true, as wired
 * by bindViewModel; false does nothing. It builds the push_dialog layout with a device title that
 * includes the customer's first name, a switch-device subtitle, and no and yes buttons. Kind 0
 * goes to the show, neutral and secondary listeners. So the view model receives
 * ShowDialogEvent(SWAP_DEVICE) on show, SwitchDeviceDeclinedEvent from the neutral button and
 * SwitchDeviceEvent from the secondary button.
 */
package com.renletix.obnetec.ui.push.view;

import android.content.Context;

import app.customer.SignedInCustomer;
import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import java.util.Objects;

public final class SwitchDeviceDialogObserver implements Observer {
    public final PushNotificationRegistrationView owner;

    public SwitchDeviceDialogObserver(PushNotificationRegistrationView pushNotificationRegistrationView) {
        this.owner = pushNotificationRegistrationView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only true builds a dialog. A null emission fails the null check and throws.
        Boolean bool = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            PushNotificationRegistrationView pushNotificationRegistrationView = this.owner;
            Objects.requireNonNull(pushNotificationRegistrationView.userHolder);
            Context context = pushNotificationRegistrationView.context;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            MessageDialog.Builder builder = new MessageDialog.Builder(context);
            builder.setLayoutResId(R.layout.push_dialog);
            // Cancelling is turned off. The shared listeners each dismiss the dialog after sending
            // their event.
            builder.cancelable = false;
            builder.fullScreen = false;
            builder.setIcon(R.drawable.ic_push_notification);
            Objects.requireNonNull(pushNotificationRegistrationView.userHolder.authenticatedUser);
            CustomerInfo customerInfo = SignedInCustomer.info;
            String firstNameHebrew;
            // A missing customer info or first name falls back to an empty name, so the title
            // still formats.
            if (customerInfo == null || (firstNameHebrew = customerInfo.getFirstNameHebrew()) == null) {
                firstNameHebrew = "";
            }
            // Uses the device title resource, unlike the settings and disclaimer dialogs, which
            // share the settings title.
            String string = context.getString(R.string.push_notification_dialog_all_device_title, firstNameHebrew);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.push_\u2026)?.firstNameHebrew ?: \"\")");
            builder.title = string;
            String string2 = context.getString(R.string.push_notification_dialog_switch_device_subtitle);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.push_\u2026g_switch_device_subtitle)");
            builder.setBody(string2);
            String string3 = context.getString(R.string.push_notification_dialog_button_no);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.push_\u2026ication_dialog_button_no)");
            builder.primaryButtonText = string3;
            String string4 = context.getString(R.string.push_notification_dialog_button_yes);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.push_\u2026cation_dialog_button_yes)");
            builder.secondaryButtonText = string4;
            MessageDialog build = builder.build();
            // Listeners are attached before show with kind 0, so ShowDialogEvent(SWAP_DEVICE) is
            // sent when the dialog opens.
            build.setOnShowListener(new DialogShowListener(pushNotificationRegistrationView, 0));
            build.neutralClickListener = new DialogCheckboxClickListener(pushNotificationRegistrationView, build, 0);
            build.secondaryClickListener = new DialogButtonClickListener(pushNotificationRegistrationView, build, 0);
            build.show();
        }
    }
}
