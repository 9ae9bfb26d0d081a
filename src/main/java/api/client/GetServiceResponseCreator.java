package api.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetServiceResponseCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.v(parcel);
    int version = 0;
    Bundle extras = null;
    y7.d_2[] features = null;
    ServiceRequestInfo connectionInfo = null;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0001':
          extras = SafeParcelReader.c(parcel, header);
          break;
        case '\u0002':
          features = SafeParcelReader.k(parcel, header, y7.d_2.CREATOR);
          break;
        case '\u0003':
          version = SafeParcelReader.q(parcel, header);
          break;
        case '\u0004':
          connectionInfo = SafeParcelReader.g(parcel, header, ServiceRequestInfo.CREATOR);
          break;
        default:
          SafeParcelReader.u(parcel, header);
          break;
      }
    }

    SafeParcelReader.m(parcel, end);
    return new GetServiceResponse(extras, features, version, connectionInfo);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetServiceResponse[i];
  }
}
