/*
 * On each event, adds a new CreateEditRefundRequestFragment to fragment_container through the
 * fragment's child fragment manager.
 */
package app.mitefen.ui;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;

public final class ReplaceChildFragmentObserver implements Observer<Void> {

    public final MiteFenFragment fragment;

    public ReplaceChildFragmentObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Void value) {
        MiteFenFragment miteFenFragment = this.fragment;
        MiteFenFragment.Companion companion = MiteFenFragment.Companion;
        FragmentTransaction backStackRecord = miteFenFragment.getChildFragmentManager().beginTransaction();
        // Using add rather than replace keeps the current child fragment underneath the new form.
        backStackRecord.add(R.id.fragment_container, new CreateEditRefundRequestFragment(), null);
        // Recording the transaction lets a later popBackStack on the same child manager, as in
        // PopChildBackStackObserver, remove the form again.
        backStackRecord.addToBackStack(null);
        backStackRecord.commit();
    }
}
