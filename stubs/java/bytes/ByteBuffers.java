// Stands in for Glide's ByteBufferUtil.rewind (a later Glide release than the served 4.12) as the
// R8 build renamed it (bytes.ByteBuffers).
package bytes;

import java.nio.ByteBuffer;

public final class ByteBuffers {
    private ByteBuffers() {
    }

    /** Sets the buffer's position back to 0 and hands the same buffer back. */
    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}
