package app.prilevex;

import phone.PhoneUtil;

/** Shows the contact phone with the dash added after a typed prefix. */
public final class InputChangedCallback implements PhoneUtil.DashCallback {
    public final ServiceRequestViewModel viewModel;

    public InputChangedCallback(ServiceRequestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onDashNeeded(String textWithDash) {
        viewModel.pageTitle.setValue(textWithDash);
    }
}
