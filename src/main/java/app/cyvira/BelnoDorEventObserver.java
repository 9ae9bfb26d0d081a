/*
 * Reacts to view model changes for the activity, with one class serving three observers and the
 * constructor's index choosing the branch: index 0 builds a toolbar-style alert from a
 * MemberRequest, index 1 opens the order summary fragment, and any other index shows an error
 * dialog for an ErrorType. Each branch casts the value to the type it expects, so each observer
 * must watch live data of the matching type.
 */
package app.cyvira;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.magnetic_card.BelnoDorActivity;

import androidx.core.content.ContextCompat;
import ui.components.ButtonConfig;
import ui.doctorprovider.ProviderClickListener;
import app.doctorrequest.handlers.ViewClickListener;
import app.errordialog.ErrorType;
import member.remarks.MemberRequest;
import order.summary.OrderBelnoDorSummaryFragment;

/**
 * Event observer for {@link BelnoDorActivity}.
 */
public final class BelnoDorEventObserver implements Observer {

    public final int index;
    public final BelnoDorActivity activity;
    public BelnoDorEventObserver(BelnoDorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (index) {
            case 0:
                // observer for setting up the toolbar
                MemberRequest toolbarModel = (MemberRequest) o;
                if (toolbarModel != null) {
                    activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
                    int buttonIcon = toolbarModel.type;
                    ButtonConfig button;
                    // Only two icon resources are accepted: the config icon gives a primary button
                    // wired to ProviderClickListener, and the approval icon gives a secondary
                    // button wired to ViewClickListener; any other icon throws.
                    if (buttonIcon != R.drawable.ic_button_config_if) {
                        if (buttonIcon != R.drawable.ic_order_approval_type) {
                            throw new RuntimeException("setToolbar: invalid Toolbar buttonIconDrawableRes");
                        }
                        button = ButtonConfig.ofSecondary(new ViewClickListener(activity, 10));
                    } else {
                        button = ButtonConfig.ofPrimary(new ProviderClickListener(activity, 17));
                    }
                    // A non-empty first name with no label gives the formatted greeting text, and
                    // no label with no name gives the plain text. Any label gives an empty title,
                    // because the label itself is never shown.
                    String title = !TextUtils.isEmpty(toolbarModel.firstName) && toolbarModel.label == null
                            ? activity.getString(R.string.belno_dor_event_text_2, toolbarModel.firstName)
                            : toolbarModel.label == null ? activity.getString(R.string.belno_dor_event_text) : "";
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity, title);
                    builder.buttonConfig = button;
                    int colorRes = toolbarModel.flags;
                    // A flags value of 0 means count is used directly as a color int; otherwise
                    // flags is taken as a color resource and resolved for the activity.
                    builder.setBackgroundColor(colorRes == 0 ? toolbarModel.count
                            : ContextCompat.getColor(activity, colorRes));
                    builder.show();
                }
                break;
            case 1:
                // observer for showing Magnetic Card Summary fragment
                BelnoDorViewModel viewModel = activity.viewModel;
                // The observed value is ignored; the summary reads only the view model's current
                // reason and cost.
                int orderReason = viewModel.orderReason;
                int cost = viewModel.cost;
                Bundle args = new Bundle();
                args.putInt("ARG_ORDER_REASON", orderReason);
                args.putInt("ARG_COST", cost);
                Fragment fragment = activity.fragmentFactory.instantiate(
                        OrderBelnoDorSummaryFragment.class.getClassLoader(),
                        OrderBelnoDorSummaryFragment.class.getName());
                fragment.setArguments(args);
                activity.showFragment(fragment, true, "OrderBelnoDorSummaryFragment");
                break;
            default:
                // observer for handling errors
                activity.errorDialogPresenter.showErrorDialog((ErrorType) o, activity, activity.viewModel);
                break;
        }
    }

}
