/*
 * An observer for GalsalinAppointmentsActivity whose fixed action picks one of three reactions.
 * Action 0 turns an emitted Bubble into a MessageDialog with title, message, icon, link and button
 * labels; action 1 shows or hides the loading overlay from a Boolean; any other action finishes
 * the activity with an OK result. Each branch casts the value to its own type, so an instance must
 * be bound to LiveData of that type or the cast throws.
 */
package app.galsalin.ui;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;

import app.dialog.MessageDialogFactory;
import app.dialog.MessageDialog;

import bubbledialog.Bubble;

import app.clicklisteners.ActionClickListener;
import app.clicklisteners.DialogActionListener;

import app.appointments.approval.ShowHandler;

final public class GalsalinEventObserver implements Observer {
    public final int action;
    public final GalsalinAppointmentsActivity activity;

    @Override
    final public void onChanged(Object date) {
        switch (action) {
            case 0:
                int i = GalsalinAppointmentsActivity.DEFAULT_FLAGS;
                GalsalinAppointmentsActivity activity = this.activity;
                Bubble dialogData = (Bubble) date;

                // Title and message may be null; each is replaced with an empty string when passed
                // to the factory.
                String title = dialogData.title;
                String body = dialogData.message;
                Bubble.Link link = dialogData.link;
                // A Bubble without a link yields an empty link label rather than null.
                String lTitle = link != null ? link.text : "";
                // button is dereferenced without a check, so the Bubble must always carry it.
                MessageDialog createMessageDialog = new MessageDialogFactory().createMessageDialog(activity, title != null ? title : "", body != null ? body : "", dialogData.iconRes, lTitle, dialogData.button.text);
                // Both click listeners are attached after the dialog is created and before show(),
                // so they are in place before the user can tap.
                createMessageDialog.secondaryClickListener = new DialogActionListener(activity, createMessageDialog, 4);
                createMessageDialog.neutralClickListener = new ActionClickListener(activity, createMessageDialog, 4);
                // The show listener is set before show() so that it fires for this showing.
                createMessageDialog.setOnShowListener(new ShowHandler(activity, 1));
                createMessageDialog.show();
                break;

            case 1:

                int i2 = GalsalinAppointmentsActivity.DEFAULT_FLAGS;
                GalsalinAppointmentsActivity activity1 = this.activity;
                Boolean bool = (Boolean) date;

                // Unboxing throws NullPointerException if null is emitted.
                if (bool.booleanValue()) {
                    // Checking for GONE keeps a repeated true from restarting the animation while
                    // the overlay is already visible. An overlay that is INVISIBLE is left as it
                    // is.
                    if (activity1.loadingOverlay.getVisibility() == View.GONE) {
                        activity1.loadingOverlay.setVisibility(View.VISIBLE);
                        activity1.loadingAnimation.playAnimation();
                    }
                } else {
                    activity1.hideLoading();
                }
                break;
            default:

                Activity activity2 = this.activity;
                // Only a null emission passes a cast to Void.
                Void void_abc1 = (Void) date;
                int i1 = GalsalinAppointmentsActivity.DEFAULT_FLAGS;

                // The result is set before finish() so it reaches the
                // caller.
                activity2.setResult(Activity.RESULT_OK, PelriTixActivity.createResultIntent(1));
                activity2.finish();
                break;
        }
    }

    public GalsalinEventObserver(GalsalinAppointmentsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
