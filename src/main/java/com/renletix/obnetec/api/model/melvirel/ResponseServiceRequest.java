/*
 * Holds one service request as Gson reads it from JSON, with each capitalized key bound to a field
 * by @SerializedName. A private constructor means only deserialization builds it. Nested data
 * arrives as a list of ResponseDocument objects plus one extended-properties object, both typed
 * elsewhere. Numeric codes and flags are primitives, so absent keys read back as 0 or false, while
 * text fields and nested objects read back as null. Several boolean flags are exposed through two
 * getters that return the same field.
 */
package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResponseServiceRequest {
    @SerializedName("Body")
    private String body;

    /**
     * Stored as int, so an ID sent as a number beyond the int range makes Gson throw during
     * parsing, and an absent one reads as 0.
     */
    @SerializedName("ContactGovId")
    private int contactGovId;

    @SerializedName("ContactGovIdCode")
    private int contactGovIdCode;

    @SerializedName("ContactName")
    private String contactName;

    @SerializedName("CreatedOn")
    private String createdOn;

    /**
     * Starts null and stays null when the JSON has no Documents key. HasDocuments is a separate
     * flag that nothing here checks against this list, so test the list for null before iterating.
     */
    @SerializedName("Documents")
    private List<ResponseDocument> responseDocuments = null;

    /**
     * Mapped onto a nested object type, and null when ExtendedProperties is absent or null in the
     * response.
     */
    @SerializedName("ExtendedProperties")
    private ServiceRequestResponseObligationExtendedProperties obligationExtendedProperties;

    /**
     * The boolean flags in this block default to false whenever the response leaves them out.
     */
    @SerializedName("HasContent")
    private boolean hasContent;

    @SerializedName("HasDocuments")
    private boolean hasDocuments;

    @SerializedName("ID")
    private String id;

    @SerializedName("InteractionType")
    private String interactionType;

    @SerializedName("IsDeletable")
    private boolean isDeletable;

    @SerializedName("IsDraft")
    private boolean isDraft;

    @SerializedName("IsFinalStatus")
    private boolean isFinalStatus;

    @SerializedName("IsRead")
    private boolean isRead;

    @SerializedName("IsUpdatable")
    private boolean isUpdatable;

    @SerializedName("ItemCode")
    private int itemCode;

    @SerializedName("ModifiedOn")
    private String modifiedOn;

    @SerializedName("Origin")
    private String origin;

    @SerializedName("ReturnPhoneNumber")
    private String returnPhoneNumber;

    @SerializedName("SenderGovId")
    private int senderGovId;

    @SerializedName("SenderGovIdCode")
    private int senderGovIdCode;

    @SerializedName("SenderName")
    private String senderName;

    @SerializedName("ServiceProviderDescription")
    private String serviceProviderDescription;

    @SerializedName("ServiceProviderName")
    private String serviceProviderName;

    @SerializedName("ServiceRequestType")
    private String serviceRequestType;

    @SerializedName("ServiceRequestTypeCode")
    private int serviceRequestTypeCode;

    @SerializedName("SubTopicCode")
    private int subTopicCode;

    @SerializedName("TopicCode")
    private int topicCode;

    @SerializedName("TotalCasesInRequest")
    private int totalCasesInRequest;

    @SerializedName("TreatmentDate")
    private String treatmentDate;

    /**
     * UnifiedStatus text and UnifiedStatusCode arrive as separate keys, and nothing in this class
     * checks that they agree.
     */
    @SerializedName("UnifiedStatus")
    private String unifiedStatus;

    @SerializedName("UnifiedStatusCode")
    private int unifiedStatusCode;

    @SerializedName("UnifiedSubject")
    private String unifiedSubject;

    @SerializedName("URI")
    private String uri;

    /**
     * Private and empty, so only Gson, through reflection, creates instances.
     */
    private ResponseServiceRequest() {
    }

    public String getBody() {
        return body;
    }

    public int getContactGovId() {
        return contactGovId;
    }

    public int getContactGovIdCode() {
        return contactGovIdCode;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    /**
     * Returns the same field as isDeletable(). getDraft, getFinalStatus, getRead and getUpdatable
     * pair with their is-prefixed twins in the same way.
     */
    public boolean getDeletable() {
        return isDeletable;
    }

    public boolean getDraft() {
        return isDraft;
    }

    public boolean getFinalStatus() {
        return isFinalStatus;
    }

    /**
     * Same value as isHasContent().
     */
    public boolean getHasContent() {
        return hasContent;
    }

    public String getId() {
        return id;
    }

    public String getInteractionType() {
        return interactionType;
    }

    public int getItemCode() {
        return itemCode;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public ServiceRequestResponseObligationExtendedProperties getObligationExtendedProperties() {
        return obligationExtendedProperties;
    }

    public String getOrigin() {
        return origin;
    }

    public boolean getRead() {
        return isRead;
    }

    /**
     * Hands back the list object held by this instance rather than a copy, and may return null.
     */
    public List<ResponseDocument> getResponseDocuments() {
        return responseDocuments;
    }

    public String getReturnPhoneNumber() {
        return returnPhoneNumber;
    }

    public int getSenderGovId() {
        return senderGovId;
    }

    public int getSenderGovIdCode() {
        return senderGovIdCode;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getServiceProviderDescription() {
        return serviceProviderDescription;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public String getServiceRequestType() {
        return serviceRequestType;
    }

    public int getServiceRequestTypeCode() {
        return serviceRequestTypeCode;
    }

    public int getSubTopicCode() {
        return subTopicCode;
    }

    public int getTopicCode() {
        return topicCode;
    }

    public int getTotalCasesInRequest() {
        return totalCasesInRequest;
    }

    public String getTreatmentDate() {
        return treatmentDate;
    }

    public String getUnifiedStatus() {
        return unifiedStatus;
    }

    public int getUnifiedStatusCode() {
        return unifiedStatusCode;
    }

    public String getUnifiedSubject() {
        return unifiedSubject;
    }

    public boolean getUpdatable() {
        return isUpdatable;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Reads the HasDocuments flag, which is also exposed as isHasDocuments(). It is not derived
     * from the size of the documents list.
     */
    public boolean hasDocuments() {
        return hasDocuments;
    }

    public boolean isDeletable() {
        return isDeletable;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public boolean isFinalStatus() {
        return isFinalStatus;
    }

    public boolean isHasContent() {
        return hasContent;
    }

    public boolean isHasDocuments() {
        return hasDocuments;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isUpdatable() {
        return isUpdatable;
    }
}
