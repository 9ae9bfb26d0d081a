package listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.renletix.obnetec.ui.custom.checkabledislaimer.CheckableDisclaimerView;

/**
 * Merged checked-change listener: the kind picks the view the check box belongs to, and target is
 * that view.
 */
public final class DisclaimerCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public DisclaimerCheckedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 1:
                // Ticking the box hides the message that ConfirmCheckClickListener shows while
                // it is unticked.
                if (isChecked) {
                    ((View) target).setVisibility(View.GONE);
                }
                return;
            case 2:
                // The disclaimer counts as accepted while its box is ticked.
                ((CheckableDisclaimerView) target).disclaimerState.isAccepted = isChecked;
                return;
            default:
                return;
        }
    }
}
