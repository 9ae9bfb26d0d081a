/*
 * Click handler that toggles a visit-instructions view between expanded and collapsed. It flips
 * the view's flag, notifies the optional listener, and animates the change with a slide-and-fade
 * transition on the container's parent. Then it shows or hides the text, refreshes the content
 * description and turns the arrow. The whole toggle is wrapped in click-trace start and end calls.
 */
package ui.visitinstructions;

import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm;

import okhttp.tracing.ClickTrace;

public final class ExpandClickListener implements View.OnClickListener {

    public final VisitInstructionsViewMvvm instructionsView;
    public final View container;

    public ExpandClickListener(VisitInstructionsViewMvvm instructionsView, View container) {
        this.instructionsView = instructionsView;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        ClickTrace.onClickStart(view);
        try {
            // The flag is flipped first; every step below reads the new value.
            instructionsView.expanded = !instructionsView.expanded;
            if (instructionsView.viewModel.listener != null) {
                instructionsView.viewModel.listener.onExpandedChanged(instructionsView.expanded);
            }

            Transition transition = TransitionInflater.from(view.getContext())
                    .inflateTransition(R.transition.transition_slide_and_fade);
            // Expanding takes 300ms and collapsing 200ms.
            transition.setDuration(instructionsView.expanded ? 300 : 200);

            // Must run before the visibility change, because the transition records the layout now
            // and animates to the layout after the changes below.
            TransitionManager.beginDelayedTransition((ViewGroup) container.getParent(), transition);

            instructionsView.expandableTextView.setVisibility(instructionsView.expanded ? View.VISIBLE : View.GONE);
            instructionsView.updateContentDescription();

            // The arrow turns 180 degrees when expanded and back to 0 when collapsed.
            instructionsView.arrowView.setRotation(instructionsView.expanded ? 180f : 0f);
        } finally {
            // In finally, so the trace is closed even if a step above throws.
            ClickTrace.onClickEnd();
        }
    }
}
