/*
 * On each event, builds a centered, non-cancelable message dialog from the loading-trouble, reload
 * and try-again strings and a refresh icon. It wires the dialog to a TopicSelectionCallbacks
 * listener that holds both the fragment and the dialog, then shows it under a fixed tag.
 */
package app.mitefen.ui;

import android.view.Gravity;
import androidx.lifecycle.Observer;

import androidx.fragment.app.FragmentManager;

import com.renletix.obnetec.R;

import app.dialog.GeneralMessageDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralMessageDialogObserver implements Observer<Void> {

    public final MiteFenFragment fragment;

    public GeneralMessageDialogObserver(MiteFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Void value) {
        MiteFenFragment miteFenFragment = this.fragment;
        MiteFenFragment.Companion companion = MiteFenFragment.Companion;
        GeneralMessageDialogFragment newInstance = GeneralMessageDialogFragment.newInstance(miteFenFragment.getString(R.string.refund_request_trouble_loading), miteFenFragment.getString(R.string.refund_request_reload_data), miteFenFragment.getString(R.string.refund_request_try_again), R.drawable.ic_refresh);
        newInstance.gravity = Gravity.CENTER;
        newInstance.cancelable = false;
        newInstance.listener = new TopicSelectionCallbacks(miteFenFragment, newInstance);
        FragmentManager fragmentManager = miteFenFragment.getFragmentManager();
        // The dialog needs a fragment manager; a null one fails here, before show is called.
        Intrinsics.checkNotNull(fragmentManager);
        newInstance.show(fragmentManager, "GeneralMessageDialogFragment");
    }
}
