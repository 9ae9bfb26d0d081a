/*
 * Copies each new detail string from the observed LiveData into the card's detail view; a null
 * value is passed straight to setText.
 */
package ui.expandcard;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.expandcard.ExpandableCardWithEmailView;

public final class DetailObserver implements Observer<String> {

    public final ExpandableCardWithEmailView card;

    @Override
    public final void onChanged(String value) {

        String it = value;
        card.detailView.setText(it);
    }

    public DetailObserver(ExpandableCardWithEmailView card) {

        this.card = card;
    }


}
