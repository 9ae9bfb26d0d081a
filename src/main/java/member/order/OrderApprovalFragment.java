/*
 * Shows an order-approval screen that greets the member by first name and shows a notice chosen by
 * the customer's age. Views are inflated in onCreateView and looked up in onViewCreated.
 * onActivityCreated, which the framework calls after onViewCreated, fills them from an
 * OrderApprovalViewModel built from the fragment arguments and from a view model shared with the
 * activity. Back presses finish the whole activity, and each resume logs a screen view.
 */
package member.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.doctorrequest.handlers.ViewClickListener;
import app.cyvira.BelnoDorViewModel;
import app.parcel.ViewUtils;

import approval.OrderApprovalViewModel;

import com.renletix.obnetec.R;
import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import listeners.ResultListener;

import member.remarks.MemberRequest;

public final class OrderApprovalFragment extends Fragment implements ResultListener {
    public static final int DEFAULT_VALUE;
    public ErrorMapper analytics;
    public TextView messageView;
    public TextView nameView;
    public TextView noticeView;
    public ErrorManager repository;
    public BelnoDorViewModel sharedViewModel;
    public OrderApprovalViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The error manager and error mapper are not used directly here; they are only passed on to
     * the view model factory.
     */
    public OrderApprovalFragment(ErrorManager errorManager, ErrorMapper errorMapper) {
        this.repository = errorManager;
        this.analytics = errorMapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Scoped to the activity, so this instance and its toolbar state are shared with other
        // fragments of the same activity.
        this.sharedViewModel = (BelnoDorViewModel) ViewUtils.createViewModel(requireActivity(), BelnoDorViewModel.class);
        String firstName = getArguments().getString("ARG_MEMBER_FIRST_NAME");
        String address = getArguments().getString("ARG_ADDRESS");
        BelnoDorViewModel belnoDorViewModel = this.sharedViewModel;
        // The toolbar value is changed in place and then set again, so that observers of
        // toolbarState receive the new type.
        MemberRequest value = belnoDorViewModel.toolbarState.getValue();
        value.type = R.drawable.ic_order_approval_type;
        belnoDorViewModel.toolbarState.setValue(value);
        // The factory gets the first name and address from the arguments; ViewModelProviders
        // returns an existing view model when one is already stored for this fragment, so the
        // arguments only shape the first instance.
        OrderApprovalViewModel approvalViewModel = ViewModelProviders.of(this, new OrderApprovalViewModel.Factory(firstName, address, this.repository, this.analytics)).get(OrderApprovalViewModel.class);
        this.viewModel = approvalViewModel;
        this.messageView.setText(approvalViewModel.messageText);
        // The name is appended after one space to the text the layout already put in nameView, and
        // the same combined string is announced for accessibility.
        String announcement = this.nameView.getText().toString().concat(" " + this.viewModel.nameText);
        this.nameView.setText(announcement);
        this.nameView.announceForAccessibility(announcement);
        this.nameView.setContentDescription(this.nameView.getContentDescription() + this.viewModel.nameText);
        // The test is strictly greater than 18: age 19 picks order_approval_msg, while age 18 or
        // below picks order_approval_msg_2.
        String notice = getString(this.sharedViewModel.customerInfo.getAge() > 18 ? R.string.order_approval_msg : R.string.order_approval_msg_2);
        this.noticeView.setText(notice);
        this.noticeView.setContentDescription(notice);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs it again.
        BiLogger.logScreen(FeatureModule.ORDER_MAGNETIC_CARD, ScreenCode.ORDER_MAGNETIC_CARD_ORDER_APPROVAL);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // These lookups must happen before onActivityCreated, which writes to all three text
        // views.
        this.nameView = (TextView) view.findViewById(R.id.name_view);
        this.messageView = (TextView) view.findViewById(R.id.message_view_2);
        this.noticeView = (TextView) view.findViewById(R.id.notice_view);
        Button button = (Button) view.findViewById(R.id.order_approval_button);
        button.setOnClickListener(new ViewClickListener(this, 11));
    }

    @Override // listeners.ResultListener
    public final boolean onBackPressed() {
        // Back goes through requireActivity().finish(). Returning true marks the press as handled.
        requireActivity().finish();
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_order_approval, viewGroup, false);
    }
}
