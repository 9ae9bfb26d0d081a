package auth.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialResponseCreator implements Parcelable.Creator
{
    @Override public final Object createFromParcel(Parcel source)
    {
        Credential credential = null;
        int $end = SafeParcelReader.validateObjectHeader(source);
        while (source.dataPosition() < $end)
        {
            int header = source.readInt();
            switch ((char) header)
            {
                case '\u0001':
                    credential = SafeParcelReader.createParcelable(source, header, Credential.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, header);
            }
        }

        SafeParcelReader.ensureAtEnd(source, $end);
        return new CredentialResponse(credential);
    }

    @Override public final Object[] newArray(int size)
    {
        return new CredentialResponse[size];
    }
}
