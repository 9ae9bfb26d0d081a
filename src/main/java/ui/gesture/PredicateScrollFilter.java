/*
 * A Compose modifier node that implements ScrollEventFilter by running one of two optional
 * predicates on a RotaryScrollEvent. startPredicate answers matchesStart and endPredicate answers
 * matchesEnd. The fields are mutable, so the node can take new predicates without being recreated.
 */
package ui.gesture;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

public final class PredicateScrollFilter extends Modifier.Node implements ScrollEventFilter {
    public Function1<? super RotaryScrollEvent, Boolean> endPredicate;
    public Function1<? super RotaryScrollEvent, Boolean> startPredicate;

    public PredicateScrollFilter(Function1<? super RotaryScrollEvent, Boolean> function1, Function1<? super RotaryScrollEvent, Boolean> function12) {
        this.startPredicate = function1;
        this.endPredicate = function12;
    }

    @Override // ui.gesture.ScrollEventFilter
    public boolean matchesStart(RotaryScrollEvent rotaryScrollEvent) {
        Function1<? super RotaryScrollEvent, Boolean> function1 = this.startPredicate;
        if (function1 != null) {
            return function1.invoke(rotaryScrollEvent).booleanValue();
        }
        // A missing predicate counts as no match, so with startPredicate null every event fails
        // matchesStart.
        return false;
    }

    @Override // ui.gesture.ScrollEventFilter
    public boolean matchesEnd(RotaryScrollEvent rotaryScrollEvent) {
        Function1<? super RotaryScrollEvent, Boolean> function1 = this.endPredicate;
        if (function1 != null) {
            return function1.invoke(rotaryScrollEvent).booleanValue();
        }
        return false;
    }
}
