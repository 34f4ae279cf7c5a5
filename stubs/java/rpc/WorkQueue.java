// Stands in for a gRPC internal work queue (renamed rpc.WorkQueue): its length and whether work
// is waiting.
package rpc;

public interface WorkQueue {
    int size();

    boolean hasPending();
}
