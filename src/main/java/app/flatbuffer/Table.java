/*
 * Reads a FlatBuffers table, where init locates the table's vtable from its offset and
 * getFieldOffset then looks up field slots in that vtable. Any field index at or past the vtable
 * size reads as 0.
 */
package app.flatbuffer;

import app.core.AppServices;

import java.nio.ByteBuffer;

public abstract class Table {
    public ByteBuffer buffer;
    public int offset;
    public int vtableSize;
    public int vtableStart;

    public Table() {
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices(10);
        }
    }

    public final int getFieldOffset(int fieldIndex) {
        // fieldIndex is a byte offset into the vtable, not a field number. An index at or past
        // vtableSize gives 0, which marks the field as absent.
        return fieldIndex < this.vtableSize ? this.buffer.getShort(this.vtableStart + fieldIndex) : 0;
    }

    public final void init(int offset, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.offset = offset;
            // The int at offset is a signed distance back to the vtable. For example, offset 100
            // holding 12 puts the vtable at 88, and the short at 88 is the vtable's size in bytes.
            int i = offset - byteBuffer.getInt(offset);
            this.vtableStart = i;
            this.vtableSize = this.buffer.getShort(i);
            return;
        }
        // With a null buffer, all positions reset to 0, so getFieldOffset reports every field as
        // absent.
        this.offset = 0;
        this.vtableStart = 0;
        this.vtableSize = 0;
    }
}
