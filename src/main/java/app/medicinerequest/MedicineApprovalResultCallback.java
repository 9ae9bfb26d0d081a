/*
 * Decides what the medicine approval activity shows once the member remarks check returns. The
 * request details are captured at construction. On a result, the callback either shows a technical
 * error, shows a remarks dialog whose cancel or close finishes the activity, or builds the request
 * form fragment and hands it, with the captured details, to the activity's presenter setup.
 */
package app.medicinerequest;

import android.os.Bundle;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;

import java.util.Objects;

import app.casework.ServiceRequest2;
import app.dialog.GeneralMessageDialogFragment;
import app.errordialog.ErrorType;
import member.remarks.MemberRemarksFetcher;

public final class MedicineApprovalResultCallback implements MemberRemarksFetcher.RemarksCallback {
    public final MedicineApprovalRequestActivity activity;
    /**
     * These request details are passed on to initPresenter, which takes them in a different order
     * from this constructor: request code, type code, action, subtype code, reference.
     */
    public final String action;
    public final int requestCode;
    public final String requestReference;
    public final String requestSubtypeCode;
    public final String requestTypeCode;

    @Override
    public final void onResult(MemberRemarksFetcher.GetMemberRemarksData data) {
        MedicineApprovalRequestActivity activity = this.activity;
        String action = this.action;
        int requestCode = this.requestCode;
        String requestTypeCode = this.requestTypeCode;
        String requestSubtypeCode = this.requestSubtypeCode;
        String requestReference = this.requestReference;
        int activityDefault = MedicineApprovalRequestActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        // A return code of -9999 is tested first, so it takes precedence over inRemarkCodeList.
        if (data.returnCode == -9999) {
            activity.showError(ErrorType.TECHNICAL_ERROR);
        } else if (data.inRemarkCodeList) {
            GeneralMessageDialogFragment dialog = GeneralMessageDialogFragment.newInstance(activity.getString(R.string.medicine_approval_request_remarks_dialog_title), activity.getString(R.string.medicine_approval_request_remarks_dialog_message), activity.getString(R.string.ok), R.drawable.scara_alert);
            // This listener finishes the activity when the dialog is cancelled or closed, and the
            // form fragment is never built in this branch.
            dialog.listener = new DialogCloseListener(activity);
            dialog.showDialog(activity.getSupportFragmentManager(), "GeneralMessageDialogFragment");
            activity.hideLoader();
        } else {
            activity.hideLoader();
            MedicineApprovalRequestFragment medicineApprovalRequestFragment;
            // Only the edit action also passes the original request; every other action, including
            // null, puts just the action string into ARG_ACTION.
            if ("ACTION_EDIT_REQUEST".equals(action)) {
                // The original request is read from the activity's launch intent; if that extra is
                // absent it is null and is stored as null in the arguments.
                ServiceRequest2 originalRequest = (ServiceRequest2) activity.getIntent().getParcelableExtra("EXTRA_SERVICE_REQUEST_OBJECT");
                int fragmentDefault = MedicineApprovalRequestFragment.DEFAULT_VALUE;
                Bundle bundle = new Bundle();
                bundle.putString("ARG_ACTION", "ACTION_EDIT_REQUEST");
                bundle.putParcelable("ARG_ORIGINAL_SERVICE_REQUEST_OBJECT", originalRequest);
                medicineApprovalRequestFragment = new MedicineApprovalRequestFragment();
                medicineApprovalRequestFragment.setArguments(bundle);
            } else {
                int fragmentDefault = MedicineApprovalRequestFragment.DEFAULT_VALUE;
                Bundle bundle = new Bundle();
                bundle.putString("ARG_ACTION", action);
                medicineApprovalRequestFragment = new MedicineApprovalRequestFragment();
                medicineApprovalRequestFragment.setArguments(bundle);
            }
            // The title listener is attached before the fragment is shown, and initPresenter
            // runs only after showFragment.
            medicineApprovalRequestFragment.contentHelper = activity.titleListener;
            activity.showFragment(medicineApprovalRequestFragment, false, "MedicineApprovalRequestFragment");
            activity.initPresenter(medicineApprovalRequestFragment, requestCode, requestTypeCode, action, requestSubtypeCode, requestReference);
        }
    }

    public MedicineApprovalResultCallback(MedicineApprovalRequestActivity activity, String action, int requestCode, String requestTypeCode, String requestSubtypeCode, String requestReference) {
        this.activity = activity;
        this.action = action;
        this.requestCode = requestCode;
        this.requestTypeCode = requestTypeCode;
        this.requestSubtypeCode = requestSubtypeCode;
        this.requestReference = requestReference;
    }
}
