/*
 * Runs one of seven UI reactions against the appointment activity when an observed value changes,
 * with the selector given at construction choosing which one. The reactions are an alert, an
 * eligibility fragment, a visit-type error dialog, a full-screen disclaimer dialog, an
 * accessibility announcement, a message dialog built from a DialogModel, and opening the main
 * screen. Only selector 3 uses a String payload and only selector 5 uses a DialogModel payload.
 * The other selectors cast the payload to Void, so they expect null. The dialogs' buttons delegate
 * to ErrorDialogListener, PhoneDialogListener and BackPressCallback, which push events back into
 * the activity's view model.
 */
package app.appointments3;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.appointments.future.DialogShowListener;
import com.renletix.obnetec.R;
import listeners.DisclaimerCheckedChangeListener;
import app.clicklisteners.ActionClickListener;
import app.clicklisteners.DialogClickListener;
import app.dialog.MessageDialog;
import app.dialog.MessageDialogFactory;
import app.dialog.DialogModel;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import ui.components.ButtonConfig;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Objects;

public final class AppointmentObserver implements Observer {
    /**
     * Fixed for the observer's lifetime. Values 0 to 5 pick a case, and any other value, including
     * negatives, falls to the default branch.
     */
    public final int selector;
    public final ObnetecAppointmentActivityMvvm activity;
    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0: {
                ObnetecAppointmentActivityMvvm activity2 = this.activity;
                Void value = (Void) obj;
                int i = ObnetecAppointmentActivityMvvm.DEFAULT_FLAG;
                // Fails fast with a NullPointerException if the observer was built without an
                // activity.
                Objects.requireNonNull(activity2);
                ButtonConfig buttonConfigOfSecondary = ButtonConfig.ofSecondary(new com.google.android.material.textfield.j_2(activity2, 8));
                AppointmentSetupViewModel viewModel = activity2.viewModel;
                // Title and message are read from the view model at emission time, so they reflect
                // the latest values and not those at construction.
                String alertTitle = viewModel.alertTitle;
                int messageRes = viewModel.alertMessageRes;
                AlertDialogBuilder alertBuilder = new AlertDialogBuilder(activity2, alertTitle);
                alertBuilder.buttonConfig = buttonConfigOfSecondary;
                alertBuilder.setMessage(messageRes);
                alertBuilder.show();
                return;
            }
            case 1: {
                ObnetecAppointmentActivityMvvm activity3 = this.activity;
                Void value = (Void) obj;
                activity3.appointmentApi.showEligibilityFragment(new DialogModel(null, null, null, null, new DialogModel.Button(activity3.getString(R.string.appointment_negative_button), null),
                        new DialogModel.Button(activity3.getString(R.string.summary_dialog_button), null), true), false, 4);
                return;
            }
            case 2: {
                ObnetecAppointmentActivityMvvm activity4 = this.activity;
                Void value = (Void) obj;
                int i2 = ObnetecAppointmentActivityMvvm.DEFAULT_FLAG;
                Objects.requireNonNull(activity4);
                DialogButton.Builder builder2 = new DialogButton.Builder(R.string.summary_dialog_button);
                // Selector 0 makes the negative button set result -999, log the popup-finish event
                // and close the activity.
                builder2.listener = new ErrorDialogListener(activity4, 0);
                DialogButton dialogButton = new DialogButton(builder2);
                Resources resources = activity4.getResources();
                // Selector 0 makes the positive button log the event and dial a phone number
                // through the activity's loadingHelper.
                PhoneDialogListener phoneDialogListener = new PhoneDialogListener(activity4, 0);
                Drawable drawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(resources, R.drawable.ic_appointment, null);
                // A Drawable starts with empty bounds, so the icon is given a 40 by 40 pixel box
                // before it is handed to the button builder.
                drawable.setBounds(0, 0, 40, 40);
                DialogButton.Builder builder3 = new DialogButton.Builder(R.string.appointment_dialog_button_2, drawable);
                builder3.listener = phoneDialogListener;
                DialogButton positiveButton = new DialogButton(builder3);
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity4);
                dialogBuilder.iconResId = R.drawable.ic_appointment_2;
                dialogBuilder.setTitle(R.string.appointment_error_msg);
                dialogBuilder.negativeButton = dialogButton;
                dialogBuilder.positiveButton = positiveButton;
                Dialog dialog = new CustomDialog(dialogBuilder);
                // The show listener is attached before show() so that it fires for this showing.
                dialog.setOnShowListener(new ShowDialogListener(activity4, 0));
                dialog.show();
                return;
            }
            case 3: {
                ObnetecAppointmentActivityMvvm activity5 = this.activity;
                String bodyText = (String) obj;
                int i3 = ObnetecAppointmentActivityMvvm.DEFAULT_FLAG;
                Objects.requireNonNull(activity5);
                // Inflated with no parent, so the layout's root layout parameters are not applied
                // until the dialog hosts the view.
                View inflate = LayoutInflater.from(activity5).inflate(R.layout.view_appointment, null, false);
                new MessageDialogFactory();
                String string3 = activity5.getString(R.string.appointment_text_3);
                Number valueOf = Integer.valueOf(R.drawable.ic_appointment_files_value_of);
                String string4 = activity5.getString(R.string.continue_key);
                MessageDialog.Builder messageBuilder = new MessageDialog.Builder(activity5);
                messageBuilder.title = string3;
                messageBuilder.setBody(bodyText);
                messageBuilder.secondaryButtonText = string4;
                messageBuilder.fullScreen = true;
                messageBuilder.showNeutralButton = false;
                if (valueOf != null) {
                    messageBuilder.setIcon(valueOf.intValue());
                }
                if (inflate != null) {
                    messageBuilder.customView = inflate;
                }
                // The check box and text view are looked up on the same inflated instance that the
                // dialog now holds, so listeners attached after build still act on the visible
                // views.
                MessageDialog dialogMessageDialog = messageBuilder.build();
                CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.check_box);
                TextView textView = (TextView) inflate.findViewById(R.id.text_view);
                // Check-state changes are passed to the listener together with the text view that
                // sits beside the box.
                checkBox.setOnCheckedChangeListener(new DisclaimerCheckedChangeListener(textView, 1));
                // The continue button gets the check box, the dialog and the text view, so a click
                // can inspect the box and act on the dialog.
                dialogMessageDialog.secondaryClickListener = new ConfirmCheckClickListener(activity5, checkBox, dialogMessageDialog, textView);
                dialogMessageDialog.setCancelable(true);
                // This is set on the built dialog after the builder had it false, so the dialog's
                // own flag is what remains.
                dialogMessageDialog.showNeutralButton = true;
                dialogMessageDialog.linkClickListener = new com.google.android.material.textfield.c_2(activity5, 4);
                OnBackPressedDispatcher onBackPressedDispatcher = dialogMessageDialog.getOnBackPressedDispatcher();
                BackPressCallback backPressCallback = new BackPressCallback(activity5);
                // The callback is created enabled, so back presses sent through this dialog's
                // dispatcher reach it and post refreshEvent.
                onBackPressedDispatcher.addCallback(backPressCallback);
                dialogMessageDialog.show();
                return;
            }
            case 4: {
                AppCompatActivity appCompatActivity = this.activity;
                Void value = (Void) obj;
                int i4 = ObnetecAppointmentActivityMvvm.DEFAULT_FLAG;
                TextView textView2 = (TextView) appCompatActivity.findViewById(R.id.text_view_12);
                TextView textView3 = (TextView) appCompatActivity.findViewById(R.id.text_view_13);
                // The two labels are joined with one space and announced as a single utterance
                // through the first label.
                textView2.announceForAccessibility(textView2.getText() + " " + textView3.getText());
                return;
            }
            case 5: {
                ObnetecAppointmentActivityMvvm activity6 = this.activity;
                DialogModel messageData = (DialogModel) obj;
                int i5 = ObnetecAppointmentActivityMvvm.DEFAULT_FLAG;
                Objects.requireNonNull(activity6);
                String title = messageData.title;
                String message = messageData.message;
                DialogModel.Button secondaryButton = messageData.secondButton;
                // A null title, body or secondary button becomes an empty string. firstButton
                // has no fallback and must be non-null.
                MessageDialog messageDialogCreateMessageDialog = new MessageDialogFactory().createMessageDialog(activity6, title != null ? title : "", message != null ? message : "", messageData.iconRes, secondaryButton != null ? secondaryButton.text : "", messageData.firstButton.text);
                // Secondary and neutral buttons each get the dialog itself, so their handlers can
                // act on or dismiss it.
                messageDialogCreateMessageDialog.secondaryClickListener = new ActionClickListener(activity6, messageDialogCreateMessageDialog, 2);
                messageDialogCreateMessageDialog.neutralClickListener = new DialogClickListener(activity6, messageDialogCreateMessageDialog, 4);
                messageDialogCreateMessageDialog.setOnShowListener(new DialogShowListener(activity6, 1));
                messageDialogCreateMessageDialog.show();
                return;
            }
            default: {
                ObnetecAppointmentActivityMvvm activity7 = this.activity;
                Void value = (Void) obj;
                int i6 = ObnetecAppointmentActivityMvvm.DEFAULT_FLAG;
                // Reached for every selector outside 0 to 5.
                activity7.openMainScreen(null);
                return;
            }
        }
    }

    public AppointmentObserver(ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm, int selector) {
        this.selector = selector;
        this.activity = obnetecAppointmentActivityMvvm;
    }

}
