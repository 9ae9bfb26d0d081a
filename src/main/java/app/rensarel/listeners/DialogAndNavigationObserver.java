/*
 * Reacts to LiveData values for the held activity, with the constructor's kind choosing one of
 * four fixed reactions in onChanged. Kind 0 shows an icon dialog with one button, and kind 1
 * navigates to the doctor request router fragment. Kind 2 opens the usage guidelines activity, and
 * any other kind shows or hides the activity's loading layout. Kinds 0 and 2 ignore the emitted
 * value, kind 1 expects a Pair and the default branch expects a Boolean.
 */
package app.rensarel.listeners;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.Observer;

import app.common.AlertDialogHelper;
import app.startup.CallbackDispatcher;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.router.view.DoctorRequestRouterContentFragment;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity;

import app.route.ScreenRoute;

import kotlin.jvm.internal.Intrinsics;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Objects;

public final class DialogAndNavigationObserver implements Observer {
    public final int kind;
    public final RensaRelActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                RensaRelActivity dialogActivity = this.activity;
                int defaultValue = RensaRelActivity.DEFAULT_VALUE;
                Objects.requireNonNull(dialogActivity);
                DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.dialog_and_navigation_dialog_button);
                // The button's listener is a CallbackDispatcher built from this activity and the
                // int 2. The button is then set as the dialog's negative button, the only button
                // the dialog gets.
                buttonBuilder.listener = new CallbackDispatcher(dialogActivity, 2);
                DialogButton button = new DialogButton(buttonBuilder);
                CustomDialog.Builder builder = new CustomDialog.Builder(dialogActivity);
                builder.iconResId = R.drawable.ic_summary_options_number;
                builder.setTitle(R.string.empty_first_name_popup_title);
                builder.setMessage(R.string.dialog_and_navigation_text);
                builder.negativeButton = button;
                AlertDialogHelper.show(builder);
                return;
            case 1:
                RensaRelActivity routeActivity = this.activity;
                Pair pair = (Pair) value;
                int routeDefaultValue = RensaRelActivity.DEFAULT_VALUE;
                Objects.requireNonNull(routeActivity);
                // pair.first must be a ScreenRoute and pair.second a non-null Boolean. A wrong
                // type throws ClassCastException, and a null second value throws
                // NullPointerException when it is unboxed.
                ScreenRoute route = (ScreenRoute) pair.first;
                boolean booleanValue = (Boolean) pair.second;
                Objects.requireNonNull(DoctorRequestRouterContentFragment.Companion);
                // Throws if the route is null, before any Bundle is built or any navigation
                // starts.
                Intrinsics.checkNotNullParameter(route, "module");
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_MODULE", route);
                bundle.putBoolean("BUNDLE_BIG_BUTTONS", booleanValue);
                routeActivity.getNavController().navigate(R.id.doctor_request_router_content_fragment, bundle, null);
                return;
            case 2:
                Context context = this.activity;
                int guidelinesDefaultValue = RensaRelActivity.DEFAULT_VALUE;
                // The guidelines title is the usage_guidelines format string with text_2 as its
                // argument. The instructions are read with getText, so any styled spans in that
                // resource are kept.
                context.startActivity(UsageGuidelinesActivity.newIntent(context,
                        context.getString(R.string.dialog_and_navigation_usage_guidelines, context.getString(R.string.dialog_and_navigation_text_2)), context.getText(R.string.doctor_requests_instructions)));
                return;
            default:
                RensaRelActivity activity = this.activity;
                Boolean loading = (Boolean) value;
                int loadingDefaultValue = RensaRelActivity.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                // null counts as false and hides loading. true starts the view and the animation
                // only when the layout is GONE, so a repeated true does not restart the animation
                // and a layout left INVISIBLE is not shown.
                if (loading == null || !loading) {
                    activity.hideLoading();
                    return;
                } else if (activity.loadingLayout.getVisibility() == View.GONE) {
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                    activity.loadingAnimation.playAnimation();
                    return;
                } else {
                    return;
                }
        }
    }

    public DialogAndNavigationObserver(RensaRelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
