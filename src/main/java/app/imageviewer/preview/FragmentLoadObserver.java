/*
 * For each emitted URI, builds a new PreviewImageFragment that carries the URI under the argument
 * key EXTRA_URI and swaps it into the activity's fragment container. Because it replaces rather
 * than adds, a later URI discards the previous preview fragment instead of stacking another one on
 * top.
 */
package app.imageviewer.preview;

import androidx.fragment.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;

import java.util.Objects;

public final class FragmentLoadObserver implements Observer {
    public final PreviewImageActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Uri uri = (Uri) obj;
        FragmentActivity fragmentActivity = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "it");
        PreviewImageActivity.Companion companion = PreviewImageActivity.Companion;
        Objects.requireNonNull(fragmentActivity);
        Objects.requireNonNull(PreviewImageFragment.companion);
        Fragment fragment = new PreviewImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_URI", uri);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        // The tag PreviewImageFragment lets this fragment be found again through
        // findFragmentByTag.
        transaction.replace(R.id.fragment_container, fragment, "PreviewImageFragment");
        // commit() runs the transaction asynchronously, and it throws IllegalStateException if
        // called after the activity has saved its state.
        transaction.commit();
    }

    public FragmentLoadObserver(PreviewImageActivity activity) {
        this.activity = activity;
    }
}
