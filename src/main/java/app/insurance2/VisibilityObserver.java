/*
 * Feeds an InsuranceCoverageLayout from its state, with kind choosing the effect. Kind 0 hands a
 * new item list to populateItems. Any other kind shows or hides the whole layout from a Boolean.
 */
package app.insurance2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.zenteria.insurancecoverage.view.InsuranceCoverageLayout;

import java.util.List;
import java.util.Objects;

public final class VisibilityObserver implements Observer {
    /**
     * 0 is the list branch, and every other value is the visibility branch.
     */
    public final int kind;
    public final InsuranceCoverageLayout layout;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                InsuranceCoverageLayout.populateItems(this.layout, (List) obj);
                return;
            default:
                View view = this.layout;
                Boolean isVisible = (Boolean) obj;
                int i = InsuranceCoverageLayout.DEFAULT_FLAGS;
                Objects.requireNonNull(view);
                // Null keeps the current visibility. False uses GONE, so the hidden layout takes
                // no space.
                if (isVisible != null) {
                    view.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
        }
    }

    public VisibilityObserver(InsuranceCoverageLayout insuranceCoverageLayout, int kind) {
        this.kind = kind;
        this.layout = insuranceCoverageLayout;
    }
}
