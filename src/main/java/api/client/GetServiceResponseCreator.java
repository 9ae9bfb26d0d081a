package api.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.Feature;

public final class GetServiceResponseCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int version = 0;
    Bundle extras = null;
    Feature[] features = null;
    ServiceRequestInfo connectionInfo = null;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0001':
          extras = SafeParcelReader.createBundle(parcel, header);
          break;
        case '\u0002':
          features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
          break;
        case '\u0003':
          version = SafeParcelReader.readInt(parcel, header);
          break;
        case '\u0004':
          connectionInfo = SafeParcelReader.createParcelable(parcel, header, ServiceRequestInfo.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    return new GetServiceResponse(extras, features, version, connectionInfo);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetServiceResponse[i];
  }
}
