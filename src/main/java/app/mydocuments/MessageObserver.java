/*
 * Observer that passes message strings from the documents screen to Analytics.showMessage.
 */
package app.mydocuments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.common2.Analytics;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each emitted message string goes to Analytics.showMessage together with the fragment's requireActivity()
 * result.
 */
public final class MessageObserver implements Observer<String> {
    public final MyDocumentsFragment fragment;

    public MessageObserver(MyDocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String str) {
        String it = str;
        Fragment fragment = this.fragment;
        // A null message fails this check, before showMessage is reached.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        MyDocumentsFragment.Companion companion = MyDocumentsFragment.Companion;
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        Analytics.showMessage(it, fragment.requireActivity());
    }
}
