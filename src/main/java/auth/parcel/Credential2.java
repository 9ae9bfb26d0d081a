/*
 * Immutable credential record that crosses process boundaries as a SafeParcel: writeToParcel emits
 * its eight fields under ids 1 to 8, and the CREATOR, a CredentialCreator, rebuilds an instance by
 * reading those same ids back into the constructor. Equality and hashing both cover all eight
 * fields, so the two must change together.
 */
package auth.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import api.client.ObjectUtils;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Credential2 extends AbstractSafeParcelable {
    /**
     * Used by the Android framework to unparcel instances; the ids its creator reads must stay in
     * step with the ids written in writeToParcel.
     */
    public static final Parcelable.Creator<Credential2> CREATOR = new CredentialCreator();
    private final String id;
    private final String name;
    private final String givenName;
    private final String familyName;
    private final Uri profilePictureUri;
    private final String password;
    private final String accountType;
    private final String idTokens;

    public Credential2(String id, String name, String givenName, String familyName, Uri profilePictureUri, String password, String accountType, String idTokens) {
        // Rejects a null or empty id; because the creator passes id straight through, a parcel
        // lacking field 1 fails here rather than yielding a credential without an id.
        Preconditions.checkNotEmpty(id);
        this.id = id;
        this.name = name;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.accountType = accountType;
        this.idTokens = idTokens;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Credential2)) {
            return false;
        } else {
            Credential2 other = (Credential2)object;
            return ObjectUtils.equal(id, other.id) && ObjectUtils.equal(name, other.name) && ObjectUtils.equal(givenName, other.givenName) && ObjectUtils.equal(familyName, other.familyName) && ObjectUtils.equal(profilePictureUri, other.profilePictureUri) && ObjectUtils.equal(password, other.password) && ObjectUtils.equal(accountType, other.accountType) && ObjectUtils.equal(idTokens, other.idTokens);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, so equal
        // credentials get equal hashes as long as both lists stay in step.
        return Arrays.hashCode(new Object[]{id, name, givenName, familyName, profilePictureUri, password, accountType, idTokens});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false for writeNull omits a null field entirely, so the reader finds no header
        // for it and keeps its own default of null.
        SafeParcelWriter.writeString(parcel, 1, getId(), false);
        SafeParcelWriter.writeString(parcel, 2, getName(), false);
        SafeParcelWriter.writeString(parcel, 3, getGivenName(), false);
        SafeParcelWriter.writeString(parcel, 4, getFamilyName(), false);
        // The Uri is nested as a parcelable under id 5, and the creator reads it back with
        // Uri.CREATOR.
        SafeParcelWriter.writeParcelable(parcel, 5, getProfilePictureUri(), flags, false);
        SafeParcelWriter.writeString(parcel, 6, getPassword(), false);
        SafeParcelWriter.writeString(parcel, 7, getAccountType(), false);
        SafeParcelWriter.writeString(parcel, 8, getIdTokens(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public String getName() {
        return name;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getIdTokens() {
        return idTokens;
    }

    public Uri getProfilePictureUri() {
        return profilePictureUri;
    }
}
