/*
 * Reacts to observed values by acting on a MyObnetecActivity, and the index fixed at construction
 * decides which reaction runs on every onChanged call. Index 0 finishes the activity, and 1 shows
 * an alert dialog whose button style depends on a Boolean. Index 2 swaps in an UnderAgeFragment
 * and blanks the header, and any other index shows a confirmation dialog only when the Boolean is
 * true. Each branch reuses the one captured activity reference.
 */
package branorel;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.common2.DensityUtils;
import app.lanrirex.ScreenShowListener;
import app.paging2.DialogAction;
import app.startup.CallbackDispatcher;
import app.updatedetails.ActionClickListener;
import androidx.core.content.ContextCompat;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;
import ui.components.ButtonConfig;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import ui.doctorprovider.ProviderClickListener;
import underage.UnderAgeFragment;

import java.util.Objects;

public final class MemberActionObserver implements Observer {
    // Selects which of the activity's events this observer handles.
    public final int index;
    public final MyObnetecActivity activity;

    /**
     * Neither argument is checked here, so a null activity only shows up when onChanged runs.
     */
    public MemberActionObserver(MyObnetecActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        // Branches 0 and 2 ignore the observed value, while branch 1 and the default unbox it as a
        // Boolean, so those two need a non-null Boolean.
        switch (index) {
            case 0: {
                Activity myObnetecActivity = activity;
                myObnetecActivity.finish();
                return;
            }
            case 1: {
                MyObnetecActivity myObnetecActivity = activity;
                boolean primary = (Boolean) object;
                Objects.requireNonNull(myObnetecActivity);
                // True gives a primary-styled button bound to an ActionClickListener, and false
                // gives a secondary-styled one bound to a ProviderClickListener; both listeners
                // receive the activity.
                ButtonConfig buttonConfig = primary ? ButtonConfig.ofPrimary(new ActionClickListener(myObnetecActivity, 23)) : ButtonConfig.ofSecondary(new ProviderClickListener(myObnetecActivity, 24));
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(myObnetecActivity,
                        myObnetecActivity.getString(R.string.member_action_text));
                // The color and button config are set on the builder before show, so the displayed
                // dialog uses them.
                alertDialogBuilder.colorRes = R.color.request_error_dialog_handler_indicator_color;
                alertDialogBuilder.buttonConfig = buttonConfig;
                alertDialogBuilder.show();
                return;
            }
            case 2: {
                MyObnetecActivity myObnetecActivity = activity;
                String title = myObnetecActivity.getString(R.string.member_action_text_2);
                Bundle bundle = new Bundle();
                Fragment fragment = new UnderAgeFragment();
                // The title goes under "ARGS_SCREEN_TITLE", and the bundle is attached before
                // replaceFragment so the fragment has it once created.
                bundle.putString("ARGS_SCREEN_TITLE", title);
                fragment.setArguments(bundle);
                myObnetecActivity.replaceFragment(fragment, false, "UnderAgeFragment");
                // After the swap, the shared header is recolored white and its text_view_12 label
                // is emptied.
                myObnetecActivity.headerView.setBackgroundColor(ContextCompat.getColor(myObnetecActivity, R.color.white));
                ((TextView) myObnetecActivity.headerView.findViewById(R.id.text_view_12)).setText("");
                return;
            }
            default: {
                MyObnetecActivity myObnetecActivity = activity;
                boolean showDialog = (Boolean) object;
                Objects.requireNonNull(myObnetecActivity);
                // A false value does nothing, so only true events open the dialog.
                if (showDialog) {
                    DialogButton.Builder confirmBuilder = new DialogButton.Builder(R.string.member_action_dialog_button);
                    confirmBuilder.listener = new CallbackDispatcher(myObnetecActivity, 11);
                    DialogButton dialogButton = new DialogButton(confirmBuilder);
                    DialogButton.Builder dismissBuilder = new DialogButton.Builder(R.string.cancel);
                    dismissBuilder.listener = DialogAction.ACTION_0;
                    DialogButton dialogButton2 = new DialogButton(dismissBuilder);
                    CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(myObnetecActivity);
                    dialogBuilder.iconResId = R.drawable.ic_navigation_2;
                    dialogBuilder.setTitle(R.string.member_action_text_4);
                    dialogBuilder.setMessage(R.string.member_action_text_3);
                    // The button carrying the CallbackDispatcher goes into the builder's
                    // negativeButton field, and the cancel button goes into positiveButton.
                    dialogBuilder.negativeButton = dialogButton;
                    dialogBuilder.positiveButton = dialogButton2;
                    dialogBuilder.headerIcon = R.drawable.ic_answer_components_painter;
                    // The 24 dp icon size goes through DensityUtils.dpToPx, and the cast truncates
                    // the result to an int.
                    dialogBuilder.headerIconSize = (int) DensityUtils.dpToPx(24.0f);
                    Dialog customDialog = new CustomDialog(dialogBuilder);
                    // The show listener is attached before show, so it is in place for this
                    // display.
                    customDialog.setOnShowListener(ScreenShowListener.THIRD_INSTANCE);
                    customDialog.show();
                }
                return;
            }
        }
    }
}
