/*
 * Observes a Unit event on the refund topic selection activity. It places a fresh MiteFenFragment
 * into the topicSelectionView container, replacing whatever fragment occupies it.
 */
package app.mitefen.ui;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;

import java.util.Objects;

import kotlin.Unit;

public final class ShowFragmentObserver implements Observer {
    public final RefundRequestTopicSelectionActivity activity;

    public ShowFragmentObserver(RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity) {
        this.activity = refundRequestTopicSelectionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity = this.activity;
        // This only null-checks the activity reference and has no other effect.
        Objects.requireNonNull(refundRequestTopicSelectionActivity);
        // Each emission builds a new MiteFenFragment; nothing checks for an existing one.
        MiteFenFragment miteFenFragment = new MiteFenFragment();
        FragmentTransaction transaction = refundRequestTopicSelectionActivity.getSupportFragmentManager().beginTransaction();
        int i = R.id.topicSelectionView;
        // The companion is touched only to null-check it; the tag below is a string literal.
        Objects.requireNonNull(MiteFenFragment.Companion);
        // Tagged "RefundRequestTopicSelectionFragment" although the fragment is a
        // MiteFenFragment, so lookups by tag must use this string.
        transaction.replace(i, miteFenFragment, "RefundRequestTopicSelectionFragment");
        // commit() schedules the transaction rather than running it at once, so the fragment is
        // not yet attached when onChanged returns. Committing after the activity's state has been
        // saved throws IllegalStateException.
        transaction.commit();
    }
}
