/*
 * On each event, builds a new DermaWebViewFragment whose arguments carry the view model's data,
 * member id and member id code. It adds the fragment to the activity's fragment container in one
 * committed transaction. A null member id throws instead of adding a fragment.
 */
package app.dialog2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.derma.view.DermaWebViewActivity;

import app.callbacks4.DermaWebViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DermaWebFragmentObserver implements Observer {
    public final DermaWebViewActivity activity;

    public DermaWebFragmentObserver(DermaWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Void ignored = (Void) value;
        DermaWebViewActivity activity = this.activity;
        DermaWebViewFragment.Companion companion = DermaWebViewFragment.Companion;
        // Both member values are read from the view model when the event fires, so they must
        // already be set by then.
        int memberIdCode = activity.getViewModel().getMemberIdCode();
        String memberId = activity.getViewModel().memberId;

        /* ---------- [member check] ---------- */
        if (memberId != null) {
            String data = activity.getViewModel().data;
            /* ---------- [fragment] ---------- */
            Objects.requireNonNull(companion);
            Fragment fragment = new DermaWebViewFragment();
            Bundle bundle = new Bundle();
            // The argument keys here have to match the ones the fragment reads.
            bundle.putString("ARG_DATA", data);
            bundle.putInt("ARG_MEMBER_ID_CODE", memberIdCode);
            bundle.putString("ARG_MEMBER_ID", memberId);
            fragment.setArguments(bundle);
            /* ---------- [transaction] ---------- */
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment, DermaWebViewFragment.class.getSimpleName());
            // The back stack entry is added only when the container already holds a fragment. So
            // back never removes the first fragment and leaves the container empty, but a later
            // fragment stacked on top can be popped to show the earlier one.
            if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        } else {
            // Reached only when memberId is null, which throws as an uninitialized property.
            Intrinsics.throwUninitializedPropertyAccessException("memberId");
            throw null;
        }
    }
}
