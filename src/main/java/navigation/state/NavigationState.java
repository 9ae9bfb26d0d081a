/*
 * Navigation targets modeled as an abstract base with nested final subclasses. Three carry data
 * and compare by value: two by a service-active flag and one by a URL that must not be null. Idle
 * and None carry nothing and each expose one shared instance. They do not override equals, so they
 * compare by identity and checks against them rely on using those instances.
 */
package navigation.state;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationState {

    public NavigationState() {
    }

    // Used by the subclasses' super(null) calls.
    public NavigationState(DefaultConstructorMarker marker) {
    }

    /**
     * Target carrying an isServiceActive flag; two instances are equal exactly when their flags
     * match.
     */
    public static final class NavigateToActivityState extends NavigationState {
        public final boolean isServiceActive;

        public NavigateToActivityState(boolean isServiceActive) {
            super(null);
            this.isServiceActive = isServiceActive;
        }

        @NonNull
        @Override
        public final String toString() {
            return "NavigateToActivityState(isServiceActive=" + this.isServiceActive + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The exact-type check keeps other subclasses with the same flag apart; for example,
            // NavigateToActivityState(true) is not equal to
            // NavigateToTransitionToTytoWithFamily(true).
            if (!(obj instanceof NavigateToActivityState)) {
                return false;
            }
            NavigateToActivityState toActivityState = (NavigateToActivityState) obj;
            if (this.isServiceActive != toActivityState.isServiceActive) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            boolean flag = this.isServiceActive;
            // Hash is 1 for true and 0 for false, which agrees with equals comparing only the
            // flag.
            int result = flag ? 1 : 0;
            return result;
        }
    }

    /**
     * Same shape as NavigateToActivityState but a separate type, so instances of the two never
     * compare equal.
     */
    public static final class NavigateToTransitionToTytoWithFamily extends NavigationState {
        public final boolean isServiceActive;

        public NavigateToTransitionToTytoWithFamily(boolean isServiceActive) {
            super(null);
            this.isServiceActive = isServiceActive;
        }

        @NonNull
        @Override
        public final String toString() {
            return "NavigateToTransitionToTytoWithFamily(isServiceActive=" + this.isServiceActive + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToTransitionToTytoWithFamily)) {
                return false;
            }
            NavigateToTransitionToTytoWithFamily otherState = (NavigateToTransitionToTytoWithFamily) obj;
            if (this.isServiceActive != otherState.isServiceActive) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            boolean flag = this.isServiceActive;
            int result = flag ? 1 : 0;
            return result;
        }
    }

    public static final class NavigateToTyto extends NavigationState {
        public final String url;

        public NavigateToTyto(String url) {
            super(null);
            // Throws on a null url, which lets hashCode call url.hashCode() without its own null
            // check.
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        @NonNull
        @Override
        public String toString() {
            return "NavigateToTyto(url=" + this.url + ')';
        }

        @Override
        public final boolean equals(Object otherState) {
            if (this == otherState) {
                return true;
            }
            if (!(otherState instanceof NavigateToTyto)) {
                return false;
            }
            NavigateToTyto navigateToTyto = (NavigateToTyto) otherState;
            // Null-safe string comparison; two states are equal when their URLs have the same
            // text.
            if (!Intrinsics.areEqual(this.url, navigateToTyto.url)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return this.url.hashCode();
        }

    }

    /**
     * Stateless target; since equality is identity, a new NavigateToIdle() never equals instance.
     */
    public static final class NavigateToIdle extends NavigationState {
        public static final NavigateToIdle instance;

        public NavigateToIdle() {
            super(null);
        }

        static {
            // Created once when the class is initialized and shared by every user of instance.
            instance = new NavigateToIdle();
        }
    }

    /**
     * Stateless target with the same identity-based equality as NavigateToIdle.
     */
    public static final class NavigateToNone extends NavigationState {
        public static final NavigateToNone instance;

        public NavigateToNone() {
            super(null);
        }

        static {
            instance = new NavigateToNone();
        }
    }
}
