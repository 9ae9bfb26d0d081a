/*
 * Handles two of the fragment's events, chosen by kind. Kind 0, registered on phoneEvent, opens
 * the dialer for a fixed number. Any other kind, registered as 1 on confirmationEvent, opens the
 * fragment's confirm dialog when the value is true.
 */
package belnodor;

import androidx.lifecycle.Observer;

import app.common2.AppUtils;

import java.util.Objects;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final BelnoDorFragment fragment;

    public FragmentObserver(final BelnoDorFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final BelnoDorFragment fragment = this.fragment;
                // The value is ignored, since the event only signals that a call should be placed.
                final Void void1 = (Void)o;
                if (fragment.getActivity() != null) {
                    AppUtils.dialPhone(fragment.getActivity(), "*1000");
                    return;
                }
                // With no attached activity there is no context to dial from, so the branch only
                // logs.
                fragment.viewModel.logError("Activity = null");
                return;
            }
            default: {
                final BelnoDorFragment fragment2 = this.fragment;
                final Boolean showConfirm = (Boolean)o;
                Objects.requireNonNull(fragment2);
                // Null and false are ignored, so only true opens the dialog.
                if (showConfirm != null && showConfirm) {
                    fragment2.showConfirmDialog();
                }
                return;
            }
        }
    }
}
