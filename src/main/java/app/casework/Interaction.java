/*
 * Holds one case-work interaction (a service request or a case) with its subject, dates, status,
 * parties and counters, and lets Android pass it between components as a Parcelable. Values arrive
 * through the full constructor, which turns the type label into an InteractionType, or through the
 * Parcel constructor that CREATOR calls. writeToParcel and the Parcel constructor must handle the
 * nineteen fields in the same order and with the same types. equals, hashCode and toString each
 * cover all nineteen fields, so two instances that differ in any one of them are unequal.
 */
package app.casework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

public class Interaction implements Parcelable {

    /**
     * Null when the label given to the constructor matches no InteractionType, or when the type
     * was parceled as -1.
     */
    private InteractionType interactionType;
    private String interactionId;
    private String unifiedSubject;
    private Date createdOn;
    private Date modifiedOn;
    private String unifiedStatus;
    private String origin;
    private String contactName;
    private String senderName;
    private String uri;
    private boolean read;
    private boolean hasContent;
    private boolean hasDocuments;
    private int unifiedStatusCode;
    private int contactGovId;
    private int senderGovId;
    private int senderGovIdCode;
    private int contactGovIdCode;
    private int totalCasesInRequest;


    /**
     * The type label is matched ignoring case, so "case" and "CASE" both give CASE, and a null or
     * unknown label leaves the type null. The Date arguments are assigned directly, so this object
     * and the caller share the same Date instances.
     */
    public Interaction(String interactionType, String interactionId, String unifiedSubject, Date createdOn, Date modifiedOn, String unifiedStatus, String origin, String contactName, String senderName, String uri, boolean isRead, boolean hasContent, boolean hasDocuments, int unifiedStatusCode, int contactGovId, int senderGovId, int senderGovIdCode, int contactGovIdCode, int totalCasesInRequest) {
        this.interactionType = InteractionType.fromLabel(interactionType);
        this.interactionId = interactionId;
        this.unifiedSubject = unifiedSubject;
        this.createdOn = createdOn;
        this.modifiedOn = modifiedOn;
        this.unifiedStatus = unifiedStatus;
        this.origin = origin;
        this.contactName = contactName;
        this.senderName = senderName;
        this.uri = uri;
        this.read = isRead;
        this.hasContent = hasContent;
        this.hasDocuments = hasDocuments;
        this.unifiedStatusCode = unifiedStatusCode;
        this.contactGovId = contactGovId;
        this.senderGovId = senderGovId;
        this.senderGovIdCode = senderGovIdCode;
        this.contactGovIdCode = contactGovIdCode;
        this.totalCasesInRequest = totalCasesInRequest;
    }


    /**
     * Uses getClass(), so an instance of a subclass never equals a plain Interaction even when
     * every field matches. Primitive fields are compared with ==, the enum by identity, and the
     * reference fields through Objects.equals, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Interaction that = (Interaction) o;
        return read == that.read && hasContent == that.hasContent && hasDocuments == that.hasDocuments && unifiedStatusCode == that.unifiedStatusCode && contactGovId == that.contactGovId && senderGovId == that.senderGovId && senderGovIdCode == that.senderGovIdCode && contactGovIdCode == that.contactGovIdCode && totalCasesInRequest == that.totalCasesInRequest && interactionType == that.interactionType && Objects.equals(interactionId, that.interactionId) && Objects.equals(unifiedSubject, that.unifiedSubject) && Objects.equals(createdOn, that.createdOn) && Objects.equals(modifiedOn, that.modifiedOn) && Objects.equals(unifiedStatus, that.unifiedStatus) && Objects.equals(origin, that.origin) && Objects.equals(contactName, that.contactName) && Objects.equals(senderName, that.senderName) && Objects.equals(uri, that.uri);
    }

    /**
     * Hashes the same nineteen fields that equals compares, so equal objects get equal hash codes.
     * Any setter changes the hash, so an instance stored as a HashMap key or in a HashSet must not
     * be modified while it is stored there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(interactionType, interactionId, unifiedSubject, createdOn, modifiedOn, unifiedStatus, origin, contactName, senderName, uri, read, hasContent, hasDocuments, unifiedStatusCode, contactGovId, senderGovId, senderGovIdCode, contactGovIdCode, totalCasesInRequest);
    }

    /**
     * Prints every field; the id appears under the key "id" and the read flag under "isRead".
     */
    @Override
    public String toString() {
        return "Interaction{" +
                "interactionType=" + interactionType +
                ", id='" + interactionId + '\'' +
                ", unifiedSubject='" + unifiedSubject + '\'' +
                ", createdOn=" + createdOn +
                ", modifiedOn=" + modifiedOn +
                ", unifiedStatus='" + unifiedStatus + '\'' +
                ", origin='" + origin + '\'' +
                ", contactName='" + contactName + '\'' +
                ", senderName='" + senderName + '\'' +
                ", uri='" + uri + '\'' +
                ", isRead=" + read +
                ", hasContent=" + hasContent +
                ", hasDocuments=" + hasDocuments +
                ", unifiedStatusCode=" + unifiedStatusCode +
                ", contactGovId=" + contactGovId +
                ", senderGovId=" + senderGovId +
                ", senderGovIdCode=" + senderGovIdCode +
                ", contactGovIdCode=" + contactGovIdCode +
                ", totalCasesInRequest=" + totalCasesInRequest +
                '}';
    }

    public InteractionType getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(InteractionType interactionType) {
        this.interactionType = interactionType;
    }

