/*
 * Creates an EvroNoFragment with the activity's member id and member id code as arguments and
 * swaps it into the fragment container.
 */
package app.evrono.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.appointmentsmvvm.favorites.view.EvroNoActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Puts EvroNoFragment into the activity's container under the tag "EvroNoSelection".
 */
public final class EvroNoSelectionFragmentLauncher implements Observer {
    public final EvroNoActivity activity;

    public EvroNoSelectionFragmentLauncher(EvroNoActivity evroNoActivity) {
        this.activity = evroNoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EvroNoActivity evroNoActivity = this.activity;
        int defaultValue = EvroNoActivity.DEFAULT_VALUE;
        evroNoActivity.getClass();
        EvroNoFragment.Companion.getClass();
        int memberIdCode = evroNoActivity.getMemberIdCode();
        String memberId = evroNoActivity.getMemberId();
        // A null member id throws NullPointerException, so this must not fire before the id is
        // known.
        Intrinsics.checkNotNull(memberId);
        Fragment evroNoFragment = new EvroNoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("a_mid", memberId);
        bundle.putInt("a_mic", memberIdCode);
        evroNoFragment.setArguments(bundle);
        FragmentTransaction transaction = evroNoActivity.getSupportFragmentManager().beginTransaction();
        // replace removes the fragments already in the container first, so repeated emissions
        // leave one EvroNoSelection fragment rather than a stack.
        transaction.replace(R.id.fragment_container, evroNoFragment, "EvroNoSelection");
        // commit runs the transaction later and throws IllegalStateException if called after the
        // activity has saved its state.
        transaction.commit();
    }
}
