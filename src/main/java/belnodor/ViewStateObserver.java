/*
 * Drives the fragment's visible state from three LiveData sources, chosen by kind. Kind 0, on
 * titleRes, shows the given string resource as the title. Kind 1, on
 * belnoDorViewModel.progressEvent, opens the confirm dialog when the value is false. Any other
 * kind, registered as 2 on requestStarted, switches the screen to the opened-request state when
 * the value is true. The default branch writes back into both view models, and its titleRes update
 * triggers the kind 0 instance.
 */
package belnodor;

import android.view.View;

import androidx.lifecycle.Observer;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.cyvira.BelnoDorViewModel;
import cardorder.CardOrderViewModel;
import com.renletix.obnetec.R;
import member.remarks.MemberRequest;

import java.util.Objects;

public final class ViewStateObserver implements Observer {
    public final int kind;
    public final BelnoDorFragment fragment;

    public ViewStateObserver(final BelnoDorFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final BelnoDorFragment fragment = this.fragment;
                final Integer integer = (Integer)o;
                Objects.requireNonNull(fragment);
                // A null resource id leaves the current title in place.
                if (integer != null) {
                    fragment.titleView.setText(fragment.getString(integer.intValue()));
                }
                return;
            }
            case 1: {
                final BelnoDorFragment fragment = this.fragment;
                // Unboxing throws NullPointerException if progressEvent ever holds null.
                final boolean booleanValue = (Boolean)o;
                Objects.requireNonNull(fragment);
                if (!booleanValue) {
                    fragment.showConfirmDialog();
                }
                return;
            }
            default: {
                final BelnoDorFragment fragment = this.fragment;
                final Boolean b = (Boolean)o;
                Objects.requireNonNull(fragment);
                if (b == null) {
                    return;
                }
                if (!b) {
                    return;
                }
                final BelnoDorViewModel belnoDorViewModel = fragment.belnoDorViewModel;
                // The first read adds only the icon type and stores the object with setValue. The
                // second read clears the text fields, sets the indicator colour and hands the
                // object to postToolbar.
                final MemberRequest memberRequest = belnoDorViewModel.toolbarState.getValue();
                memberRequest.type = R.drawable.ic_order_approval_type;
                belnoDorViewModel.toolbarState.setValue(memberRequest);
                // The empty view is shown and the content view hidden, so the reason list is no
                // longer visible.
                fragment.emptyView.setVisibility(View.VISIBLE);
                final BelnoDorViewModel belnoDorViewModel2 = fragment.belnoDorViewModel;
                final MemberRequest memberRequest2 = belnoDorViewModel2.toolbarState.getValue();
                if (memberRequest2 != null) {
                    memberRequest2.firstName = "";
                    memberRequest2.code = "";
                    memberRequest2.label = "";
                    memberRequest2.flags = R.color.request_error_dialog_handler_indicator_color;
                    belnoDorViewModel2.postToolbar(memberRequest2);
                }
                fragment.contentView.setVisibility(View.GONE);
                final CardOrderViewModel viewModel = fragment.viewModel;
                // The comparison is strict. Age 19 gets view_state_text, while age 18 gets
                // view_state_text_2.
                if (fragment.belnoDorViewModel.customerInfo.getAge() > 18) {
                    viewModel.titleRes.setValue(R.string.view_state_text);
                }
                else {
                    viewModel.titleRes.setValue(R.string.view_state_text_2);
                }
                // Uses the same screen code that onResume logs when requestStarted is true.
                BiLogger.logScreen(FeatureModule.ORDER_MAGNETIC_CARD, ScreenCode.ORDER_MAGNETIC_CARD_OPENED_REQUEST);
                return;
            }
        }
    }
}
