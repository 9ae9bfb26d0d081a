/*
 * Converts a provider details entity into a primary-doctor model, as a function usable in a
 * reactive stream. The speciality comes from a localized string for the first two profession codes
 * and from the entity's own description for the third. Gender, schedules and contacts are
 * translated field by field. When schedules are present, they are grouped by weekday and turned
 * into one availability value per day, so the map holds an entry for each weekday the switch maps.
 */
package app.provider.mapping;

import app.common2.ResourceHelper;

import app.doctordetails.model.Doctor;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.provider.details.ProviderDetailsEntity;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

public final class ProviderMapper implements Function<ProviderDetailsEntity, Doctor.PrimaryDoctor> {
    static {
        // Creates a Companion once at class load and discards it. Its constructor does nothing.
        new Companion(null);
    }

    public final ResourceHelper resourceProvider;

    public ProviderMapper(ResourceHelper resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Doctor.PrimaryDoctor apply(ProviderDetailsEntity providerDetailsEntity) {
        String speciality;
        ArrayList contacts;
        String name = providerDetailsEntity.name;
        ProviderDetailsEntity.ProfessionArea professionArea = providerDetailsEntity.professionArea;
        // Ordinal 0 gives the pediatrician label, 1 the family label and 2 the entity's
        // description. Any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = professionArea.code.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    speciality = professionArea.description;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                // family doctor speciality label
                speciality = this.resourceProvider.getString(R.string.change_associated_doctor_speciality_family);
            }
        } else {
            // pediatrician speciality label
            speciality = this.resourceProvider.getString(R.string.change_associated_doctor_speciality_pediatrician);
        }
        ProviderDetailsEntity.Gender providerGender = providerDetailsEntity.gender;
        Doctor.Gender female = Doctor.Gender.FEMALE;
        Doctor.Gender gender = Doctor.Gender.MALE;
        // Only ordinal 1 maps to FEMALE. Every other provider gender, including ordinal 0, stays
        // MALE.
        switch (providerGender.ordinal()) {
            case 1:
                gender = female;
                break;
        }
        String specializations = providerDetailsEntity.specializationsConcat;
        String fullAddress = providerDetailsEntity.fullAddress;
        Iterable<ProviderDetailsEntity.Schedule> schedules = providerDetailsEntity.schedules;
        // Null schedules leave the availability map null rather than empty.
        LinkedHashMap weeklyAvailability = null;
        if (schedules != null) {
            weeklyAvailability = new LinkedHashMap();
            // Groups schedules by weekday, keeping each day's entries in input order. Weekdays
            // with no entries get no list.
            LinkedHashMap schedulesByDay = new LinkedHashMap();
            Iterator<ProviderDetailsEntity.Schedule> scheduleIterator = schedules.iterator();
            while (scheduleIterator.hasNext()) {
                Object next = scheduleIterator.next();
                ProviderDetailsEntity.Schedule.Weekday weekday = ((ProviderDetailsEntity.Schedule) next).weekday;
                Object daySchedules = schedulesByDay.get(weekday);
                if (daySchedules == null) {
                    daySchedules = new ArrayList();
                    schedulesByDay.put(weekday, daySchedules);
                }
                ((List) daySchedules).add(next);
            }
            // Walks every weekday constant in declaration order, so the LinkedHashMap's keys come
            // out in that order whatever order the schedules had.
            ProviderDetailsEntity.Schedule.Weekday[] values = ProviderDetailsEntity.Schedule.Weekday.values();
            int length = values.length;
            int index = 0;
            while (index < length) {
                ProviderDetailsEntity.Schedule.Weekday providerWeekday = values[index];
                index++;
                Doctor.Weekday day = Doctor.Weekday.SUNDAY;
                switch (providerWeekday.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        day = Doctor.Weekday.MONDAY;
                        break;
                    case 2:
                        day = Doctor.Weekday.TUESDAY;
                        break;
                    case 3:
                        day = Doctor.Weekday.WEDNESDAY;
                        break;
                    case 4:
                        day = Doctor.Weekday.THURSDAY;
                        break;
                    case 5:
                        day = Doctor.Weekday.FRIDAY;
                        break;
                    case 6:
                        day = Doctor.Weekday.SATURDAY;
                        break;
                    default:
                        // A weekday ordinal above 6 has no Doctor day and is skipped without a map
                        // entry.
                        continue;
                }
                List list = (List) schedulesByDay.get(providerWeekday);
                // A day with no schedule entries becomes Unavailable. A non-null result here means
                // the day needs no further checks.
                Doctor.Availability closed = list != null && !list.isEmpty() ? null : Doctor.Availability.Unavailable.instance;
                if (closed == null) {
                    // a single 00:01-24:00 entry covers the whole day
                    if (list.size() == 1 && kotlin.jvm.internal.Intrinsics.areEqual(((ProviderDetailsEntity.Schedule) CollectionsKt.first(list)).startHour, "00:01") && kotlin.jvm.internal.Intrinsics.areEqual(((ProviderDetailsEntity.Schedule) CollectionsKt.first(list)).endHour, "24:00")) {
                        closed = Doctor.Availability.Closed.instance;
                    } else {
                        // collectionSizeOrDefault sizes the list from the collection, falling back
                        // to 10 when the size is unknown.
                        ArrayList hours = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        Iterator hoursIterator = list.iterator();
                        while (hoursIterator.hasNext()) {
                            ProviderDetailsEntity.Schedule schedule = (ProviderDetailsEntity.Schedule) hoursIterator.next();
                            // Hour strings are copied as given; they are not parsed or validated.
                            hours.add(new Doctor.Availability.AvailableBetween.Hours(schedule.startHour, schedule.endHour));
                        }
                        closed = new Doctor.Availability.AvailableBetween(hours);
                    }
                }
                weeklyAvailability.put(day, closed);
            }
        }
        Iterable<ProviderDetailsEntity.Contact> contactEntities = providerDetailsEntity.contacts;
        // Null contacts stay null in the model rather than becoming an empty list.
        if (contactEntities == null) {
            contacts = null;
        } else {
            ArrayList contactList = new ArrayList(CollectionsKt.collectionSizeOrDefault(contactEntities, 10));
            Iterator contactIterator = contactEntities.iterator();
            while (contactIterator.hasNext()) {
                ProviderDetailsEntity.Contact contact = (ProviderDetailsEntity.Contact) contactIterator.next();
                contactList.add(new Doctor.Contact(contact.name, contact.number));
            }
            contacts = contactList;
        }
        return new Doctor.PrimaryDoctor(name, speciality, gender, specializations, fullAddress, weeklyAvailability, contacts);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
