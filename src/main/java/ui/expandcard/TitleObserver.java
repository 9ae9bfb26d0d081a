/*
 * Writes each new title string into the card's title view; ArrowRotationObserver later reads that
 * same text to build the title's content description.
 */
package ui.expandcard;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.expandcard.ExpandableCardWithEmailView;

public final class TitleObserver implements Observer<String> {

    public final ExpandableCardWithEmailView card;

    @Override
    public final void onChanged(String value) {

        String it = value;
        card.titleView.setText(it);
    }

    public TitleObserver(ExpandableCardWithEmailView card) {

        this.card = card;
    }


}
