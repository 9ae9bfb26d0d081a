/*
 * Wraps one success flag for marking a patient request as viewed, with value equality on that
 * flag.
 */
package app.requests;

public final class PatientRequestViewed {
    public final boolean isSuccess;

    public PatientRequestViewed(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * The label printed is PatientRequestAsViewedModel, not the class name.
     */
    @Override
    public final String toString() {
        return "PatientRequestAsViewedModel(isSuccess=" + this.isSuccess + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PatientRequestViewed)) {
            return false;
        }
        PatientRequestViewed other = (PatientRequestViewed) o;
        if(isSuccess != other.isSuccess) {
            return false;
        }
        return true;
    }

    /**
     * true hashes to 1 and false to 0, matching equals.
     */
    @Override
    public final int hashCode() {
        return this.isSuccess ? 1 : 0;
    }
}
