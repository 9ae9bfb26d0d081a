/*
 * Each event adds a new TestResultsFragment to the activity's fragment container. The member code
 * and member id come from the activity's view model and are passed to the fragment as arguments.
 */
package app.testresults2;

import app.common.AlertDialogHelper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.covid19.testresults.view.Covid19TestResultsActivity;

/**
 * Adds a {@link TestResultsFragment} for the current member.
 */
public final class OpenResultsFragmentObserver implements Observer<Void> {

    /**
     * Main screen of the activity
     */
    public final Covid19TestResultsActivity activity;

    public OpenResultsFragmentObserver(final Covid19TestResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Void value) {
        TestResultsFragment.Companion companion = TestResultsFragment.Companion;
        Covid19TestResultsActivity host = activity;

        // The code is read as a field and the id through a getter. Both are read when the event
        // fires, so the fragment receives the values held at that moment.
        int memberCode = activity.getViewModel().memberIdCode;
        String memberId = activity.getViewModel().getMemberId();
        companion.getClass();

        // The fragment gets the member data only through this bundle, under the keys
        // EXTRA_MEMBER_ID_CODE and EXTRA_MEMBER_ID.
        Bundle args = AlertDialogHelper.bundleOf("EXTRA_MEMBER_ID_CODE", memberCode, "EXTRA_MEMBER_ID", memberId);
        Fragment fragment = new TestResultsFragment();

        fragment.setArguments(args);

        FragmentManager fm = host.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Because this uses add and not replace, each event puts one more fragment into
        // fragment_container on top of any fragment already there.
        transaction.add(R.id.fragment_container, fragment, null);
        // commit runs the transaction later, not immediately. It throws IllegalStateException when
        // called after the activity has saved its state.
        transaction.commit();
    }
}
