package spinners;

import com.renletix.obnetec.ui.custom.spinner.SpinnerReselctingItimes;

/**
 * Marks the owner of a spinner whose drop-down closed; the spinner clears the owner's focus.
 */
public final class SpinnerDismissListener implements SpinnerReselctingItimes.OnDialogDismissListener {
    public final Object target;

    public SpinnerDismissListener(Object target) {
        this.target = target;
    }
}
