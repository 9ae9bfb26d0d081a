package app.doctorrequest;

import android.util.Log;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

// Mode 0 stores the member info and loads the member colors, any other mode handles a failed color fetch.
public final class MemberInfoConsumer implements ye0.e_2 {
    public final int mode;
    public final ViewDoctorRequestDetailsViewModel viewModel;

    public MemberInfoConsumer(ViewDoctorRequestDetailsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                // Stored first, so a later start() skips the member info fetch and only fires
                // customerInfoLoadedEvent.
                viewModel.customerInfo = (BasicCustomerInfo) o;
                // Colors are fetched only after member info arrives. Success goes to
                // MemberColorConsumer mode 1 and failure to this class in mode 1.
                cf0.i_2 observer = new cf0.i_2<>(new MemberColorConsumer(viewModel, 1), new MemberInfoConsumer(viewModel, 1));
                viewModel.analyticsTracker.getFamilyMembersColors()
                        .w(of0.a_2.b)
                        .q(we0.a_2.a())
                        .e(observer);
                viewModel.disposables.b(observer);
                return;
            }
            default: {
                Throwable throwable = (Throwable) o;
                uj0.a_2.b("ViewDoctorRequestDetailsActivityViewModel").e(Log.ERROR, throwable);
                viewModel.showTechnicalError("Got exception while fetching member color");
                return;
            }
        }
    }
}
