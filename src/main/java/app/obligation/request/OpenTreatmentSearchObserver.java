/*
 * Observer that, on each emission, opens the treatment code selection screen for a place search.
 * It creates that fragment, attaches a TreatmentSearchResultListener so the chosen place flows
 * back to the request fragment, and replaces the main container through the parent fragment
 * manager.
 */
package app.obligation.request;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import ui.obligations.treatmentcodeselection.TreatmentCodeSelectionFragment;
import treatmentsearch.TreatmentSearchType;

public final class OpenTreatmentSearchObserver implements Observer {


    public final ObligationRequestFragment fragment;

    public OpenTreatmentSearchObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    public final void onChanged(Object value) {
        ObligationRequestFragment fragment = this.fragment;
        TreatmentCodeSelectionFragment treatmentCodeSelectionFragment = TreatmentCodeSelectionFragment.Companion.newInstance(TreatmentSearchType.PLACE);

        // The result callback is assigned before the transaction is committed.
        treatmentCodeSelectionFragment.resultCallback = new TreatmentSearchResultListener(fragment);
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, treatmentCodeSelectionFragment, "ObligationRequestTreatmentSearchFragment");
        // The transaction is added to the back stack under the same tag, so Back pops the search
        // and returns to the request screen.
        transaction.addToBackStack("ObligationRequestTreatmentSearchFragment");
        transaction.commit();
    }
}
