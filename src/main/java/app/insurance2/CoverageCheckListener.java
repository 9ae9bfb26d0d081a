/*
 * Turns a checkbox change in an InsuranceCoverageLayout row into a view model update for the row
 * at position.
 */
package app.insurance2;

import android.widget.CompoundButton;

import app.menu.MenuState;
import form.FormState;

import com.renletix.obnetec.ui.zenteria.insurancecoverage.view.InsuranceCoverageLayout;

public final class CoverageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final InsuranceCoverageLayout layout;
    public final FormState item;
    public final int position;

    public CoverageCheckListener(InsuranceCoverageLayout layout, FormState item, int position) {
        this.layout = layout;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        InsuranceCoverageLayout insuranceCoverageLayout = this.layout;
        FormState formState = this.item;
        int position = this.position;
        MenuState menuState = insuranceCoverageLayout.viewModel;
        if (menuState != null) {
            // When the row's item has isSelected set, the row publishes one shared selected index.
            // Checking row 3 stores 6, the row's even child index with separators between rows,
            // and unchecking stores -1. Other rows toggle their own flag through setItemFlag.
            // Nothing happens while the layout has no view model.
            if (formState.isSelected) {
                menuState.selectedIndex.setValue(z ? position * 2 : -1);
            } else {
                menuState.setItemFlag(position, z);
            }
        }
    }
}
