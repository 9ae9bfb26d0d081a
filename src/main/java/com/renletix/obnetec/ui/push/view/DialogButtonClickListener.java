/*
 * Turns a click on the secondary button of a push notification dialog into a PushEvent for the
 * owner's view model, then closes that dialog. Each dialog observer creates one of these with its
 * own kind. The switch-device observer passes 0, settings passes 1, unregister passes 2, and the
 * disclaimer passes 3, which falls into the default branch. The owner's viewModel must already be
 * set by bindViewModel when the click arrives.
 */
package com.renletix.obnetec.ui.push.view;

import android.view.View;

import app.dialog.MessageDialog;
import app.push.PushContract;
import okhttp.tracing.ClickTrace;

public final class DialogButtonClickListener implements View.OnClickListener {
    // 0 = switch device, 1 = settings, 2 = unregister, anything else = registration
    public final int kind;
    public final MessageDialog dialog;
    public final PushNotificationRegistrationView owner;

    /**
     * Keeps the dialog so the click dismisses the dialog this listener was attached to. The kind
     * stays fixed for the listener's lifetime.
     */
    public DialogButtonClickListener(PushNotificationRegistrationView ownerView, MessageDialog pushDialog, int kind) {
        this.kind = kind;
        this.owner = ownerView;
        this.dialog = pushDialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch runs the same steps and differs only in the event it sends. The
        // disclaimer's kind 3, like any value not listed, sends RegistrationEvent.
        switch (this.kind) {
            case 0:
                // ClickTrace.exit runs in finally, so each enter is matched even when the guard
                // below throws.
                ClickTrace.enter(view);
                try {
                    PushContract viewModel = this.owner.viewModel;
                    // viewModel is written only by bindViewModel. A click before that throws
                    // UninitializedPropertyAccessException, and the dialog stays open.
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.showRationale(PushNotificationRegistrationView.PushEvent.SwitchDeviceEvent.INSTANCE);
                    // Dismiss comes after the event is sent. If showRationale throws, the dialog
                    // is not closed.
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
                    viewModel.showRationale(PushNotificationRegistrationView.PushEvent.SettingsEvent.INSTANCE);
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
                    viewModel.showRationale(PushNotificationRegistrationView.PushEvent.UnregisterEvent.INSTANCE);
                    this.dialog.dismiss();
                    return;
                } finally {
                    ClickTrace.exit();
                }
            default:
                ClickTrace.enter(view);
                try {
                    PushContract viewModel = this.owner.viewModel;
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // For the disclaimer dialog, a secondary click lands here: RegistrationEvent
                    // is sent and then the dialog closes.
                    viewModel.showRationale(PushNotificationRegistrationView.PushEvent.RegistrationEvent.INSTANCE);
                    this.dialog.dismiss();
                    return;
                } finally {
                    ClickTrace.exit();
                }
        }
    }
}
