/*
 * Reacts to each expanded-state change by rotating the card's arrow over 200 ms, expanding or
 * collapsing its content through ViewAnimations, and rewriting the title's content description as
 * the title text plus a string resource picked by the new state.
 */
package ui.expandcard;

import androidx.lifecycle.Observer;

import app.common2.ViewAnimations;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.expandcard.ExpandableCardWithEmailView;

import kotlin.jvm.internal.Intrinsics;

public final class ArrowRotationObserver implements Observer<Boolean> {

    public final ExpandableCardWithEmailView card;

    @Override
    public final void onChanged(Boolean value) {

        Boolean it = value;
        // A null value throws here before any view is touched, so the observed LiveData must only
        // hold true or false.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        boolean expanded = it;
        String from;
        float fromDegree;
        float toDegree;
        if (expanded) {
            fromDegree = 180.0F;
            toDegree = 0.0F;
        } else {
            fromDegree = 0.0F;
            toDegree = 180.0F;
        }

        ViewAnimations.rotate(card.arrowView, 200, fromDegree, toDegree);
        if (expanded) {
            ViewAnimations.expand(card.expandableContent);
            from = card.titleView.getText() + card.getContext().getString(R.string.arrow_rotation_from_2);
        } else {
            ViewAnimations.collapse(card.expandableContent);
            from = card.titleView.getText() + card.getContext().getString(R.string.arrow_rotation_from);
        }
        // The description is rebuilt on every change, so a description set elsewhere is
        // overwritten.
        card.titleView.setContentDescription(from);
    }

    public ArrowRotationObserver(ExpandableCardWithEmailView card) {

        this.card = card;
    }
}
