/*
 * Gson maps one application type entry onto read-only fields; with no setters, values come only
 * from deserialization.
 */
package com.renletix.obnetec.api.model.userservicerequest;

import com.google.gson.annotations.SerializedName;

public class ApplicationType {

    /**
     * Primitive fields default to 0 or false when their key is absent.
     */
    @SerializedName("application_type")
    private int applicationTypeCode;

    /**
     * The sla key is read into waitingDays.
     */
    @SerializedName("sla")
    private int waitingDays;

    @SerializedName("text_expl")
    private String lanriRexTitle;

    @SerializedName("is_file_mandatory")
    private boolean isFileMandatory;

    public int getApplicationTypeCode() {
        return applicationTypeCode;
    }

    public String getLanriRexTitle() {
        return lanriRexTitle;
    }

    public int getWaitingDays() {
        return waitingDays;
    }

    public boolean isFileMandatory() {
        return isFileMandatory;
    }
}
