/*
 * Handles two InsuranceCoverageFragment streams by kind. Kind 0 opens a received URL string. Any
 * other kind turns a true primaryState.visible value into one guestVisible prompt, which
 * DialogObserver kind 1 shows as the fragment's singleDialog.
 */
package app.insurance2;

import androidx.lifecycle.Observer;

import app.menu.MenuViewModel;

import java.util.Objects;

public final class ClickedValueObserver implements Observer {
    public final int kind;
    public final InsuranceCoverageFragment target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                InsuranceCoverageFragment.openUrl(this.target, (String) obj);
                return;
            default:
                InsuranceCoverageFragment insuranceCoverageFragment = this.target;
                Boolean showSheet = (Boolean) obj;
                int i = InsuranceCoverageFragment.REQUEST_CODE;
                Objects.requireNonNull(insuranceCoverageFragment);
                if (showSheet != null) {
                    MenuViewModel menuViewModel = insuranceCoverageFragment.viewModel;
                    Objects.requireNonNull(menuViewModel);
                    // The initialized flag is cleared once the prompt is raised, so later true
                    // values do nothing until something sets initialized again. False and null are
                    // ignored.
                    if (showSheet.booleanValue() && menuViewModel.primaryState.initialized) {
                        menuViewModel.guestVisible.setValue(Boolean.TRUE);
                        menuViewModel.primaryState.initialized = false;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ClickedValueObserver(InsuranceCoverageFragment insuranceCoverageFragment, int kind) {
        this.kind = kind;
        this.target = insuranceCoverageFragment;
    }
}
