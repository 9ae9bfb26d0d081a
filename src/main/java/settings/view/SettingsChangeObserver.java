/*
 * Observer whose behaviour is fixed by type at construction: type 0 swaps in a new settings screen
 * for the activity's current member, and any other type pushes a Boolean loading flag into the
 * activity's binding.
 */
package settings.view;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.settings.view.SettingsActivity;
import com.renletix.obnetec.ui.settings.view.SettingsFragment;

import app.screens.ProfileViewModel;

public final class SettingsChangeObserver implements Observer {
    public final SettingsActivity activity;
    public final int type;

    public SettingsChangeObserver(SettingsActivity settingsActivity, int type) {
        this.type = type;
        this.activity = settingsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only 0 gets its own case, so types 1, 2 and so on all take the default path.
        switch (this.type) {
            case 0: {
                // Shows the settings screen for the current member
                SettingsActivity activity = this.activity;
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                Fragment fragment = new SettingsFragment();
                ProfileViewModel viewModel = activity.viewModel;
                String memberId = viewModel.memberId;
                // Both member values are read from the view model at the moment of the change; the
                // changed value itself is not used.
                int memberIdCode = viewModel.memberIdCode;
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_MEMBER_ID", memberId);
                bundle.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
                fragment.setArguments(bundle);
                // replace removes whatever fragment is in the container before it adds the new one
                // under the tag SettingsFragment.
                transaction.replace(R.id.fragment_container, fragment, "SettingsFragment");
                transaction.commit();
                return;
            }
            default: {
                // A null value would fail here on unboxing.
                boolean isLoading = (Boolean) obj;
                this.activity.binding.setLoading(isLoading);
                return;
            }
        }
    }
}
