/*
 * Same dispatch as ExpandCardClickListener: mode 0 toggles the card's expanded state and any other
 * mode sends its email, each call bracketed by ClickTrace enter and exit on the clicked view.
 */
package ui.expandcard;

import android.view.View;

import com.renletix.obnetec.ui.custom.expandcard.ExpandableCardWithEmailView;

import okhttp.tracing.ClickTrace;

public final class ExpandCardCollapseClickListener implements View.OnClickListener {

    /**
     * Only 0 is tested; every other value, negative ones included, falls to the email branch.
     */
    public final int mode;

    public final ExpandableCardWithEmailView card;


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ClickTrace.enter(view);
                try {
                    ExpandableCardWithEmailView.toggleExpanded(card);
                    ClickTrace.exit();
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
                break;
            default:
                ClickTrace.enter(view);
                try {
                    ExpandableCardWithEmailView.sendEmail(card);
                    ClickTrace.exit();
                } catch (Throwable e) {
                    ClickTrace.exit();
                    throw e;
                }
                break;
        }
    }

    public ExpandCardCollapseClickListener(ExpandableCardWithEmailView card, int mode) {

        this.mode = mode;
        this.card = card;
    }
}
