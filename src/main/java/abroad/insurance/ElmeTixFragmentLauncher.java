/*
 * Builds an ElmeTixFragment through the activity's injected fragment factory and passes it the
 * member id code and member id from the activity's view model as arguments. It then adds the
 * fragment to the activity's container in a single transaction.
 */
package abroad.insurance;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.fragment.AppFragmentFactory;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.elmetix.view.ElmeTixActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Puts ElmeTixFragment into the activity's container whenever the observed value changes;
 * the value itself is ignored.
 */
public final class ElmeTixFragmentLauncher implements Observer {
    public final ElmeTixActivity activity;

    public ElmeTixFragmentLauncher(ElmeTixActivity elmeTixActivity) {
        this.activity = elmeTixActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ElmeTixActivity elmeTixActivity = this.activity;
        int defaultValue = ElmeTixActivity.DEFAULT_VALUE;
        elmeTixActivity.getClass();
        ElmeTixFragment.Companion.getClass();
        // The code is read as an int with no null check. memberId may be null and is replaced by
        // an empty string, so the fragment always receives a String argument.
        int memberIdCode = elmeTixActivity.getViewModel().memberIdCode;
        String str = elmeTixActivity.getViewModel().memberId;
        if (str == null) {
            str = "";
        }
        AppFragmentFactory appFragmentFactory = elmeTixActivity.elmeTixFragmentFactory;
        // elmeTixFragmentFactory must be injected before this fires; otherwise the method
        // throws.
        if (appFragmentFactory != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_MEMBER_ID_CODE", memberIdCode);
            bundle.putString("EXTRA_MEMBER_ID", str);
            // The factory resolves the class name with this class loader; checkNotNull throws if
            // it is absent.
            ClassLoader classLoader = ElmeTixFragment.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            Fragment instantiate = appFragmentFactory.instantiate(classLoader, ElmeTixFragment.class.getName());
            instantiate.setArguments(bundle);
            FragmentTransaction transaction = elmeTixActivity.getSupportFragmentManager().beginTransaction();
            // This uses add rather than replace, so each emission puts another ElmeTixFragment
            // into the container under the same tag.
            transaction.add(R.id.fragment_container, instantiate, "ElmeTixFragment");
            // commit schedules the transaction to run later. It throws IllegalStateException if
            // called after the activity has saved its state.
            transaction.commit();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("elmeTixFragmentFactory");
        throw null;
    }
}
