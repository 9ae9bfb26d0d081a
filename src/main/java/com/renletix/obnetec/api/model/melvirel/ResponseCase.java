/*
 * Holds one case from a case-list response, built only by Gson through the private constructor and
 * read through getters, with no setters. Nested JSON flows into ObnetecDocument and
 * ResponseMessage lists and into a ResponseExtendedProperties object that holds optional typed
 * sub-records. Several attributes come in pairs, a display string beside a numeric code, such as
 * CaseType with CaseTypeCode and UnifiedStatus with UnifiedStatusCode. The two halves of each pair
 * are stored independently, and nothing here checks that they agree.
 */
package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResponseCase {

    /**
     * Together with totalCasesInRequest, this places the case within a batch, for example index 2
     * of 5; both are primitive, so missing keys read 0.
     */
    @SerializedName("CaseIndexInRequest")
    private int caseIndexInRequest;

    @SerializedName("CaseType")
    private String caseType;

    @SerializedName("CaseTypeCode")
    private int caseTypeCode;

    /**
     * Government ids and codes are int, so a JSON number outside the int range makes Gson fail the
     * whole parse rather than truncate the value.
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
     * The explicit null means an absent Documents key yields null, not an empty list; callers
     * iterating the getter must null-check it.
     */
    @SerializedName("Documents")
    private List<ObnetecDocument> documents = null;

    @SerializedName("ExtendedProperties")
    private ResponseExtendedProperties extendedProperties;

    /**
     * These flags are taken straight from the JSON and are not derived from the documents or
     * messages lists; nothing here keeps them consistent with those lists.
     */
    @SerializedName("HasDocuments")
    private boolean hasDocuments;

    @SerializedName("HasDocumentsFromObnetec")
    private boolean hasDocumentsFromObnetec;

    @SerializedName("HasContent")
    private boolean hasContent;

    @SerializedName("IsRead")
    private boolean isRead;

    @SerializedName("ID")
    private String id;

    @SerializedName("InteractionType")
    private String interactionType;

    @SerializedName("IsFinalStatus")
    private boolean isFinalStatus;

    /**
     * As with documents, an absent Messages key leaves this null rather than empty.
     */
    @SerializedName("Messages")
    private List<ResponseMessage> messages = null;

    @SerializedName("ModifiedOn")
    private String modifiedOn;

    @SerializedName("Origin")
    private String origin;

    @SerializedName("SenderGovId")
    private int senderGovId;

    @SerializedName("SenderGovIdCode")
    private int senderGovIdCode;

    @SerializedName("SenderName")
    private String senderName;

    @SerializedName("SubTopicCode")
    private int subTopicCode;

    @SerializedName("SubjectCode")
    private int subjectCode;

    @SerializedName("TopicCode")
    private int topicCode;

    @SerializedName("TotalCasesInRequest")
    private int totalCasesInRequest;

    @SerializedName("UnifiedStatus")
    private String unifiedStatus;

    @SerializedName("UnifiedStatusCode")
    private int unifiedStatusCode;

    @SerializedName("UnifiedSubject")
    private String unifiedSubject;

    @SerializedName("URI")
    private String uri;

    /**
     * Private, so instances come only from Gson's reflective construction.
     */
    private ResponseCase() {}

    /**
     * Prints only the interaction type, case type, subject, status text and code, and id, leaving
     * out names, government ids, dates and nested lists.
     */
    @Override
    public String toString() {
        return "ResponseCase{" +
                "interactionType='" + interactionType + '\'' +
                ", caseType='" + caseType + '\'' +
                ", unifiedSubject='" + unifiedSubject + '\'' +
                ", unifiedStatus='" + unifiedStatus + '\'' +
                ", unifiedStatusCode=" + unifiedStatusCode +
                ", id='" + id + '\'' +
                '}';
    }

    public int getCaseIndexInRequest() {
        return caseIndexInRequest;
    }

    public String getCaseType() {
        return caseType;
    }

    public int getCaseTypeCode() {
        return caseTypeCode;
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

    public List<ObnetecDocument> getDocuments() {
        return documents;
    }

    public ResponseExtendedProperties getExtendedProperties() {
        return extendedProperties;
    }

    public String getId() {
        return id;
    }

    public String getInteractionType() {
        return interactionType;
    }

    public List<ResponseMessage> getMessages() {
        return messages;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public String getOrigin() {
        return origin;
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

    public int getSubTopicCode() {
        return subTopicCode;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public int getTopicCode() {
        return topicCode;
    }

    public int getTotalCasesInRequest() {
        return totalCasesInRequest;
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

    public String getUri() {
        return uri;
    }

    /**
     * The field already carries the is prefix, so the getter reuses its name instead of doubling
     * the prefix; isRead below follows the same pattern.
     */
    public boolean isFinalStatus() {
        return isFinalStatus;
    }

    public boolean isHasContent() {
        return hasContent;
    }

    public boolean isHasDocuments() {
        return hasDocuments;
    }

    public boolean isHasDocumentsFromObnetec() {
        return hasDocumentsFromObnetec;
    }

    public boolean isRead() {
        return isRead;
    }
}
