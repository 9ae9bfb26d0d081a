/*
 * Holds one immutable timeline entry for a test result: category id and name, referrer, request
 * id, executing institute, execution and result dates, a partial flag, a list of file strings, a
 * procedures map and an optional data type code, plus the shared identity fields it also hands to
 * TimelineItem. The constructor forwards the shared fields, rejects nulls for the required
 * references and stores every argument. equals, hashCode and toString cover all seventeen fields
 * in constructor order, so equal instances hash alike.
 */
package app.timeline;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public final class TimelineTestResultModel extends TimelineItem {
    public final int categoryId;
    public final String categoryName;
    public final Date executeDate;
    public final String executingInstitute;
    /**
     * The list is stored exactly as passed in. List equality depends on element order, unlike the
     * procedures map, whose equality ignores insertion order.
     */
    public final List<String> filesList;
    public final boolean isPartial;
    public final boolean isRead11;
    public final LinkedHashMap<String, String> proceduresList;
    /**
     * resultDate may be null, while executeDate is required by the constructor.
     */
    public final Date resultDate;
    public final String referrerName;
    public final String requestId;
    public final int memberIdCode12;
    public final Date itemDate12;
    public final int docTypeId11;
    public final String uniqueId8;
    public final String memberId12;
    public final Integer dataTypeCode;

    public TimelineTestResultModel(String uniqueId, int docTypeId, int memberIdCode, String memberId, Date itemDate, boolean isRead, int categoryId, String categoryName, String referrerName, String requestId, String executingInstitute, Date executeDate, Date resultDate, boolean isPartial, List<String> filesList, LinkedHashMap<String, String> proceduresList, Integer dataTypeCode) {
        // The superclass constructor receives the shared fields before the null checks below have
        // run.
        super(uniqueId, docTypeId, memberIdCode, memberId, itemDate, isRead, null, 64, null);
        // Each check throws at once, naming the parameter, when a required reference is null.
        // referrerName, executingInstitute, resultDate and dataTypeCode are left unchecked.
        Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(itemDate, "itemDate");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(executeDate, "executeDate");
        Intrinsics.checkNotNullParameter(filesList, "filesList");
        Intrinsics.checkNotNullParameter(proceduresList, "proceduresList");
        this.uniqueId8 = uniqueId;
        this.docTypeId11 = docTypeId;
        this.memberIdCode12 = memberIdCode;
        this.memberId12 = memberId;
        this.itemDate12 = itemDate;
        this.isRead11 = isRead;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.referrerName = referrerName;
        this.requestId = requestId;
        this.executingInstitute = executingInstitute;
        this.executeDate = executeDate;
        this.resultDate = resultDate;
        this.isPartial = isPartial;
        this.filesList = filesList;
        this.proceduresList = proceduresList;
        this.dataTypeCode = dataTypeCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineTestResultModel)) {
            return false;
        }
        TimelineTestResultModel timelineTestResultModel = (TimelineTestResultModel) obj;
        if (!Intrinsics.areEqual(this.uniqueId8, timelineTestResultModel.uniqueId8)) {
            return false;
        }
        if (this.docTypeId11 != timelineTestResultModel.docTypeId11) {
            return false;
        }
        if (this.memberIdCode12 != timelineTestResultModel.memberIdCode12) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId12, timelineTestResultModel.memberId12)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemDate12, timelineTestResultModel.itemDate12)) {
            return false;
        }
        if (this.isRead11 != timelineTestResultModel.isRead11) {
            return false;
        }
        if (this.categoryId != timelineTestResultModel.categoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, timelineTestResultModel.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referrerName, timelineTestResultModel.referrerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, timelineTestResultModel.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.executingInstitute, timelineTestResultModel.executingInstitute)) {
            return false;
        }
        // Date equality compares the millisecond instants, so two separate Date objects for the
        // same moment match.
        if (!Intrinsics.areEqual(this.executeDate, timelineTestResultModel.executeDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultDate, timelineTestResultModel.resultDate)) {
            return false;
        }
        if (this.isPartial != timelineTestResultModel.isPartial) {
            return false;
        }
        // A list holding the same strings in a different order makes the two results unequal.
        if (!Intrinsics.areEqual(this.filesList, timelineTestResultModel.filesList)) {
            return false;
        }
        // Two procedure maps with the same entries in a different insertion order compare equal.
        if (!Intrinsics.areEqual(this.proceduresList, timelineTestResultModel.proceduresList)) {
            return false;
        }
        return Intrinsics.areEqual(this.dataTypeCode, timelineTestResultModel.dataTypeCode);
    }

    /**
     * Each overridden getter answers from this class's own field rather than delegating to the
     * superclass.
     */
    @Override
    public final int getDocTypeId() {
        return this.docTypeId11;
    }

    @Override
    public final Date getItemDate() {
        return this.itemDate12;
    }

    @Override
    public final String getMemberId() {
        return this.memberId12;
    }

    @Override
    public final int getMemberIdCode() {
        return this.memberIdCode12;
    }

    @Override
    public final String getUniqueId() {
        return this.uniqueId8;
    }

    @Override
    public final int hashCode() {
        int result = ((this.uniqueId8.hashCode() * 31 + this.docTypeId11) * 31 + this.memberIdCode12) * 31;
        result = (result + this.memberId12.hashCode()) * 31;
        result = (result + this.itemDate12.hashCode()) * 31;
        // The boolean adds 1 or 0 before categoryId is folded in. For example, a running value of
        // 0 with isRead true and categoryId 4 gives ((0+1)*31+4)*31 = 35*31 = 1085.
        result = ((result + (this.isRead11 ? 1 : 0)) * 31 + this.categoryId) * 31;
        result = (result + this.categoryName.hashCode()) * 31;
        String referrerName = this.referrerName;
        result = (result + (referrerName == null ? 0 : referrerName.hashCode())) * 31;
        result = (result + this.requestId.hashCode()) * 31;
        String executingInstitute = this.executingInstitute;
        result = (result + (executingInstitute == null ? 0 : executingInstitute.hashCode())) * 31;
        result = (result + this.executeDate.hashCode()) * 31;
        // Each of the four unchecked fields contributes 0 when null. The others are dereferenced
        // directly and depend on the constructor checks.
        Date date = this.resultDate;
        result = (result + (date == null ? 0 : date.hashCode())) * 31;
        result = (result + (this.isPartial ? 1 : 0)) * 31;
        result = (result + this.filesList.hashCode()) * 31;
        result = (result + this.proceduresList.hashCode()) * 31;
        Integer dataTypeCode = this.dataTypeCode;
        return result + (dataTypeCode != null ? dataTypeCode.hashCode() : 0);
    }

    @Override
    public final boolean isRead() {
        return this.isRead11;
    }

    @Override
    public final String toString() {
        // Labels fields with their constructor parameter names. The procedures map prints in
        // insertion order and the file list in list order.
        return "TimelineTestResultModel(uniqueId=" + this.uniqueId8 + ", docTypeId=" + this.docTypeId11 + ", memberIdCode=" + this.memberIdCode12 + ", memberId=" + this.memberId12 + ", itemDate=" + this.itemDate12 + ", isRead=" + this.isRead11 + ", categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ", referrerName=" + this.referrerName + ", requestId=" + this.requestId + ", executingInstitute=" + this.executingInstitute + ", executeDate=" + this.executeDate + ", resultDate=" + this.resultDate + ", isPartial=" + this.isPartial + ", filesList=" + this.filesList + ", proceduresList=" + this.proceduresList + ", dataTypeCode=" + this.dataTypeCode + ')';
    }
}
