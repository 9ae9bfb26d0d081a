/*
 * An RxJava Consumer whose behaviour is set by type. Type 0 switches the view model's loading flag
 * on. Any other type marks referrals as not loaded and clears the busy flag.
 */
package melrotix;

import io.reactivex.functions.Consumer;

public final class MelroTixConsumer implements Consumer {

    public final int type;
    public final ReferralViewModel viewModel;

    // Type 0 handles the subscription, any other type handles the error.
    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0: {
                this.viewModel.setLoading(true);
                return;
            }
            default: {
                ReferralViewModel viewModel = this.viewModel;
                // With referralsLoaded false, updateValidation passes false to setSaveEnabled.
                viewModel.referralsLoaded = false;
                viewModel.isBusyLiveData.setValue(Boolean.FALSE);
                return;
            }
        }
    }

    public MelroTixConsumer(ReferralViewModel referralViewModel, int type) {
        this.type = type;
        this.viewModel = referralViewModel;
    }
}
