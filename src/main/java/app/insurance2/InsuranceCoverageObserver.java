/*
 * Keeps the benefit rows of an InsuranceCoverageLayout in step with one observed value, chosen by
 * mode. Mode 0 takes a selected child index, opens that row's details and closes the others. Any
 * other mode takes a flag and hides every row's check box. Rows sit at even child positions of
 * itemsContainer, so a child index divided by two gives the item position that is reported to the
 * layout's view model.
 */
package app.insurance2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.zenteria.insurancecoverage.view.InsuranceCoverageLayout;
import com.renletix.obnetec.ui.zenteria.insurancecoverage.view.NotifiableCheckBox;

import java.util.Objects;

public final class InsuranceCoverageObserver implements Observer {
    // 0 observes the selected benefit index, any other value observes the check box visibility flag
    public final int mode;
    public final InsuranceCoverageLayout layout;

    public InsuranceCoverageObserver(InsuranceCoverageLayout insuranceCoverageLayout, int mode) {
        this.mode = mode;
        this.layout = insuranceCoverageLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                InsuranceCoverageLayout insuranceCoverageLayout = this.layout;
                Integer num = (Integer) obj;
                int defaultFlags = InsuranceCoverageLayout.DEFAULT_FLAGS;
                Objects.requireNonNull(insuranceCoverageLayout);
                // A null index leaves every row as it is.
                if (num != null) {
                    // Stepping by 2 visits only even child positions, where the benefit rows are.
                    // For example, with six children, positions 0, 2 and 4 are checked and 1, 3
                    // and 5 are never touched.
                    for (int index = 0; index < insuranceCoverageLayout.itemsContainer.getChildCount(); index += 2) {
                        if (index != num.intValue()) {
                            View childAt = insuranceCoverageLayout.itemsContainer.getChildAt(index);
                            View details = childAt.findViewById(R.id.offered_benefit_details);
                            // Only rows whose details are showing are collapsed,
                            // so rows that are already collapsed are not reported to the view
                            // model again.
                            if (details.getVisibility() != View.GONE) {
                                ((NotifiableCheckBox) childAt.findViewById(R.id.offered_benefit)).setCheckedWithoutNotify(false);
                                // index / 2 turns a child position into an item position, so child
                                // 4 is reported as item 2.
                                insuranceCoverageLayout.viewModel.setItemFlag(index / 2, false);
                                details.setVisibility(View.GONE);
                            }
                        }
                    }
                    // -1 means no selection. Since no even index equals -1, the loop above has
                    // already closed every open row, and nothing is opened here.
                    if (num.intValue() != -1) {
                        // The selected index must be a valid child position with a benefit row; it
                        // is used directly, without a range check.
                        View selectedChild = insuranceCoverageLayout.itemsContainer.getChildAt(num.intValue());
                        View selectedDetails = selectedChild.findViewById(R.id.offered_benefit_details);
                        NotifiableCheckBox notifiableCheckBox = (NotifiableCheckBox) selectedChild.findViewById(R.id.offered_benefit);
                        selectedDetails.setVisibility(View.VISIBLE);
                        notifiableCheckBox.setCheckedWithoutNotify(true);
                        // Unlike the loop, the selected row is opened and reported even when it
                        // was already open.
                        insuranceCoverageLayout.viewModel.setItemFlag(num.intValue() / 2, true);
                        return;
                    }
                    return;
                }
                return;
            default:
                InsuranceCoverageLayout coverageLayout = this.layout;
                Boolean bool = (Boolean) obj;
                int flags = InsuranceCoverageLayout.DEFAULT_FLAGS;
                Objects.requireNonNull(coverageLayout);
                // Nothing happens for a null flag or while itemsContainer is still null.
                if (bool == null || coverageLayout.itemsContainer == null) {
                    return;
                }
                int childIndex = 0;
                while (childIndex < coverageLayout.itemsContainer.getChildCount()) {
                    // Only even child positions hold a row, so the loop steps by 2 as in mode 0.
                    coverageLayout.itemsContainer.getChildAt(childIndex).findViewById(R.id.offered_benefit).setVisibility(View.GONE);
                    childIndex += 2;
                }
                return;
        }
    }
}
