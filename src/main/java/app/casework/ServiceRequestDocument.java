/*
 * A Parcelable copy of one document attached to a service request, holding its uri, creation date
 * text, file extension, contact and sender names, and size. fromResponse turns a
 * ResponseServiceRequest's documents into a list but fills only uri, creation date and extension.
 * The other fields take the defaults of the three-argument constructor. writeToParcel and the
 * Parcel constructor use the same field order.
 */
package app.casework;

import android.os.Parcel;
import android.os.Parcelable;

import com.renletix.obnetec.api.model.melvirel.ResponseDocument;
import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;

import java.util.ArrayList;

public class ServiceRequestDocument implements Parcelable {

	public static final Parcelable.Creator<ServiceRequestDocument> CREATOR = new Parcelable.Creator() {
		public ServiceRequestDocument createFromParcel(Parcel parcel) {
			return new ServiceRequestDocument(parcel);
		}

		public ServiceRequestDocument[] newArray(int size) {
			return new ServiceRequestDocument[size];
		}
	};
	private String contactName;
	private String creationDate;
	private String extension;
	private String senderName;
	private int size;
	private String uri;

	public ServiceRequestDocument(String uri2, String creationDate2, String extension2) {
		// Defaults are empty contact and sender names and a size of 0.
		this(uri2, creationDate2, extension2, "", "", 0);
	}

	public static ArrayList<ServiceRequestDocument> fromResponse(ResponseServiceRequest responseServiceRequest) {
		ArrayList<ServiceRequestDocument> arrayList = new ArrayList<>();
		// The result is never null: a null response, hasDocuments returning false, or a null
		// document list each give an empty list, and hasDocuments is checked before the list is
		// read.
		if (!(responseServiceRequest == null || !responseServiceRequest.hasDocuments() || responseServiceRequest.getResponseDocuments() == null)) {
			for (ResponseDocument next : responseServiceRequest.getResponseDocuments()) {
				arrayList.add(new ServiceRequestDocument(next.getURI(), next.getCreationDate(), next.getFileExtension()));
			}
		}
		return arrayList;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flag) {
		// The order uri, creationDate, extension, contactName, senderName, size must match the
		// Parcel constructor.
		parcel.writeString(uri);
		parcel.writeString(creationDate);
		parcel.writeString(extension);
		parcel.writeString(contactName);
		parcel.writeString(senderName);
		parcel.writeInt(size);
	}

	public ServiceRequestDocument(String uri2, String creationDate2, String extension2, String contactName2, String senderName2, int size2) {
		this.uri = uri2;
		this.creationDate = creationDate2;
		this.extension = extension2;
		this.contactName = contactName2;
		this.senderName = senderName2;
		this.size = size2;
	}

	public ServiceRequestDocument(Parcel parcel) {
		uri = parcel.readString();
		creationDate = parcel.readString();
		extension = parcel.readString();
		contactName = parcel.readString();
		senderName = parcel.readString();
		size = parcel.readInt();
	}

	public int getSize() {
		return size;
	}

	public String getContactName() {
		return contactName;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public String getExtension() {
		return extension;
	}

	public String getUri() {
		return uri;
	}
}
