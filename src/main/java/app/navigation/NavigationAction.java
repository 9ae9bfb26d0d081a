/*
 * Models navigation actions as an abstract base with nested final subclasses. Each subclass
 * carries the data for one kind of action: a target, a URL, a phone number, an integer code, or
 * nothing for dismiss. Consumers tell the actions apart by their type.
 */
package app.navigation;

import registration.NavTarget;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationAction {

    public NavigationAction() {
    }

    /**
     * Every nested subclass calls this constructor with null, and the argument is not used.
     */
    public NavigationAction(DefaultConstructorMarker marker) {
    }

    public static final class TargetAction extends NavigationAction {
        public final NavTarget target;

        public TargetAction(NavTarget navTarget) {
            super(null);
            // The check throws at construction, so target is never null afterwards. The URL and
            // phone-number subclasses guard their strings the same way.
            Intrinsics.checkNotNullParameter(navTarget, "target");
            target = navTarget;
        }
    }

    public static final class OpenUrlAction extends NavigationAction {
        public final String url;

        public OpenUrlAction(String url) {
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }
    }

    public static final class CallAction extends NavigationAction {
        public final String phoneNumber;

        public CallAction(String phoneNumber) {
            super(null);
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
        }
    }

    public static final class CodeAction extends NavigationAction {
        public final int code;

        /**
         * Any int is accepted, with no check on its range.
         */
        public CodeAction(int code) {
            super(null);
            this.code = code;
        }
    }

    public static final class DismissAction extends NavigationAction {
        /**
         * A shared instance exists, but the constructor stays public, so other instances can still
         * be created.
         */
        public static final DismissAction instance = new DismissAction();

        public DismissAction() {
            super(null);
        }
    }
}
