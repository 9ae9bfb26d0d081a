package auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IndexHolderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelData = SafeParcelReader.v(parcel);
        int index = 0;
        while (parcel.dataPosition() < parcelData) {
            int fieldHeader = parcel.readInt();
            switch ((char) fieldHeader) {
                case '\u0001':
                    index = SafeParcelReader.q(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.u(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.m(parcel, parcelData);
        return new IndexHolder(index);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IndexHolder[i];
    }
}
