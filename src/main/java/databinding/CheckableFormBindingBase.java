/*
 * Holds the views of a checkable form layout for a concrete binding subclass. These are a card, a
 * content group, a scroll view, a disclaimer, a checkable items list, a two-button selector, title
 * and subtitle texts, a submit button and a link button. It declares no variables or setters, so
 * it only carries view references.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.renletix.obnetec.ui.custom.checkabledislaimer.CheckableDisclaimerView;
import com.renletix.obnetec.ui.custom.checkableitemslist.GarlaVikList;
import com.renletix.obnetec.ui.custom.twobuttonselector.TwoButtonSelectorView;

public abstract class CheckableFormBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final Group contentGroup;
    public final CheckableDisclaimerView disclaimerView;
    public final GarlaVikList itemsList;
    public final NestedScrollView scrollView;
    public final TwoButtonSelectorView selectorView;
    public final TextView subtitleText;
    public final Button submitButton;
    public final TextView titleText;
    /** The amend-contact-form link under the disclaimer. */
    public final Button linkButton;

    /**
     * A subclass must pass the views in this positional order, which differs from the field order.
     * The 0 tells ViewDataBinding that this binding observes no local fields.
     */
    public CheckableFormBindingBase(Object bindingComponent, View view, Button button, CheckableDisclaimerView disclaimerView, Group group, CardView cardView, TwoButtonSelectorView twoButtonSelectorView, NestedScrollView nestedScrollView, TextView titleTextView, TextView subtitleTextView, GarlaVikList garlaVikList, Button linkButton) {
        super(bindingComponent, view, 0);
        this.submitButton = button;
        this.disclaimerView = disclaimerView;
        this.contentGroup = group;
        this.cardView = cardView;
        this.selectorView = twoButtonSelectorView;
        this.scrollView = nestedScrollView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.itemsList = garlaVikList;
        this.linkButton = linkButton;
    }
}
