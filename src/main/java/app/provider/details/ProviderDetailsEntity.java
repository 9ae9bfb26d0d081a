/*
 * Immutable value model of a provider's details: gender, name, profession area, optional
 * specializations text, address, contacts and weekly schedules. The entity and each nested value
 * class define equals, hashCode and toString over all their fields, so two instances with the same
 * field values are equal and hash alike. The constructors reject null only for required fields and
 * store the lists by reference as given.
 */
package app.provider.details;

import app.common.StringBuilders;
import app.parcel.ViewUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderDetailsEntity {
    public final List<Contact> contacts;
    public final Gender gender;
    public final String name;
    public final String fullAddress;
    public final String specializationsConcat;
    public final ProfessionArea professionArea;
    public final List<Schedule> schedules;

    /**
     * Pairs a profession area code with its description text, and the constructor rejects null for
     * either one.
     */
    public static final class ProfessionArea {
        public final String description;
        public final ProfessionAreaCode code;

        public ProfessionArea(ProfessionAreaCode code, String description) {
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(description, "description");
            this.code = code;
            this.description = description;
        }

        public final String toString() {
            StringBuilder sb = StringBuilders.of("ProfessionArea(code=");
            sb.append(this.code);
            sb.append(", description=");
            return ViewUtils.appendChar(sb, this.description, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProfessionArea)) {
                return false;
            }
            ProfessionArea professionArea = (ProfessionArea) obj;
            // Codes are enum constants, so an identity comparison is exact, while the description
            // is compared by string value.
            if (this.code == professionArea.code && Intrinsics.areEqual(this.description, professionArea.description)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Computes 31 times the code hash plus the description hash, over the same fields that
            // equals uses. Enum hashCode is identity-based, so this value can differ between
            // process runs.
            return this.description.hashCode() + (this.code.hashCode() * 31);
        }

        public enum ProfessionAreaCode {
            PEDIATRICIAN,
            FAMILY,
            OTHER;

            private ProfessionAreaCode() {
            }
        }
    }

    public static final class Contact {
        public final String name;
        public final String number;

        /**
         * Both name and number are required non-null, so hashCode can call them without null
         * checks.
         */
        public Contact(String name, String number) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(number, "number");
            this.name = name;
            this.number = number;
        }

        public final String toString() {
            StringBuilder sb = StringBuilders.of("Contact(name=");
            sb.append(this.name);
            sb.append(", number=");
            return ViewUtils.appendChar(sb, this.number, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Contact)) {
                return false;
            }
            Contact contact = (Contact) obj;
            if (Intrinsics.areEqual(this.name, contact.name) && Intrinsics.areEqual(this.number, contact.number)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Uses the same 31-based combination as ProfessionArea, with the name weighted by 31
            // and the number added.
            return this.number.hashCode() + (this.name.hashCode() * 31);
        }
    }

    public static final class Schedule {
        public final String endHour;
        public final String startHour;
        public final Weekday weekday;

        public Schedule(Weekday weekday, String startHour, String endHour) {
            Intrinsics.checkNotNullParameter(weekday, "weekday");
            Intrinsics.checkNotNullParameter(startHour, "startHour");
            Intrinsics.checkNotNullParameter(endHour, "endHour");
            this.weekday = weekday;
            this.startHour = startHour;
            this.endHour = endHour;
        }

        public final int hashCode() {
            // Folds the weekday hash, scaled by 31, together with startHour through
            // StringBuilders.addHash; endHour's hash is then added to that.
            int startHash = StringBuilders.addHash(this.startHour, this.weekday.hashCode() * 31, 31);
            return this.endHour.hashCode() + startHash;
        }

        public final String toString() {
            StringBuilder sb = StringBuilders.of("Schedule(weekday=");
            sb.append(this.weekday);
            sb.append(", startHour=");
            sb.append(this.startHour);
            sb.append(", endHour=");
            return ViewUtils.appendChar(sb, this.endHour, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Schedule)) {
                return false;
            }
            Schedule schedule = (Schedule) obj;
            // Hours are compared as plain strings with no time parsing, so "09:00" and "9:00"
            // count as different schedules.
            if (this.weekday == schedule.weekday && Intrinsics.areEqual(this.startHour, schedule.startHour) && Intrinsics.areEqual(this.endHour, schedule.endHour)) {
                return true;
            }
            return false;
        }

        public static enum Weekday {
            SUNDAY,
            MONDAY,
            TUESDAY,
            WEDNESDAY,
            THURSDAY,
            FRIDAY,
            SATURDAY,
            OTHER;

            private Weekday() {
            }
        }
    }

    /**
     * Only gender, name and professionArea are checked here; specializationsConcat, fullAddress,
     * contacts and schedules may be null, and equals and hashCode accept null in each of them.
     */
    public ProviderDetailsEntity(Gender gender, String name, ProfessionArea professionArea, String specializationsConcat, String fullAddress, List<Contact> contacts, List<Schedule> schedules) {
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(professionArea, "professionArea");
        this.gender = gender;
        this.name = name;
        this.professionArea = professionArea;
        this.specializationsConcat = specializationsConcat;
        this.fullAddress = fullAddress;
        this.contacts = contacts;
        this.schedules = schedules;
    }

    public static enum Gender {
        MALE,
        FEMALE,
        OTHER;

        private Gender() {
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderDetailsEntity)) {
            return false;
        }
        ProviderDetailsEntity providerDetailsEntity = (ProviderDetailsEntity) obj;
        // Fields are checked in constructor order, and the first mismatch returns false; the
        // optional fields compare through areEqual, so two nulls count as equal.
        if (this.gender != providerDetailsEntity.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, providerDetailsEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.professionArea, providerDetailsEntity.professionArea)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specializationsConcat, providerDetailsEntity.specializationsConcat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullAddress, providerDetailsEntity.fullAddress)) {
            return false;
        }
        // Lists compare with List.equals, so element order counts and elements are matched through
        // Contact.equals and Schedule.equals.
        if (!Intrinsics.areEqual(this.contacts, providerDetailsEntity.contacts)) {
            return false;
        }
        if (Intrinsics.areEqual(this.schedules, providerDetailsEntity.schedules)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from the gender hash times 31, combined with the name through addHash, then adds
        // professionArea and multiplies by 31 before each further field.
        int nameHash = StringBuilders.addHash(this.name, this.gender.hashCode() * 31, 31);
        int result = (this.professionArea.hashCode() + nameHash) * 31;
        String specializations = this.specializationsConcat;
        // A null optional field adds 0, and an empty string also hashes to 0, so null and "" give
        // equal hashes here even though equals tells them apart.
        result = (result + (specializations == null ? 0 : specializations.hashCode())) * 31;
        String address = this.fullAddress;
        result = (result + (address == null ? 0 : address.hashCode())) * 31;
        List<Contact> contactList = this.contacts;
        // List.hashCode depends on element order and on each Contact hash, so the same contacts in
        // another order usually give a different hash.
        result = (result + (contactList == null ? 0 : contactList.hashCode())) * 31;
        List<Schedule> scheduleList = this.schedules;
        return result + (scheduleList != null ? scheduleList.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = StringBuilders.of("ProviderDetailsEntity(gender=");
        sb.append(this.gender);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", professionArea=");
        sb.append(this.professionArea);
        sb.append(", specializationsConcat=");
        sb.append(this.specializationsConcat);
        sb.append(", fullAddress=");
        sb.append(this.fullAddress);
        sb.append(", contacts=");
        sb.append(this.contacts);
        sb.append(", schedules=");
        return StringBuilders.close(sb, this.schedules, ')');
    }
}
