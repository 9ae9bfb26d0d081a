/*
 * Shows the notification settings dialog each time the view model's error LiveData emits true, as
 * wired by bindViewModel; false does nothing. It uses the push_dialog layout, a title formatted
 * with the customer's first name, and a secondary button labelled for settings. Kind 1 goes to the
 * show, neutral and secondary listeners. So the view model receives ShowDialogEvent(SETTINGS) on
 * show, SettingsDeclinedEvent from the neutral button and SettingsEvent from the secondary button.
 */
package com.renletix.obnetec.ui.push.view;

import android.content.Context;

import app.customer.SignedInCustomer;
import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import java.util.Objects;

public final class SettingsDialogObserver implements Observer {
    public final PushNotificationRegistrationView owner;

    public SettingsDialogObserver(PushNotificationRegistrationView pushNotificationRegistrationView) {
        this.owner = pushNotificationRegistrationView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null emission fails this check and throws rather than being treated as false.
        Boolean bool = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            PushNotificationRegistrationView pushNotificationRegistrationView = this.owner;
            // Checks only that the holder is present. Its user object is checked separately below,
            // before the name is read.
            Objects.requireNonNull(pushNotificationRegistrationView.userHolder);
            Context context = pushNotificationRegistrationView.context;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            MessageDialog.Builder builder = new MessageDialog.Builder(context);
            builder.setLayoutResId(R.layout.push_dialog);
            builder.cancelable = false;
            builder.fullScreen = false;
            builder.setIcon(R.drawable.ic_push_notification);
            Objects.requireNonNull(pushNotificationRegistrationView.userHolder.authenticatedUser);
            CustomerInfo customerInfo = SignedInCustomer.info;
            String firstNameHebrew;
            // With no signed-in customer info or no first name, the title format gets an empty
            // name argument.
            if (customerInfo == null || (firstNameHebrew = customerInfo.getFirstNameHebrew()) == null) {
                firstNameHebrew = "";
            }
            // Uses the same title resource as the disclaimer dialog. The subtitle below is what
            // sets this dialog apart.
            String string = context.getString(R.string.push_notification_dialog_all_settings_title, firstNameHebrew);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.push_\u2026)?.firstNameHebrew ?: \"\")");
            builder.title = string;
            String string2 = context.getString(R.string.push_notification_dialog_settings_subtitle);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.push_\u2026dialog_settings_subtitle)");
            builder.setBody(string2);
            String string3 = context.getString(R.string.push_notification_dialog_button_no);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.push_\u2026ication_dialog_button_no)");
            builder.primaryButtonText = string3;
            String string4 = context.getString(R.string.push_notification_dialog_button_settings);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.push_\u2026n_dialog_button_settings)");
            builder.secondaryButtonText = string4;
            MessageDialog build = builder.build();
            // All three listeners share kind 1 and are attached before show, so the show event
            // fires as the dialog opens.
            build.setOnShowListener(new DialogShowListener(pushNotificationRegistrationView, 1));
            build.neutralClickListener = new DialogCheckboxClickListener(pushNotificationRegistrationView, build, 1);
            build.secondaryClickListener = new DialogButtonClickListener(pushNotificationRegistrationView, build, 1);
            build.show();
        }
    }
}
