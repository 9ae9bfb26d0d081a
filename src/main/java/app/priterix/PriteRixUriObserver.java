/*
 * LiveData observer that opens each emitted Uri with an ACTION_VIEW intent limited to the
 * com.google.android.gms package, started from the fragment's context.
 */
package app.priterix;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class PriteRixUriObserver implements Observer {
    public final PriteRixFragment fragment;

    public PriteRixUriObserver(PriteRixFragment priteRixFragment) {
        this.fragment = priteRixFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Uri uri = (Uri) obj;
        Fragment currentFragment = this.fragment;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.google.android.gms");
        intent.setData(uri);
        // startActivity throws ActivityNotFoundException when no activity in that package handles
        // the Uri, and requireContext throws if the fragment is detached.
        currentFragment.requireContext().startActivity(intent);
    }
}
