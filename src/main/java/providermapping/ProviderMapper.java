/*
 * Converts a provider details entity into the Doctor.SecondaryDoctor model, as an RxJava Function
 * that can sit in a map step. apply copies the name, address and specializations straight through.
 * It turns the profession code and gender enums into a speciality string and a Doctor.Gender,
 * rebuilds the weekly schedule as one availability per weekday, and copies the contacts. Localised
 * speciality text comes from the ResourceHelper given at construction, and the mapper holds no
 * other state.
 */
package providermapping;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common2.ResourceHelper;
import app.doctordetails.model.Doctor;
import app.provider.details.ProviderDetailsEntity;

import com.renletix.obnetec.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

public final class ProviderMapper implements Function<ProviderDetailsEntity, Doctor.SecondaryDoctor> {
    public final ResourceHelper resourceProvider;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public ProviderMapper(ResourceHelper resourceHelper) {
        // Fails fast with a NullPointerException when no helper is supplied, because apply needs
        // it for two of the speciality codes.
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        this.resourceProvider = resourceHelper;
    }

    @Override
    public final Doctor.SecondaryDoctor apply(ProviderDetailsEntity provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        String name = provider.name;
        ProviderDetailsEntity.ProfessionArea professionArea = provider.professionArea;
        String speciality;
        // Speciality is chosen by the code's ordinal. Ordinals 0 and 1 use localised strings, 2
        // passes the entity's own description through unchanged, and any other ordinal throws
        // NoWhenBranchMatchedException.
        switch (professionArea.code.ordinal()) {
            case 0:
                speciality = this.resourceProvider.getString(R.string.doctor_speciality_pediatrician);
                Intrinsics.checkNotNullExpressionValue(speciality, "resourceProvider.getStri…_speciality_pediatrician)");
                break;
            case 1:
                speciality = this.resourceProvider.getString(R.string.doctor_speciality_family);
                Intrinsics.checkNotNullExpressionValue(speciality, "resourceProvider.getStri…doctor_speciality_family)");
                break;
            case 2:
                speciality = professionArea.description;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Doctor.Gender gender;
        // Only ordinal 1 yields FEMALE. Every other gender value falls back to MALE.
        switch (provider.gender.ordinal()) {
            case 1:
                gender = Doctor.Gender.FEMALE;
                break;
            default:
                gender = Doctor.Gender.MALE;
                break;
        }
        String specializationsConcat = provider.specializationsConcat;
        String fullAddress = provider.fullAddress;
        Iterable<ProviderDetailsEntity.Schedule> schedules = provider.schedules;
        Map<Doctor.Weekday, Doctor.Availability> map;
        ArrayList<Doctor.Contact> contactList;
        // A null schedule list leaves the availability map null. An empty list still produces an
        // Unavailable entry for every mapped weekday.
        if (schedules != null) {
            map = new LinkedHashMap<>();
            // Bucketing first lets one weekday own several time ranges. Within a bucket the
            // schedules keep their input order, which becomes the order of the hours.
            LinkedHashMap<ProviderDetailsEntity.Schedule.Weekday, List<ProviderDetailsEntity.Schedule>> linkedHashMap = new LinkedHashMap<>();

            // Group the schedules by their weekday
            for (ProviderDetailsEntity.Schedule schedule : schedules) {
                ProviderDetailsEntity.Schedule.Weekday scheduleWeekday = schedule.weekday;
                List<ProviderDetailsEntity.Schedule> group = linkedHashMap.get(scheduleWeekday);
                if (group == null) {
                    group = new ArrayList<>();
                    linkedHashMap.put(scheduleWeekday, group);
                }
                group.add(schedule);
            }

            // Walking every entity weekday, not only the ones present, gives days without
            // schedules an explicit Unavailable entry. Because map is a LinkedHashMap, its keys
            // follow the enum's declaration order.
            for (ProviderDetailsEntity.Schedule.Weekday scheduleWeekday : ProviderDetailsEntity.Schedule.Weekday.values()) {
                Doctor.Weekday weekday;
                switch (scheduleWeekday.ordinal()) {
                    case 0:
                        weekday = Doctor.Weekday.SUNDAY;
                        break;
                    case 1:
                        weekday = Doctor.Weekday.MONDAY;
                        break;
                    case 2:
                        weekday = Doctor.Weekday.TUESDAY;
                        break;
                    case 3:
                        weekday = Doctor.Weekday.WEDNESDAY;
                        break;
                    case 4:
                        weekday = Doctor.Weekday.THURSDAY;
                        break;
                    case 5:
                        weekday = Doctor.Weekday.FRIDAY;
                        break;
                    case 6:
                        weekday = Doctor.Weekday.SATURDAY;
                        break;
                    default:
                        // An entity weekday with an ordinal above 6 has no Doctor counterpart and
                        // is left out of the map.
                        continue;
                }

                List<ProviderDetailsEntity.Schedule> daySchedules = linkedHashMap.get(scheduleWeekday);

                Doctor.Availability availability;
                if (daySchedules == null || daySchedules.isEmpty()) {
                    availability = Doctor.Availability.Unavailable.instance;
                } else if (daySchedules.size() == 1 && Intrinsics.areEqual(CollectionsKt.first(daySchedules).startHour, "00:01") && Intrinsics.areEqual(CollectionsKt.first(daySchedules).endHour, "24:00")) {
                    availability = Doctor.Availability.Closed.instance;
                } else {
                    // Example: ranges 08:00-12:00 and 16:00-19:00 on the weekday with ordinal 1
                    // produce MONDAY mapped to AvailableBetween, holding those two Hours in that
                    // order. collectionSizeOrDefault uses the list's size as the initial capacity.
                    ArrayList<Doctor.Availability.AvailableBetween.Hours> hours = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(daySchedules, 10));

                    for (ProviderDetailsEntity.Schedule schedule : daySchedules) {
                        hours.add(new Doctor.Availability.AvailableBetween.Hours(schedule.startHour, schedule.endHour));
                    }

                    availability = new Doctor.Availability.AvailableBetween(hours);
                }


                map.put(weekday, availability);
            }
        } else {
            map = null;
        }

        Iterable<ProviderDetailsEntity.Contact> contacts = provider.contacts;
        // As with schedules, null contacts give a null list rather than an empty one. Each contact
        // keeps only its name and number, in input order.
        if (contacts != null) {
            contactList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contacts, 10));

            for (ProviderDetailsEntity.Contact contact : contacts) {
                contactList.add(new Doctor.Contact(contact.name, contact.number));
            }
        } else {
            contactList = null;
        }

        return new Doctor.SecondaryDoctor(name, speciality, gender, specializationsConcat, fullAddress, map, contactList);
    }
}