    /**
     * No setter exists for the id; only the constructors assign it.
     */
    public String getInteractionId() {
        return interactionId;
    }

    public String getUnifiedSubject() {
        return unifiedSubject;
    }

    public void setUnifiedSubject(String unifiedSubject) {
        this.unifiedSubject = unifiedSubject;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getUnifiedStatus() {
        return unifiedStatus;
    }

    public void setUnifiedStatus(String unifiedStatus) {
        this.unifiedStatus = unifiedStatus;
    }


    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }


    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }


    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }


    public boolean getHasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public boolean getHasDocuments() {
        return hasDocuments;
    }

    public void setHasDocuments(boolean hasDocuments) {
        this.hasDocuments = hasDocuments;
    }


    public int getUnifiedStatusCode() {
        return unifiedStatusCode;
    }

    public void setUnifiedStatusCode(int unifiedStatusCode) {
        this.unifiedStatusCode = unifiedStatusCode;
    }

    public int getContactGovId() {
        return contactGovId;
    }

    public void setContactGovId(int contactGovId) {
        this.contactGovId = contactGovId;
    }

    public int getSenderGovId() {
        return senderGovId;
    }

    public void setSenderGovId(int senderGovId) {
        this.senderGovId = senderGovId;
    }

    public int getSenderGovIdCode() {
        return senderGovIdCode;
    }

    public void setSenderGovIdCode(int senderGovIdCode) {
        this.senderGovIdCode = senderGovIdCode;
    }

    public int getContactGovIdCode() {
        return contactGovIdCode;
    }

    public void setContactGovIdCode(int contactGovIdCode) {
        this.contactGovIdCode = contactGovIdCode;
    }

    public int getTotalCasesInRequest() {
        return totalCasesInRequest;
    }

    public void setTotalCasesInRequest(int totalCasesInRequest) {
        this.totalCasesInRequest = totalCasesInRequest;
    }


    // Parcelable implementation
    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them; reading one out of order
     * shifts every later value. A type int of -1 means null, and any other value indexes
     * InteractionType.values(), so an int outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    public Interaction(Parcel in) {
        int tmpInteractionType = in.readInt();
        this.interactionType = tmpInteractionType == -1 ? null : InteractionType.values()[tmpInteractionType];
        this.interactionId = in.readString();
        this.unifiedSubject = in.readString();
        long tmpCreatedOn = in.readLong();
        // -1 is the marker written for a missing date; any other long is milliseconds since the
        // epoch.
        this.createdOn = tmpCreatedOn == -1 ? null : new Date(tmpCreatedOn);

        long tmpModifiedOn = in.readLong();
        this.modifiedOn = tmpModifiedOn == -1 ? null : new Date(tmpModifiedOn);
        this.unifiedStatus = in.readString();
        this.origin = in.readString();
        this.contactName = in.readString();
        this.senderName = in.readString();
        this.uri = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads back as true.
        this.read = in.readByte() != 0;
        this.hasContent = in.readByte() != 0;
        this.hasDocuments = in.readByte() != 0;
        this.unifiedStatusCode = in.readInt();
        this.contactGovId = in.readInt();
        this.senderGovId = in.readInt();
        this.senderGovIdCode = in.readInt();
        this.contactGovIdCode = in.readInt();
        this.totalCasesInRequest = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the enum as its ordinal, so the writing and reading sides must share the same
        // constant order. For example, CASE is written as 1 and a null type as -1.
        dest.writeInt(this.interactionType == null ? -1 : this.interactionType.ordinal());
        dest.writeString(this.interactionId);
        dest.writeString(this.unifiedSubject);
        // A null date becomes -1. Otherwise getTime() gives milliseconds since the epoch, which
        // the Parcel constructor turns back into a Date.
        dest.writeLong(this.createdOn != null ? this.createdOn.getTime() : -1);
        dest.writeLong(this.modifiedOn != null ? this.modifiedOn.getTime() : -1);
        dest.writeString(this.unifiedStatus);
        dest.writeString(this.origin);
        dest.writeString(this.contactName);
        dest.writeString(this.senderName);
        dest.writeString(this.uri);
        // true is written as byte 1 and false as byte 0.
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasContent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDocuments ? (byte) 1 : (byte) 0);
        dest.writeInt(this.unifiedStatusCode);
        dest.writeInt(this.contactGovId);
        dest.writeInt(this.senderGovId);
        dest.writeInt(this.senderGovIdCode);
        dest.writeInt(this.contactGovIdCode);
        dest.writeInt(this.totalCasesInRequest);
    }

    /**
     * Parcelable requires this: Android calls createFromParcel to rebuild an Interaction and
     * newArray to create arrays of them.
     */
    public static final Parcelable.Creator<Interaction> CREATOR = new Parcelable.Creator<Interaction>() {
        @Override
        public Interaction createFromParcel(Parcel source) {
            return new Interaction(source);
        }

        @Override
        public Interaction[] newArray(int size) {
            // Every slot of the new array starts as null.
            return new Interaction[size];
        }
    };

    /**
     * Leaves every reference field null, every boolean false and every int zero until setters run.
     */
    public Interaction() {
    }


    /**
     * Returns contactGovId; the class has no separate member field.
     */
    public int getMemberId() {
        return contactGovId;
    }

    /**
     * Gives the same value as getContactGovIdCode().
     */
    public int getMemberIdCode() {
        return contactGovIdCode;
    }

    /**
     * Gives the same value as getInteractionId(); the case number and the interaction id share one
     * field.
     */
    public String getCaseNumber() {
        return interactionId;
    }

}
