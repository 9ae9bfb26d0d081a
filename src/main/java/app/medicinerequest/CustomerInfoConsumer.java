package app.medicinerequest;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;

import java.util.Objects;

import app.startup.CallbackDispatcher;
import app.rx2.q_2;

/**
 * Consumer for the medicine approval screen. Type 0 takes the loaded BasicCustomerInfo, and any
 * other type takes a Throwable and logs it.
 */
public final class CustomerInfoConsumer implements ye0.e_2 {
    public final MedicineApprovalRequestActivity activity;
    public final int type;

    public CustomerInfoConsumer(MedicineApprovalRequestActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        int type = this.type;
        MedicineApprovalRequestActivity medicineApprovalRequestActivity = this.activity;
        switch (type) {
            case 0:
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) value;
                // The customer info is stored before the document load starts, so it stays set
                // however that load ends.
                medicineApprovalRequestActivity.customerInfo = basicCustomerInfo;
                xe0.a_2 compositeDisposable = medicineApprovalRequestActivity.disposables;
                q_2 single = medicineApprovalRequestActivity.documentPicker.load().q(we0.a_2.a()).w(of0.a_2.b);
                CallbackDispatcher mainThreadCallbackDispatcher = new CallbackDispatcher(medicineApprovalRequestActivity, 11);
                // This consumer casts whatever it receives to Throwable.
                CustomerInfoConsumer customerInfoConsumer = new CustomerInfoConsumer(medicineApprovalRequestActivity, 1);
                cf0.i_2 observer = new cf0.i_2<>(mainThreadCallbackDispatcher, customerInfoConsumer);
                single.e(observer);
                // Registered in the activity's disposables alongside its other subscriptions.
                compositeDisposable.b(observer);
                return;
            default:
                Throwable error = (Throwable) value;
                int activityDefault = MedicineApprovalRequestActivity.DEFAULT_VALUE;
                Objects.requireNonNull(medicineApprovalRequestActivity);
                uj0.a_2.b("AlvizoActivity").e(6, error);
                return;
        }
    }
}
