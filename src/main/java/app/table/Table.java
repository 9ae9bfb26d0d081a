/*
 * Reads a FlatBuffers table. init stores the table's position, subtracts the int found there to
 * locate the vtable, and caches the vtable's first short as its size. getSlotOffset then reads
 * field offsets from that vtable. A null buffer zeroes all three values.
 */
package app.table;

import com.google.flatbuffers.Utf8;
import com.google.flatbuffers.Utf8Safe;

import java.nio.ByteBuffer;

public class Table {

    public int position;

    public ByteBuffer buffer;

    public int vtableOffset;

    public int vtableSize;

    public Table() {
        // Makes sure the shared default UTF-8 codec exists.
        if (Utf8.DEFAULT == null) {
            Utf8.DEFAULT = new Utf8Safe();
        }
    }

    public final void init(int offset, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.position = offset;
            int relativeOffset = byteBuffer.getInt(offset);
            int vtableStart = this.position - relativeOffset;
            this.vtableOffset = vtableStart;
            this.vtableSize = this.buffer.getShort(vtableStart);
            return;
        }
        this.position = 0;
        this.vtableOffset = 0;
        this.vtableSize = 0;
    }

    public final int getSlotOffset(int slot) {
        int size = this.vtableSize;
        // Slot 4 with vtableSize 8 reads the short at vtableOffset+4, while slot 8 or more gives
        // 0.
        return slot < size ? this.buffer.getShort(this.vtableOffset + slot) : 0;
    }
}
