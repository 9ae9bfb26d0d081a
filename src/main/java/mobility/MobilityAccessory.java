/*
 * Holds one accessory type's integer code and display name, and lets Android carry it between
 * components as a Parcelable: writeToParcel writes the code and then the name, and CREATOR
 * rebuilds the object by reading them back in that order.
 */
package mobility;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mobility accessory type from the remote configuration: its type code and the name shown for it.
 */
public final class MobilityAccessory implements Parcelable {

    public final int code;
    public final String name;

    public MobilityAccessory(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(name);
    }

    public static final Parcelable.Creator<MobilityAccessory> CREATOR = new Parcelable.Creator<MobilityAccessory>() {
        @Override
        public MobilityAccessory createFromParcel(Parcel parcel) {
            // Reads must match the write order, int before string; swapping either side would
            // misalign both fields.
            return new MobilityAccessory(parcel.readInt(), parcel.readString());
        }

        @Override
        public MobilityAccessory[] newArray(int size) {
            return new MobilityAccessory[size];
        }
    };
}
