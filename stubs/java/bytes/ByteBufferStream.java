// Stands in for Glide's ByteBufferUtil.ByteBufferStream (package-private in Glide 4.12) as the R8
// build renamed it (bytes.ByteBufferStream): a stream over the buffer's remaining bytes, handed on
// to the served ByteBufferUtil.toStream.
package bytes;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FilterInputStream;
import java.nio.ByteBuffer;

public final class ByteBufferStream extends FilterInputStream {
    public ByteBufferStream(ByteBuffer buffer) {
        super(ByteBufferUtil.toStream(buffer));
    }
}
