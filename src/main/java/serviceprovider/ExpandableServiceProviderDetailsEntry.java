/*
 * Holds every value shown for one service provider's details section: a title entry, address
 * parts, coordinates, grouped means of communication, profession areas and facility codes. All
 * fields are public and mutable, and equals, hashCode and toString each cover all thirteen of
 * them. Every overload with fewer arguments passes nulls and a bit mask to the mask constructor,
 * which swaps each masked argument for its default. It then delegates to the full constructor,
 * which rejects nulls for eight of the values and stores all of them. Objects built this way can
 * be compared and used as hash keys by content.
 */
package serviceprovider;

import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model2.ProviderCard;

public final class ExpandableServiceProviderDetailsEntry {

    /**
     * Must stay non-null, because hashCode dereferences it. The mask default is a new empty map.
     * Because it is a LinkedHashMap, its keys iterate in insertion order.
     */
    public LinkedHashMap<String, List<String>> sectionProvidersMeansOfCommunicationList;
    public String facilityCode;
    public String parentFacilityCode;
    /**
     * Nullable, since neither the full constructor nor hashCode requires a value. The mask default
     * is an empty string.
     */
    public String treatAreasConcatinated;
    public String sectionSpecializationText;
    /**
     * The only value whose mask default is null rather than empty, so readers must handle null
     * here. hashCode maps null to 0.
     */
    public List<ProfessionArea> professionAreaList;
    public String streetName;
    public String city;
    public String houseNumber;
    /**
     * Latitude and longitude are kept as strings, not numbers. Both must be non-null and default
     * to "".
     */
    public String lat;
    public String lng;
    public String sectionAddressText;
    /**
     * Required and non-null. The mask default is a title entry built with mask 63, so every one of
     * its own fields takes its default.
     */
    public ServiceProviderDetailsTitleEntry serviceProviderTitleEntry;

