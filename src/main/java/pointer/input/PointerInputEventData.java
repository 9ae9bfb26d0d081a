/*
 * Immutable holder for one pointer's state within an input event: id, timestamp, two positions,
 * press state, pressure, type, enter/exit flag, history and scroll delta. The positions and scroll
 * delta are Offset longs, id is handled as a PointerId and type as a PointerType int. For that
 * reason equals, hashCode and toString pass those fields through the Offset, PointerId and
 * PointerType helpers. The second constructor fills in defaults and then delegates to the first.
 */
package pointer.input;

import androidx.compose.ui.input.pointer.HistoricalChange;
import androidx.compose.ui.input.pointer.PointerId;
import androidx.compose.ui.input.pointer.PointerType;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.geometry.Offset;

public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean issuesEnterExit;
    public final List<HistoricalChange> historical;
    public final long scrollDelta;

    /**
     * Every argument is stored as given, including the historical list reference; the marker
     * argument is ignored.
     */
    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean issuesEnterExit, List<HistoricalChange> historical, long scrollDelta, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.issuesEnterExit = issuesEnterExit;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        long uptime = this.uptime;
        // id and uptime are each folded to an int by XOR of their high and low 32 bits, so uptime
        // 0x100000002 folds to 1 ^ 2 = 3. Each later field is added and the sum is multiplied by
        // 31.
        int result = (Offset.f(this.positionOnScreen) + ((int) (id ^ id >>> 32) * 31 + (int) (uptime ^ uptime >>> 32)) * 31) * 31;
        result = (Offset.f(this.position) + result) * 31;
        result = (result + (this.down ? 1 : 0)) * 31;
        result = app.parcel.ViewUtils.combineHash(this.pressure, result, 31);
        result = ((result + this.type) * 31 + (this.issuesEnterExit ? 1 : 0)) * 31;
        result = app.parcel.ViewUtils.combineHash(this.historical, result, 31);
        // scrollDelta is added last, with no further multiply. The ten fields mixed into the hash
        // are exactly the ten that equals compares.
        return Offset.f(this.scrollDelta) + result;
    }

    @Override
    public final String toString() {
        // Every field is rendered as name=value in declaration order, for example
        // "PointerInputEventData(id=..., uptime=5, ..., down=true, ...)".
        StringBuilder q = app.common.StringBuilders.of("PointerInputEventData(id=");
        q.append((Object) PointerId.asString(this.id));
        q.append(", uptime=");
        q.append(this.uptime);
        q.append(", positionOnScreen=");
        q.append((Object) Offset.j(this.positionOnScreen));
        q.append(", position=");
        q.append((Object) Offset.j(this.position));
        q.append(", down=");
        q.append(this.down);
        q.append(", pressure=");
        q.append(this.pressure);
        q.append(", type=");
        q.append((Object) PointerType.asString(this.type));
        q.append(", issuesEnterExit=");
        q.append(this.issuesEnterExit);
        q.append(", historical=");
        q.append(this.historical);
        q.append(", scrollDelta=");
        q.append((Object) Offset.j(this.scrollDelta));
        q.append(')');
        return q.toString();
    }

    // Bits 0x80, 0x100 and 0x200 of mask select the defaults for issuesEnterExit, historical and scrollDelta.
    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean issuesEnterExit, List historical, long scrollDelta, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 0x180 (384) replaces issuesEnterExit with false and historical with a
        // new empty ArrayList, but keeps the passed scrollDelta. Bits outside those three are
        // ignored.
        this(id, uptime, positionOnScreen, position, down, pressure, type, (mask & 128) != 0 ? false : issuesEnterExit, (mask & 256) != 0 ? new ArrayList() : historical, (mask & 512) != 0 ? Offset.c : scrollDelta, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // null and objects of any other class are unequal.
        if (!(obj instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) obj;
        if (!PointerId.areEqual(this.id, pointerInputEventData.id)) {
            return false;
        }
        if (this.uptime != pointerInputEventData.uptime) {
            return false;
        }
        if (!Offset.b(this.positionOnScreen, pointerInputEventData.positionOnScreen)) {
            return false;
        }
        if (!Offset.b(this.position, pointerInputEventData.position)) {
            return false;
        }
        if (this.down != pointerInputEventData.down) {
            return false;
        }
        // pressure is compared with Float.compare, so two NaN pressures are equal while 0.0f and
        // -0.0f are not. The historical lists go through Intrinsics.areEqual, which treats two
        // nulls as equal.
        return Float.compare(this.pressure, pointerInputEventData.pressure) == 0 && this.type == pointerInputEventData.type && this.issuesEnterExit == pointerInputEventData.issuesEnterExit && kotlin.jvm.internal.Intrinsics.areEqual(this.historical, pointerInputEventData.historical) && Offset.b(this.scrollDelta, pointerInputEventData.scrollDelta);
    }
}
