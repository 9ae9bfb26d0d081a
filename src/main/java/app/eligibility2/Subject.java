/*
 * Immutable description of a subject made of two codes, a display name, a sort key, required
 * document text, a link and two flags. The constructor rejects null strings, so hashCode can call
 * hashCode on every string field without null checks. Equals compares all eight fields, so two
 * subjects with the same code but one different flag are unequal.
 */
package app.eligibility2;

import kotlin.jvm.internal.Intrinsics;

public final class Subject {
    public Subject(int code, String name, int sorting, String requiredDocument, String eligibilityLink, boolean isDisplayMinorDisclaimer, int crmCode, boolean isActive) {
        // Each of the three string arguments is checked before any field is assigned, so a null
        // stops construction with an exception that names that parameter.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(requiredDocument, "requiredDocument");
        Intrinsics.checkNotNullParameter(eligibilityLink, "eligibilityLink");
        this.code = code;
        this.name = name;
        this.sorting = sorting;
        this.requiredDocument = requiredDocument;
        this.eligibilityLink = eligibilityLink;
        this.isDisplayMinorDisclaimer = isDisplayMinorDisclaimer;
        this.crmCode = crmCode;
        this.isActive = isActive;
    }

    @Override
    public final String toString() {
        return "Subject(code=" + code + ", name=" + name + ", sorting=" + sorting + ", requiredDocument=" + requiredDocument + ", eligibilityLink=" + eligibilityLink + ", isDisplayMinorDisclaimer=" + isDisplayMinorDisclaimer + ", crmCode=" + crmCode + ", isActive=" + isActive + ')';
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31, and each boolean adds 1 when
        // true and 0 when false. Because isActive is added last with no further multiplication,
        // flipping only isActive changes the hash by exactly 1.
        return ((((((((this.code * 31 + this.name.hashCode()) * 31 + this.sorting) * 31 + this.requiredDocument.hashCode()) * 31 + this.eligibilityLink.hashCode()) * 31) + (this.isDisplayMinorDisclaimer ? 1 : 0)) * 31 + this.crmCode) * 31) + (this.isActive ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Subject) {
                Subject that = (Subject) other;
                // Ints and booleans are compared with ==, and strings are compared by value
                // through Intrinsics.areEqual.
                if (this.code == that.code && Intrinsics.areEqual(this.name, that.name) && this.sorting == that.sorting && Intrinsics.areEqual(this.requiredDocument, that.requiredDocument) && Intrinsics.areEqual(this.eligibilityLink, that.eligibilityLink) && this.isDisplayMinorDisclaimer == that.isDisplayMinorDisclaimer && this.crmCode == that.crmCode && this.isActive == that.isActive) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * subject name
     */
    public final String name;
    /**
     * subject sorting
     */
    public final int sorting;
    /**
     * required document
     */
    public final String requiredDocument;
    /**
     * eligibility link
     */
    public final String eligibilityLink;
    /**
     * if a minor disclaimer should be displayed for this subject
     */
    public final boolean isDisplayMinorDisclaimer;
    /**
     * the crm code
     */
    public final int crmCode;
    /**
     * if the subject is active
     */
    public final boolean isActive;
    /**
     * subject code
     */
    public final int code;
}
