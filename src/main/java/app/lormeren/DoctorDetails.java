package app.lormeren;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The object a web page is opened for (its type, such as "S", and id) and the provider, if any.
 * It travels between screens as the "b_facility_details" extra.
 */
public final class DoctorDetails implements Parcelable {
    public static final Creator<DoctorDetails> CREATOR = new Creator<DoctorDetails>() {
        @Override
        public DoctorDetails createFromParcel(Parcel in) {
            return new DoctorDetails(in.readString(), in.readString(), in.readString());
        }

        @Override
        public DoctorDetails[] newArray(int size) {
            return new DoctorDetails[size];
        }
    };

    public final String objectType;
    public final String objectId;
    public final String providerId;

    public DoctorDetails(String objectType, String objectId, String providerId) {
        this.objectType = objectType;
        this.objectId = objectId;
        this.providerId = providerId;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getProviderId() {
        return providerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(objectType);
        out.writeString(objectId);
        out.writeString(providerId);
    }
}
