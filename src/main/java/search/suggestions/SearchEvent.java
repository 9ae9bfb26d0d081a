/*
 * An event hierarchy for a search field with suggestions. Input events cover clearing, new text
 * and choosing a suggestion by index, and the one navigation event covers closing. The
 * payload-free events, ClearEvent and CloseEvent, expose shared instances, so receivers can
 * compare them by identity instead of allocating new ones.
 */
package search.suggestions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchEvent {
    public SearchEvent() {}

    /**
     * The marker argument is ignored, so both constructors behave the same.
     */
    public SearchEvent(DefaultConstructorMarker marker) {}

    public static abstract class InputEvent extends SearchEvent {
        public InputEvent() {
            super(null);
        }

        public InputEvent(DefaultConstructorMarker marker) {
            super(null);
        }

        public static final class ClearEvent
                extends InputEvent {
            public static final ClearEvent instance = new ClearEvent();

            public ClearEvent() {
                super(null);
            }
        }


        public static final class TextChanged
                extends InputEvent {
            public final String text;

            public TextChanged(String newText) {
                super(null);
                // Null text is rejected, while empty text is accepted.
                Intrinsics.checkNotNullParameter(newText, "newText");
                this.text = newText;
            }
        }


        public static final class SuggestionSelected
                extends InputEvent {
            public final int index;

            /**
             * Any int is accepted here, with no range check against a suggestion list.
             */
            public SuggestionSelected(int index) {
                super(null);
                this.index = index;
            }
        }

    }

    public static abstract class NavigationEvent extends SearchEvent {
        public NavigationEvent() {
            super(null);
        }

        public NavigationEvent(DefaultConstructorMarker marker) {
            super(null);
        }

        public static final class CloseEvent
                extends NavigationEvent {
            public static final CloseEvent instance = new CloseEvent();

            public CloseEvent() {
                super(null);
            }
        }
    }

}
