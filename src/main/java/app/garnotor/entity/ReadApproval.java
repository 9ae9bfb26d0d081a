/*
 * Immutable set of three flags with value semantics: equals compares all three and hashCode folds
 * them with multiplier 31, so only eight distinct values exist.
 */
package app.garnotor.entity;

/**
 * Read approval entity, used in {@link DoctorBubbleEntity}
 */
public final class ReadApproval {
    /**
     * Whether the read approval should be shown
     */
    public final boolean shouldShow;

    /**
     * Whether the read approval is checked
     */
    public final boolean readApprovalChecked;

    /**
     * Whether the member is male
     */
    public final boolean isMale;

    public ReadApproval(boolean shouldShow, boolean readApprovalChecked, boolean isMale) {
        this.shouldShow = shouldShow;
        this.readApprovalChecked = readApprovalChecked;
        this.isMale = isMale;
    }

    /**
     * Another ReadApproval is equal only when all three flags match; any other type is never
     * equal.
     */
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof ReadApproval)) return false;

        final ReadApproval thatValue = (ReadApproval) that;
        if (shouldShow != thatValue.shouldShow) return false;
        if (readApprovalChecked != thatValue.readApprovalChecked) return false;
        if (isMale != thatValue.isMale) return false;
        return true;
    }

    /**
     * Each flag counts as 1 or 0; shouldShow true, readApprovalChecked false and isMale true give
     * 1, then 31*1+0 = 31, then 31*31+1 = 962.
     */
    public int hashCode() {
        int result = shouldShow ? 1 : 0;
        result = 31 * result + (readApprovalChecked ? 1 : 0);
        result = 31 * result + (isMale ? 1 : 0);
        return result;
    }

    public String toString() {
        return "ReadApproval(shouldShow=" + shouldShow +
                ", readApprovalChecked=" + readApprovalChecked +
                ", isMale=" + isMale +
                ')';
    }

}
