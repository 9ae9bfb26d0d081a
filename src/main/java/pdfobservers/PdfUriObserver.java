/*
 * Swaps the content of the activity's fragment_container for a new PdfPreviewFragment each time a
 * document Uri arrives.
 */
package pdfobservers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.pdfviewer.view.PdfPreviewActivity;

import pdfview.PdfPreviewFragment;

/**
 * For each emitted Uri, places a new PdfPreviewFragment in fragment_container with the Uri under
 * EXTRA_URI.
 */
public final class PdfUriObserver implements Observer<Uri> {
    public final PdfPreviewActivity activity;

    public PdfUriObserver(PdfPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Uri uri) {
        // A new fragment is built for every Uri, so no instance from an earlier document is
        // reused.
        Fragment fragment = new PdfPreviewFragment();
        Bundle bundle = new Bundle();
        // A null Uri is stored as it comes, since putParcelable accepts null.
        bundle.putParcelable(PdfPreviewFragment.EXTRA_URI, uri);
        fragment.setArguments(bundle);
        // replace removes whatever fragment sits in the container before adding this one, under a
        // fixed tag; commit runs later on the main thread and throws if the activity's state has
        // already been saved.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, "PdfPreviewFragment")
                .commit();
    }
}
