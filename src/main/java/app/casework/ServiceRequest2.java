/*
 * Models one service request as an Interaction plus the request's own fields. fromResponse builds
 * it from a ResponseServiceRequest, and the Parcel constructor builds it from a Parcel. The Parcel
 * constructor and writeToParcel each handle the superclass first and then the same fields in the
 * same order, so both must change together. The id, subject and createdDate kept here belong to
 * the request and sit beside the interaction's values. getRequestId, getStatus and getTitledStatus
 * read the interaction's values from the superclass instead.
 */
package app.casework;

import android.os.Parcel;
import android.os.Parcelable;

import app.common2.FormatUtils;

import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceRequest2 extends Interaction {

	/**
	 * Android looks up this static CREATOR field to rebuild a ServiceRequest2 from a Parcel
	 * through the Parcel constructor.
	 */
	public static final Parcelable.Creator<ServiceRequest2> CREATOR = new Parcelable.Creator() {
		public ServiceRequest2 createFromParcel(Parcel parcel) {
			return new ServiceRequest2(parcel);
		}

		public ServiceRequest2[] newArray(int size) {
			return new ServiceRequest2[size];
		}
	};
	/**
	 * Request type values; getDefaultType returns the same number as TYPE_DRAFT.
	 */
	public static final int TYPE_DRAFT = 1;
	public static final int TYPE_OPEN = 3;
	public static final int TYPE_CLOSED = 4;
	private String id;
	private String interactionType2;
	private String subject;
	private Date createdDate;
	private int subTopicCode;
	private int statusCode;
	private int origin2;
	/**
	 * fromResponse always passes a non-null list here, empty when the response has no documents;
	 * the main constructor stores whatever list it is given, null included.
	 */
	private List<ServiceRequestDocument> documents;
	private boolean draft;
	private boolean updatable;
	private boolean deletable;
	private String topicName;
	private String providerName;
	private ObligationReferralInfo extendedProperties;
	private int itemCode;

	public ServiceRequest2(String type,
	                       String id,
	                       String subject,
	                       Date createdDate,
	                       Date lastUpdate,
	                       String statusName,
	                       String origin,
	                       String ownerName,
	                       String senderName,
	                       String senderPhone,
	                       String interactionType2,
	                       String requestId,
	                       String requestSubject,
	                       Date createdDate2,
	                       boolean draft,
	                       boolean updatable,
	                       boolean deletable,
	                       boolean read,
	                       boolean replied,
	                       boolean hasDocs,
	                       int statusCode,
	                       int ownerGovId,
	                       int senderGovId,
	                       int senderGovType,
	                       int ownerGovType,
	                       int count,
	                       int origin2,
	                       List<ServiceRequestDocument> documents,
	                       int topicCode,
	                       int subTopicCode,
	                       String topicName,
	                       String subTopicName,
	                       ObligationReferralInfo extendedProperties,
	                       int itemCode) {
		// Only the interaction's arguments go to the superclass; the others fill this class's
		// fields below.
		super(type, id, subject, createdDate,
				lastUpdate, statusName, origin,
				ownerName, senderName, senderPhone,
				read, replied, hasDocs, statusCode, ownerGovId, senderGovId,
				senderGovType, ownerGovType, count);
		this.interactionType2 = interactionType2;
		// requestId, requestSubject and createdDate2 fill the request's own id, subject and
		// createdDate, separate from the interaction's id, subject and createdDate passed above.
		this.id = requestId;
		this.subject = requestSubject;
		this.createdDate = createdDate2;
		this.draft = draft;
		this.updatable = updatable;
		this.deletable = deletable;
		this.origin2 = origin2;
		this.documents = documents;
		// The topicCode argument is stored in statusCode, the field getStatusCode returns, while
		// the statusCode argument goes only to the superclass.
		this.statusCode = topicCode;
		this.subTopicCode = subTopicCode;
		this.topicName = topicName;
		// The subTopicName argument is kept as providerName.
		this.providerName = subTopicName;
		this.extendedProperties = extendedProperties;
		this.itemCode = itemCode;
	}

	public ServiceRequest2(Parcel parcel) {
		super(parcel);
		interactionType2 = parcel.readString();
		id = parcel.readString();
		subject = parcel.readString();
		// writeToParcel writes -1 for a null date, so -1 reads back as null and any other value
		// becomes a Date with that millisecond time.
		long readLong = parcel.readLong();
		createdDate = readLong == -1 ? null : new Date(readLong);
		origin2 = parcel.readInt();
		statusCode = parcel.readInt();
		subTopicCode = parcel.readInt();
		// Booleans travel as one byte each, 1 for true and 0 for false; any nonzero byte reads
		// back as true.
		draft = parcel.readByte() != 0;
		updatable = parcel.readByte() != 0;
		deletable = parcel.readByte() != 0;
		// Pairs with writeTypedList; each element is rebuilt through
		// ServiceRequestDocument.CREATOR.
		documents = parcel.createTypedArrayList(ServiceRequestDocument.CREATOR);
		topicName = parcel.readString();
		providerName = parcel.readString();
		// The class loader of ObligationReferralInfo lets the Parcel find that class when reading
		// the object back.
		extendedProperties = (ObligationReferralInfo) parcel.readParcelable(ObligationReferralInfo.class.getClassLoader());
		itemCode = parcel.readInt();
	}

	public static ServiceRequest2 fromResponse(ResponseServiceRequest responseServiceRequest) {
		// A null response gives null rather than an empty request, so callers must check the
		// result.
		if (responseServiceRequest != null) {
			// Never null: an empty list when the response has no documents.
			ArrayList<ServiceRequestDocument> documents = ServiceRequestDocument.fromResponse(responseServiceRequest);
			Date parseIsoDate = FormatUtils.parseIsoDate(responseServiceRequest.getCreatedOn());
			Date parseIsoDate2 = FormatUtils.parseIsoDate(responseServiceRequest.getTreatmentDate());
			Date parseIsoDate3 = FormatUtils.parseIsoDate(responseServiceRequest.getModifiedOn());
			ObligationReferralInfo extendedProperties = ObligationReferralInfo.CREATOR.fromExtendedProperties(responseServiceRequest.getObligationExtendedProperties());
			// The call is positional, so each getter lands in the parameter at its place:
			// createdOn becomes the interaction's created date and modifiedOn its last update,
			// while the treatment date becomes this request's own createdDate.
			return new ServiceRequest2(responseServiceRequest.getInteractionType(), responseServiceRequest.getId(),
					responseServiceRequest.getUnifiedSubject(), parseIsoDate, parseIsoDate3, responseServiceRequest.getUnifiedStatus(), responseServiceRequest.getOrigin(), responseServiceRequest.getContactName(), responseServiceRequest.getSenderName(), responseServiceRequest.getUri(), responseServiceRequest.getServiceRequestType(), responseServiceRequest.getBody(), responseServiceRequest.getReturnPhoneNumber(), parseIsoDate2, responseServiceRequest.getDraft(), responseServiceRequest.getUpdatable(), responseServiceRequest.getDeletable(), responseServiceRequest.getRead(), responseServiceRequest.getHasContent(), responseServiceRequest.hasDocuments(), responseServiceRequest.getUnifiedStatusCode(), responseServiceRequest.getContactGovId(), responseServiceRequest.getSenderGovId(), responseServiceRequest.getSenderGovIdCode(), responseServiceRequest.getContactGovIdCode(), responseServiceRequest.getTotalCasesInRequest(), responseServiceRequest.getServiceRequestTypeCode(), documents, responseServiceRequest.getTopicCode(), responseServiceRequest.getSubTopicCode(), responseServiceRequest.getServiceProviderName(), responseServiceRequest.getServiceProviderDescription(), extendedProperties, responseServiceRequest.getItemCode());
		}
		return null;
	}

	public void writeToParcel(Parcel parcel, int flag) {
		// Superclass fields go first, matching the order in which the Parcel constructor reads
		// them.
		super.writeToParcel(parcel, flag);
		parcel.writeString(interactionType2);
		parcel.writeString(id);
		parcel.writeString(subject);
		Date date = createdDate;
		// A null date is written as -1, the marker that the Parcel constructor maps back to null.
		parcel.writeLong(date != null ? date.getTime() : -1);
		parcel.writeInt(origin2);
		parcel.writeInt(statusCode);
		parcel.writeInt(subTopicCode);
		parcel.writeByte((byte) (draft ? 1 : 0));
		parcel.writeByte((byte) (updatable ? 1 : 0));
		parcel.writeByte((byte) (deletable ? 1 : 0));
		parcel.writeTypedList(documents);
		parcel.writeString(topicName);
		parcel.writeString(providerName);
		parcel.writeParcelable(extendedProperties, flag);
		parcel.writeInt(itemCode);
	}

	public static int getDefaultType() {
		return 1;
	}

	public String getId() {
		return id;
	}

	public List<ServiceRequestDocument> getDocuments() {
		return documents;
	}

	public int getItemCode() {
		return itemCode;
	}

	public ObligationReferralInfo getExtendedProperties() {
		return extendedProperties;
	}

	public String getSubject() {
		return subject;
	}

	public String getProviderName() {
		return providerName;
	}

	public String getTopicName() {
		return topicName;
	}

	public String getInteractionType2() {
		return interactionType2;
	}

	public int getOrigin2() {
		return origin2;
	}

	public int getSubTopicCode() {
		return subTopicCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	@Override
	public int describeContents() {
		// Returns 0, flagging no special objects such as file descriptors in the parcelled form.
		return 0;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public boolean isDraft() {
		return draft;
	}

	public boolean isUpdatable() {
		return updatable;
	}

	/** The request's own id (the interaction's), which the request's calls and screens take. */
	public String getRequestId() {
		return getInteractionId();
	}

	public int getStatus() {
		return getUnifiedStatusCode();
	}

	/**
	 * The request's header: its topic and status, with the edit and delete actions enabled as the
	 * request allows.
	 */
	public TitledStatusWithFlags getTitledStatus() {
		// String.valueOf turns a null topicName or status into the text "null", so the non-null
		// checks in TitledStatus do not throw here.
		return new TitledStatusWithFlags(String.valueOf(topicName), String.valueOf(getUnifiedStatus()), updatable, deletable);
	}
}
