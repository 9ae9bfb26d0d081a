/*
 * Shows each new action string in the card's action view and underlines it by adding the underline
 * paint flag.
 */
package ui.expandcard;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.expandcard.ExpandableCardWithEmailView;

import kotlin.jvm.internal.Intrinsics;

public final class UnderlinedTextObserver implements Observer<String> {

    public final ExpandableCardWithEmailView card;

    @Override
    public final void onChanged(String value) {

        String it = value;
        TextView textView = card.actionView;
        // Throws on a null value before the view changes, so the observed LiveData must not hold
        // null.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        textView.setText(it);
        textView = card.actionView;
        // OR-ing keeps any other paint flags and makes repeated calls harmless.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public UnderlinedTextObserver(ExpandableCardWithEmailView card) {

        this.card = card;
    }


}
