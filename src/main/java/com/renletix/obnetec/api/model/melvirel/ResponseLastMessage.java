package com.renletix.obnetec.api.model.melvirel;

import com.google.gson.annotations.SerializedName;

public final class ResponseLastMessage {

    @SerializedName("Body")
    private String body;

    @SerializedName("CreatedOn")
    private String createdOn;

    @SerializedName("FromObnetec")
    private boolean fromObnetec;

    public String getBody() {
        return body;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    /**
     * Primitive, so a missing FromObnetec key reads false, the same as an explicit false.
     */
    public boolean getFromObnetec() {
        return fromObnetec;
    }
}
