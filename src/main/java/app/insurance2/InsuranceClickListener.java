/*
 * Click listener shared by two screens, with kind choosing how its untyped fields are read. Kind 0
 * treats them as an InsuranceCoverageLayout plus two views that form a choice pair. Any other kind
 * passes them to DrugsNotRenewedAdapter.handleNoClick as adapter, holder and list item.
 */
package app.insurance2;

import android.view.View;

import okhttp.tracing.ClickTrace;

import com.renletix.obnetec.ui.zenteria.insurancecoverage.view.InsuranceCoverageLayout;
import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugItemViewHolder;
import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugsNotRenewedAdapter;

import java.util.Objects;

import model.ListItem;

public final class InsuranceClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The fields are cast only on click, so a listener whose fields do not match its kind fails
     * with ClassCastException at that moment.
     */
    public final Object target;
    public final Object secondView;
    public final Object thirdView;
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InsuranceCoverageLayout insuranceCoverageLayout = (InsuranceCoverageLayout) this.target;
                View view2 = (View) this.secondView;
                View view3 = (View) this.thirdView;
                int i = this.index;
                int i2 = InsuranceCoverageLayout.DEFAULT_FLAGS;
                ClickTrace.begin(view);
                try {
                    Objects.requireNonNull(insuranceCoverageLayout);
                    // Tapping a view that is already selected changes nothing. Otherwise
                    // secondView becomes selected and thirdView unselected, and the list item at
                    // position index gets a new index value, which ButtonStateObserver reads
                    // later.
                    if (!view.isSelected()) {
                        boolean z = !view.isSelected();
                        view2.setSelected(z);
                        view3.setSelected(!z);
                        insuranceCoverageLayout.viewModel.items.getValue().get(i).index = !z ? 2 : 3;
                    }
                    return;
                } finally {
                    ClickTrace.end();
                }
            default:
                DrugsNotRenewedAdapter.handleNoClick((DrugsNotRenewedAdapter) this.target, (DrugItemViewHolder) this.secondView, (ListItem) this.thirdView, this.index, view);
                return;
        }
    }

    public InsuranceClickListener(Object target, Object secondView, Object thirdView, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.index = index;
    }
}
