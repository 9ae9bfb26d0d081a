/*
 * A node contract that decides whether a rotary scroll event matches a start or an end condition.
 */
package ui.gesture;

import androidx.compose.ui.node.DelegatableNode;

public interface ScrollEventFilter extends DelegatableNode {
    boolean matchesEnd(RotaryScrollEvent rotaryScrollEvent);

    boolean matchesStart(RotaryScrollEvent rotaryScrollEvent);
}
