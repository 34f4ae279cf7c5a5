// Stands in for gRPC's SharedResourceHolder.Resource (renamed rpc.internal.Resource): creates a
// shared resource and shuts it down.
package rpc.internal;

public interface Resource {
    Object newScheduler();

    void shutdown(Object instance);
}
