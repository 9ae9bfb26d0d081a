/*
 * Builds the JSON body sent for a service request, with three constructors for three shapes: a
 * draft with a treatment date, a message under a topic and optional sub topic, and a body that
 * only sets the read flag. Every field is a boxed type or a String, so whatever a constructor
 * leaves unset stays null. Gson, with its default settings, then leaves that key out of the
 * output.
 */
package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

public class ServiceRequestRequestBody {

    @SerializedName("IsDraft")
    private Boolean isDraft;

    @SerializedName("IsRead")
    private Boolean isRead;

    @SerializedName("Body")
    private String body;

    @SerializedName("ReturnPhoneNumber")
    private String returnPhoneNumber;

    @SerializedName("TopicCode") // ID
    private Integer topicCode;

    @SerializedName("Topic") // Name
    private String topicName;

    @SerializedName("SubTopicCode") // ID
    private Integer subTopicCode;

    @SerializedName("SubTopic") // Name
    private String subTopicName;

    @SerializedName("ExtendedProperties")
    private ServiceRequestBodyObligationExtendedProperties obligationExtendedProperties;

    @SerializedName("TreatmentDate")
    private String treatmentDate;

    /**
     * Sets no topic fields, so TopicCode, Topic, SubTopicCode and SubTopic stay null and are not
     * sent. IsRead is also left null.
     */
    public ServiceRequestRequestBody(boolean isDraft, String body,
                                     String returnPhoneNumber,
                                     String treatmentDate,
                                     ServiceRequestBodyObligationExtendedProperties
                                     obligationExtendedProperties) {
        this.isDraft = isDraft;
        this.body = body;
        this.returnPhoneNumber = returnPhoneNumber;
        this.treatmentDate = treatmentDate;
        this.obligationExtendedProperties = obligationExtendedProperties;
    }

    /**
     * Example: subTopicCode 12 is sent as SubTopicCode 12, while -1 becomes null and the key is
     * dropped. topicCode has no such check, so -1 there is sent as it is.
     */
    public ServiceRequestRequestBody(boolean isDraft, String body,
                                     String returnPhoneNumber,
                                     int topicCode,
                                     String topicName,
                                     int subTopicCode,
                                     String subTopicName,
                                     ServiceRequestBodyObligationExtendedProperties 
                                     obligationExtendedProperties) {
        this.isDraft = isDraft;
        this.body = body;
        this.returnPhoneNumber = returnPhoneNumber;
        this.topicCode = topicCode;
        this.topicName = topicName;
        // -1 means no sub topic was chosen
        this.subTopicCode = subTopicCode == -1 ? null : subTopicCode;
        this.subTopicName = subTopicName;
        this.obligationExtendedProperties = obligationExtendedProperties;
    }

    /**
     * Sets only IsRead, so with default Gson settings the body serializes to a single key, for
     * example {"IsRead":true}.
     */
    public ServiceRequestRequestBody(boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * Includes the message body and the return phone number, so both appear wherever the object is
     * logged.
     */
    @Override
    public String toString() {
        return "ServiceRequestRequestBody{" +
                "isDraft=" + isDraft +
                ", isRead=" + isRead +
                ", body='" + body + '\'' +
                ", returnPhoneNumber='" + returnPhoneNumber + '\'' +
                ", treatmentDate='" + treatmentDate + '\'' +
                ", topicCode=" + topicCode +
                ", topicName='" + topicName + '\'' +
                ", subTopicCode=" + subTopicCode +
                ", subTopicName='" + subTopicName + '\'' +
                ", obligationExtendedProperties=" + obligationExtendedProperties +
                '}';
    }
}
