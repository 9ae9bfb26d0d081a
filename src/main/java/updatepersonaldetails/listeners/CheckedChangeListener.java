/*
 * Keeps the view model's postBoxSelected in step with a RadioGroup: each check change posts true
 * exactly when the checked id is sameAddressRadio's id, and false for any other id, including -1
 * when the group's check is cleared.
 */
package updatepersonaldetails.listeners;

import android.widget.RadioGroup;

import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final UpdatePersonalDetailsFragment fragment;

    public CheckedChangeListener(final UpdatePersonalDetailsFragment updatePersonalDetailsFragment) {
        fragment = updatePersonalDetailsFragment;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        fragment.viewModel.postBoxSelected.setValue(checkedId == fragment.sameAddressRadio.getId());
    }
}
