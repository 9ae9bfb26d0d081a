package transition;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

/**
 * Animates a card opening or closing: the bounds change while the shown or hidden content fades.
 */
public final class ExpandTransition extends TransitionSet {
    public ExpandTransition() {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds());
        addTransition(new Fade());
    }
}
