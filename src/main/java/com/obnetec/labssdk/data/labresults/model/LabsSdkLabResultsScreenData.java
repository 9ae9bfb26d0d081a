/*
 * Immutable holder for everything one lab-results screen is built from: the UI entries, doctor
 * name, test date, partial and covid flags, config, request data, a tracking-error flag and a
 * title string. The constructor rejects null only for properties and titleToAnnounce, throwing a
 * NullPointerException. Every other reference field may be null, and each getter returns the
 * stored reference as is.
 */
package com.obnetec.labssdk.data.labresults.model;

import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.sdk.model.LabsSdkRequestData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public class LabsSdkLabResultsScreenData {
    private final String doctorName;
    private final List<LabsSdkLabResultUIData> entries;
    /**
     * Boxed Boolean, so besides true and false it may hold null; isPartial is the same.
     */
    private final Boolean hasCovidTest;
    private final Boolean isPartial;
    private final boolean isTestTrackingError;
    private final LabsSdkConfig properties;
    private final LabsSdkRequestData requestData;
    private final Date testDate;
    private final String titleToAnnounce;

    /**
     * The entries list is kept as passed and is not copied here, so later changes to the caller's
     * list show through getEntries.
     */
    public LabsSdkLabResultsScreenData(List<LabsSdkLabResultUIData> entries, String doctorName, Date date, Boolean isPartial, Boolean hasCovidTest, LabsSdkConfig properties, LabsSdkRequestData labsSdkRequestData, boolean isTestTrackingError, String titleToAnnounce) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        Intrinsics.checkNotNullParameter(titleToAnnounce, "titleToAnnounce");
        this.entries = entries;
        this.doctorName = doctorName;
        this.testDate = date;
        this.isPartial = isPartial;
        this.hasCovidTest = hasCovidTest;
        this.properties = properties;
        this.requestData = labsSdkRequestData;
        this.isTestTrackingError = isTestTrackingError;
        this.titleToAnnounce = titleToAnnounce;
    }

    public final String getDoctorName() {
        return this.doctorName;
    }

    public final List<LabsSdkLabResultUIData> getEntries() {
        return this.entries;
    }

    public final Boolean getHasCovidTest() {
        return this.hasCovidTest;
    }

    public final LabsSdkConfig getProperties() {
        return this.properties;
    }

    public final LabsSdkRequestData getRequestData() {
        return this.requestData;
    }

    public final Date getTestDate() {
        return this.testDate;
    }

    public final String getTitleToAnnounce() {
        return this.titleToAnnounce;
    }

    /**
     * Returns the boxed value, so using it directly in a condition throws a NullPointerException
     * when the object was built with null.
     */
    public final Boolean isPartial() {
        return this.isPartial;
    }

    /**
     * Primitive flag, so unlike isPartial and getHasCovidTest it can never be null.
     */
    public final boolean isTestTrackingError() {
        return this.isTestTrackingError;
    }
}
