/*
 * Extends a medication with an indication type number and text, kept in the same Parcelable and
 * JSON form as its parent. Parceling writes the parent's two strings first and then the type and
 * text, and the Parcel constructor reads them in that order. Equality checks the indication fields
 * and then defers to the parent for name and code. Hashing is inherited from the parent and so
 * uses only name and code, which still gives equal objects equal hashes.
 */
package app.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MedicationWithIndication extends Medication {
    @SerializedName("indication_type")
    private int indicationType;

    @SerializedName("indication_text")
    private String indicationText;



    /**
     * Declared here so that parcels of this type are rebuilt as MedicationWithIndication rather
     * than as the parent.
     */
    public static final Creator<MedicationWithIndication> CREATOR;

    static {
        CREATOR = new Creator<MedicationWithIndication>() {
            @Override
            public MedicationWithIndication createFromParcel(Parcel parcel) {
                return new MedicationWithIndication(parcel);
            }

            @Override
            public MedicationWithIndication[] newArray(int i) {
                return new MedicationWithIndication[i];
            }
        };
    }

    public MedicationWithIndication() {

    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MedicationWithIndication)) {
            return false;
        }
        MedicationWithIndication prequestMedication = (MedicationWithIndication) obj;
        if (this.indicationType != prequestMedication.indicationType) {
            return false;
        }
        // A null text counts as "", matching how the constructors and setter store null.
        String ownText = this.indicationText;
        String otherText = "";
        if (ownText == null) {
            ownText = otherText;
        }
        String otherIndicationText = prequestMedication.indicationText;
        if (otherIndicationText != null) {
            otherText = otherIndicationText;
        }
        return ownText.equals(otherText) && super.equals(prequestMedication);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.indicationType);
        parcel.writeString(this.indicationText);
    }

    /**
     * A null indicationText is stored as "", the same rule setIndicationText applies.
     */
    public MedicationWithIndication(String drugName, String largoCode, int indicationType, String indicationText) {
        super(drugName, largoCode);
        this.indicationType = indicationType;
        if (indicationText == null) {
            indicationText = "";
        }
        this.indicationText = indicationText;
    }

    /**
     * Defaults to type 0 with empty text.
     */
    public MedicationWithIndication(Prescription prescription) {
        super(prescription);
        this.indicationType = 0;
        this.indicationText = "";
    }

    /**
     * Unlike the other constructors, this one stores indicationText as given, so it can hold null.
     */
    public MedicationWithIndication(Prescription prescription, int indicationType, String indicationText) {
        super(prescription);
        this.indicationType = indicationType;
        this.indicationText = indicationText;
    }

    public MedicationWithIndication(Parcel parcel) {
        super(parcel);
        this.indicationType = parcel.readInt();
        this.indicationText = parcel.readString();
    }

    public String getIndicationText() {
        return this.indicationText;
    }

    public int getIndicationType() {
        return this.indicationType;
    }

    public void setIndicationText(String indicationText) {
        if (indicationText == null) {
            indicationText = "";
        }
        this.indicationText = indicationText;
    }

    public void setIndicationType(int indicationType) {
        this.indicationType = indicationType;
    }
}
