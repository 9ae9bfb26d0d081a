package joinresult;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One family member in the result of joining: the member's name and the eligibility value the
 * server returned for that member.
 */
public final class JoinMember implements Parcelable {
    public final String name;
    public final String value;

    public JoinMember(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static final Creator<JoinMember> CREATOR = new Creator<JoinMember>() {
        @Override
        public JoinMember createFromParcel(Parcel in) {
            return new JoinMember(in.readString(), in.readString());
        }

        @Override
        public JoinMember[] newArray(int size) {
            return new JoinMember[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
