/*
 * Models screen events as a closed set of immutable subclasses: ViewAction carries user input
 * (dismiss, disclaimer click with an email, text change, list item click and spinner selection by
 * index), and ViewAction2 holds the Idle state. Events without data are singletons compared by
 * identity; events with one field compare and hash by that field alone, so two events built from
 * the same value are equal.
 */
package app.spinner;

import app.common.StringBuilders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public abstract class ListAction {
    public ListAction() {
    }

    /**
     * Both shown subclasses reach this constructor with null; the marker is ignored.
     */
    public ListAction(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static abstract class ViewAction
    extends ListAction {

        public ViewAction() {
            super(null);
        }

        public ViewAction(DefaultConstructorMarker defaultConstructorMarker) {
            super(null);
        }

        public static final class OnDismiss
        extends ViewAction {
            /**
             * Shared singleton; OnDismiss doesn't override equals, so comparisons are by identity
             * and a second new OnDismiss() would not equal INSTANCE.
             */
            public static final OnDismiss INSTANCE;

            static {
                INSTANCE = new OnDismiss();
            }

            public OnDismiss() {
                super(null);
            }
        }

        public static final class OnDisclaimerClicked
        extends ViewAction {
            public final String email;

            public OnDisclaimerClicked(String email) {
                super(null);
                // A null email throws here, so hashCode below can call email.hashCode() without a
                // null check.
                Intrinsics.checkNotNullParameter(email, "email");
                this.email = email;
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OnDisclaimerClicked)) {
                    return false;
                }
                OnDisclaimerClicked other = (OnDisclaimerClicked)object;
                // Intrinsics.areEqual is a null-tolerant equals; the email is never null after
                // construction, so this is plain string equality.
                if (!Intrinsics.areEqual(this.email, other.email)) return false;
                return true;
            }

            @Override
            public final int hashCode() {
                return this.email.hashCode();
            }

            @Override
            public final String toString() {
                return StringBuilders.close(StringBuilders.of("OnDisclaimerClicked(email="), this.email, ')');
            }
        }

        public static final class OnTextChanged
        extends ViewAction {
            public final String newText;

            public OnTextChanged(String newText) {
                super(null);
                // Rejects a null newText for the same reason as email above, keeping hashCode
                // null-free.
                Intrinsics.checkNotNullParameter(newText, "newText");
                this.newText = newText;
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OnTextChanged)) {
                    return false;
                }
                OnTextChanged other = (OnTextChanged)object;
                if (!Intrinsics.areEqual(this.newText, other.newText)) return false;
                return true;
            }

            @Override
            public final int hashCode() {
                return this.newText.hashCode();
            }

            @Override
            public final String toString() {
                return StringBuilders.close(StringBuilders.of("OnTextChanged(newText="), this.newText, ')');
            }
        }

        public static final class OnListItemClicked
        extends ViewAction {
            /**
             * Position of the clicked item; there is no range check, so any int, including
             * negatives, is stored.
             */
            public final int index;

            public OnListItemClicked(int n) {
                super(null);
                this.index = n;
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OnListItemClicked)) {
                    return false;
                }
                OnListItemClicked other = (OnListItemClicked)object;
                if (this.index != other.index) return false;
                return true;
            }

            @Override
            public final int hashCode() {
                // The index itself is the hash, e.g. index 3 hashes to 3, matching equals which
                // compares only the index.
                return this.index;
            }

            @Override
            public final String toString() {
                // Index 3 prints as OnListItemClicked(index=3).
                return StringBuilders.of("OnListItemClicked(index=").append(this.index).append(')').toString();
            }
        }

        public static final class OnSpinnerItemSelected
        extends ViewAction {
            /**
             * Holds the selected spinner position, compared and hashed the same way as
             * OnListItemClicked; an OnSpinnerItemSelected and an OnListItemClicked with equal
             * index are still unequal because equals checks the class first.
             */
            public final int index;

            public OnSpinnerItemSelected(int n) {
                super(null);
                this.index = n;
            }

            @Override
            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OnSpinnerItemSelected)) {
                    return false;
                }
                OnSpinnerItemSelected other = (OnSpinnerItemSelected)object;
                if (this.index != other.index) return false;
                return true;
            }

            @Override
            public final int hashCode() {
                return this.index;
            }

            @Override
            public final String toString() {
                return StringBuilders.of("OnSpinnerItemSelected(index=").append(this.index).append(')').toString();
            }
        }

    }

    /**
     * Separate branch from ViewAction, so code that tests instanceof ViewAction never matches
     * Idle.
     */
    public static abstract class ViewAction2
    extends ListAction {

        public ViewAction2() {
            super(null);
        }

        public ViewAction2(DefaultConstructorMarker defaultConstructorMarker) {
            super(null);
        }

        public static final class Idle
        extends ViewAction2 {
            /**
             * Singleton with identity equality, like OnDismiss.
             */
            public static final Idle INSTANCE;

            static {
                INSTANCE = new Idle();
            }

            public Idle() {
                super(null);
            }
        }

    }

}
