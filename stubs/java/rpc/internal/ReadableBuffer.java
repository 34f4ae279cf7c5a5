// Stands in for gRPC's io.grpc.internal.ReadableBuffer (renamed rpc.internal.ReadableBuffer).
package rpc.internal;

public interface ReadableBuffer {
    void skipBytes(int length);
}
