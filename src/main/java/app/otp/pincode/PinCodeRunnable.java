/*
 * Runs one of two deferred fragment actions chosen by kind: 0 announces the description text for
 * accessibility, and any other kind hides the host's loader.
 */
package app.otp.pincode;

public final class PinCodeRunnable implements Runnable {
    public final int kind;
    public final PinCodeFragment fragment;

    public PinCodeRunnable(PinCodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PinCodeFragment pinCodeFragment = this.fragment;
                int i11 = PinCodeFragment.ZERO_CODE;
                // The delayed post can fire after the view is gone, so it returns early when there
                // is no view or no description view.
                if (pinCodeFragment.getView() == null || pinCodeFragment.descriptionView == null) {
                    return;
                }
                pinCodeFragment.requireView().announceForAccessibility(pinCodeFragment.descriptionView.getText().toString());
                return;
            default:
                this.fragment.loaderController.hideLoader();
                return;
        }
    }
}
