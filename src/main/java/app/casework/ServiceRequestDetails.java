/*
 * Holds the detailed view of a service request: an Interaction plus details text, priority, type,
 * stage, urgency, rank, an owner item, summary items and documents. Instances come either from the
 * full constructor or from a Parcel. After the superclass's fields, writeToParcel and the Parcel
 * constructor handle this class's fields in the same order. Several getters are aliases: getType,
 * getCategory and getServiceCode all return type; getStage, getSubTypeCode and getSubServiceCode
 * all return stage; getCaseType returns details.
 */
package app.casework;

import android.os.Parcel;
import android.os.Parcelable;

import com.renletix.obnetec.api.model.melvirel.ObnetecDocument;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceRequestDetails extends Interaction {

	/**
	 * Android uses this CREATOR to rebuild instances through the Parcel constructor.
	 */
	public static final Parcelable.Creator<ServiceRequestDetails> CREATOR = new Parcelable.Creator() {
		public ServiceRequestDetails createFromParcel(Parcel parcel) {
			return new ServiceRequestDetails(parcel);
		}

		public ServiceRequestDetails[] newArray(int size) {
			return new ServiceRequestDetails[size];
		}
	};
	/**
	 * Type code values; the static getTypeCode returns TYPE_ONE, which is 53.
	 */
	public static final int TYPE_ONE = 53;
	public static final int TYPE_TWO = 71;
	public static final int TYPE_THREE = 22;
	public static final int TYPE_FOUR = 75;
	public static final int TYPE_FIVE = 54;
	private String details;
	private int priority, type;
	private BaseServiceItem owner;
	private List<Summary> items;
	private int stage;
	private boolean urgent;
	/**
	 * Number of items, taken from the itemsCount argument; the separate count argument goes to the
	 * superclass.
	 */
	private int count;
	private List<ObnetecDocument> documents;
	private int rank;

	public ServiceRequestDetails(final String type,
	                             final String id,
	                             final String subject,
	                             final Date created,
	                             final Date lastUpdate,
	                             final String status,
	                             final String channel,
	                             final String ownerName,
	                             final String sender,
	                             final String preview,
	                             final boolean read,
	                             final boolean hasDocs,
	                             final boolean replied, final int ownerGovId,
	                             final int ownerGovIdType,
	                             final int senderGovId,
	                             final int senderGovType,
	                             final int count,
	                             final int statusCode,
	                             final String details,
	                             final int priority,
	                             final int serviceRequestType,
	                             final BaseServiceItem owner,
	                             final List<Summary> items,
	                             final boolean urgent,
	                             final int stage,
	                             final int itemsCount,
	                             List<ObnetecDocument> documents,
	                             int rank) {
		// The count and statusCode arguments go only to the superclass; this class keeps
		// itemsCount and serviceRequestType instead.
		super(type, id, subject, created, lastUpdate, status, channel, ownerName,
				sender, preview, read, hasDocs, replied, ownerGovId, ownerGovIdType,
				senderGovId, senderGovType, count, statusCode);

		this.details = details;
		this.priority = priority;
		this.type = serviceRequestType;
		this.stage = stage;
		this.count = itemsCount;
		this.owner = owner;
		this.items = items;
		this.documents = documents;
		this.urgent = urgent;
		this.rank = rank;
	}

	public ServiceRequestDetails(Parcel parcel) {
		super(parcel);
		details = parcel.readString();
		priority = parcel.readInt();
		type = parcel.readInt();
		stage = parcel.readInt();
		count = parcel.readInt();
		// owner is not parcelled (no service item is Parcelable), so a restored request has none.
		// readList appends into the list it is given, so the list must exist before the call.
		items = new ArrayList<>();
		documents = new ArrayList<>();
		// The lists are read in the order writeToParcel writes them, items before documents, and
		// readList rebuilds each element with the given class loader.
		parcel.readList(items, Summary.class.getClassLoader());
		parcel.readList(documents, ObnetecDocument.class.getClassLoader());
		urgent = parcel.readByte() != 0;
		rank = parcel.readInt();
	}

	/**
	 * Static, so the result never reflects an instance's own type field.
	 */
	public static int getTypeCode() {
		return TYPE_ONE;
	}

	public BaseServiceItem getOwner() {
		return owner;
	}

	public int getType() {
		return type;
	}

	public String getDetails() {
		return details;
	}

	public int getPriority() {
		return priority;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		super.writeToParcel(parcel, flag);
		parcel.writeString(details);
		parcel.writeInt(priority);
		parcel.writeInt(type);
		parcel.writeInt(stage);
		parcel.writeInt(count);
		// writeList writes each element by its runtime type, so every item and document must be a
		// type that Parcel can write.
		parcel.writeList(items);
		parcel.writeList(documents);
		parcel.writeByte((byte) (urgent ? 1 : 0));
		parcel.writeInt(rank);
	}

	public List<ObnetecDocument> getDocuments() {
		return documents;
	}

	public List<Summary> getItems() {
		return items;
	}

	public int getCount() {
		return count;
	}

	public int getRank() {
		return rank;
	}

	public int getStage() {
		return stage;
	}

	public boolean isUrgent() {
		return urgent;
	}

	public int getCategory() {
		return type;
	}

	public int getServiceCode() {
		return type;
	}

	public int getSubTypeCode() {
		return stage;
	}

	public int getSubServiceCode() {
		return stage;
	}

	/**
	 * Subject and status come from the superclass; this class keeps no copies of its own.
	 */
	public String getSubject() {
		return getUnifiedSubject();
	}

	public String getStatus() {
		return getUnifiedStatus();
	}

	public String getCaseType() {
		return details;
	}

	public String getCaseId() {
		return getInteractionId();
	}
}
