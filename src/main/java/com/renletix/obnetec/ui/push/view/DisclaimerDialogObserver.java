/*
 * Builds and shows the disclaimer dialog each time the view model's navigation LiveData, which
 * bindViewModel wires to this observer, emits true; false does nothing. The dialog inflates
 * dialog_disclaimer and hides its checkbox and companion view when the view model reports it is
 * not registered. The show listener and secondary button use kind 3, which the shared listeners
 * map to the registration events. The neutral button reports the checkbox through
 * reportCheckboxAndDismiss.
 */
package com.renletix.obnetec.ui.push.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.customer.SignedInCustomer;
import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;
import app.push.PushContract;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import java.util.Objects;

public final class DisclaimerDialogObserver implements Observer {
    public final PushNotificationRegistrationView owner;

    public DisclaimerDialogObserver(PushNotificationRegistrationView pushNotificationRegistrationView) {
        this.owner = pushNotificationRegistrationView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null emission fails the null check below and throws, so the LiveData must carry true
        // or false.
        Boolean bool = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            PushNotificationRegistrationView pushNotificationRegistrationView = this.owner;
            AuthenticatedUserHolder userHolder = pushNotificationRegistrationView.userHolder;
            Context context = pushNotificationRegistrationView.context;
            PushContract viewModel = pushNotificationRegistrationView.viewModel;
            if (viewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Registration state is read once, while building. An open dialog does not change if
            // the state changes later.
            boolean registered = viewModel.isRegistered();
            Objects.requireNonNull(userHolder);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            MessageDialog.Builder builder = new MessageDialog.Builder(context);
            // Inflated with a null parent and attach set to false, so the view is handed to the
            // builder as a detached custom view.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_disclaimer, null, false);
            // The checkbox and its companion view are only offered when isRegistered() is true
            if (!registered) {
                View view1 = view.findViewById(R.id.disclaimer_view);
                if (view1 != null) {
                    // The view takes no space and reportCheckboxAndDismiss
                    // later sends null for the checkbox.
                    view1.setVisibility(View.GONE);
                }
                View view2 = view.findViewById(R.id.checkbox);
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
            builder.customView = view;
            // Cancelling is turned off. Closing is left to the listeners, each of which calls
            // dismiss after sending its event.
            builder.cancelable = false;
            builder.fullScreen = false;
            builder.setIcon(R.drawable.ic_push_notification);
            // Throws if the holder's user object is missing. The name itself is read from
            // SignedInCustomer.info, not from that object.
            Objects.requireNonNull(userHolder.authenticatedUser);
            CustomerInfo customerInfo = SignedInCustomer.info;
            String firstNameHebrew;
            // With no signed-in customer info or no first name, the title is formatted with an
            // empty name instead of failing.
            if (customerInfo == null || (firstNameHebrew = customerInfo.getFirstNameHebrew()) == null) {
                firstNameHebrew = "";
            }
            String string = context.getString(R.string.push_notification_dialog_all_settings_title, firstNameHebrew);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.push_\u2026)?.firstNameHebrew ?: \"\")");
            builder.title = string;
            String string2 = context.getString(R.string.push_notification_dialog_disclaimer);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.push_\u2026cation_dialog_disclaimer)");
            builder.setBody(string2);
            String string3 = context.getString(R.string.push_notification_dialog_button_no);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.push_\u2026ication_dialog_button_no)");
            // The "no" text goes on the primary button and "yes" on the secondary button, which is
            // wired to RegistrationEvent below.
            builder.primaryButtonText = string3;
            String string4 = context.getString(R.string.push_notification_dialog_button_yes);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.push_\u2026cation_dialog_button_yes)");
            builder.secondaryButtonText = string4;
            MessageDialog build = builder.build();
            // Listeners are attached after build but before show, so the show listener is in place
            // when the dialog opens.
            build.setOnShowListener(new DialogShowListener(pushNotificationRegistrationView, 3));
            // This constructor fixes kind 3, so a neutral click reads the checkbox through
            // reportCheckboxAndDismiss.
            build.neutralClickListener = new DialogCheckboxClickListener(build, pushNotificationRegistrationView);
            build.secondaryClickListener = new DialogButtonClickListener(pushNotificationRegistrationView, build, 3);
            build.show();
        }
    }
}
