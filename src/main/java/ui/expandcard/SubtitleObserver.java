/*
 * Writes each new subtitle string from the observed LiveData into the card's subtitle view, with
 * no null check or formatting on the way.
 */
package ui.expandcard;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.expandcard.ExpandableCardWithEmailView;

public final class SubtitleObserver implements Observer<String> {

    public final ExpandableCardWithEmailView card;

    @Override
    public final void onChanged(String value) {

        String it = value;
        card.subtitleView.setText(it);
    }

    public SubtitleObserver(ExpandableCardWithEmailView card) {

        this.card = card;
    }


}
