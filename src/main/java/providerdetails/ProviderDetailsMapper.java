/*
 * Turns a raw provider details response into a ProviderDetailsEntity in one stateless pass of
 * apply. Validation runs first; only after it passes are the first provider's gender code,
 * profession area, specializations, free-text details, contacts and schedules read. Coded strings
 * become enums, with unknown or null codes falling to an OTHER value. Absent or blank optional
 * parts become null, except that a present schedule list with no matching items stays an empty
 * list.
 */
package providerdetails;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.appointments.model.ProviderDetailsResponseRaw;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.provider.details.ProviderDetailsEntity;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Maps a raw provider details response to ProviderDetailsEntity from the first provider only. It throws
 * EssentialParamMissingException when there is no provider, or when the first provider has no
 * profession areas.
 */
public final class ProviderDetailsMapper implements Function {

    static {
        new Companion(null);
    }

    @Override
    public final Object apply(Object obj) {
        // The cast runs before the null check, so input of another type fails with
        // ClassCastException, while null reaches checkNotNullParameter and throws there.
        ProviderDetailsResponseRaw raw = (ProviderDetailsResponseRaw) obj;
        Intrinsics.checkNotNullParameter(raw, "raw");
        StringBuilder missing = new StringBuilder();
        // The response nests the list one level: getProviders() on the raw object, then
        // getProviders() again on that result.
        if (raw.getProviders().getProviders().isEmpty()) {
            missing.append("providers");
        } else {
            // A null area list and an empty one are both treated as missing, and the else branch
            // means at most one name is ever appended to the message.
            Collection areas = CollectionsKt.first(raw.getProviders().getProviders()).getProfessionAreasRaw();
            if (areas == null || areas.isEmpty()) {
                missing.append("professionAreasRaw");
            }
        }
        if (missing.length() > 0) {
            String message = missing.toString();
            throw new EssentialParamMissingException(message, raw);
        }
        ProviderDetailsResponseRaw.ProviderRaw providerRaw = CollectionsKt.first(raw.getProviders().getProviders());
        String genderCode = providerRaw.getProviderDetailsRaw().getGender();
        // Gender code 1 gives MALE, 2 gives FEMALE, and anything else, including null (areEqual is
        // null-safe), gives OTHER.
        ProviderDetailsEntity.Gender gender = Intrinsics.areEqual(genderCode, "1") ? ProviderDetailsEntity.Gender.MALE : Intrinsics.areEqual(genderCode, "2") ? ProviderDetailsEntity.Gender.FEMALE : ProviderDetailsEntity.Gender.OTHER;
        String name = providerRaw.getProviderDetailsRaw().getName();
        List<ProviderDetailsResponseRaw.ProfessionAreasRaw> professionAreasRaw = providerRaw.getProfessionAreasRaw();
        // Cannot fail: validation already threw if the first provider's area list was null.
        Intrinsics.checkNotNull(professionAreasRaw);
        // Prefer an area coded 001 or 089, otherwise take the first one
        boolean hasPreferredArea = false;
        // This first pass only detects whether a preferred area exists; the second pass below
        // fetches it, returning the first match in list order.
        if (!professionAreasRaw.isEmpty()) {
            Iterator<ProviderDetailsResponseRaw.ProfessionAreasRaw> iterator = professionAreasRaw.iterator();
            while (iterator.hasNext()) {
                ProviderDetailsResponseRaw.ProfessionAreasRaw area = iterator.next();
                if (Intrinsics.areEqual(area.getCode(), "001") || Intrinsics.areEqual(area.getCode(), "089")) {
                    hasPreferredArea = true;
                    break;
                }
            }
        }
        ProviderDetailsResponseRaw.ProfessionAreasRaw professionAreaRaw;
        if (hasPreferredArea) {
            Iterator<ProviderDetailsResponseRaw.ProfessionAreasRaw> iterator = professionAreasRaw.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                ProviderDetailsResponseRaw.ProfessionAreasRaw area = iterator.next();
                // Example: areas coded 045, 089, 001 yield the 089 area, because it is the first
                // preferred code in list order.
                if (Intrinsics.areEqual(area.getCode(), "001") || Intrinsics.areEqual(area.getCode(), "089")) {
                    professionAreaRaw = area;
                    break;
                }
            }
        } else {
            // Example: areas coded 045, 120 yield the 045 area, which later maps to OTHER.
            professionAreaRaw = CollectionsKt.first(professionAreasRaw);
        }
        String areaCode = professionAreaRaw.getCode();
        // 001 maps to PEDIATRICIAN, 089 to FAMILY, and any other code, reachable only through the
        // first-area fallback, to OTHER.
        ProviderDetailsEntity.ProfessionArea.ProfessionAreaCode professionAreaCode = Intrinsics.areEqual(areaCode, "001") ? ProviderDetailsEntity.ProfessionArea.ProfessionAreaCode.PEDIATRICIAN : Intrinsics.areEqual(areaCode, "089") ? ProviderDetailsEntity.ProfessionArea.ProfessionAreaCode.FAMILY : ProviderDetailsEntity.ProfessionArea.ProfessionAreaCode.OTHER;
        String areaDescription = professionAreaRaw.getDescription();
        ProviderDetailsEntity.ProfessionArea professionArea = new ProviderDetailsEntity.ProfessionArea(professionAreaCode, areaDescription);
        ProviderDetailsResponseRaw.SpecializationsRaw specializationsRaw = providerRaw.getSpecializationsRaw();
        // Specializations stay null when the provider has no specializations object; otherwise its
        // concatenated string is used as is.
        String specializations = specializationsRaw != null ? specializationsRaw.getConcatenated() : null;
        String full = providerRaw.getProviderDetailsRaw().getFull();
        // Null, empty or whitespace-only text, such as three spaces, becomes null so the entity
        // never holds a blank detail string.
        String fullDetails = (full == null || StringsKt.isBlank(full)) ? null : full;
        Iterable contactsRaw = providerRaw.getContactsRaw();
        ArrayList<ProviderDetailsEntity.Contact> contacts;
        if (contactsRaw != null) {
            // A contact survives only if both its description and contact details are non-blank;
            // one blank field drops the whole contact.
            ArrayList validContacts = new ArrayList();
            for (Object item : contactsRaw) {
                ProviderDetailsResponseRaw.ContactRaw contactRaw = (ProviderDetailsResponseRaw.ContactRaw) item;
                String description = contactRaw.getDescription();
                boolean descriptionMissing = description == null || StringsKt.isBlank(description);
                String contactDetails = contactRaw.getContactDetails();
                boolean detailsMissing = contactDetails == null || StringsKt.isBlank(contactDetails);
                if (!descriptionMissing && !detailsMissing) {
                    validContacts.add(item);
                }
            }
            contacts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(validContacts, 10));
            for (Object item : validContacts) {
                ProviderDetailsResponseRaw.ContactRaw contactRaw = (ProviderDetailsResponseRaw.ContactRaw) item;
                String description = contactRaw.getDescription();
                // These null checks cannot fail because the filter above kept only contacts with
                // both strings present.
                Intrinsics.checkNotNull(description);
                String contactDetails = contactRaw.getContactDetails();
                Intrinsics.checkNotNull(contactDetails);
                contacts.add(new ProviderDetailsEntity.Contact(description, contactDetails));
            }
            // A list whose every contact was filtered out becomes null, so absent and all-invalid
            // contacts look the same to the entity.
            if (contacts.isEmpty()) {
                contacts = null;
            }
        } else {
            contacts = null;
        }
        ProviderDetailsResponseRaw.SchedulesRaw schedulesRaw = providerRaw.getSchedulesRaw();
        Iterable scheduleRaw;
        ArrayList<ProviderDetailsEntity.Schedule> schedules;
        // Schedules are null only when the schedules object or its inner list is null; a present
        // list with no type 01 items gives an empty list, not null.
        if (schedulesRaw != null && (scheduleRaw = schedulesRaw.getSchedule()) != null) {
            ArrayList matchingItems = new ArrayList();
            for (Object item : scheduleRaw) {
                // Only items whose type equals the string 01 are kept; other types and a null type
                // are dropped.
                if (Intrinsics.areEqual(((ProviderDetailsResponseRaw.ScheduleItemRaw) item).getType(), "01")) {
                    matchingItems.add(item);
                }
            }
            schedules = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingItems, 10));
            for (Object item : matchingItems) {
                ProviderDetailsResponseRaw.ScheduleItemRaw scheduleItem = (ProviderDetailsResponseRaw.ScheduleItemRaw) item;
                String weekDay = scheduleItem.getWeekDay();
                ProviderDetailsEntity.Schedule.Weekday weekday;
                // A null weekday is switched as an empty string, which lands in default; codes 1
                // through 7 run Sunday to Saturday, so 4 gives WEDNESDAY.
                switch (weekDay == null ? "" : weekDay) {
                    case "1":
                        weekday = ProviderDetailsEntity.Schedule.Weekday.SUNDAY;
                        break;
                    case "2":
                        weekday = ProviderDetailsEntity.Schedule.Weekday.MONDAY;
                        break;
                    case "3":
                        weekday = ProviderDetailsEntity.Schedule.Weekday.TUESDAY;
                        break;
                    case "4":
                        weekday = ProviderDetailsEntity.Schedule.Weekday.WEDNESDAY;
                        break;
                    case "5":
                        weekday = ProviderDetailsEntity.Schedule.Weekday.THURSDAY;
                        break;
                    case "6":
                        weekday = ProviderDetailsEntity.Schedule.Weekday.FRIDAY;
                        break;
                    case "7":
                        weekday = ProviderDetailsEntity.Schedule.Weekday.SATURDAY;
                        break;
                    default:
                        weekday = ProviderDetailsEntity.Schedule.Weekday.OTHER;
                        break;
                }
                String startHour = scheduleItem.getStartHour();
                // Start and end hours are passed through as the raw strings, without parsing or
                // validation.
                schedules.add(new ProviderDetailsEntity.Schedule(weekday, startHour, scheduleItem.getEndHour()));
            }
        } else {
            schedules = null;
        }
        return new ProviderDetailsEntity(gender, name, professionArea, specializations, fullDetails, contacts, schedules);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
