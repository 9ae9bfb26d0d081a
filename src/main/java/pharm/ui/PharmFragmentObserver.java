/*
 * On any emission, whatever the value, paints the list container white and swaps a newly built
 * choice fragment into the activity's fragment container, so each emission creates a fresh
 * fragment instance.
 */
package pharm.ui;

import androidx.fragment.app.FragmentTransaction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.pharm.view.PharmActivity;

import androidx.core.content.ContextCompat;
import java.util.Objects;
import com.renletix.obnetec.R;

/*
 * Shows the pharmacy choice fragment in the activity.
 */
public final class PharmFragmentObserver implements Observer {

    public final PharmActivity activity;

    public PharmFragmentObserver(PharmActivity pharmActivity) {
        activity = pharmActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PharmActivity pharmActivity = activity;
        PharmActivity.Companion companion = PharmActivity.Companion;
        ((ConstraintLayout) pharmActivity.findViewById(R.id.pharm_list_container)).setBackgroundColor(ContextCompat.getColor(pharmActivity, R.color.white));
        Objects.requireNonNull(PharmacyChoiceFragment.Companion);
        PharmacyChoiceFragment pharmacyChoiceFragment = new PharmacyChoiceFragment();
        FragmentTransaction transaction = pharmActivity.getSupportFragmentManager().beginTransaction();
        // replace removes the fragments already in pharm_container, so repeated emissions leave
        // one choice fragment there, tagged PharmFragment for findFragmentByTag.
        transaction.replace(R.id.pharm_container, pharmacyChoiceFragment, "PharmFragment");
        // commit schedules the transaction to run later rather than at once, and throws if the
        // activity's state has already been saved.
        transaction.commit();
    }
}
