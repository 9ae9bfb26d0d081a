/*
 * Contact record with id, presence status, display name, an external flag and a contact type. All
 * constructors but the no-argument one, and Update, reject an empty id, and getId resolves the
 * stored id or alias to the canonical peer id through the native layer. Sorting orders by presence
 * priority and then by name, and the object crosses process boundaries as a Parcelable that
 * carries only id, display name and status.
 */
package com.vc.data.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vc.app.App;
import com.vc.data.enums.PeerStatus;

/**
 * Contact model class. Holds peer id and its presence status plus VCard
 * attributes.
 */
public class PeerDescription implements Parcelable, Cloneable, Comparable<PeerDescription> {
	public static final String PEER_DESCRIPTION_OBJECT_TAG = PeerDescription.class.getSimpleName();
	private String PeerId;
	private int Status;
	private String DisplayName;
	private boolean External;

	/**
	 * Defaults to AB, which is also what an unparcelled object gets, since the type is not written
	 * to the Parcel.
	 */
	private ContactTypes mType = ContactTypes.AB;

	public static final Parcelable.Creator<PeerDescription> CREATOR = new Parcelable.Creator<PeerDescription>() {

		@Override
		public PeerDescription createFromParcel(Parcel in) {
			return new PeerDescription(in);
		}

		@Override
		public PeerDescription[] newArray(int size) {
			return new PeerDescription[size];
		}
	};

	public static enum ContactTypes {
		SPECIAL,
		AB,
		SERVER,
		SERVER_LOADING,
		DISPLAY_NAME_KEEPER,
		PROFILE
	}

	public PeerDescription() {
	}

	// constructor that takes a Parcel and gives you an object
	// populated with its values
	private PeerDescription(Parcel in) {
		// Reads must follow the write order of writeToParcel: id, display name, status; External
		// stays false and the type stays AB.
		PeerId = in.readString();
		DisplayName = in.readString();
		Status = in.readInt();
		if (TextUtils.isEmpty(PeerId)) {
			throw new IllegalArgumentException("Invalid id = " + PeerId);
		}
	}

	public PeerDescription(String peerId) {
		PeerId = peerId;
		if (TextUtils.isEmpty(PeerId)) {
			throw new IllegalArgumentException("Invalid id = " + PeerId);
		}
	}

	public PeerDescription(String peerId, int status, String displayName, boolean isExternal) {
		PeerId = peerId;
		Status = status;
		DisplayName = displayName;
		External = isExternal;
		if (TextUtils.isEmpty(PeerId)) {
			throw new IllegalArgumentException("Invalid id = " + PeerId);
		}
	}

	public PeerDescription(String peerId, int status, String displayName, boolean isExternal, ContactTypes type) {
		PeerId = peerId;
		Status = status;
		DisplayName = displayName;
		mType = type;
		External = isExternal;
		if (TextUtils.isEmpty(PeerId)) {
			throw new IllegalArgumentException("Invalid id = " + PeerId);
		}
	}

	public PeerDescription(String userId, String displayName, ContactTypes type) {
		PeerId = userId;
		Status = PeerStatus.UNDEFINED.toInt();
		DisplayName = displayName;
		mType = type;
		// Every type other than AB is marked external, so isInAB is true only for AB contacts
		// built here.
		External = (type != ContactTypes.AB);
		if (TextUtils.isEmpty(PeerId)) {
			throw new IllegalArgumentException("Invalid id = " + PeerId);
		}
	}

	void Update(String peerId, int status, String displayName, boolean isExternal) {
		PeerId = peerId;
		Status = status;
		DisplayName = displayName;
		External = isExternal;
		if (TextUtils.isEmpty(PeerId)) {
			throw new IllegalArgumentException("Invalid id = " + PeerId);
		}
	}

	/**
	 * Collapses presence into priorities: UNDEFINED, INVALID and LOGOFF keep their own value and
	 * every other status counts as BUSY, so online and busy peers rank the same.
	 */
	public static PeerStatus getStatusPriority(final PeerStatus status) {
		switch (status) {
		case UNDEFINED:
		case INVALID:
		case LOGOFF:
			return status;
		default:
			return PeerStatus.BUSY;
		}
	}

	public static int getStatusPriority(final int status) {
		return getStatusPriority(PeerStatus.getType(status)).toInt();
	}

	@Override
	public int compareTo(final PeerDescription arg) {
		// Equal canonical ids give 0; otherwise the peer whose priority has the larger int value
		// sorts first, equal priorities fall back to display names, and if those match too the id
		// comparison decides. Each call resolves both ids through the native layer.
		int res = getId().compareTo(arg.getId());
		if (res != 0) {
			final int statusPriority1 = getStatusPriority(Status);
			final int statusPriority2 = getStatusPriority(arg.Status);
			if (statusPriority1 == statusPriority2) {
				final int nameCmp = getDisplayName().compareTo(arg.getDisplayName());
				if (nameCmp != 0) {
					res = nameCmp;
				}
			} else {
				res = statusPriority2 - statusPriority1;
			}
		}
		return res;
	}

	public int compareToId(final PeerDescription arg) {
		return getId().compareTo(arg.getId());
	}

	public String getId() {
		return getId(PeerId);
	}

	/**
	 * Throws for an empty input and also when the native layer resolves it to an empty id, so
	 * callers never receive an empty result.
	 */
	public static String getId(String idOrAlias) {
		if (TextUtils.isEmpty(idOrAlias)) {
			throw new IllegalArgumentException("Invalid alias/id = " + idOrAlias);
		}
		final String peerId = App.getManagers().getAppLogic().getJniManager().GetPeerId(idOrAlias);
		if (TextUtils.isEmpty(peerId)) {
			throw new IllegalArgumentException("Invalid origin id for alias/id. id = " + peerId + " alias/id = "
					+ idOrAlias);
		}
		return peerId;
	}

	@Override
	public PeerDescription clone() {
		return new PeerDescription(PeerId, Status, DisplayName, External, mType);
	}

	public int getStatus() {
		return Status;
	}

	public boolean isInAB() {
		return !External;
	}

	public String getDisplayName() {
		// Falls back to the raw id when no name is set.
		return (DisplayName == null || DisplayName.isEmpty()) ? PeerId : DisplayName;
	}

	@Override
	public String toString() {
		return "PeerDescription [PeerId=" + PeerId + ", Status=" + Status + ", DisplayName=" + DisplayName
				+ ", External=" + External + ", mType=" + mType + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(PeerId);
		// Writes the fallback name, so a contact without a display name comes back from the Parcel
		// with its id as the name.
		out.writeString(getDisplayName());
		out.writeInt(Status);
	}

	/**
	 * The name and organization getters query the native layer with the raw stored id, not the one
	 * resolved by getId.
	 */
	public String getFirstName() {
		return App.getManagers().getAppLogic().getJniManager().GetFirstName(PeerId);
	}

	public String getLastName() {
		return App.getManagers().getAppLogic().getJniManager().GetLastName(PeerId);
	}

	public String getOrganization() {
		return App.getManagers().getAppLogic().getJniManager().GetCompany(PeerId);
	}

	/**
	 * Sets a value to display name of {@code PeerDescription}.
	 */
	public void setDisplayName(String displayName) {
		DisplayName = displayName;
	}

	public ContactTypes getType() {
		return mType;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public void setType(ContactTypes type) {
		mType = type;
	}

}
