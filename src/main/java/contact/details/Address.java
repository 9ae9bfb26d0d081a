/*
 * Immutable value holder for ten address strings, all required to be non-null. Equality, hashing
 * and the text form all use every field in the constructor's parameter order, so two addresses are
 * equal only when all ten strings match.
 */
package contact.details;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are declared alphabetically, but every method below follows the constructor order,
 * starting with type and ending with zipCode.
 */
public final class Address {
    public final String apartmentNumber;
    public final String cityCode;
    public final String cityName;
    public final String entrance;
    public final String houseNumber;
    public final String poBox;
    public final String streetCode;
    public final String streetName;
    public final String type;
    public final String zipCode;

    /**
     * Each argument is checked before any field is set, so construction fails at the first null
     * and no partly filled Address exists.
     */
    public Address(final String type, final String cityCode, final String cityName, final String streetCode, final String streetName, final String houseNumber, final String entrance, final String apartmentNumber, final String poBox, final String zipCode) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(cityCode, "cityCode");
        Intrinsics.checkNotNullParameter(cityName, "cityName");
        Intrinsics.checkNotNullParameter(streetCode, "streetCode");
        Intrinsics.checkNotNullParameter(streetName, "streetName");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(apartmentNumber, "apartmentNumber");
        Intrinsics.checkNotNullParameter(poBox, "poBox");
        Intrinsics.checkNotNullParameter(zipCode, "zipCode");
        this.type = type;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.streetCode = streetCode;
        this.streetName = streetName;
        this.houseNumber = houseNumber;
        this.entrance = entrance;
        this.apartmentNumber = apartmentNumber;
        this.poBox = poBox;
        this.zipCode = zipCode;
    }

    public int hashCode() {
        // Folds the ten hashes as h = h * 31 + next, in constructor order, with int overflow
        // wrapping. Example with only type and cityCode: hashes 3 and 5 give 3 * 31 + 5 = 98. The
        // fields are dereferenced directly because the constructor rejects nulls.
        return ((((((((this.type.hashCode() * 31 + this.cityCode.hashCode()) * 31 + this.cityName.hashCode()) * 31 + this.streetCode.hashCode()) * 31 + this.streetName.hashCode()) * 31 + this.houseNumber.hashCode()) * 31 + this.entrance.hashCode()) * 31 + this.apartmentNumber.hashCode()) * 31 + this.poBox.hashCode()) * 31 + this.zipCode.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as Address(type=…, cityCode=…, …, zipCode=…), with ", " between
        // fields and a closing ')'.
        final StringBuilder append = new StringBuilder().append("Address(type=");
        append.append(this.type).append(", ");
        append.append("cityCode=").append(this.cityCode).append(", ");
        append.append("cityName=").append(this.cityName).append(", ");
        append.append("streetCode=").append(this.streetCode).append(", ");
        append.append("streetName=").append(this.streetName).append(", ");
        append.append("houseNumber=").append(this.houseNumber).append(", ");
        append.append("entrance=").append(this.entrance).append(", ");
        append.append("apartmentNumber=").append(this.apartmentNumber).append(", ");
        append.append("poBox=").append(this.poBox).append(", ");
        append.append("zipCode=").append(this.zipCode).append(')');
        return append.toString();
    }

    @Override
    public boolean equals(final Object o) {
        // Identity short-cut; it also makes an address equal to itself without comparing fields.
        if (this == o) {
            return true;
        }
        // Also handles null, because instanceof is false for null.
        if (!(o instanceof Address)) {
            return false;
        }
        final Address address = (Address)o;
        // Fields are compared in the same order as in hashCode, and the method returns at the
        // first mismatch, so equal objects always produce equal hashes.
        if (!Intrinsics.areEqual(this.type, address.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cityCode, address.cityCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cityName, address.cityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streetCode, address.streetCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streetName, address.streetName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.houseNumber, address.houseNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entrance, address.entrance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apartmentNumber, address.apartmentNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poBox, address.poBox)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, address.zipCode)) {
            return false;
        }
        return true;
    }
}
