package app.prilevex;

import phone.PhoneUtil;

/** Asks the first step's phone field to append the dash after a typed prefix. */
public final class StageCallbacks implements PhoneUtil.DashCallback {
    public final PrileVexViewModel viewModel;

    public StageCallbacks(PrileVexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onDashNeeded(String textWithDash) {
        viewModel.clearErrorEvent.setValue(null);
    }
}
