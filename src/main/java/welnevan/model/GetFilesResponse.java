/*
 * Gson response model holding a list of medical summary entries under "medical_summeries". Each
 * MedicalSummary carries a member id code and id, an optional file value, an updated flag, a file
 * name and a date. Both classes compare, hash and print by every field, so two responses with the
 * same entries in the same order are equal.
 */
package welnevan.model;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetFilesResponse {
    @SerializedName("medical_summeries")
    public final List<MedicalSummary> medicalSummeries;

    public GetFilesResponse(List<MedicalSummary> medicalSummeryList) {
        // A null list throws here, so the list is never null when hashCode and equals use it.
        Intrinsics.checkNotNullParameter(medicalSummeryList, "medicalSummeryList");
        this.medicalSummeries = medicalSummeryList;
    }

    @Override
    public final String toString() {
        return StringBuilders.close(StringBuilders.of("GetFilesResponse(medicalSummeryList="), this.medicalSummeries, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetFilesResponse)) {
            return false;
        }
        GetFilesResponse getFilesResponse = (GetFilesResponse) obj;
        return Intrinsics.areEqual(this.medicalSummeries, getFilesResponse.medicalSummeries);
    }

    @Override
    public final int hashCode() {
        return this.medicalSummeries.hashCode();
    }

    public static final class MedicalSummary {
        @SerializedName("mem_id_code")
        public final String memberIdCode;
        @SerializedName("mem_id")
        public final String memberId;
        @SerializedName("medical_summary_file")
        public final String medicalSummaryFile;
        @SerializedName("is_updated_file")
        public final boolean isUpdatedFile;
        @SerializedName("file_name")
        public final String fileName;
        @SerializedName("date")
        public final String lastUpdatedDate;

        /**
         * Four string fields are null-checked; medicalSummaryFile is the only one that may be
         * null.
         */
        public MedicalSummary(String memberIdCode, String memberId, String medicalSummaryFile, boolean isUpdatedFile, String fileName, String lastUpdatedDate) {
            Intrinsics.checkNotNullParameter(memberIdCode, "memberIdCode");
            Intrinsics.checkNotNullParameter(memberId, "memberId");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            Intrinsics.checkNotNullParameter(lastUpdatedDate, "lastUpdatedDate");
            this.memberIdCode = memberIdCode;
            this.memberId = memberId;
            this.medicalSummaryFile = medicalSummaryFile;
            this.isUpdatedFile = isUpdatedFile;
            this.fileName = fileName;
            this.lastUpdatedDate = lastUpdatedDate;
        }

        @Override
        public final int hashCode() {
            // The hash chains the fields in declaration order, scaling by 31 along the way:
            // memberIdCode, memberId, medicalSummaryFile, isUpdatedFile, fileName, and finally
            // lastUpdatedDate, which is added last.
            int result = StringBuilders.addHash(this.memberId, this.memberIdCode.hashCode() * 31, 31);
            String medicalSummaryFile = this.medicalSummaryFile;
            // A null file contributes 0, and the sum is scaled by 31 before the flag is folded in.
            int withFile = (result + (medicalSummaryFile == null ? 0 : medicalSummaryFile.hashCode())) * 31;
            // The flag counts as 1 when true and 0 when false. For example, with withFile = 10,
            // true gives (10 + 1) * 31 = 341 as the seed for fileName.
            int withFlag = StringBuilders.addHash(this.fileName, (withFile + (this.isUpdatedFile ? 1 : 0)) * 31, 31);
            return this.lastUpdatedDate.hashCode() + withFlag;
        }

        @Override
        public final String toString() {
            // Prints the class under the label MedicalSummery, with the field labels below in
            // field order, ending with ')'.
            StringBuilder sb = StringBuilders.of("MedicalSummery(memberIdCode=");
            sb.append(this.memberIdCode);
            sb.append(", memberId=");
            sb.append(this.memberId);
            sb.append(", medicalSummeryFile=");
            sb.append(this.medicalSummaryFile);
            sb.append(", isUpdatedFile=");
            sb.append(this.isUpdatedFile);
            sb.append(", fileName=");
            sb.append(this.fileName);
            sb.append(", lastUpdatedDate=");
            return ViewUtils.appendChar(sb, this.lastUpdatedDate, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MedicalSummary)) {
                return false;
            }
            MedicalSummary medicalSummary = (MedicalSummary) obj;
            // The boolean flag is compared with ==, while the strings use Intrinsics.areEqual,
            // which counts two nulls as equal, as medicalSummaryFile may be.
            return Intrinsics.areEqual(this.memberIdCode, medicalSummary.memberIdCode) && Intrinsics.areEqual(this.memberId, medicalSummary.memberId) && Intrinsics.areEqual(this.medicalSummaryFile, medicalSummary.medicalSummaryFile) && this.isUpdatedFile == medicalSummary.isUpdatedFile && Intrinsics.areEqual(this.fileName, medicalSummary.fileName) && Intrinsics.areEqual(this.lastUpdatedDate, medicalSummary.lastUpdatedDate);
        }
    }
}
