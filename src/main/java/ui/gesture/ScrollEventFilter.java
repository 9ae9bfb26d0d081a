package ui.gesture;

import ui.semantics.RotaryInputFilter;

/**
 * Tests a rotary scroll event against separate start and end conditions.
 */
public interface ScrollEventFilter extends RotaryInputFilter {
    boolean matchesEnd(RotaryScrollEvent rotaryScrollEvent);

    boolean matchesStart(RotaryScrollEvent rotaryScrollEvent);
}
