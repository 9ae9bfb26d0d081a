/*
 * One message in a case thread, created only by Gson: body text, creation time, a list of attached
 * ResponseDocument entries and a FromObnetec flag.
 */
package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResponseMessage {

    @SerializedName("Body")
    private String body;

    @SerializedName("CreatedOn")
    private String createdOn;

    /**
     * An absent Documents key leaves null, not an empty list.
     */
    @SerializedName("Documents")
    private List<ResponseDocument> documents = null;

    @SerializedName("FromObnetec")
    private boolean fromObnetec;

    private ResponseMessage() {}

    public String getBody() {
        return body;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public List<ResponseDocument> getDocuments() {
        return documents;
    }

    /**
     * Autoboxes the primitive field, so the result is never null, and a missing key reads false.
     */
    public Boolean getFromObnetec() {
        return fromObnetec;
    }
}
