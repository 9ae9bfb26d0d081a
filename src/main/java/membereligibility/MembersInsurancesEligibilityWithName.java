/*
 * Carries one member's eligibility fields plus a name between fragments as a Parcel. writeToParcel
 * writes the eight fields in constructor order, and CREATOR reads them back in that same order
 * through the constructor. A field added, removed or moved must change in both places. Several
 * getters expose one field under different names.
 */
package membereligibility;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An eligibility entry joined with the family member's first name, as the join screens list it.
 * The status code is the member's existing insurance ("07": already insured). Parcelable, since
 * the list travels in fragment arguments.
 */
public final class MembersInsurancesEligibilityWithName implements Parcelable {
    /**
     * The two int fields travel with writeInt and readInt, and the six strings with writeString
     * and readString.
     */
    private final int idCode;
    private final String idNumber;
    private final String relationship;
    private final String statusCode;
    private final String eligibilityStatus;
    private final int payerIdCode;
    private final String payerId;
    private final String name;

    public MembersInsurancesEligibilityWithName(int idCode, String idNumber, String relationship, String statusCode,
                                                String eligibilityStatus, int payerIdCode, String payerId, String name) {
        this.idCode = idCode;
        this.idNumber = idNumber;
        this.relationship = relationship;
        this.statusCode = statusCode;
        this.eligibilityStatus = eligibilityStatus;
        this.payerIdCode = payerIdCode;
        this.payerId = payerId;
        this.name = name;
    }

    public int getIdCode() {
        return idCode;
    }

    public String getIdNumber() {
        return idNumber;
    }

    /** The member's id number, which the eligibility answers are keyed by. */
    public String getId() {
        return idNumber;
    }

    /**
     * Returns the same idNumber as getId and getIdNumber.
     */
    public String getMemberId() {
        return idNumber;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds nothing to the name: it returns the same value as getName.
     */
    public String getFullName() {
        return name;
    }

    @Override
    public int describeContents() {
        // 0, as no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: int, four strings, int, two strings.
        dest.writeInt(idCode);
        dest.writeString(idNumber);
        dest.writeString(relationship);
        dest.writeString(statusCode);
        dest.writeString(eligibilityStatus);
        dest.writeInt(payerIdCode);
        dest.writeString(payerId);
        dest.writeString(name);
    }

    public static final Creator<MembersInsurancesEligibilityWithName> CREATOR = new Creator<MembersInsurancesEligibilityWithName>() {
        @Override
        public MembersInsurancesEligibilityWithName createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order. For
            // example, the second readInt picks up payerIdCode.
            return new MembersInsurancesEligibilityWithName(in.readInt(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readInt(), in.readString(), in.readString());
        }

        @Override
        public MembersInsurancesEligibilityWithName[] newArray(int size) {
            // Returns an array of size slots, each null.
            return new MembersInsurancesEligibilityWithName[size];
        }
    };
}
