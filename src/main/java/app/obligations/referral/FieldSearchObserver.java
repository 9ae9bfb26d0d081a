/*
 * Opens the treatment search screen in field mode whenever the observed LiveData emits, ignoring
 * the emitted value. It follows the same steps as CodeSearchObserver but passes
 * TreatmentSearchType.FIELD. It uses the same fragment tag and back stack name, so either search
 * screen is found under one tag.
 */
package app.obligations.referral;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import java.util.Objects;

import treatmentsearch.TreatmentSearchType;
import ui.obligations.treatmentcodeselection.TreatmentCodeSelectionFragment;

public final class FieldSearchObserver implements Observer {
    public final ReferralDetailsFragment fragment;

    public FieldSearchObserver(ReferralDetailsFragment referralDetailsFragment) {
        this.fragment = referralDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ReferralDetailsFragment fragment = this.fragment;
        int defaultValue = ReferralDetailsFragment.DEFAULT_VALUE;
        Objects.requireNonNull(fragment);
        TreatmentCodeSelectionFragment searchFragment = TreatmentCodeSelectionFragment.Companion.newInstance(TreatmentSearchType.FIELD);
        // This is stored on the referral fragment before it is shown, so the fragment's reference
        // matches the visible search screen.
        fragment.setSearchFragment(searchFragment);
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, searchFragment, "ObligationRequestTreatmentSearchFragment");
        // The back stack entry lets Back remove the search screen and bring back what the
        // container showed before.
        transaction.addToBackStack("ObligationRequestTreatmentSearchFragment");
        transaction.commit();
    }
}
