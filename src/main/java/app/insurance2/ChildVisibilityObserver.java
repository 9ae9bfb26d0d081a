/*
 * Pushes Boolean updates into an InsuranceCoverageLayout, with kind choosing the effect. Kind 0
 * shows or hides the title and header together. Any other kind hides the check view in each item
 * row of the items container.
 */
package app.insurance2;

import android.view.View;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.zenteria.insurancecoverage.view.InsuranceCoverageLayout;

import java.util.Objects;

public final class ChildVisibilityObserver implements Observer {
    /**
     * 0 is the title and header branch, and every other value is the check-view branch.
     */
    public final int kind;
    public final InsuranceCoverageLayout layout;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                InsuranceCoverageLayout insuranceCoverageLayout = this.layout;
                Boolean isVisible = (Boolean) obj;
                int i = InsuranceCoverageLayout.DEFAULT_FLAGS;
                Objects.requireNonNull(insuranceCoverageLayout);
                // Null leaves both views as they are; otherwise both views get the same
                // visibility.
                if (isVisible != null) {
                    insuranceCoverageLayout.titleText.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
                    insuranceCoverageLayout.headerView.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
                    return;
                }
                return;
            default:
                InsuranceCoverageLayout insuranceCoverageLayout2 = this.layout;
                Boolean isChecked = (Boolean) obj;
                int i2 = InsuranceCoverageLayout.DEFAULT_FLAGS;
                Objects.requireNonNull(insuranceCoverageLayout2);
                // Any non-null value hides the checks, whether it is true or false. Nothing
                // happens while itemsContainer does not exist yet.
                if (isChecked != null && insuranceCoverageLayout2.itemsContainer != null) {
                    // Every second child is an item row; the others are separators
                    for (int i3 = 0; i3 < insuranceCoverageLayout2.itemsContainer.getChildCount(); i3 += 2) {
                        insuranceCoverageLayout2.itemsContainer.getChildAt(i3).findViewById(R.id.insurance_coverage_item_check).setVisibility(View.GONE);
                    }
                    return;
                }
                return;
        }
    }

    public ChildVisibilityObserver(InsuranceCoverageLayout insuranceCoverageLayout, int kind) {
        this.kind = kind;
        this.layout = insuranceCoverageLayout;
    }
}