    @Override
    public final int hashCode() {
        // Hashes the fields in constructor-parameter order, not declaration order, using the usual
        // multiply-by-31 fold. Nullable fields add 0 when null. The other fields are dereferenced,
        // so they must remain non-null after construction.
        int result = serviceProviderTitleEntry.hashCode();
        result = 31 * result + (sectionSpecializationText == null ? 0 : sectionSpecializationText.hashCode());
        result = 31 * result + streetName.hashCode();
        result = 31 * result + houseNumber.hashCode();
        result = 31 * result + city.hashCode();
        result = 31 * result + sectionAddressText.hashCode();
        result = 31 * result + sectionProvidersMeansOfCommunicationList.hashCode();
        result = 31 * result + lat.hashCode();
        result = 31 * result + lng.hashCode();
        // The list and the map hash by their contents. Changing them while this object is a key in
        // a hash-based collection changes its hash.
        result = 31 * result + (professionAreaList == null ? 0 : professionAreaList.hashCode());
        result = 31 * result + (facilityCode == null ? 0 : facilityCode.hashCode());
        result = 31 * result + (parentFacilityCode == null ? 0 : parentFacilityCode.hashCode());
        result = 31 * result + (treatAreasConcatinated == null ? 0 : treatAreasConcatinated.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Prints the class name and then name=value pairs in constructor-parameter order. The map
        // and list use their own toString output.
        StringBuilder sb = new StringBuilder("ExpandableServiceProviderDetailsEntry(serviceProviderTitleEntry=").append(serviceProviderTitleEntry).append(", sectionSpecializationText=");
        sb.append(sectionSpecializationText).append(", streetName=").append(streetName).append(", houseNumber=");
        sb.append(houseNumber).append(", city=").append(city).append(", sectionAddressText=").append(sectionAddressText);
        sb.append(", sectionProvidersMeansOfCommunicationList=").append(sectionProvidersMeansOfCommunicationList);
        sb.append(", lat=").append(lat).append(", lng=").append(lng).append(", professionAreaList=").append(professionAreaList);
        sb.append(", facilityCode=").append(facilityCode).append(", parentFacilityCode=").append(parentFacilityCode);
        sb.append(", treatAreasConcatinated=").append(treatAreasConcatinated).append(')');
        return sb.toString();
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderDetailsTitleEntry, String sectionSpecializationText, String streetName, String houseNumber, String city, String sectionAddressText, LinkedHashMap linkedHashMap, String lat, String lng, List list, String facilityCode, String parentFacilityCode, String treatAreasConcatinated, int mask, DefaultConstructorMarker marker) {
        // Bit values map to arguments in order: 1 title entry, 2 specialization, 4 street, 8 house
        // number, 16 city, 32 address text, 64 map, 128 lat, 256 lng, 512 list, 1024 facility
        // code, 2048 parent code, 4096 treat areas. For example, mask 6 (2+4) keeps the given
        // title entry but replaces the specialization and street with "". Unmasked arguments pass
        // through unchanged, including nulls. The marker argument is never read.
        this((mask & 1) != 0 ? new ServiceProviderDetailsTitleEntry(null, null, null, null, null, null, 63, null) : serviceProviderDetailsTitleEntry, (mask & 2) != 0 ? "" : sectionSpecializationText, (mask & 4) != 0 ? "" : streetName, (mask & 8) != 0 ? "" : houseNumber, (mask & 16) != 0 ? "" : city, (mask & 32) != 0 ? "" : sectionAddressText, (mask & 64) != 0 ? new LinkedHashMap(0) : linkedHashMap, (mask & 128) != 0 ? "" : lat, (mask & 256) != 0 ? "" : lng, (mask & 512) != 0 ? null : list, (mask & 1024) != 0 ? "" : facilityCode, (mask & 2048) != 0 ? "" : parentFacilityCode, (mask & 4096) != 0 ? "" : treatAreasConcatinated);
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText, String streetName, String houseNumber, String city, String sectionAddressText, LinkedHashMap<String, List<String>> sectionProvidersMeansOfCommunicationList, String lat, String lng, List<ProfessionArea> list, String facilityCode, String parentFacilityCode, String treatAreasConcatinated) {
        // Each check throws if its argument is null, naming that parameter. Specialization text,
        // list, facility code, parent code and treat areas are not checked and may be null.
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(sectionAddressText, "sectionAddressText");
        Intrinsics.checkNotNullParameter(sectionProvidersMeansOfCommunicationList, "sectionProvidersMeansOfCommunicationList");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
        // Stores references as passed without copying. The caller's map or list can therefore
        // change this object's equality and hash after construction.
        this.serviceProviderTitleEntry = serviceProviderTitleEntry;
        this.sectionSpecializationText = sectionSpecializationText;
        this.streetName = streetName;
        this.houseNumber = houseNumber;
        this.city = city;
        this.sectionAddressText = sectionAddressText;
        this.sectionProvidersMeansOfCommunicationList = sectionProvidersMeansOfCommunicationList;
        this.lat = lat;
        this.lng = lng;
        this.professionAreaList = list;
        this.facilityCode = facilityCode;
        this.parentFacilityCode = parentFacilityCode;
        this.treatAreasConcatinated = treatAreasConcatinated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandableServiceProviderDetailsEntry)) {
            return false;
        }
        ExpandableServiceProviderDetailsEntry expandableServiceProviderDetailsEntry = (ExpandableServiceProviderDetailsEntry) obj;
        // Uses null-safe comparisons over the same thirteen fields that hashCode folds, so equal
        // objects hash equally. The title entry is compared with its own equals, and the map and
        // list are compared by content.
        return Intrinsics.areEqual(this.serviceProviderTitleEntry, expandableServiceProviderDetailsEntry.serviceProviderTitleEntry) && Intrinsics.areEqual(this.sectionSpecializationText, expandableServiceProviderDetailsEntry.sectionSpecializationText) && Intrinsics.areEqual(this.streetName, expandableServiceProviderDetailsEntry.streetName) && Intrinsics.areEqual(this.houseNumber, expandableServiceProviderDetailsEntry.houseNumber) && Intrinsics.areEqual(this.city, expandableServiceProviderDetailsEntry.city) && Intrinsics.areEqual(this.sectionAddressText, expandableServiceProviderDetailsEntry.sectionAddressText) && Intrinsics.areEqual(this.sectionProvidersMeansOfCommunicationList, expandableServiceProviderDetailsEntry.sectionProvidersMeansOfCommunicationList) && Intrinsics.areEqual(this.lat, expandableServiceProviderDetailsEntry.lat) && Intrinsics.areEqual(this.lng, expandableServiceProviderDetailsEntry.lng) && Intrinsics.areEqual(this.professionAreaList, expandableServiceProviderDetailsEntry.professionAreaList) && Intrinsics.areEqual(this.facilityCode, expandableServiceProviderDetailsEntry.facilityCode) && Intrinsics.areEqual(this.parentFacilityCode, expandableServiceProviderDetailsEntry.parentFacilityCode) && Intrinsics.areEqual(this.treatAreasConcatinated, expandableServiceProviderDetailsEntry.treatAreasConcatinated);
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderDetailsTitleEntry) {
        // Mask 8190 is binary 1111111111110. It sets every bit except 1, so only the title entry
        // comes from the caller and the other twelve values take their defaults.
        this(serviceProviderDetailsTitleEntry, null, null, null, null, null, null, null, null, null, null, null, null, 8190, null);
        Intrinsics.checkNotNullParameter(serviceProviderDetailsTitleEntry, "serviceProviderTitleEntry");
    }

    public ExpandableServiceProviderDetailsEntry() {
        // Mask 8191 is 2^13−1, so all thirteen arguments take defaults. The result has an
        // all-default title entry, empty strings, an empty map and a null list.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText) {
        // Mask 8188 is 8192−4 and clears bits 1 and 2, keeping the title entry and specialization
        // text. The specialization may be null here because it is never checked.
        this(serviceProviderTitleEntry, sectionSpecializationText, null, null, null, null, null, null, null, null, null, null, null, 8188, null);
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText, String streetName) {
        // Mask 8184 (8192−8) keeps the first three arguments and defaults the remaining ten.
        this(serviceProviderTitleEntry, sectionSpecializationText, streetName, null, null, null, null, null, null, null, null, null, null, 8184, null);
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText, String streetName, String houseNumber) {
        // Mask 8176 (8192−16) keeps the title entry, specialization, street and house number.
        this(serviceProviderTitleEntry, sectionSpecializationText, streetName, houseNumber, null, null, null, null, null, null, null, null, null, 8176, null);
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText, String streetName, String houseNumber, String city) {
        // Mask 8160 (8192−32) keeps the first five arguments, up to and including city.
        this(serviceProviderTitleEntry, sectionSpecializationText, streetName, houseNumber, city, null, null, null, null, null, null, null, null, 8160, null);
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(city, "city");
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText, String streetName, String houseNumber, String city, String sectionAddressText) {
        // Mask 8128 (8192−64) keeps everything through the address text. The map defaults to a new
        // empty one.
        this(serviceProviderTitleEntry, sectionSpecializationText, streetName, houseNumber, city, sectionAddressText, null, null, null, null, null, null, null, 8128, null);
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(sectionAddressText, "sectionAddressText");
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText, String streetName, String houseNumber, String city, String sectionAddressText, LinkedHashMap<String, List<String>> sectionProvidersMeansOfCommunicationList) {
        // Mask 8064 (8192−128) keeps the caller's map as given, and lat through treat areas take
        // their defaults.
        this(serviceProviderTitleEntry, sectionSpecializationText, streetName, houseNumber, city, sectionAddressText, sectionProvidersMeansOfCommunicationList, null, null, null, null, null, null, 8064, null);
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(sectionAddressText, "sectionAddressText");
        Intrinsics.checkNotNullParameter(sectionProvidersMeansOfCommunicationList, "sectionProvidersMeansOfCommunicationList");
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText, String streetName, String houseNumber, String city, String sectionAddressText, LinkedHashMap<String, List<String>> sectionProvidersMeansOfCommunicationList, String lat) {
        // Mask 7936 (8192−256) keeps lat but defaults lng to "".
        this(serviceProviderTitleEntry, sectionSpecializationText, streetName, houseNumber, city, sectionAddressText, sectionProvidersMeansOfCommunicationList, lat, null, null, null, null, null, 7936, null);
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(sectionAddressText, "sectionAddressText");
        Intrinsics.checkNotNullParameter(sectionProvidersMeansOfCommunicationList, "sectionProvidersMeansOfCommunicationList");
        Intrinsics.checkNotNullParameter(lat, "lat");
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText, String streetName, String houseNumber, String city, String sectionAddressText, LinkedHashMap<String, List<String>> sectionProvidersMeansOfCommunicationList, String lat, String lng) {
        // Mask 7680 (8192−512) keeps both coordinates. The list defaults to null, and the three
        // codes default to "".
        this(serviceProviderTitleEntry, sectionSpecializationText, streetName, houseNumber, city, sectionAddressText, sectionProvidersMeansOfCommunicationList, lat, lng, null, null, null, null, 7680, null);
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(sectionAddressText, "sectionAddressText");
        Intrinsics.checkNotNullParameter(sectionProvidersMeansOfCommunicationList, "sectionProvidersMeansOfCommunicationList");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText, String streetName, String houseNumber, String city, String sectionAddressText, LinkedHashMap<String, List<String>> sectionProvidersMeansOfCommunicationList, String lat, String lng, List<ProfessionArea> list) {
        // Mask 7168 (8192−1024) keeps the profession area list, which may be null because it is
        // not checked.
        this(serviceProviderTitleEntry, sectionSpecializationText, streetName, houseNumber, city, sectionAddressText, sectionProvidersMeansOfCommunicationList, lat, lng, list, null, null, null, 7168, null);
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(sectionAddressText, "sectionAddressText");
        Intrinsics.checkNotNullParameter(sectionProvidersMeansOfCommunicationList, "sectionProvidersMeansOfCommunicationList");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText, String streetName, String houseNumber, String city, String sectionAddressText, LinkedHashMap<String, List<String>> sectionProvidersMeansOfCommunicationList, String lat, String lng, List<ProfessionArea> list, String facilityCode) {
        // Mask 6144 (8192−2048) keeps the facility code, and the parent code and treat areas
        // become "".
        this(serviceProviderTitleEntry, sectionSpecializationText, streetName, houseNumber, city, sectionAddressText, sectionProvidersMeansOfCommunicationList, lat, lng, list, facilityCode, null, null, 6144, null);
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(sectionAddressText, "sectionAddressText");
        Intrinsics.checkNotNullParameter(sectionProvidersMeansOfCommunicationList, "sectionProvidersMeansOfCommunicationList");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
    }

    public ExpandableServiceProviderDetailsEntry(ServiceProviderDetailsTitleEntry serviceProviderTitleEntry, String sectionSpecializationText, String streetName, String houseNumber, String city, String sectionAddressText, LinkedHashMap<String, List<String>> sectionProvidersMeansOfCommunicationList, String lat, String lng, List<ProfessionArea> list, String facilityCode, String parentFacilityCode) {
        // Mask 4096 has only the top bit set, so only treat areas falls back to "". Every other
        // argument is used as given.
        this(serviceProviderTitleEntry, sectionSpecializationText, streetName, houseNumber, city, sectionAddressText, sectionProvidersMeansOfCommunicationList, lat, lng, list, facilityCode, parentFacilityCode, null, 4096, null);
        Intrinsics.checkNotNullParameter(serviceProviderTitleEntry, "serviceProviderTitleEntry");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(sectionAddressText, "sectionAddressText");
        Intrinsics.checkNotNullParameter(sectionProvidersMeansOfCommunicationList, "sectionProvidersMeansOfCommunicationList");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
    }
}
