package ui.belvolor;

import androidx.lifecycle.Observer;

import app.clicklisteners.ActionClickListener;
import app.dialog.MessageDialog;

import bubbles.MessageDialogBuilder;

import com.renletix.obnetec.api.bubblespersonal.model.Messages;
import com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesDialogObserver implements Observer {
    public final FlutterBelvoLorFiltersActivity f$0;

    public MessagesDialogObserver(FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity) {
        this.f$0 = flutterBelvoLorFiltersActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MessageDialogBuilder messageDialogBuilder;
        FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity = this.f$0;
        Messages messages = (Messages) obj;
        // A null value means the dialog was cleared, so nothing is shown.
        if (messages != null) {
            messageDialogBuilder = flutterBelvoLorFiltersActivity.tracker;
            // belvoLorDialogFactory is assigned after construction. If it is still unset, reading
            // it throws instead of skipping the dialog.
            if (messageDialogBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("belvoLorDialogFactory");
                throw null;
            }
            MessageDialog buildDialog = messageDialogBuilder.buildDialog(flutterBelvoLorFiltersActivity, messages);
            buildDialog.secondaryClickListener = new ActionClickListener(flutterBelvoLorFiltersActivity, buildDialog, 13);
            // Branch 1 calls showBelvoLorDialog(false) on dismiss. This nulls belvoLorMessages so
            // a redelivered value does not reopen the dialog.
            buildDialog.setOnDismissListener(new DismissListener(flutterBelvoLorFiltersActivity, 1));
            buildDialog.show();
        }
    }
}
