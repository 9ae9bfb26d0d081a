/*
 * On every emission, whatever its value, the content of the activity's fragment container is
 * replaced with a new SearchFragment tagged "AppointmentsSubMenuFragment".
 */
package search;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;

public final class FragmentObserver implements Observer {
    public final AppointmentsSubMenuActivity activity;

    public FragmentObserver(AppointmentsSubMenuActivity appointmentsSubMenuActivity) {
        this.activity = appointmentsSubMenuActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchFragment fragment = new SearchFragment();
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, "AppointmentsSubMenuFragment");
        // commit() schedules the transaction asynchronously and throws IllegalStateException if
        // the activity has already saved its state.
        transaction.commit();
    }
}
