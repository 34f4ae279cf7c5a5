// Stands in for gRPC's CompositeReadableBuffer.ReadOperation (renamed
// rpc.internal.ReadOperation): one read step over a buffer.
package rpc.internal;

public interface ReadOperation {
    int skipBytes(ReadableBuffer buffer, int length, Object destination, int offset);
}
