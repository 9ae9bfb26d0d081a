/*
 * Models a doctor as a record with final fields in two variants, primary and secondary, which
 * differ only in type and hand all seven arguments to one private base constructor. Weekly
 * availability maps each weekday to a nested availability value: a list of start and end hours, or
 * the closed or unavailable marker. Contacts pair a title with a number. The value classes compare
 * fields with Kotlin's null-tolerant Intrinsics.areEqual and build their hashes from the same
 * fields, so equal values hash alike.
 */
package app.doctordetails.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public abstract sealed class Doctor {

    public static final class PrimaryDoctor extends Doctor {
        /**
         * Arguments are positional: str becomes title, str2 name, str3 clinic and str4 specialty.
         */
        public PrimaryDoctor(String str, String str2, Gender gender, String str3, String str4, Map<Weekday, ? extends Availability> map, List<Contact> list) {
            super(str, str2, gender, str3, str4, map, list);
        }
    }

    public static final class SecondaryDoctor extends Doctor {
        public SecondaryDoctor(String str, String str2, Gender gender, String str3, String str4, Map<Weekday, ? extends Availability> map, List<Contact> list) {
            super(str, str2, gender, str3, str4, map, list);
        }
    }

    public final String clinic;
    public final List<Contact> contacts;
    public final Gender gender;
    public final String name;
    public final String specialty;
    public final String title;

    public final Map<Weekday, Availability> availability;

    /**
     * The map is taken as a raw type and stored by reference without a copy, like the contacts
     * list, so later changes made by the caller show through the fields.
     */
    private Doctor(String title, String name, Gender gender, String clinic, String specialty, Map map, List<Contact> contacts) {
        this.title = title;
        this.name = name;
        this.gender = gender;
        this.clinic = clinic;
        this.specialty = specialty;
        this.availability = map;
        this.contacts = contacts;
    }

    public final Map<Weekday, Availability> getAvailability() {
        return availability;
    }

    public enum Gender {
        MALE,
        FEMALE;

        private Gender() {
        }

        public final boolean isMale() {
            return this == MALE;
        }
    }

    /**
     * Declared from SUNDAY, so SUNDAY has ordinal 0 and SATURDAY has ordinal 6.
     */
    public enum Weekday {
        SUNDAY,
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY;

        private Weekday() {
        }
    }

    public abstract static class Availability {
        public static final class AvailableBetween extends Availability {
            public final List<Hours> hours;

            @Override
            public String toString() {
                return "AvailableBetween(hours=" + this.hours + ')';
            }

            public AvailableBetween(List<Hours> hours) {
                super();
                this.hours = hours;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AvailableBetween)) {
                    return false;
                }
                AvailableBetween availableBetween = (AvailableBetween) obj;
                // Two AvailableBetween values are equal when their hour lists are equal element by
                // element, in the same order.
                if (!Intrinsics.areEqual(this.hours, availableBetween.hours)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.hours.hashCode();
            }

            /**
             * Start and end are kept as the strings given; no format or ordering between them is
             * checked.
             */
            public static final class Hours {
                public final String end;
                public final String start;

                @Override
                public String toString() {
                    return "Hours(start=" + this.start + ", end=" + this.end + ')';
                }

                public Hours(String start, String end) {
                    this.start = start;
                    this.end = end;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof Hours)) {
                        return false;
                    }
                    Hours hours = (Hours) obj;
                    if (!Intrinsics.areEqual(this.start, hours.start)) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.end, hours.end)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    // Start is weighted by 31 so swapped bounds hash apart: Hours("a", "b") gives
                    // 97*31+98 = 3105, while Hours("b", "a") gives 98*31+97 = 3135.
                    return this.end.hashCode() + (this.start.hashCode() * 31);
                }
            }
        }

        public static final class Closed extends Availability {
            /**
             * Closed and Unavailable are separate fieldless markers without equals, so the shared
             * instance is compared by identity.
             */
            public static final Closed instance = new Closed();

            public Closed() {
                super();
            }
        }

        public static final class Unavailable extends Availability {
            public static final Unavailable instance = new Unavailable();

            public Unavailable() {
                super();
            }
        }

        public Availability() {
        }
    }

    public static final class Contact {

        public final String title;

        @Override
        public String toString() {
            return "Contact(contactTitle=" + this.title + ", contactNumber=" + this.number + ')';
        }

        public final String number;

        public Contact(String title, String number) {
            this.title = title;
            this.number = number;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Contact)) {
                return false;
            }
            Contact contact = (Contact) obj;
            if (!Intrinsics.areEqual(this.title, contact.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.number, contact.number)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as Hours: the title hash is multiplied by 31 and the number
            // hash is added.
            return this.number.hashCode() + (this.title.hashCode() * 31);
        }
    }
}
