/*
 * Defines the events the doctor screen reports to its handler. Back, refresh and dismiss are
 * stateless singletons. A link click carries a string and a list-button click carries an index.
 * The two value events compare by their field, so two clicks on the same link or index are equal
 * objects. The singletons keep Object's identity equality.
 */
package app.answers;

import java.util.Objects;

public abstract class DoctorEvent {

    public DoctorEvent() {}

    public static final class BackClicked extends DoctorEvent {
        /**
         * Shared instance. BackClicked and its two stateless siblings keep Object's equals, so a
         * freshly constructed instance is not equal to INSTANCE.
         */
        public static final DoctorEvent.BackClicked INSTANCE = new DoctorEvent.BackClicked();

        public BackClicked() {
            super();
        }
    }

    public static final class RefreshClicked extends DoctorEvent {
        public static final DoctorEvent.RefreshClicked INSTANCE = new DoctorEvent.RefreshClicked();

        public RefreshClicked() {
            super();
        }
    }

    public static final class DismissClicked extends DoctorEvent {
        public static final DoctorEvent.DismissClicked INSTANCE = new DoctorEvent.DismissClicked();

        public DismissClicked() {
            super();
        }
    }

    public static final class LinkClicked extends DoctorEvent {
        public final String link;

        @Override
        public final String toString() {
            return "LinkClicked(link=" + link + ')';
        }

        public LinkClicked(String link) {
            super();
            this.link = link;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DoctorEvent.LinkClicked)) {
                return false;
            }
            DoctorEvent.LinkClicked other = (DoctorEvent.LinkClicked) o;
            // Objects.equals makes two events with null links equal instead of throwing.
            if (!Objects.equals(link, other.link)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String link = this.link;
            // A null link hashes to 0, which keeps hashCode consistent with equals treating two
            // nulls as equal.
            return link == null ? 0 : link.hashCode();
        }
    }

    public static final class ListButtonClicked extends DoctorEvent {
        public final int index;

        @Override
        public final String toString() {
            return "ListButtonClicked(index=" + index + ')';
        }

        public ListButtonClicked(int index) {
            super();
            this.index = index;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DoctorEvent.ListButtonClicked)) {
                return false;
            }
            DoctorEvent.ListButtonClicked other = (DoctorEvent.ListButtonClicked) o;
            return index == other.index;
        }

        @Override
        public final int hashCode() {
            // The hash is the index itself, so ListButtonClicked(3).hashCode() is 3 and equal
            // events always hash alike.
            return index;
        }
    }
}
