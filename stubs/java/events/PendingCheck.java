// Stands in for a gRPC internal callback (renamed events.PendingCheck): whether a queue has work
// waiting.
package events;

public interface PendingCheck {
    boolean hasPending(Object queue);
}
