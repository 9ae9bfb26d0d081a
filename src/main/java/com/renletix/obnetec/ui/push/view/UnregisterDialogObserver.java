/*
 * Shows the unregister confirmation dialog each time the view model's showDialog LiveData emits
 * true, as wired by bindViewModel; false does nothing. Unlike the other push dialogs, it sets no
 * layout resource, body text or customer name, and it uses the unregister icon. Kind 2 goes to the
 * show, neutral and secondary listeners. So the view model receives ShowDialogEvent(UNREGISTER) on
 * show, UnregisterDeclinedEvent from the neutral button and UnregisterEvent from the secondary
 * button.
 */
package com.renletix.obnetec.ui.push.view;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;

import com.renletix.obnetec.R;

import java.util.Objects;

public final class UnregisterDialogObserver implements Observer {
    public final PushNotificationRegistrationView owner;

    public UnregisterDialogObserver(PushNotificationRegistrationView pushNotificationRegistrationView) {
        this.owner = pushNotificationRegistrationView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null emission fails the null check and throws rather than being ignored.
        Boolean bool = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            PushNotificationRegistrationView pushNotificationRegistrationView = this.owner;
            Objects.requireNonNull(pushNotificationRegistrationView.userHolder);
            Context context = pushNotificationRegistrationView.context;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            MessageDialog.Builder builder = new MessageDialog.Builder(context);
            // Cancelling is turned off, so closing relies on the listeners' dismiss calls.
            builder.cancelable = false;
            builder.fullScreen = false;
            builder.setIcon(R.drawable.ic_unregister);
            String string = context.getString(R.string.push_notification_dialog_unregister_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.push_\u2026_dialog_unregister_title)");
            builder.title = string;
            String string2 = context.getString(R.string.push_notification_dialog_button_unregister_no);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.push_\u2026log_button_unregister_no)");
            builder.primaryButtonText = string2;
            String string3 = context.getString(R.string.push_notification_dialog_button_unregister_yes);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.push_\u2026og_button_unregister_yes)");
            builder.secondaryButtonText = string3;
            MessageDialog build = builder.build();
            // Attached before show with kind 2, so the show listener reports UNREGISTER as soon as
            // the dialog opens.
            build.setOnShowListener(new DialogShowListener(pushNotificationRegistrationView, 2));
            build.neutralClickListener = new DialogCheckboxClickListener(pushNotificationRegistrationView, build, 2);
            build.secondaryClickListener = new DialogButtonClickListener(pushNotificationRegistrationView, build, 2);
            build.show();
        }
    }
}
