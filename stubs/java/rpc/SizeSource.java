// Stands in for a gRPC internal size callback (renamed rpc.SizeSource).
package rpc;

public interface SizeSource {
    int sizeOf(Object obj);
}
