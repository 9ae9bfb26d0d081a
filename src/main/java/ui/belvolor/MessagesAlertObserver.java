/*
 * Shows a message dialog for each non-null Messages value and skips null, so clearing the LiveData
 * opens nothing. The dialog comes from the activity's MessageDialogBuilder. It gets a
 * DismissListener with id 0, which calls showErrorDialog(false) and so sets errorMessages to null
 * once the dialog closes.
 */
package ui.belvolor;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import bubbles.MessageDialogBuilder;

import com.renletix.obnetec.api.bubblespersonal.model.Messages;
import com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesAlertObserver implements Observer {
    public final FlutterBelvoLorFiltersActivity f$0;

    public MessagesAlertObserver(FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity) {
        this.f$0 = flutterBelvoLorFiltersActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MessageDialogBuilder messageDialogBuilder;
        FlutterBelvoLorFiltersActivity flutterBelvoLorFiltersActivity = this.f$0;
        Messages messages = (Messages) obj;
        if (messages != null) {
            messageDialogBuilder = flutterBelvoLorFiltersActivity.tracker;
            if (messageDialogBuilder == null) {
                // If the builder field is still null, the exception names belvoLorDialogFactory.
                Intrinsics.throwUninitializedPropertyAccessException("belvoLorDialogFactory");
                throw null;
            }
            Dialog buildDialog = messageDialogBuilder.buildDialog(flutterBelvoLorFiltersActivity, messages);
            buildDialog.setOnDismissListener(new DismissListener(flutterBelvoLorFiltersActivity, 0));
            buildDialog.show();
        }
    }
}
