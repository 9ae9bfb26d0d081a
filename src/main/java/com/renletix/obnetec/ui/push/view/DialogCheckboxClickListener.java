/*
 * Handles a click on a push dialog's neutral button. For the switch-device, settings and
 * unregister dialogs (kinds 0 to 2), it sends the matching declined event to the owner's view
 * model and dismisses the dialog. For the disclaimer dialog, it hands the dialog to
 * reportCheckboxAndDismiss, which also reports the checkbox state. The dialog observers assign it
 * to MessageDialog.neutralClickListener, and bindViewModel must have run before any click.
 */
package com.renletix.obnetec.ui.push.view;

import android.view.View;

import app.dialog.MessageDialog;
import app.push.PushContract;
import okhttp.tracing.ClickTrace;

public final class DialogCheckboxClickListener implements View.OnClickListener {
    // 0 = switch device, 1 = settings, 2 = unregister, 3 = registration
    public final int kind;
    public final MessageDialog dialog;
    public final PushNotificationRegistrationView owner;

    /**
     * Used by the switch-device, settings and unregister observers with kinds 0, 1 and 2.
     */
    public DialogCheckboxClickListener(PushNotificationRegistrationView ownerView, MessageDialog pushDialog, int kind) {
        this.kind = kind;
        this.owner = ownerView;
        this.dialog = pushDialog;
    }

    /**
     * Used by the disclaimer observer. Kind 3 routes the click to reportCheckboxAndDismiss instead
     * of sending a fixed event.
     */
    public DialogCheckboxClickListener(MessageDialog pushDialog, PushNotificationRegistrationView ownerView) {
        this.kind = 3;
        this.dialog = pushDialog;
        this.owner = ownerView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The event is sent before the dialog is dismissed. Because ClickTrace.exit runs in finally,
            // it pairs with g even when the view-model guard throws.
            case 0:
                ClickTrace.enter(view);
                try {
                    PushContract viewModel = this.owner.viewModel;
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.showRationale(PushNotificationRegistrationView.PushEvent.SwitchDeviceDeclinedEvent.INSTANCE);
                    this.dialog.dismiss();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 1:
                ClickTrace.enter(view);
                try {
                    PushContract viewModel = this.owner.viewModel;
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.showRationale(PushNotificationRegistrationView.PushEvent.SettingsDeclinedEvent.INSTANCE);
                    this.dialog.dismiss();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            case 2:
                ClickTrace.enter(view);
                try {
                    PushContract viewModel = this.owner.viewModel;
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.showRationale(PushNotificationRegistrationView.PushEvent.UnregisterDeclinedEvent.INSTANCE);
                    this.dialog.dismiss();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            // Kind 3, or any unlisted kind passed to the first constructor, ends up here. The
            // helper does its own viewModel check, sends CheckboxChangedEvent and dismisses the
            // dialog.
            default:
                ClickTrace.enter(view);
                try {
                    PushNotificationRegistrationView.reportCheckboxAndDismiss(this.dialog, this.owner);
                    return;
                } finally {
                    ClickTrace.exit();
                }
        }
    }
}
