/*
 * Holds one medication as a drug name and a code, read from JSON through the serialized names and
 * passed between Android components as a Parcelable. Equality and hashing treat a null field as an
 * empty string. Parceling writes and reads the two strings in one fixed order.
 */
package app.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Medication implements Parcelable {
    @SerializedName("drug_name")
    private String drugName;

    @SerializedName("largo_code")
    private String largoCode;

    /**
     * Android uses this factory to rebuild a Medication from a parcel through the Parcel
     * constructor, and to size arrays of it.
     */
    public static final Creator<Medication> CREATOR;

    static {
        CREATOR = new Creator<Medication>() {
            @Override
            public Medication createFromParcel(Parcel parcel) {
                return new Medication(parcel);
            }

            @Override
            public Medication[] newArray(int i) {
                return new Medication[i];
            }
        };
    }

    public Medication() {

    }


    /**
     * Each null field is replaced by "" before comparing, so Medication(null, "A1") equals
     * Medication("", "A1"); the instanceof check also accepts subclass instances.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Medication)) {
            return false;
        }
        Medication medication = (Medication) obj;
        String ownDrugName = this.drugName;
        if (ownDrugName == null) {
            ownDrugName = "";
        }
        String otherDrugName = medication.drugName;
        if (otherDrugName == null) {
            otherDrugName = "";
        }
        String ownLargoCodeValue = this.largoCode;
        String otherLargoCode = "";
        String ownLargoCode = ownLargoCodeValue == null ? otherLargoCode : ownLargoCodeValue;
        String otherLargoCodeValue = medication.largoCode;
        if (otherLargoCodeValue != null) {
            otherLargoCode = otherLargoCodeValue;
        }
        return ownDrugName.equals(otherDrugName) && ownLargoCode.equals(otherLargoCode);
    }

    /**
     * Consistent with equals: null hashes the same as "".
     */
    public int hashCode() {
        int drugNameHash = this.drugName == null ? 0 : this.drugName.hashCode();
        int largoCodeHash = this.largoCode == null ? 0 : this.largoCode.hashCode();
        // With both fields null or "" the hash is 31 * 0 + 0 = 0.
        return 31 * drugNameHash + largoCodeHash;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes drugName then largoCode; the Parcel constructor reads them back in this order, so the
     * two must change together.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.drugName);
        parcel.writeString(this.largoCode);
    }

    public Medication(String drugName, String largoCode) {
        this.drugName = drugName;
        this.largoCode = largoCode;
    }

    /**
     * Copies both fields from the prescription; a null prescription throws.
     */
    public Medication(Prescription prescription) {
        this.drugName = prescription.getDrugName();
        this.largoCode = prescription.getLargoCode();
    }

    public Medication(Parcel parcel) {
        this.drugName = parcel.readString();
        this.largoCode = parcel.readString();
    }

    public String getLargoCode() {
        return this.largoCode;
    }

    public String getDrugName() {
        return this.drugName;
    }

    public void setLargoCode(String largoCode) {
        this.largoCode = largoCode;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }
}
