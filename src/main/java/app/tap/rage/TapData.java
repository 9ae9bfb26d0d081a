/*
 * Pairs the down and up TapEventData of one tap, with value equality over both.
 */
package app.tap.rage;

public final class TapData {
    public final TapEventData tapDown;
    public final TapEventData tapUp;

    public TapData(TapEventData tapDown, TapEventData tapUp) {
        this.tapDown = tapDown;
        this.tapUp = tapUp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TapData.class != o.getClass()) {
            return false;
        }
        TapData other = (TapData) o;
        // Both events must be non-null, as they are dereferenced here and in hashCode.
        return tapDown.equals(other.tapDown) && tapUp.equals(other.tapUp);
    }

    @Override
    public final int hashCode() {
        // The up event's hash plus the down event's hash times 31; swapping down and up usually
        // changes the result.
        int result = tapDown.hashCode() * 31;
        return tapUp.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TapData{tapDown=" + tapDown + ", tapUp=" + tapUp + '}';
    }
}
