/*
 * Holds one document row as an immutable value. equals and hashCode cover all twenty fields, so
 * two rows match only when every field matches, nulls included. A bit mask in the second
 * constructor lets a caller leave the last nine fields null. toString prints only part of the
 * fields.
 */
package app.documents3;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the member's documents list (a referral, an approval or a tutorial). itemDate is the
 * server's date (yyyy-MM-dd...), used for sorting and the period filter; itemDisplayDate is the
 * date as shown. The fields after documentTypeId only referrals and approvals carry.
 */
public final class MyDocumentEntity {
    public final String itemDate;
    public final String itemDisplayDate;
    public final String entityDateRangeDisplayText;
    public final String itemName;
    public final String practitionerName;
    public final String serviceName;
    public final String providerSectionDisplayText;
    public final String templateTitle;
    public final String url;
    /**
     * Sets the tab the row belongs to; equals compares it by identity, since enum constants are
     * singletons.
     */
    public final EntityType entityType;
    public final Integer documentTypeId;
    public final String itemValidity;
    /**
     * Boxed, so null stands for "not given", apart from true and false.
     */
    public final Boolean isValid;
    public final String onlineBookingRef;
    public final String appointmentInfo;
    /**
     * Boxed like isValid; null when the row carries no flag.
     */
    public final Boolean flagged;
    public final String documentId;
    public final String referenceNumber;
    public final String providerCode;
    public final String status;

    /**
     * Every argument is stored as given with no null checks, so any field, even entityType, may be
     * null.
     */
    public MyDocumentEntity(String itemDate, String itemDisplayDate, String entityDateRangeDisplayText, String itemName,
                            String practitionerName, String serviceName, String providerSectionDisplayText, String templateTitle,
                            String url, EntityType entityType, Integer documentTypeId, String itemValidity, Boolean isValid,
                            String onlineBookingRef, String appointmentInfo, Boolean flagged, String documentId,
                            String referenceNumber, String providerCode, String status) {
        this.itemDate = itemDate;
        this.itemDisplayDate = itemDisplayDate;
        this.entityDateRangeDisplayText = entityDateRangeDisplayText;
        this.itemName = itemName;
        this.practitionerName = practitionerName;
        this.serviceName = serviceName;
        this.providerSectionDisplayText = providerSectionDisplayText;
        this.templateTitle = templateTitle;
        this.url = url;
        this.entityType = entityType;
        this.documentTypeId = documentTypeId;
        this.itemValidity = itemValidity;
        this.isValid = isValid;
        this.onlineBookingRef = onlineBookingRef;
        this.appointmentInfo = appointmentInfo;
        this.flagged = flagged;
        this.documentId = documentId;
        this.referenceNumber = referenceNumber;
        this.providerCode = providerCode;
        this.status = status;
    }

    /**
     * Kotlin-style defaults: each set bit of mask from 11 to 19 leaves that value null.
     */
    public MyDocumentEntity(String itemDate, String itemDisplayDate, String entityDateRangeDisplayText, String itemName,
                            String practitionerName, String serviceName, String providerSectionDisplayText, String templateTitle,
                            String url, EntityType entityType, Integer documentTypeId, String itemValidity, Boolean isValid,
                            String onlineBookingRef, String appointmentInfo, Boolean flagged, String documentId,
                            String referenceNumber, String providerCode, String status, int mask, DefaultConstructorMarker marker) {
        // Bits 0 to 10 of mask are never read, so the first eleven values are always taken as
        // passed. For example, mask 0x800 | 0x10000 nulls itemValidity and documentId and keeps
        // the rest. A set bit wins over any passed value, and the marker is ignored.
        this(itemDate, itemDisplayDate, entityDateRangeDisplayText, itemName, practitionerName, serviceName,
                providerSectionDisplayText, templateTitle, url, entityType, documentTypeId,
                (mask & 0x800) != 0 ? null : itemValidity,
                (mask & 0x1000) != 0 ? null : isValid,
                (mask & 0x2000) != 0 ? null : onlineBookingRef,
                (mask & 0x4000) != 0 ? null : appointmentInfo,
                (mask & 0x8000) != 0 ? null : flagged,
                (mask & 0x10000) != 0 ? null : documentId,
                (mask & 0x20000) != 0 ? null : referenceNumber,
                (mask & 0x40000) != 0 ? null : providerCode,
                (mask & 0x80000) != 0 ? null : status);
    }

    /**
     * Rows are equal only when all twenty fields are equal, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyDocumentEntity)) {
            return false;
        }
        MyDocumentEntity that = (MyDocumentEntity) other;
        // The fields are compared in constructor order. A new field must be added here and in
        // hashCode, or rows that are equal could hash differently.
        return Objects.equals(itemDate, that.itemDate) && Objects.equals(itemDisplayDate, that.itemDisplayDate)
                && Objects.equals(entityDateRangeDisplayText, that.entityDateRangeDisplayText)
                && Objects.equals(itemName, that.itemName) && Objects.equals(practitionerName, that.practitionerName)
                && Objects.equals(serviceName, that.serviceName)
                && Objects.equals(providerSectionDisplayText, that.providerSectionDisplayText)
                && Objects.equals(templateTitle, that.templateTitle) && Objects.equals(url, that.url)
                && entityType == that.entityType && Objects.equals(documentTypeId, that.documentTypeId)
                && Objects.equals(itemValidity, that.itemValidity) && Objects.equals(isValid, that.isValid)
                && Objects.equals(onlineBookingRef, that.onlineBookingRef)
                && Objects.equals(appointmentInfo, that.appointmentInfo) && Objects.equals(flagged, that.flagged)
                && Objects.equals(documentId, that.documentId) && Objects.equals(referenceNumber, that.referenceNumber)
                && Objects.equals(providerCode, that.providerCode) && Objects.equals(status, that.status);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, which keeps equal rows hashing alike; a null field
        // adds 0 to the hash.
        return Objects.hash(itemDate, itemDisplayDate, entityDateRangeDisplayText, itemName, practitionerName, serviceName,
                providerSectionDisplayText, templateTitle, url, entityType, documentTypeId, itemValidity, isValid,
                onlineBookingRef, appointmentInfo, flagged, documentId, referenceNumber, providerCode, status);
    }

    @Override
    public String toString() {
        // Prints eight fields: itemDate, itemDisplayDate, itemName, entityType, documentTypeId,
        // url, documentId and referenceNumber. Two rows that differ only in other fields print the
        // same.
        return "MyDocumentEntity(itemDate=" + itemDate + ", itemDisplayDate=" + itemDisplayDate + ", itemName=" + itemName
                + ", entityType=" + entityType + ", documentTypeId=" + documentTypeId + ", url=" + url
                + ", documentId=" + documentId + ", referenceNumber=" + referenceNumber + ')';
    }
}
