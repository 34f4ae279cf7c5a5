// Stands in for the Compose runtime's snapshot id counter under a renamed name: the id of the first
// snapshot.
package snapshot;

public final class SnapshotIds {
    public static final int first = 1;
}
