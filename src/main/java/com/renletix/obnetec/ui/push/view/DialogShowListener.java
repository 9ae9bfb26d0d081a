/*
 * Tells the owner's view model which push dialog has just appeared by sending a ShowDialogEvent
 * that carries a DialogType. Each dialog observer attaches one of these with the same kind it
 * gives its click listeners, and sets it before calling show, so the event goes out as the dialog
 * opens. Unlike the click listeners, it does no click tracing.
 */
package com.renletix.obnetec.ui.push.view;

import android.content.DialogInterface;

import app.push.PushContract;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    // 0 = switch device, 1 = settings, 2 = unregister, anything else = registration
    public final int kind;
    public final PushNotificationRegistrationView owner;

    public DialogShowListener(PushNotificationRegistrationView pushNotificationRegistrationView, int kind) {
        this.kind = kind;
        this.owner = pushNotificationRegistrationView;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Kind 0 maps to SWAP_DEVICE, 1 to SETTINGS and 2 to UNREGISTER. The disclaimer passes 3,
        // which lands in default and reports REGISTRATION.
        switch (this.kind) {
            case 0: {
                PushContract viewModel = this.owner.viewModel;
                if (viewModel == null) {
                    // A dialog shown before bindViewModel makes this throw from inside the
                    // dialog's show callback.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // A new ShowDialogEvent is built on every show, unlike the shared INSTANCE events
                // sent by the click listeners.
                viewModel.showRationale(new PushNotificationRegistrationView.PushEvent.ShowDialogEvent(PushNotificationRegistrationView.DialogType.SWAP_DEVICE));
                return;
            }
            case 1: {
                PushContract viewModel = this.owner.viewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.showRationale(new PushNotificationRegistrationView.PushEvent.ShowDialogEvent(PushNotificationRegistrationView.DialogType.SETTINGS));
                return;
            }
            case 2: {
                PushContract viewModel = this.owner.viewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.showRationale(new PushNotificationRegistrationView.PushEvent.ShowDialogEvent(PushNotificationRegistrationView.DialogType.UNREGISTER));
                return;
            }
            default: {
                PushContract viewModel = this.owner.viewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.showRationale(new PushNotificationRegistrationView.PushEvent.ShowDialogEvent(PushNotificationRegistrationView.DialogType.REGISTRATION));
                return;
            }
        }
    }
}
