/*
 * An immutable value for one rotary scroll event, holding vertical and horizontal pixel amounts
 * and the event's uptime in milliseconds. It provides field-based equality, hashing and a readable
 * toString.
 */
package ui.gesture;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

public final class RotaryScrollEvent {
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final float verticalScrollPixels;

    public RotaryScrollEvent(float f, float f2, long j) {
        this.verticalScrollPixels = f;
        this.horizontalScrollPixels = f2;
        this.uptimeMillis = j;
    }

    public boolean equals(Object obj) {
        if (obj instanceof RotaryScrollEvent) {
            RotaryScrollEvent rotaryScrollEvent = (RotaryScrollEvent) obj;
            // Floats are compared exactly with ==, with no tolerance, so 1.0f and 1.0000001f count
            // as different.
            return rotaryScrollEvent.verticalScrollPixels == this.verticalScrollPixels && rotaryScrollEvent.horizontalScrollPixels == this.horizontalScrollPixels && rotaryScrollEvent.uptimeMillis == this.uptimeMillis;
        }
        return false;
    }

    public int hashCode() {
        // The long uptime is folded to an int by XORing its high and low 32-bit halves. This is
        // then added to the combined float hash.
        return ViewUtils.combineHash(this.horizontalScrollPixels, Float.floatToIntBits(this.verticalScrollPixels) * 31, 31) + ((int) (this.uptimeMillis ^ (this.uptimeMillis >>> 32)));
    }

    public String toString() {
        return StringBuilders.of("RotaryScrollEvent(verticalScrollPixels=").append(this.verticalScrollPixels).append(",horizontalScrollPixels=").append(this.horizontalScrollPixels).append(",uptimeMillis=").append(this.uptimeMillis).append(')').toString();
    }
}
