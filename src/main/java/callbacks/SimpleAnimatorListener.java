package callbacks;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that does nothing unless a method is overridden; unlike
 * AnimatorListenerAdapter it can be created as is, to clear a previous listener.
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
