/*
 * Bundles the certificate kind with an optional member id and code. It is passed as a value when
 * navigating to a certificate. equals, hashCode and toString all use the same three fields, and
 * both string and code may be null.
 */
package vaccination;

import app.common.StringBuilders;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VaccinationCertificateNavigationData {
    public final CertificateType certificateType;
    public final String memberId;
    public final Integer memberIdCode;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VaccinationCertificateNavigationData)) {
            return false;
        }
        VaccinationCertificateNavigationData vaccinationCertificateNavigationData = (VaccinationCertificateNavigationData) other;
        // Enum constants are singletons, so identity comparison is exact. The nullable fields use
        // a null-aware comparison.
        if (this.certificateType != vaccinationCertificateNavigationData.certificateType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, vaccinationCertificateNavigationData.memberId)) {
            return false;
        }
        return Intrinsics.areEqual(this.memberIdCode, vaccinationCertificateNavigationData.memberIdCode);
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity based, so this value can differ between runs and should not be
        // persisted. Example: with both optional fields null, the result is
        // certificateType.hashCode() * 31 * 31.
        int result = this.certificateType.hashCode() * 31;
        String id = this.memberId;
        // A null memberId contributes 0, matching equals, which treats two nulls as equal.
        int combined = (result + (id == null ? 0 : id.hashCode())) * 31;
        Integer code = this.memberIdCode;
        return combined + (code != null ? code.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.of("VaccinationCertificateNavigationData(certificateType=");
        builder.append(this.certificateType);
        builder.append(", memberId=");
        builder.append(this.memberId);
        builder.append(", memberIdCode=");
        return builder.append(this.memberIdCode).append(')').toString();
    }

    public VaccinationCertificateNavigationData(CertificateType certificateType, String memberId, Integer memberIdCode) {
        // Only certificateType is required; the id and code may stay null.
        Intrinsics.checkNotNullParameter(certificateType, "certificateType");
        this.certificateType = certificateType;
        this.memberId = memberId;
        this.memberIdCode = memberIdCode;
    }

    // Bits in mask mark the optional arguments that fall back to null
    public VaccinationCertificateNavigationData(CertificateType certificateType, String memberId, Integer memberIdCode, int mask, DefaultConstructorMarker marker) {
        // Bit 2 nulls memberId and bit 4 nulls memberIdCode, so mask 6 nulls both. Bit 1 is not
        // tested, so certificateType is always taken as given and still must be non-null.
        this(certificateType, (mask & 2) != 0 ? null : memberId, (mask & 4) != 0 ? null : memberIdCode);
    }
}
